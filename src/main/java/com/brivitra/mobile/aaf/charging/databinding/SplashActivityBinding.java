/*
 * View binding exposing a LinearLayout root that callers assign directly through the public field.
 */
package com.brivitra.mobile.aaf.charging.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class SplashActivityBinding implements ViewBinding {
  public LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
