/*
 * Gives typed access to the sixteen required children and the LinearLayout root of
 * LayoutIds.dialog_reservation. Control runs from inflate, which builds the tree and optionally
 * attaches it, into bind, which resolves every child. bind checks the IDs in alphabetical order of
 * their names, from bt_cancel_reservation to v_switch_view, and the constructor takes its
 * arguments in the same order. A binding is returned only if all sixteen are found; otherwise bind
 * throws an exception naming the first absent ID. All fields are final, so one binding stays tied
 * to one view tree.
 */
package com.brivitra.mobile.aaf.domain.charge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.LayoutIds;
import app.res2.ViewIds;

import com.github.iielse.switchbutton.SwitchView;

public final class DialogReservationBinding implements ViewBinding {
    /**
     * Root view; bind casts its argument to LinearLayout, so a layout with any other root type
     * fails when it is bound.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatButton btCancelReservation;

    /**
     * Typed as an image view, so whatever view carries bt_save in the layout must be an
     * AppCompatImageView or a subclass of it.
     */
    @NonNull
    public final AppCompatImageView btSave;

    @NonNull
    public final FrameLayout flSwitchView;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatImageView ivOffPickMin;

    /**
     * Typed as the switch class from the com.github.iielse.switchbutton library, so that class
     * must appear in the layout under switch_view.
     */
    @NonNull
    public final SwitchView switchView;

    @NonNull
    public final AppCompatTextView tvCycleMode;

    @NonNull
    public final AppCompatTextView tvOffPickTip;

    @NonNull
    public final AppCompatTextView tvReservationSet;

    @NonNull
    public final AppCompatTextView tvSingleEndTime;

    @NonNull
    public final AppCompatTextView tvSingleMode;

    @NonNull
    public final AppCompatTextView tvSingleStartTime;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvWeeklySchedule;

    @NonNull
    public final AppCompatTextView tvWeeklyScheduleTip;

    /**
     * Declared as plain View, so bind accepts any view type under v_switch_view and callers get no
     * narrower type.
     */
    @NonNull
    public final View vSwitchView;

    /**
     * Stores the sixteen children and the root without checking them; only bind guarantees that
     * each argument was actually found.
     */
    public DialogReservationBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btCancelReservation,
                                    @NonNull AppCompatImageView btSave, @NonNull FrameLayout flSwitchView,
                                    @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivOffPickMin,
                                    @NonNull SwitchView switchView, @NonNull AppCompatTextView tvCycleMode,
                                    @NonNull AppCompatTextView tvOffPickTip,
                                    @NonNull AppCompatTextView tvReservationSet,
                                    @NonNull AppCompatTextView tvSingleEndTime,
                                    @NonNull AppCompatTextView tvSingleMode,
                                    @NonNull AppCompatTextView tvSingleStartTime, @NonNull AppCompatTextView tvTitle,
                                    @NonNull AppCompatTextView tvWeeklySchedule,
                                    @NonNull AppCompatTextView tvWeeklyScheduleTip, @NonNull View vSwitchView) {
        this.rootView = rootView;
        this.btCancelReservation = btCancelReservation;
        this.btSave = btSave;
        this.flSwitchView = flSwitchView;
        this.ivClose = ivClose;
        this.ivOffPickMin = ivOffPickMin;
        this.switchView = switchView;
        this.tvCycleMode = tvCycleMode;
        this.tvOffPickTip = tvOffPickTip;
        this.tvReservationSet = tvReservationSet;
        this.tvSingleEndTime = tvSingleEndTime;
        this.tvSingleMode = tvSingleMode;
        this.tvSingleStartTime = tvSingleStartTime;
        this.tvTitle = tvTitle;
        this.tvWeeklySchedule = tvWeeklySchedule;
        this.tvWeeklyScheduleTip = tvWeeklyScheduleTip;
        this.vSwitchView = vSwitchView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * If attachToParent is true, parent must be non-null, since addView is called on it directly.
     */
    @NonNull
    public static DialogReservationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // parent is passed for LayoutParams generation while attachToRoot stays false; attaching,
        // when wanted, is done separately on the next lines.
        View root = inflater.inflate(LayoutIds.dialog_reservation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Walks the sixteen IDs in sequence, and a null at any step jumps past the constructor call to
     * the error path with id still set to that step's ID.
     */
    @NonNull
    public static DialogReservationBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = ViewIds.bt_cancel_reservation;
            // findChildViewById is generic, so the cast to the declared type happens at this
            // assignment; a view of the wrong class under an ID throws ClassCastException here
            // rather than producing a null.
            AppCompatButton btCancelReservation = ViewBindings.findChildViewById(rootView, id);
            if (btCancelReservation == null) {
                break missingId;
            }

            id = ViewIds.bt_save;
            AppCompatImageView btSave = ViewBindings.findChildViewById(rootView, id);
            if (btSave == null) {
                break missingId;
            }

            id = ViewIds.fl_switch_view;
            FrameLayout flSwitchView = ViewBindings.findChildViewById(rootView, id);
            if (flSwitchView == null) {
                break missingId;
            }

            id = ViewIds.iv_close;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = ViewIds.iv_off_pick_min;
            AppCompatImageView ivOffPickMin = ViewBindings.findChildViewById(rootView, id);
            if (ivOffPickMin == null) {
                break missingId;
            }

            // The same pattern holds for a library type: the view under switch_view must be that
            // library's SwitchView or a subclass of it.
            id = ViewIds.switch_view;
            SwitchView switchView = ViewBindings.findChildViewById(rootView, id);
            if (switchView == null) {
                break missingId;
            }

            id = ViewIds.tv_cycle_mode;
            AppCompatTextView tvCycleMode = ViewBindings.findChildViewById(rootView, id);
            if (tvCycleMode == null) {
                break missingId;
            }

            id = ViewIds.tv_off_pick_tip;
            AppCompatTextView tvOffPickTip = ViewBindings.findChildViewById(rootView, id);
            if (tvOffPickTip == null) {
                break missingId;
            }

            id = ViewIds.tv_reservation_set;
            AppCompatTextView tvReservationSet = ViewBindings.findChildViewById(rootView, id);
            if (tvReservationSet == null) {
                break missingId;
            }

            id = ViewIds.tv_single_end_time;
            AppCompatTextView tvSingleEndTime = ViewBindings.findChildViewById(rootView, id);
            if (tvSingleEndTime == null) {
                break missingId;
            }

            id = ViewIds.tv_single_mode;
            AppCompatTextView tvSingleMode = ViewBindings.findChildViewById(rootView, id);
            if (tvSingleMode == null) {
                break missingId;
            }

            id = ViewIds.tv_single_start_time;
            AppCompatTextView tvSingleStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tvSingleStartTime == null) {
                break missingId;
            }

            id = ViewIds.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = ViewIds.tv_weekly_schedule;
            AppCompatTextView tvWeeklySchedule = ViewBindings.findChildViewById(rootView, id);
            if (tvWeeklySchedule == null) {
                break missingId;
            }

            id = ViewIds.tv_weekly_schedule_tip;
            AppCompatTextView tvWeeklyScheduleTip = ViewBindings.findChildViewById(rootView, id);
            if (tvWeeklyScheduleTip == null) {
                break missingId;
            }

            id = ViewIds.v_switch_view;
            // With a plain View target, no type can mismatch here; only absence can stop the
            // binding.
            View vSwitchView = ViewBindings.findChildViewById(rootView, id);
            if (vSwitchView == null) {
                break missingId;
            }

            // All sixteen lookups succeeded; arguments follow the constructor order, which matches
            // the lookup order.
            return new DialogReservationBinding((LinearLayout) rootView, btCancelReservation, btSave, flSwitchView,
                    ivClose, ivOffPickMin, switchView, tvCycleMode, tvOffPickTip, tvReservationSet, tvSingleEndTime,
                    tvSingleMode, tvSingleStartTime, tvTitle, tvWeeklySchedule, tvWeeklyScheduleTip, vSwitchView);
        }
        // getResourceName turns the failing numeric id into its full resource name, so the
        // exception message names the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown rather than returning a binding with null fields,
        // because every field is declared @NonNull.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
