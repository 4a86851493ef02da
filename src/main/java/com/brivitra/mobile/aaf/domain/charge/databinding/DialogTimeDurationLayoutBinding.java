/*
 * Gives typed access to the RelativeLayout root and seven required children of
 * LayoutIds.dialog_time_duration_layout, among them a CalendarList from the project's calendar
 * package. It has two inflate entry points. The one-argument form delegates to the three-argument
 * form with no parent, and that form hands the built tree to bind. bind resolves the children in a
 * fixed order and either returns a complete binding or throws an exception naming the first ID it
 * could not find.
 */
package com.brivitra.mobile.aaf.domain.charge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.LayoutIds;
import app.res2.ViewIds;

import com.brivitra.mobile.aaf.charging.calendar.CalendarList;

public final class DialogTimeDurationLayoutBinding implements ViewBinding {
    /**
     * Root view; bind casts its argument to RelativeLayout, so the layout's root element must be
     * of that type.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final AppCompatButton btCancel;

    @NonNull
    public final AppCompatButton btSave;

    /**
     * Filled from the view under ViewIds.calender, so searching the layout for that ID finds this
     * field's source.
     */
    @NonNull
    public final CalendarList calendar;

    @NonNull
    public final AppCompatImageView ivBeforeMonth;

    @NonNull
    public final AppCompatImageView ivBeforeYear;

    @NonNull
    public final AppCompatImageView ivNextMonth;

    @NonNull
    public final AppCompatTextView tvYearMonth;

    /**
     * Only assigns the fields; the guarantee that none is null comes from bind, which calls this
     * constructor.
     */
    public DialogTimeDurationLayoutBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btCancel,
                                           @NonNull AppCompatButton btSave, @NonNull CalendarList calendar,
                                           @NonNull AppCompatImageView ivBeforeMonth,
                                           @NonNull AppCompatImageView ivBeforeYear,
                                           @NonNull AppCompatImageView ivNextMonth,
                                           @NonNull AppCompatTextView tvYearMonth) {
        this.rootView = rootView;
        this.btCancel = btCancel;
        this.btSave = btSave;
        this.calendar = calendar;
        this.ivBeforeMonth = ivBeforeMonth;
        this.ivBeforeYear = ivBeforeYear;
        this.ivNextMonth = ivNextMonth;
        this.tvYearMonth = tvYearMonth;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent and no attaching, the inflater has no parent from which to build
     * LayoutParams for the root. The caller must add the root to a container or window itself.
     */
    @NonNull
    public static DialogTimeDurationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, because addView is then called on it.
     */
    @NonNull
    public static DialogTimeDurationLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout's own root. That
        // root, not parent, is what bind receives.
        View root = inflater.inflate(LayoutIds.dialog_time_duration_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each step records id before the lookup, so a break out of missingId leaves id set to the
     * view that was not found. With bt_save and tv_year_month both absent, the message names
     * bt_save, because it is looked up second and tv_year_month last.
     */
    @NonNull
    public static DialogTimeDurationLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = ViewIds.bt_cancel;
            AppCompatButton btCancel = ViewBindings.findChildViewById(rootView, id);
            if (btCancel == null) {
                break missingId;
            }

            id = ViewIds.bt_save;
            AppCompatButton btSave = ViewBindings.findChildViewById(rootView, id);
            if (btSave == null) {
                break missingId;
            }

            id = ViewIds.calender;
            // The assignment casts the found view to CalendarList, so a different class under
            // calender throws ClassCastException here.
            CalendarList calendar = ViewBindings.findChildViewById(rootView, id);
            if (calendar == null) {
                break missingId;
            }

            id = ViewIds.iv_before_month;
            AppCompatImageView ivBeforeMonth = ViewBindings.findChildViewById(rootView, id);
            if (ivBeforeMonth == null) {
                break missingId;
            }

            id = ViewIds.iv_before_year;
            AppCompatImageView ivBeforeYear = ViewBindings.findChildViewById(rootView, id);
            if (ivBeforeYear == null) {
                break missingId;
            }

            id = ViewIds.iv_next_month;
            AppCompatImageView ivNextMonth = ViewBindings.findChildViewById(rootView, id);
            if (ivNextMonth == null) {
                break missingId;
            }

            id = ViewIds.tv_year_month;
            AppCompatTextView tvYearMonth = ViewBindings.findChildViewById(rootView, id);
            if (tvYearMonth == null) {
                break missingId;
            }

            // Runs only once all seven children were found; the RelativeLayout cast fails if the
            // root is of another type.
            return new DialogTimeDurationLayoutBinding((RelativeLayout) rootView, btCancel, btSave, calendar,
                    ivBeforeMonth, ivBeforeYear, ivNextMonth, tvYearMonth);
        }
        // Reached only by a break; the numeric id is turned into its resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
