/*
 * Binds five views of an RFID card manager layout whose root is a LinearLayout: a manual-add row,
 * a RecyclerView, an XRefreshView, a TitleView and a TextView. bind finds them by id in order and
 * throws with the resource name of the first one that is absent.
 */
package com.brivitra.mobile.aaf.domain.charge.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.ViewIds;

import com.brivitra.mobile.aaf.charging.view.TitleView;
import com.andview.refreshview.XRefreshView;

public final class ActivityRfidCardManagerBinding implements ViewBinding {

    public final LinearLayout rootLayout;
    public final LinearLayout addManualLayout;
    public final RecyclerView recyclerView;
    public final TitleView titleView;
    /**
     * A plain TextView found under tv_meter_main_txt, which ActivityMeterSnAddBinding binds as
     * AppCompatTextView; an AppCompatTextView in the layout satisfies either, since it extends
     * TextView.
     */
    public final TextView meterMainText;
    /**
     * The refresh view and recyclerView are looked up separately, so bind does not check how they
     * are nested.
     */
    public final XRefreshView xRefreshView;

    public ActivityRfidCardManagerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout addManualLayout, @NonNull RecyclerView recyclerView, @NonNull TitleView titleView, @NonNull TextView meterMainText, @NonNull XRefreshView xRefreshView) {
        this.rootLayout = rootView;
        this.addManualLayout = addManualLayout;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.meterMainText = meterMainText;
        this.xRefreshView = xRefreshView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Looks up ll_add_manual, recycler_view, title_view, tv_meter_main_txt, then xrefreshview. If
     * only xrefreshview is absent, four lookups succeed and the message names xrefreshview.
     */
    @NonNull
    public static ActivityRfidCardManagerBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id left in "id" for the error message.
        int id;
        missingId:
        {
            id = ViewIds.ll_add_manual;
            LinearLayout addManualLayout = ViewBindings.findChildViewById(rootView, id);
            if (addManualLayout == null) {
                break missingId;
            }

            id = ViewIds.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ViewIds.title_view;
            TitleView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = ViewIds.tv_meter_main_txt;
            TextView meterMainText = ViewBindings.findChildViewById(rootView, id);
            if (meterMainText == null) {
                break missingId;
            }

            id = ViewIds.xrefreshview;
            XRefreshView xRefreshView = ViewBindings.findChildViewById(rootView, id);
            if (xRefreshView == null) {
                break missingId;
            }

            // Cast to LinearLayout happens last, after every lookup passed; another root type
            // throws ClassCastException.
            return new ActivityRfidCardManagerBinding((LinearLayout) rootView, addManualLayout, recyclerView,
                    titleView, meterMainText, xRefreshView);
        }
        // The id left by the failing lookup becomes its full resource name here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
