/*
 * Exposes a caller-assigned LinearLayout field as the binding root; getRoot returns it, null until
 * assigned.
 */
package com.brivitra.mobile.aaf.domain.charge.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ContentMainBottomBinding implements ViewBinding {
  @NonNull
  public LinearLayout root;

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }
}
