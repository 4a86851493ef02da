/*
 * Holds typed references to the views of a meter serial-number entry layout whose root is a
 * RelativeLayout. The static bind method looks up seven child views by id in a fixed order. It
 * either builds a binding holding all of them or stops at the first one that is absent and throws
 * with that view's resource name. Callers read the public final fields directly, and getRoot hands
 * back the same root that bind was given.
 */
package com.brivitra.mobile.aaf.domain.charge.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.ViewIds;

import com.brivitra.mobile.aaf.charging.view.BottomTranView;
import com.brivitra.mobile.aaf.charging.view.TitleView;

public final class ActivityMeterSnAddBinding implements ViewBinding {

    /**
     * The root passed to bind, kept under the RelativeLayout type that the cast in bind checks.
     */
    public final RelativeLayout rootLayout;
    public final BottomTranView bottomView;
    public final AppCompatButton continueButton;
    public final AppCompatEditText meterSnEdit;
    public final FrameLayout configMeterLayout;
    public final TitleView titleView;
    public final AppCompatTextView meterMainText;
    public final AppCompatTextView selectMeterModelText;

    public ActivityMeterSnAddBinding(@NonNull RelativeLayout rootView, @NonNull BottomTranView bottomView, @NonNull AppCompatButton continueButton, @NonNull AppCompatEditText meterSnEdit, @NonNull FrameLayout configMeterLayout, @NonNull TitleView titleView, @NonNull AppCompatTextView meterMainText, @NonNull AppCompatTextView selectMeterModelText) {
        this.rootLayout = rootView;
        this.bottomView = bottomView;
        this.continueButton = continueButton;
        this.meterSnEdit = meterSnEdit;
        this.configMeterLayout = configMeterLayout;
        this.titleView = titleView;
        this.meterMainText = meterMainText;
        this.selectMeterModelText = selectMeterModelText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * Each lookup uses ViewBindings.findChildViewById, which searches the root's descendants but
     * not the root itself. Because lookups run in a fixed order, only the first missing view is
     * reported: if both bt_meter_continue and et_meter_sn are absent, the message names
     * bt_meter_continue and et_meter_sn is never looked up.
     */
    @NonNull
    public static ActivityMeterSnAddBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id left in "id" for the error message.
        int id;
        missingId:
        {
            id = ViewIds.bottom_view;
            BottomTranView bottomView = ViewBindings.findChildViewById(rootView, id);
            if (bottomView == null) {
                break missingId;
            }

            id = ViewIds.bt_meter_continue;
            AppCompatButton continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = ViewIds.et_meter_sn;
            AppCompatEditText meterSnEdit = ViewBindings.findChildViewById(rootView, id);
            if (meterSnEdit == null) {
                break missingId;
            }

            id = ViewIds.fl_config_meter;
            FrameLayout configMeterLayout = ViewBindings.findChildViewById(rootView, id);
            if (configMeterLayout == null) {
                break missingId;
            }

            id = ViewIds.title_view;
            TitleView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = ViewIds.tv_meter_main_txt;
            AppCompatTextView meterMainText = ViewBindings.findChildViewById(rootView, id);
            if (meterMainText == null) {
                break missingId;
            }

            id = ViewIds.tv_select_meter_model;
            AppCompatTextView selectMeterModelText = ViewBindings.findChildViewById(rootView, id);
            if (selectMeterModelText == null) {
                break missingId;
            }

            // Runs only after all seven views were found; the cast throws ClassCastException if
            // the layout's root is not a RelativeLayout.
            return new ActivityMeterSnAddBinding((RelativeLayout) rootView, bottomView, continueButton,
                    meterSnEdit, configMeterLayout, titleView, meterMainText, selectMeterModelText);
        }
        // Reached only through a break; getResourceName turns the int id into its
        // package:type/entry form, so a failed title_view lookup gives a message ending in
        // id/title_view.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception names the missing id when the layout is bound, instead of letting a null
        // field fail later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
