/*
 * Exposes a RelativeLayout root via getRoot; the public root field is null until a caller sets it.
 */
package com.brivitra.mobile.aaf.domain.charge.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemCalendarDayLayoutBinding implements ViewBinding {
  public RelativeLayout root;

  @Override
  public RelativeLayout getRoot() {
    return root;
  }
}
