/*
 * Gives typed access to the views of the LayoutIds.dialog_off_pick_hours layout, so callers need
 * not look each one up. inflate builds the view tree and passes its root to bind. bind finds five
 * required children in a fixed order and either returns a binding holding them with the root, or
 * throws naming the first one it could not find. All fields are final and set once by the
 * constructor, so a binding always refers to the single view tree it was built from.
 */
package com.brivitra.mobile.aaf.domain.charge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.LayoutIds;
import app.res2.ViewIds;

public final class DialogOffPickHoursBinding implements ViewBinding {
    /**
     * Root of the layout; it is the same object given to bind, cast to LinearLayout.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final LinearLayout llAddPickTime;

    @NonNull
    public final LinearLayout llPickTime;

    @NonNull
    public final AppCompatTextView tvSave;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Only stores references; it does no checks of its own, so the non-null guarantee for each
     * field comes from bind.
     */
    public DialogOffPickHoursBinding(@NonNull LinearLayout rootView,
                                     @NonNull AppCompatImageView ivClose,
                                     @NonNull LinearLayout llAddPickTime, @NonNull LinearLayout llPickTime,
                                     @NonNull AppCompatTextView tvSave, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.llAddPickTime = llAddPickTime;
        this.llPickTime = llPickTime;
        this.tvSave = tvSave;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Builds the layout and binds it; if attachToParent is true, parent must be non-null because
     * addView is called on it.
     */
    @NonNull
    public static DialogOffPickHoursBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater take LayoutParams from parent
        // without attaching; attaching happens only on the next step when asked.
        View root = inflater.inflate(LayoutIds.dialog_off_pick_hours, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup sets id before calling findChildViewById, so a break out of missingId leaves id
     * holding the view that failed. If both iv_close and tv_title are absent, only iv_close is
     * reported, because it is checked first.
     */
    @NonNull
    public static DialogOffPickHoursBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = ViewIds.iv_close;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = ViewIds.ll_add_pick_time;
            LinearLayout llAddPickTime = ViewBindings.findChildViewById(rootView, id);
            if (llAddPickTime == null) {
                break missingId;
            }

            id = ViewIds.ll_pick_time;
            LinearLayout llPickTime = ViewBindings.findChildViewById(rootView, id);
            if (llPickTime == null) {
                break missingId;
            }

            id = ViewIds.tv_save;
            AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            id = ViewIds.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the cast requires the layout root to be a
            // LinearLayout, else it throws ClassCastException.
            return new DialogOffPickHoursBinding((LinearLayout) rootView, ivClose, llAddPickTime, llPickTime, tvSave,
                    tvTitle);
        }
        // Reached only through a break; the numeric id is turned into its resource name for the
        // message, and no partly filled binding is ever returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
