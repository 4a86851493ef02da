/*
 * Holds typed references to a screen's views: a save button, the etMaxCurrent edit field, the
 * flMaxCur frame, the tvMaxCur text and a TitleView. Only bind is provided, so the caller supplies
 * an already inflated root, which must be a LinearLayout. bind looks up the five ids in order,
 * with ids drawn from app.res2, and throws on the first one absent.
 */
package com.brivitra.mobile.aaf.domain.charge.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.ViewIds;

import com.brivitra.mobile.aaf.charging.view.TitleView;

public final class ActivityBoostEcoChargingBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to LinearLayout.
     */
    public final LinearLayout rootView;

    public final AppCompatButton btSave;

    public final AppCompatEditText etMaxCurrent;

    public final FrameLayout flMaxCur;

    public final TitleView titleView;

    public final TextView tvMaxCur;

    public ActivityBoostEcoChargingBinding(
        LinearLayout rootView,
        AppCompatButton btSave,
        AppCompatEditText etMaxCurrent,
        FrameLayout flMaxCur,
        TitleView titleView,
        TextView tvMaxCur
    ) {
        this.rootView = rootView;
        this.btSave = btSave;
        this.etMaxCurrent = etMaxCurrent;
        this.flMaxCur = flMaxCur;
        this.titleView = titleView;
        this.tvMaxCur = tvMaxCur;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Precondition: view is the layout's LinearLayout root; a different root type makes the cast
     * at construction throw ClassCastException after all lookups succeed.
     */
    public static ActivityBoostEcoChargingBinding bind(View view) {
        int id = ViewIds.bt_save;
        AppCompatButton btSave = ViewBindings.findChildViewById(view, id);
        if (btSave != null) {
            id = ViewIds.et_max_current;
            AppCompatEditText etMaxCurrent = ViewBindings.findChildViewById(view, id);
            if (etMaxCurrent != null) {
                id = ViewIds.fl_max_cur;
                FrameLayout flMaxCur = ViewBindings.findChildViewById(view, id);
                if (flMaxCur != null) {
                    id = ViewIds.title_view;
                    TitleView titleView = ViewBindings.findChildViewById(view, id);
                    if (titleView != null) {
                        id = ViewIds.tv_max_cur;
                        TextView tvMaxCur = ViewBindings.findChildViewById(view, id);
                        if (tvMaxCur != null) {
                            // The cast happens only after all five views are found, so a missing
                            // child is reported before a wrong root type.
                            return new ActivityBoostEcoChargingBinding((LinearLayout) view,
                                btSave,
                                etMaxCurrent,
                                flMaxCur,
                                titleView,
                                tvMaxCur
                            );
                        }
                    }
                }
            }
        }

        // E.g. with bt_save and et_max_current present but fl_max_cur missing, id is fl_max_cur
        // and the message names it, resolved through the resources of view.
        final String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
