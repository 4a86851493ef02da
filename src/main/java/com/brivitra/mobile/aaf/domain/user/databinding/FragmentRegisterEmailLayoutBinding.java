/*
 * Binds the email registration layout, whose root is a LinearLayout, to typed references for an
 * email input view and a country selection text. bind looks up the two children in turn. It either
 * builds the binding from both or throws a NullPointerException naming the first one not found.
 */
package com.brivitra.mobile.aaf.domain.user.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivitra.mobile.aaf.charging.view.TipEditTextView;

import app.res3.IdRes;

public final class FragmentRegisterEmailLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TipEditTextView emailInput;

    @NonNull
    public final AppCompatTextView selectCountryText;

    public FragmentRegisterEmailLayoutBinding(@NonNull LinearLayout root, @NonNull TipEditTextView emailInput,
            @NonNull AppCompatTextView selectCountryText) {
        this.root = root;
        this.emailInput = emailInput;
        this.selectCountryText = selectCountryText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * rootView must be a LinearLayout, but the cast happens only after both lookups succeed. A
     * missing child is therefore reported before a wrong root type would be.
     */
    @NonNull
    public static FragmentRegisterEmailLayoutBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out of the block and reports its resource name.
        int id;
        // A break leaves id set to the failed lookup. For example, when only the email input
        // exists, id holds IdRes.tv_select_country and the message names that view.
        missingId: {
            id = IdRes.et_email;
            TipEditTextView emailInput = ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) {
                break missingId;
            }

            id = IdRes.tv_select_country;
            AppCompatTextView selectCountryText = ViewBindings.findChildViewById(rootView, id);
            if (selectCountryText == null) {
                break missingId;
            }

            return new FragmentRegisterEmailLayoutBinding((LinearLayout) rootView, emailInput, selectCountryText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
