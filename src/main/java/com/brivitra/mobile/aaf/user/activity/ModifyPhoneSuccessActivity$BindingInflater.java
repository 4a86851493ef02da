package com.brivitra.mobile.aaf.user.activity;

import androidx.activity.ComponentActivity;
import androidx.viewbinding.ViewBinding;

import app.ui.UiUtils;

import com.brivitra.mobile.aaf.domain.user.databinding.ActivityModifyPhoneSuccessLayoutBinding;

import functions.Function1;

import jvm.Intrinsics;
import jvm.Lambda;

public final class ModifyPhoneSuccessActivity$BindingInflater extends Lambda implements Function1<ComponentActivity, ViewBinding> {
  public ModifyPhoneSuccessActivity$BindingInflater() {
    super(1);
  }
  
  /**
   * Binds the existing content root rather than inflating, so it must run after the layout is set.
   * Throws if activity is null.
   */
  public final ViewBinding invoke(ComponentActivity param1ComponentActivity) {
    Intrinsics.checkNotNullParameter(param1ComponentActivity, "activity");
    ActivityModifyPhoneSuccessLayoutBinding activityModifyPhoneSuccessLayoutBinding = ActivityModifyPhoneSuccessLayoutBinding.bind(UiUtils.getContentRootView(param1ComponentActivity));
    return activityModifyPhoneSuccessLayoutBinding;
  }
}
