/*
 * Gives typed access to the LinearLayout root and four required children of
 * LayoutIds.dialog_weekly_schedule, including a RecyclerView. inflate builds the tree and passes
 * it to bind. bind looks up each child in a fixed order and either returns a full binding or
 * throws an exception naming the first absent ID. The binding holds references only; it does not
 * set an adapter or layout manager on the RecyclerView, so callers have to do that.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.LayoutIds;
import app.res2.ViewIds;

public final class DialogWeeklyScheduleBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatImageView ivRightConfirm;

    /**
     * The RecyclerView found under recycler_view; no adapter is attached by this class.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView tvTitle;

    public DialogWeeklyScheduleBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivClose,
                                       @NonNull AppCompatImageView ivRightConfirm,
                                       @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivRightConfirm = ivRightConfirm;
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * parent is used to build the root's LayoutParams; if attachToParent is true it must also be
     * non-null, since addView is called on it.
     */
    @NonNull
    public static DialogWeeklyScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.dialog_weekly_schedule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is updated before every lookup, so on the first null the break leaves id naming that
     * view. If iv_close is absent, it is reported regardless of what else is missing, because it
     * is checked first.
     */
    @NonNull
    public static DialogWeeklyScheduleBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = ViewIds.iv_close;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = ViewIds.iv_right_confirm;
            AppCompatImageView ivRightConfirm = ViewBindings.findChildViewById(rootView, id);
            if (ivRightConfirm == null) {
                break missingId;
            }

            id = ViewIds.recycler_view;
            // The generic lookup is cast at this assignment, so a view under recycler_view that is
            // not a RecyclerView throws ClassCastException.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ViewIds.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded; the cast requires the layout root to
            // be a LinearLayout.
            return new DialogWeeklyScheduleBinding((LinearLayout) rootView, ivClose, ivRightConfirm, recyclerView,
                    tvTitle);
        }
        // Only a break from the block reaches this point; the exception carries the resource name
        // of the failing id rather than its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
