/*
 * Binds the login screen, whose root is a ScrollView rather than a LinearLayout, to eight typed
 * child fields. bind searches the views under rootView for each id in turn, from bt_login to
 * tv_select_country, and returns a binding only when all eight are found. The first missing view
 * ends the search and raises a NullPointerException carrying its resource name. Once built, the
 * binding keeps the same view objects, and getRoot hands back the ScrollView.
 */
package com.brivitra.mobile.aaf.domain.user.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivitra.mobile.aaf.charging.view.TipEditTextView;

import app.res3.IdRes;

public final class ActivityLoginLayoutBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final AppCompatButton loginButton;

  @NonNull
  public final AppCompatCheckBox rememberCheckBox;

  @NonNull
  public final TipEditTextView passwordEdit;

  @NonNull
  public final TipEditTextView usernameEdit;

  @NonNull
  public final AppCompatTextView changeLanguageText;

  @NonNull
  public final AppCompatTextView recoverText;

  @NonNull
  public final AppCompatTextView registerText;

  @NonNull
  public final AppCompatTextView selectCountryText;

  /**
   * passwordEdit and usernameEdit share a type, so the compiler cannot catch them being passed in
   * swapped order. bind passes passwordEdit before usernameEdit.
   */
  public ActivityLoginLayoutBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton loginButton, @NonNull AppCompatCheckBox rememberCheckBox,
      @NonNull TipEditTextView passwordEdit, @NonNull TipEditTextView usernameEdit,
      @NonNull AppCompatTextView changeLanguageText, @NonNull AppCompatTextView recoverText,
      @NonNull AppCompatTextView registerText, @NonNull AppCompatTextView selectCountryText) {
    this.rootView = rootView;
    this.loginButton = loginButton;
    this.rememberCheckBox = rememberCheckBox;
    this.passwordEdit = passwordEdit;
    this.usernameEdit = usernameEdit;
    this.changeLanguageText = changeLanguageText;
    this.recoverText = recoverText;
    this.registerText = registerText;
    this.selectCountryText = selectCountryText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With eight lookups, the reported id is the first missing one in this order. For example, if
    // et_password and tv_register are both absent, only et_password appears in the message.
    missingId: {
      id = IdRes.bt_login;
      AppCompatButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = IdRes.cb_remember;
      AppCompatCheckBox rememberCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (rememberCheckBox == null) {
        break missingId;
      }

      id = IdRes.et_password;
      TipEditTextView passwordEdit = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = IdRes.et_username;
      TipEditTextView usernameEdit = ViewBindings.findChildViewById(rootView, id);
      if (usernameEdit == null) {
        break missingId;
      }

      id = IdRes.tv_change_language;
      AppCompatTextView changeLanguageText = ViewBindings.findChildViewById(rootView, id);
      if (changeLanguageText == null) {
        break missingId;
      }

      id = IdRes.tv_recover;
      AppCompatTextView recoverText = ViewBindings.findChildViewById(rootView, id);
      if (recoverText == null) {
        break missingId;
      }

      id = IdRes.tv_register;
      AppCompatTextView registerText = ViewBindings.findChildViewById(rootView, id);
      if (registerText == null) {
        break missingId;
      }

      id = IdRes.tv_select_country;
      AppCompatTextView selectCountryText = ViewBindings.findChildViewById(rootView, id);
      if (selectCountryText == null) {
        break missingId;
      }

      // A root of any type other than ScrollView fails this cast with ClassCastException.
      return new ActivityLoginLayoutBinding((ScrollView) rootView, loginButton, rememberCheckBox,
          passwordEdit, usernameEdit, changeLanguageText, recoverText, registerText,
          selectCountryText);
    }
    // This is reached only by a break, while id still holds the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
