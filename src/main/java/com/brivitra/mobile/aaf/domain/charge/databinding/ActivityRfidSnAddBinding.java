/*
 * Binds five views of an RFID serial-number entry layout whose root is a RelativeLayout: a
 * continue button, an edit text, a FrameLayout, a TitleView and a text view. bind looks them up by
 * id in order and throws with the resource name of the first missing id. Callers therefore get
 * either a complete binding or an exception.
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

import com.brivitra.mobile.aaf.charging.view.TitleView;

public final class ActivityRfidSnAddBinding implements ViewBinding {

    public final RelativeLayout rootLayout;
    public final AppCompatButton continueButton;
    public final AppCompatEditText rfidSnEdit;
    /**
     * Found under fl_config_meter, the same id that ActivityMeterSnAddBinding binds; unlike that
     * binding, this one holds no bottom view.
     */
    public final FrameLayout configMeterLayout;
    public final TitleView titleView;
    public final AppCompatTextView rfidMainText;

    public ActivityRfidSnAddBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton continueButton, @NonNull AppCompatEditText rfidSnEdit, @NonNull FrameLayout configMeterLayout, @NonNull TitleView titleView, @NonNull AppCompatTextView rfidMainText) {
        this.rootLayout = rootView;
        this.continueButton = continueButton;
        this.rfidSnEdit = rfidSnEdit;
        this.configMeterLayout = configMeterLayout;
        this.titleView = titleView;
        this.rfidMainText = rfidMainText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the stored root under its RelativeLayout type.
        return rootLayout;
    }

    /**
     * Starts with bt_rfid_continue and ends with tv_rfid_main_txt. If both et_rfid_sn and
     * tv_rfid_main_txt are missing, the message names et_rfid_sn and the last lookup never runs.
     */
    @NonNull
    public static ActivityRfidSnAddBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id left in "id" for the error message.
        int id;
        missingId:
        {
            id = ViewIds.bt_rfid_continue;
            AppCompatButton continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = ViewIds.et_rfid_sn;
            AppCompatEditText rfidSnEdit = ViewBindings.findChildViewById(rootView, id);
            if (rfidSnEdit == null) {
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

            id = ViewIds.tv_rfid_main_txt;
            AppCompatTextView rfidMainText = ViewBindings.findChildViewById(rootView, id);
            if (rfidMainText == null) {
                break missingId;
            }

            // Runs only after all five lookups passed; the cast throws ClassCastException for a
            // root that is not a RelativeLayout.
            return new ActivityRfidSnAddBinding((RelativeLayout) rootView, continueButton, rfidSnEdit,
                    configMeterLayout, titleView, rfidMainText);
        }
        // getResourceName turns the failed lookup's id into its package:type/entry name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
