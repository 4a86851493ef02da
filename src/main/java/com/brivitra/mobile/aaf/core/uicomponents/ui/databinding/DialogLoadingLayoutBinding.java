/*
 * Holds typed references to a loading dialog layout: a LinearLayout root and one image view.
 * inflate builds the layout detached, attaches it only when asked, then hands it to bind, which
 * looks the image up by id and fails fast if it is absent.
 */
package com.brivitra.mobile.aaf.core.uicomponents.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class DialogLoadingLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final AppCompatImageView ivLoading;

    public DialogLoadingLayoutBinding(
        LinearLayout rootView,
        AppCompatImageView ivLoading
    ) {
        this.rootView = rootView;
        this.ivLoading = ivLoading;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Requires view to be the LinearLayout root itself, since the cast below fails on any other
     * type.
     */
    public static DialogLoadingLayoutBinding bind(View view) {
        final int id = ViewIds.iv_loading;
        AppCompatImageView ivLoading = ViewBindings.findChildViewById(view, id);
        if (ivLoading == null) {
            // Reports the missing id by its resource name, so the message points at the layout
            // entry rather than a bare integer.
            final String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        return new DialogLoadingLayoutBinding((LinearLayout) view,
            ivLoading
        );
    }

    public static DialogLoadingLayoutBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflating with attachToParent false returns the layout's own root, which is what bind
        // needs; parent must be non-null whenever attachToParent is true, because addView is then
        // called on it.
        final View view = inflater.inflate(LayoutIds.dialog_loading_layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return DialogLoadingLayoutBinding.bind(view);
    }
}
