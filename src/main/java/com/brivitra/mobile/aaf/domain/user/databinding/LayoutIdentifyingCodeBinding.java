/*
 * Holds a root RelativeLayout that callers assign to the public field directly, with no bind step;
 * getRoot returns whatever value that field holds.
 */
package com.brivitra.mobile.aaf.domain.user.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutIdentifyingCodeBinding implements ViewBinding {
    @NonNull
    public RelativeLayout root;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }
}
