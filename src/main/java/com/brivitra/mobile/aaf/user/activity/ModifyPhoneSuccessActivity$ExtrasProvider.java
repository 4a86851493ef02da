package com.brivitra.mobile.aaf.user.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import functions.Function0;

import jvm.Intrinsics;
import jvm.Lambda;

public final class ModifyPhoneSuccessActivity$ExtrasProvider extends Lambda implements Function0<CreationExtras> {
  public final Function0 initializer;
  
  public final ComponentActivity activity;
  
  public ModifyPhoneSuccessActivity$ExtrasProvider(Function0 paramFunction0, ComponentActivity paramComponentActivity) {
    super(0);
    this.initializer = paramFunction0;
    this.activity = paramComponentActivity;
  }
  
  @Override
  public final CreationExtras invoke() {
    CreationExtras creationExtras1;
    Function0 function0 = this.initializer;
    if (function0 != null) {
      creationExtras1 = (CreationExtras)function0.invoke();
    } else {
      creationExtras1 = null;
    } 
    if (creationExtras1 != null)
      return creationExtras1; 
    creationExtras1 = this.activity.getDefaultViewModelCreationExtras();
    Intrinsics.checkNotNullExpressionValue(creationExtras1, "this.defaultViewModelCreationExtras");
    return creationExtras1;
  }
}
