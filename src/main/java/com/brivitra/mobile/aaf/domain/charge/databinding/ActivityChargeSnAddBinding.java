/*
 * Provides typed references to a RelativeLayout-rooted screen with a continue button, the
 * etMeterSn EditText, the flConfigMeter FrameLayout and a TitleView. bind takes the inflated root,
 * checks the four ids in sequence and only then casts the root and builds the binding. A missing
 * id ends in a NullPointerException carrying its resource name.
 */
package com.brivitra.mobile.aaf.domain.charge.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.ViewIds;

import com.brivitra.mobile.aaf.charging.view.TitleView;

public final class ActivityChargeSnAddBinding implements ViewBinding {
    /**
     * The root as RelativeLayout; getRoot returns this narrower type.
     */
    public final RelativeLayout rootView;

    public final AppCompatButton btSnContinue;

    public final EditText etMeterSn;

    public final FrameLayout flConfigMeter;

    public final TitleView titleView;

    public ActivityChargeSnAddBinding(
        RelativeLayout rootView,
        AppCompatButton btSnContinue,
        EditText etMeterSn,
        FrameLayout flConfigMeter,
        TitleView titleView
    ) {
        this.rootView = rootView;
        this.btSnContinue = btSnContinue;
        this.etMeterSn = etMeterSn;
        this.flConfigMeter = flConfigMeter;
        this.titleView = titleView;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Checks run in the order bt_sn_continue, et_meter_sn, fl_config_meter, title_view; if view is
     * not a RelativeLayout, the cast at construction throws after the lookups pass.
     */
    public static ActivityChargeSnAddBinding bind(View view) {
        int id = ViewIds.bt_sn_continue;
        AppCompatButton btSnContinue = ViewBindings.findChildViewById(view, id);
        if (btSnContinue != null) {
            id = ViewIds.et_meter_sn;
            EditText etMeterSn = ViewBindings.findChildViewById(view, id);
            if (etMeterSn != null) {
                id = ViewIds.fl_config_meter;
                FrameLayout flConfigMeter = ViewBindings.findChildViewById(view, id);
                if (flConfigMeter != null) {
                    id = ViewIds.title_view;
                    TitleView titleView = ViewBindings.findChildViewById(view, id);
                    if (titleView != null) {
                        return new ActivityChargeSnAddBinding((RelativeLayout) view,
                            btSnContinue,
                            etMeterSn,
                            flConfigMeter,
                            titleView
                        );
                    }
                }
            }
        }

        // For instance, if all but title_view resolve, id was last set to title_view, so that name
        // is what the exception shows.
        final String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
