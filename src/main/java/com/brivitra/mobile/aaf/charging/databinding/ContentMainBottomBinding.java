package com.brivitra.mobile.aaf.charging.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * This class provides access to all the view elements.
 */
public final class ContentMainBottomBinding implements ViewBinding {

    /**
     * The {@link LinearLayout} root element which this class is encapsulating.
     */
    @NonNull
    public LinearLayout rootLayout;

    /**
     * rootLayout is neither final nor assigned in this class, so this returns null until something
     * sets it.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

}
