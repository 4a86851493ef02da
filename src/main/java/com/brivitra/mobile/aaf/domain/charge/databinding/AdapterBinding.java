/*
 * Exposes a caller-assigned FrameLayout field as the binding root; getRoot returns it, null until
 * assigned.
 */
package com.brivitra.mobile.aaf.domain.charge.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AdapterBinding implements ViewBinding {
  @NonNull
  public FrameLayout root;

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return root;
  }
}
