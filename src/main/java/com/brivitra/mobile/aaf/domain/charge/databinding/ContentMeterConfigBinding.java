/*
 * Exposes a caller-assigned RecyclerView field as the binding root; getRoot returns it directly,
 * null until assigned.
 */
package com.brivitra.mobile.aaf.domain.charge.databinding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ContentMeterConfigBinding implements ViewBinding {
  @NonNull
  public RecyclerView root;

  @NonNull
  @Override
  public RecyclerView getRoot() {
    return root;
  }
}
