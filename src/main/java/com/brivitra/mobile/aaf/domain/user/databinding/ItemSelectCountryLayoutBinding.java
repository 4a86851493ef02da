/*
 * Binds one row of a country selection layout, a LinearLayout holding a country code text and a
 * country name text. inflate creates the row from its layout resource, optionally adds it to a
 * parent, and then hands it to bind. bind looks up both texts and either builds the binding or
 * throws naming the first one missing.
 */
package com.brivitra.mobile.aaf.domain.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res3.IdRes;
import app.res3.LayoutRes;

public final class ItemSelectCountryLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView countryCodeText;

    @NonNull
    public final AppCompatTextView countryNameText;

    public ItemSelectCountryLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView countryCodeText, @NonNull AppCompatTextView countryNameText) {
        this.rootView = rootView;
        this.countryCodeText = countryCodeText;
        this.countryNameText = countryNameText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * rootView must be a LinearLayout, cast only after both lookups succeed. The result holds the
     * code text and name text found beneath it.
     */
    @NonNull
    public static ItemSelectCountryLayoutBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out of the block and reports its resource name.
        int id;
        missingId: {
            id = IdRes.tv_country_code;
            AppCompatTextView countryCodeText = ViewBindings.findChildViewById(rootView, id);
            if (countryCodeText == null) {
                break missingId;
            }

            id = IdRes.tv_country_name;
            AppCompatTextView countryNameText = ViewBindings.findChildViewById(rootView, id);
            if (countryNameText == null) {
                break missingId;
            }

            return new ItemSelectCountryLayoutBinding((LinearLayout) rootView, countryCodeText, countryNameText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * When attachToParent is true, parent is dereferenced by addView, so it must then be non-null.
     * The row is bound the same way whether or not it is attached.
     */
    @NonNull
    public static ItemSelectCountryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params suited to
        // that parent without adding the view yet. Attaching, when asked, is left to the explicit
        // addView below.
        View root = inflater.inflate(LayoutRes.item_select_country_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing child throws even though the row may already
        // have been added to parent.
        return bind(root);
    }
}
