/*
 * Binds the email change layout. bind finds a continue button, a TipEditTextView for the email and
 * a TitleView by id, in that order, then passes them with the LinearLayout root to the
 * constructor. If any of the three is absent, it throws a NullPointerException naming that id's
 * resource and returns nothing.
 */
package com.brivitra.mobile.aaf.domain.user.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivitra.mobile.aaf.charging.view.TipEditTextView;
import com.brivitra.mobile.aaf.charging.view.TitleView;

import app.res3.IdRes;

public final class ActivityModifyEmailLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final TipEditTextView emailEdit;

  @NonNull
  public final TitleView titleView;

  public ActivityModifyEmailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton continueButton, @NonNull TipEditTextView emailEdit,
      @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.emailEdit = emailEdit;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyEmailLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it names the view that was missing.
    // For example, with et_email absent, title_view is never looked up.
    missingId: {
      id = IdRes.bt_continue;
      AppCompatButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = IdRes.et_email;
      TipEditTextView emailEdit = ViewBindings.findChildViewById(rootView, id);
      if (emailEdit == null) {
        break missingId;
      }

      id = IdRes.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException for any other type.
      return new ActivityModifyEmailLayoutBinding((LinearLayout) rootView, continueButton,
          emailEdit, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
