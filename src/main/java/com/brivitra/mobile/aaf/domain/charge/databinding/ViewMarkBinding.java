/*
 * Exposes an IndicatorLinearLayout as the binding root, which getRoot returns from the public,
 * assignable rootView field.
 */
package com.brivitra.mobile.aaf.domain.charge.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.brivitra.mobile.aaf.charging.chart.IndicatorLinearLayout;

public final class ViewMarkBinding implements ViewBinding {
  @NonNull
  public IndicatorLinearLayout rootView;

  @Override
  @NonNull
  public IndicatorLinearLayout getRoot() {
    return rootView;
  }

}
