/*
 * Binds one row of a language selection layout, a LinearLayout holding a language name text and a
 * selection indicator image. inflate creates the row from its layout resource, optionally adds it
 * to a parent, and passes it to bind. bind looks up both children and either builds the binding or
 * throws a NullPointerException naming the first one missing.
 */
package com.brivitra.mobile.aaf.domain.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res3.IdRes;
import app.res3.LayoutRes;

public final class ItemSelectLanguageLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final AppCompatTextView languageNameText;

    @NonNull
    public final AppCompatImageView ivSelected;

    public ItemSelectLanguageLayoutBinding(@NonNull LinearLayout root, @NonNull AppCompatTextView languageNameText,
            @NonNull AppCompatImageView ivSelected) {
        this.root = root;
        this.languageNameText = languageNameText;
        this.ivSelected = ivSelected;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * rootView must be a LinearLayout, cast only after both lookups succeed. The result pairs the
     * name text with the indicator image found beneath it.
     */
    @NonNull
    public static ItemSelectLanguageLayoutBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out of the block and reports its resource name.
        int id;
        missingId: {
            // The view under iv_language_name is read as an AppCompatTextView; if the layout holds
            // another view type there, the assignment throws ClassCastException instead of
            // reaching the null check.
            id = IdRes.iv_language_name;
            AppCompatTextView languageNameText = ViewBindings.findChildViewById(rootView, id);
            if (languageNameText == null) {
                break missingId;
            }

            id = IdRes.iv_selected;
            AppCompatImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
            if (ivSelected == null) {
                break missingId;
            }

            return new ItemSelectLanguageLayoutBinding((LinearLayout) rootView, languageNameText, ivSelected);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * When attachToParent is true, parent is dereferenced by addView, so it must be non-null in
     * that case.
     */
    @NonNull
    public static ItemSelectLanguageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with parent but without attaching gives the row layout params for that parent.
        // Adding it is left to the explicit addView step.
        View root = inflater.inflate(LayoutRes.item_select_language_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a row missing a child throws even if it was already added
        // to parent.
        return bind(root);
    }
}
