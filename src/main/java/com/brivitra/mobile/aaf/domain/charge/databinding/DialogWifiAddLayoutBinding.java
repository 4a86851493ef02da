/*
 * Gives typed access to the RelativeLayout root and five required children of
 * LayoutIds.dialog_wifi_add_layout. Two of those children are TipEditTextView instances from the
 * project's view package, and three are text views. The one-argument inflate passes no parent and
 * does not attach; the three-argument form builds the tree and hands it to bind. bind finds the
 * children in a fixed order and either returns a complete binding or throws an exception naming
 * the first absent ID.
 */
package com.brivitra.mobile.aaf.domain.charge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.LayoutIds;
import app.res2.ViewIds;

import com.brivitra.mobile.aaf.charging.view.TipEditTextView;

public final class DialogWifiAddLayoutBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Bound from et_wifi_name; the view in the layout must be a TipEditTextView or a subclass of
     * it, or bind throws ClassCastException.
     */
    @NonNull
    public final TipEditTextView etWifiName;

    @NonNull
    public final TipEditTextView etWifiPassword;

    @NonNull
    public final AppCompatTextView tvCancel;

    @NonNull
    public final AppCompatTextView tvConfirm;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Stores references only; non-null is guaranteed by bind, which calls this only after every
     * lookup has succeeded.
     */
    public DialogWifiAddLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TipEditTextView etWifiName,
                                      @NonNull TipEditTextView etWifiPassword, @NonNull AppCompatTextView tvCancel,
                                      @NonNull AppCompatTextView tvConfirm, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.etWifiName = etWifiName;
        this.etWifiPassword = etWifiPassword;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflated root gets no parent-derived LayoutParams and is not attached.
     * The caller must place it, for example as a dialog's content.
     */
    @NonNull
    public static DialogWifiAddLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it.
     */
    @NonNull
    public static DialogWifiAddLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // attachToRoot stays false, so the returned view is the layout root itself, which bind
        // then casts to RelativeLayout.
        View root = inflater.inflate(LayoutIds.dialog_wifi_add_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Sets id before each lookup so that a break leaves it naming the view that failed. When
     * et_wifi_password and tv_title are both absent, et_wifi_password is reported because it is
     * checked second, before tv_title.
     */
    @NonNull
    public static DialogWifiAddLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = ViewIds.et_wifi_name;
            TipEditTextView etWifiName = ViewBindings.findChildViewById(rootView, id);
            if (etWifiName == null) {
                break missingId;
            }

            id = ViewIds.et_wifi_password;
            TipEditTextView etWifiPassword = ViewBindings.findChildViewById(rootView, id);
            if (etWifiPassword == null) {
                break missingId;
            }

            id = ViewIds.tv_cancel;
            AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = ViewIds.tv_confirm;
            AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = ViewIds.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after all five lookups succeeded; a layout root that is not a
            // RelativeLayout fails this cast.
            return new DialogWifiAddLayoutBinding((RelativeLayout) rootView, etWifiName, etWifiPassword, tvCancel,
                    tvConfirm, tvTitle);
        }
        // The failing numeric id is turned into its resource name so that the thrown exception
        // names the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
