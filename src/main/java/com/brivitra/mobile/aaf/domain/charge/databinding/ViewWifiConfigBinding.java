/*
 * Exposes a LinearLayout as the binding root; getRoot returns the public rootView field as
 * currently assigned.
 */
package com.brivitra.mobile.aaf.domain.charge.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewWifiConfigBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

}
