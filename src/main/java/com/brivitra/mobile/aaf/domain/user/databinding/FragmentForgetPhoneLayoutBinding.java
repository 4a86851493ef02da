/*
 * Binds the forget-phone fragment layout: bind finds a phone input, its error text and a country
 * selector text under a LinearLayout root and builds the binding from them. Lookup runs in field
 * order and stops at the first view not found, whose resource name is then put into a
 * NullPointerException.
 */
package com.brivitra.mobile.aaf.domain.user.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res3.IdRes;

public final class FragmentForgetPhoneLayoutBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatEditText etPhone;

  public final AppCompatTextView tvPhoneError;

  public final AppCompatTextView tvSelectSelectCountry;

  public FragmentForgetPhoneLayoutBinding(LinearLayout rootView,
      AppCompatEditText etPhone, AppCompatTextView tvPhoneError,
      AppCompatTextView tvSelectSelectCountry) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.tvPhoneError = tvPhoneError;
    this.tvSelectSelectCountry = tvSelectSelectCountry;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentForgetPhoneLayoutBinding bind(View rootView) {
    int id;
    // If et_phone is missing, the block exits at once with id on et_phone, so tv_phone_error and
    // tv_select_select_country are never searched.
    missingId: {
      id = IdRes.et_phone;
      AppCompatEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = IdRes.tv_phone_error;
      AppCompatTextView tvPhoneError = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneError == null) {
        break missingId;
      }

      id = IdRes.tv_select_select_country;
      AppCompatTextView tvSelectSelectCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectSelectCountry == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new FragmentForgetPhoneLayoutBinding((LinearLayout) rootView, etPhone, tvPhoneError,
          tvSelectSelectCountry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
