/*
 * View binding exposing a FrameLayout root that callers assign directly through the public field.
 */
package com.brivitra.mobile.aaf.charging.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemMainChagerBinding implements ViewBinding {
  public FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
