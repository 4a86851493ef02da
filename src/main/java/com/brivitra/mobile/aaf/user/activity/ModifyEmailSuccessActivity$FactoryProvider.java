package com.brivitra.mobile.aaf.user.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import functions.Function0;

import jvm.Intrinsics;
import jvm.Lambda;

public final class ModifyEmailSuccessActivity$FactoryProvider extends Lambda implements Function0<ViewModelProvider.Factory> {
  public final ComponentActivity activity;
  
  public ModifyEmailSuccessActivity$FactoryProvider(ComponentActivity paramComponentActivity) {
    super(0);
    this.activity = paramComponentActivity;
  }
  
  @Override
  public final ViewModelProvider.Factory invoke() {
    ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
    Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
    return factory;
  }
}
