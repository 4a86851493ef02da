/*
 * Exposes a ConstraintLayout root through getRoot; root is a public mutable field that stays null
 * until assigned.
 */
package com.brivitra.mobile.aaf.domain.charge.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemCalendarMonthLayoutBinding implements ViewBinding {
  public ConstraintLayout root;

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
