/*
 * Wraps an already inflated view tree with a LinearLayout root, holding its RecyclerView and an
 * XRefreshView from the com.andview.refreshview library. Only bind is offered, so callers inflate
 * the layout by other means and pass its root in. bind finds both children in order and either
 * returns a binding or throws an exception naming the first absent ID.
 */
package com.brivitra.mobile.aaf.domain.charge.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.ViewIds;

import com.andview.refreshview.XRefreshView;

public final class FragmentChargeRecordBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final XRefreshView xRefreshView;

    public FragmentChargeRecordBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
                                       @NonNull XRefreshView xRefreshView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.xRefreshView = xRefreshView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * recycler_view is checked before xrefreshview, so if both are absent the message names
     * recycler_view.
     */
    @NonNull
    public static FragmentChargeRecordBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = ViewIds.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ViewIds.xrefreshview;
            // The assignment casts to XRefreshView, so a different class under xrefreshview throws
            // ClassCastException here.
            XRefreshView xRefreshView = ViewBindings.findChildViewById(rootView, id);
            if (xRefreshView == null) {
                break missingId;
            }

            // The root passed in must be a LinearLayout, or this cast throws.
            return new FragmentChargeRecordBinding((LinearLayout) rootView, recyclerView, xRefreshView);
        }
        // Reached only by a break; the exception message carries the failing id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
