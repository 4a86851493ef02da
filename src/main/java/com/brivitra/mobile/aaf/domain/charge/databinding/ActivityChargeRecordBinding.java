/*
 * Binds a screen whose FrameLayout root holds a BottomTranView, a FragmentContainerView for
 * content and a TitleView. bind takes the already inflated root, resolves the three ids in order
 * and throws with the first missing id's name. The root is cast to FrameLayout only once all three
 * are found.
 */
package com.brivitra.mobile.aaf.domain.charge.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.ViewIds;

import com.brivitra.mobile.aaf.charging.view.BottomTranView;
import com.brivitra.mobile.aaf.charging.view.TitleView;

public final class ActivityChargeRecordBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final BottomTranView bottomView;

    /**
     * A FragmentContainerView, the standard host view for fragments.
     */
    public final FragmentContainerView flChargeRecordContent;

    public final TitleView titleView;

    public ActivityChargeRecordBinding(
        FrameLayout rootView,
        BottomTranView bottomView,
        FragmentContainerView flChargeRecordContent,
        TitleView titleView
    ) {
        this.rootView = rootView;
        this.bottomView = bottomView;
        this.flChargeRecordContent = flChargeRecordContent;
        this.titleView = titleView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * view must be the FrameLayout root; children are searched under it, not in place of it.
     */
    public static ActivityChargeRecordBinding bind(View view) {
        int id = ViewIds.bottom_view;
        BottomTranView bottomView = ViewBindings.findChildViewById(view, id);
        if (bottomView != null) {
            id = ViewIds.fl_charge_record_content;
            FragmentContainerView flChargeRecordContent = ViewBindings.findChildViewById(view, id);
            if (flChargeRecordContent != null) {
                id = ViewIds.title_view;
                TitleView titleView = ViewBindings.findChildViewById(view, id);
                if (titleView != null) {
                    return new ActivityChargeRecordBinding((FrameLayout) view,
                        bottomView,
                        flChargeRecordContent,
                        titleView
                    );
                }
            }
        }

        // E.g. with bottom_view found but fl_charge_record_content missing, id holds the latter
        // and its name goes into the message.
        final String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
