/*
 * Gives typed access to a form with a save button, three TipEditTextView fields (etApn,
 * etPassword, etUsername) and a TitleView. Callers pass the inflated LinearLayout root to bind,
 * which finds each child id in turn and constructs the binding once all five exist. The first
 * missing id aborts with a NullPointerException naming it.
 */
package com.brivitra.mobile.aaf.domain.charge.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.ViewIds;

import com.brivitra.mobile.aaf.charging.view.TipEditTextView;
import com.brivitra.mobile.aaf.charging.view.TitleView;

public final class ActivityChange4gLayoutBinding implements ViewBinding {
    /**
     * The same object bind received, narrowed to LinearLayout.
     */
    public final LinearLayout rootView;

    public final AppCompatButton btSave;

    public final TipEditTextView etApn;

    public final TipEditTextView etPassword;

    public final TipEditTextView etUsername;

    public final TitleView titleView;

    public ActivityChange4gLayoutBinding(
        LinearLayout rootView,
        AppCompatButton btSave,
        TipEditTextView etApn,
        TipEditTextView etPassword,
        TipEditTextView etUsername,
        TitleView titleView
    ) {
        this.rootView = rootView;
        this.btSave = btSave;
        this.etApn = etApn;
        this.etPassword = etPassword;
        this.etUsername = etUsername;
        this.titleView = titleView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Lookup order is bt_save, et_apn, et_password, et_username, title_view; this order decides
     * which id is reported when several are missing.
     */
    public static ActivityChange4gLayoutBinding bind(View view) {
        int id = ViewIds.bt_save;
        AppCompatButton btSave = ViewBindings.findChildViewById(view, id);
        if (btSave != null) {
            id = ViewIds.et_apn;
            TipEditTextView etApn = ViewBindings.findChildViewById(view, id);
            if (etApn != null) {
                id = ViewIds.et_password;
                TipEditTextView etPassword = ViewBindings.findChildViewById(view, id);
                if (etPassword != null) {
                    id = ViewIds.et_username;
                    TipEditTextView etUsername = ViewBindings.findChildViewById(view, id);
                    if (etUsername != null) {
                        id = ViewIds.title_view;
                        TitleView titleView = ViewBindings.findChildViewById(view, id);
                        if (titleView != null) {
                            // The root cast runs last, so view must be a LinearLayout or a
                            // ClassCastException follows an otherwise successful lookup.
                            return new ActivityChange4gLayoutBinding((LinearLayout) view,
                                btSave,
                                etApn,
                                etPassword,
                                etUsername,
                                titleView
                            );
                        }
                    }
                }
            }
        }

        // For example, if et_apn resolves but et_password does not, id still equals et_password
        // and that name is reported.
        final String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
