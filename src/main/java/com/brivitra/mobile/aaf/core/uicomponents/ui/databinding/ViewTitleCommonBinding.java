/*
 * Binds a title bar's views: a back image, a left-side LinearLayout and the title text. inflate
 * places the layout's views into a required parent and binds that parent. bind resolves the three
 * ids in order and throws, naming the first one it cannot find.
 */
package com.brivitra.mobile.aaf.core.uicomponents.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

import java.util.Objects;

public final class ViewTitleCommonBinding implements ViewBinding {
    /**
     * The view given to bind, which is the caller's parent when built by inflate.
     */
    public final View rootView;

    public final AppCompatImageView ivTitleBack;

    public final LinearLayout llLeftImage;

    public final TextView tvTitle;

    public ViewTitleCommonBinding(
        View rootView,
        AppCompatImageView ivTitleBack,
        LinearLayout llLeftImage,
        TextView tvTitle
    ) {
        this.rootView = rootView;
        this.ivTitleBack = ivTitleBack;
        this.llLeftImage = llLeftImage;
        this.tvTitle = tvTitle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Three nested lookups; the binding is built only if iv_title_back, ll_left_image and tv_title
     * are all found under view.
     */
    public static ViewTitleCommonBinding bind(View view) {
        int id = ViewIds.iv_title_back;
        AppCompatImageView ivTitleBack = ViewBindings.findChildViewById(view, id);
        if (ivTitleBack != null) {
            id = ViewIds.ll_left_image;
            LinearLayout llLeftImage = ViewBindings.findChildViewById(view, id);
            if (llLeftImage != null) {
                id = ViewIds.tv_title;
                TextView tvTitle = ViewBindings.findChildViewById(view, id);
                if (tvTitle != null) {
                    return new ViewTitleCommonBinding(view,
                        ivTitleBack,
                        llLeftImage,
                        tvTitle
                    );
                }
            }
        }

        // id holds the last attempted id, e.g. ll_left_image when the back icon was found but that
        // layout was not.
        final String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }

    public static ViewTitleCommonBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(LayoutIds.view_title_common, parent);
        // With a non-null root the inflater attaches the views and returns root, so the parent is
        // what gets bound.
        return ViewTitleCommonBinding.bind(parent);
    }
}
