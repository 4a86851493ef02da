/*
 * Binds the forget-email fragment layout: bind finds a TipEditTextView input, an error text view
 * and a country selector text view under a LinearLayout root, in that order, and passes them to
 * the constructor. The binding stores these final references; a missing child stops the lookup and
 * raises a NullPointerException naming its resource id.
 */
package com.brivitra.mobile.aaf.domain.user.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivitra.mobile.aaf.charging.view.TipEditTextView;

import app.res3.IdRes;

public final class FragmentForgetEmailLayoutBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TipEditTextView etEmail;

  public final AppCompatTextView tvEmailError;

  public final AppCompatTextView tvSelectCountry;

  public FragmentForgetEmailLayoutBinding(LinearLayout rootView,
      TipEditTextView etEmail, AppCompatTextView tvEmailError,
      AppCompatTextView tvSelectCountry) {
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.tvEmailError = tvEmailError;
    this.tvSelectCountry = tvSelectCountry;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentForgetEmailLayoutBinding bind(View rootView) {
    int id;
    // Control reaches the constructor call only when et_email, tv_email_error and
    // tv_select_country are all found; an absent tv_email_error, for example, skips
    // tv_select_country and is the name reported.
    missingId: {
      id = IdRes.et_email;
      TipEditTextView etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = IdRes.tv_email_error;
      AppCompatTextView tvEmailError = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailError == null) {
        break missingId;
      }

      id = IdRes.tv_select_country;
      AppCompatTextView tvSelectCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCountry == null) {
        break missingId;
      }

      return new FragmentForgetEmailLayoutBinding((LinearLayout) rootView, etEmail, tvEmailError,
          tvSelectCountry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
