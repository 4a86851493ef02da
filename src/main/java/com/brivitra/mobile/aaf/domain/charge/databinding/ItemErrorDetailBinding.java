/*
 * getRoot returns whatever LinearLayout was last assigned to the public, non-final rootView field,
 * which is null until a caller sets it.
 */
package com.brivitra.mobile.aaf.domain.charge.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemErrorDetailBinding implements ViewBinding {
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
