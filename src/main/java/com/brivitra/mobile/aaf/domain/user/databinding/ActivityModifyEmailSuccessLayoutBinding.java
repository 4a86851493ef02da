/*
 * Binds the one-button email success layout. bind finds the bt_success view under the root and
 * wraps it, with the root cast to LinearLayout, in a binding whose getRoot returns that root.
 */
package com.brivitra.mobile.aaf.domain.user.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res3.IdRes;

public final class ActivityModifyEmailSuccessLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton successButton;

  public ActivityModifyEmailSuccessLayoutBinding(@NonNull LinearLayout rootView,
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
  public static ActivityModifyEmailSuccessLayoutBinding bind(@NonNull View rootView) {
    int id;
    // There is a single lookup, so a break can only come from bt_success and the exception message
    // always names it.
    missingId: {
      id = IdRes.bt_success;
      AppCompatButton successButton = ViewBindings.findChildViewById(rootView, id);
      if (successButton == null) {
        break missingId;
      }

      // This fails with ClassCastException if the root is not a LinearLayout, even though the
      // button was found.
      return new ActivityModifyEmailSuccessLayoutBinding((LinearLayout) rootView, successButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
