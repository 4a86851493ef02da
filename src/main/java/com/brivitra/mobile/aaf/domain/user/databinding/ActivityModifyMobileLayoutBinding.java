/*
 * Binds the mobile number change layout. bind looks up five views under the root, checking each
 * for null before moving to the next, and builds a binding from them with the root cast to
 * LinearLayout. A missing view ends the lookups and throws a NullPointerException with that view's
 * resource name, so no partly filled binding is returned. getRoot gives back the root passed to
 * bind.
 */
package com.brivitra.mobile.aaf.domain.user.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivitra.mobile.aaf.charging.view.TitleView;

import app.res3.IdRes;

/**
 * Binding for the mobile change layout. phoneEdit is a plain AppCompatEditText rather than a
 * TipEditTextView, and phone errors go to the separate tvPhoneError view.
 */
public final class ActivityModifyMobileLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final AppCompatEditText phoneEdit;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final AppCompatTextView countryCodeText;

  @NonNull
  public final AppCompatTextView tvPhoneError;

  /**
   * Values are stored unchanged. countryCodeText and tvPhoneError share a type, so only their
   * position in the argument list keeps them apart.
   */
  public ActivityModifyMobileLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton continueButton, @NonNull AppCompatEditText phoneEdit,
      @NonNull TitleView titleView, @NonNull AppCompatTextView countryCodeText,
      @NonNull AppCompatTextView tvPhoneError) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.phoneEdit = phoneEdit;
    this.titleView = titleView;
    this.countryCodeText = countryCodeText;
    this.tvPhoneError = tvPhoneError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyMobileLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The failing id is whichever was assigned last. For example, a layout without tv_country_code
    // stops after three successful lookups, and the message names tv_country_code even if
    // tv_phone_error is also missing.
    missingId: {
      id = IdRes.bt_continue;
      AppCompatButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = IdRes.et_phone;
      AppCompatEditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = IdRes.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = IdRes.tv_country_code;
      AppCompatTextView countryCodeText = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeText == null) {
        break missingId;
      }

      // tv_phone_error is required like the other views, so a layout without it fails the whole
      // bind.
      id = IdRes.tv_phone_error;
      AppCompatTextView tvPhoneError = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneError == null) {
        break missingId;
      }

      return new ActivityModifyMobileLayoutBinding((LinearLayout) rootView, continueButton,
          phoneEdit, titleView, countryCodeText, tvPhoneError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
