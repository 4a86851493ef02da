/*
 * Binding holding only a public, reassignable LinearLayout root, which getRoot returns as is.
 */
package com.brivitra.mobile.aaf.core.uicomponents.ui.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ViewTipEdittextLayoutBinding implements ViewBinding {
    public LinearLayout rootView;

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
