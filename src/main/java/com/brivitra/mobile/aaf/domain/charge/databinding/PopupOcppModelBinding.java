/*
 * Exposes a RecyclerView as the binding root; getRoot returns whatever has been assigned to the
 * public rootView field.
 */
package com.brivitra.mobile.aaf.domain.charge.databinding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class PopupOcppModelBinding implements ViewBinding {
  @NonNull
  public RecyclerView rootView;

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

}
