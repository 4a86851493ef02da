/*
 * Collects the five child views of the forgotten-password screen, including a ViewPager2, into one
 * binding object. bind looks them up by id in a fixed order and builds the binding only when all
 * five are present. Otherwise it throws a NullPointerException naming the first missing id.
 * getRoot returns the LinearLayout root.
 */
package com.brivitra.mobile.aaf.domain.user.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.brivitra.mobile.aaf.charging.view.TitleView;

import app.res3.IdRes;

public final class ActivityForgetPasswordLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final AppCompatTextView emailText;

  @NonNull
  public final AppCompatTextView phoneText;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The constructor only assigns fields. Callers that build a binding directly must supply views
   * from the same root themselves, since nothing here ties them together.
   */
  public ActivityForgetPasswordLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton confirmButton, @NonNull TitleView titleView,
      @NonNull AppCompatTextView emailText, @NonNull AppCompatTextView phoneText,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.titleView = titleView;
    this.emailText = emailText;
    this.phoneText = phoneText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as an early exit: any null lookup breaks out while id is still set to
    // the failing constant. For example, a layout that lacks tv_phone but holds the rest fails
    // after four lookups and never asks for view_pager.
    missingId: {
      id = IdRes.bt_confirm;
      AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = IdRes.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = IdRes.tv_email;
      AppCompatTextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = IdRes.tv_phone;
      AppCompatTextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = IdRes.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed; any other type throws
      // ClassCastException.
      return new ActivityForgetPasswordLayoutBinding((LinearLayout) rootView, confirmButton,
          titleView, emailText, phoneText, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
