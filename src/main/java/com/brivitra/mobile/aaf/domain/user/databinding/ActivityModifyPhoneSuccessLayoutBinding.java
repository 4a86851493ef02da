/*
 * Binds the phone success layout, which holds one required view. bind finds bt_success under the
 * root and wraps it, with the root cast to LinearLayout, in a binding that getRoot exposes.
 */
package com.brivitra.mobile.aaf.domain.user.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res3.IdRes;

public final class ActivityModifyPhoneSuccessLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton successButton;

  public ActivityModifyPhoneSuccessLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton successButton) {
    this.rootView = rootView;
    this.successButton = successButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyPhoneSuccessLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Only one id is tried, so any failure here reports bt_success; no other break exists in this
    // block.
    missingId: {
      id = IdRes.bt_success;
      AppCompatButton successButton = ViewBindings.findChildViewById(rootView, id);
      if (successButton == null) {
        break missingId;
      }

      // A root of any other type throws ClassCastException here.
      return new ActivityModifyPhoneSuccessLayoutBinding((LinearLayout) rootView, successButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
