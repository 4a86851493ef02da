/*
 * Binds the phone registration layout, whose root is a LinearLayout, to typed references for a
 * phone input, an error text and a country selection text. bind looks up the three children in a
 * fixed order. It builds the binding only when all three exist, and otherwise throws a
 * NullPointerException naming the first one missing. getRoot returns the root view that bind was
 * given.
 */
package com.brivitra.mobile.aaf.domain.user.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res3.IdRes;

public final class FragmentRegisterPhoneLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final AppCompatEditText phoneInput;

    @NonNull
    public final AppCompatTextView tvPhoneError;

    @NonNull
    public final AppCompatTextView selectSelectCountryText;

    public FragmentRegisterPhoneLayoutBinding(@NonNull LinearLayout root, @NonNull AppCompatEditText phoneInput,
            @NonNull AppCompatTextView tvPhoneError, @NonNull AppCompatTextView selectSelectCountryText) {
        this.root = root;
        this.phoneInput = phoneInput;
        this.tvPhoneError = tvPhoneError;
        this.selectSelectCountryText = selectSelectCountryText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * rootView must be a LinearLayout; the cast runs only after all three lookups succeed, so a
     * missing child is reported before a wrong root type.
     */
    @NonNull
    public static FragmentRegisterPhoneLayoutBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out of the block and reports its resource name.
        int id;
        // The lookup order is et_phone, then tv_phone_error, then tv_select_select_country. If
        // both of the last two are absent, the break happens at tv_phone_error and the message
        // names only that view.
        missingId: {
            id = IdRes.et_phone;
            AppCompatEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
            if (phoneInput == null) {
                break missingId;
            }

            id = IdRes.tv_phone_error;
            AppCompatTextView tvPhoneError = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneError == null) {
                break missingId;
            }

            id = IdRes.tv_select_select_country;
            AppCompatTextView selectSelectCountryText = ViewBindings.findChildViewById(rootView, id);
            if (selectSelectCountryText == null) {
                break missingId;
            }

            // Reached only when every lookup returned a non-null view, which is what keeps the
            // constructor's non-null fields valid.
            return new FragmentRegisterPhoneLayoutBinding((LinearLayout) rootView, phoneInput, tvPhoneError,
                    selectSelectCountryText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
