/*
 * Binds three views of a model setting layout under a LinearLayout root: a plain View container, a
 * SwitchView and a TitleView. bind finds them by id in order and throws with the resource name of
 * the first one missing; otherwise the binding exposes them as final fields.
 */
package com.brivitra.mobile.aaf.domain.charge.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.ViewIds;

import com.brivitra.mobile.aaf.charging.view.TitleView;
import com.github.iielse.switchbutton.SwitchView;

public final class ActivityModelSettingBinding implements ViewBinding {

    public final LinearLayout rootLayout;
    /**
     * Held only as a plain View, so a caller needing the container's concrete class must cast it.
     */
    public final View switchContainer;
    public final SwitchView switchView;
    public final TitleView titleView;

    public ActivityModelSettingBinding(@NonNull LinearLayout rootView, @NonNull View switchContainer, @NonNull SwitchView switchView, @NonNull TitleView titleView) {
        this.rootLayout = rootView;
        this.switchContainer = switchContainer;
        this.switchView = switchView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Checks fl_switch_view, then switch_view, then title_view; if fl_switch_view is missing, the
     * other two are never looked up and the message names fl_switch_view.
     */
    @NonNull
    public static ActivityModelSettingBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id left in "id" for the error message.
        int id;
        missingId:
        {
            id = ViewIds.fl_switch_view;
            View switchContainer = ViewBindings.findChildViewById(rootView, id);
            if (switchContainer == null) {
                break missingId;
            }

            id = ViewIds.switch_view;
            SwitchView switchView = ViewBindings.findChildViewById(rootView, id);
            if (switchView == null) {
                break missingId;
            }

            id = ViewIds.title_view;
            TitleView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // The cast to LinearLayout throws ClassCastException for any other root type, after
            // all three lookups have passed.
            return new ActivityModelSettingBinding((LinearLayout) rootView, switchContainer, switchView,
                    titleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
