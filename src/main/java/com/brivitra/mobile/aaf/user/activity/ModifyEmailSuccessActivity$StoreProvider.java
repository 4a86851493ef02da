package com.brivitra.mobile.aaf.user.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import functions.Function0;

import jvm.Intrinsics;
import jvm.Lambda;

public final class ModifyEmailSuccessActivity$StoreProvider extends Lambda implements Function0<ViewModelStore> {
  public final ComponentActivity activity;
  
  public ModifyEmailSuccessActivity$StoreProvider(ComponentActivity paramComponentActivity) {
    super(0);
    this.activity = paramComponentActivity;
  }
  
  @Override
  public final ViewModelStore invoke() {
    ViewModelStore viewModelStore = this.activity.getViewModelStore();
    Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
    return viewModelStore;
  }
}
