/*
 * Exposes a LinearLayout root through getRoot; root is a mutable public field, null until a caller
 * assigns it.
 */
package com.brivitra.mobile.aaf.domain.charge.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentCombineChartLayoutBinding implements ViewBinding {
  public LinearLayout root;

  @Override
  public LinearLayout getRoot() {
    return root;
  }
}
