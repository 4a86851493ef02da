/*
 * Binds the phone verification layout, which holds a VerificationCodeView, four text views and a
 * title bar. bind looks up those six views by id in order and stops at the first one it cannot
 * find, throwing a NullPointerException with that resource name. Otherwise it builds the binding
 * around the root cast to LinearLayout, and getRoot returns that root.
 */
package com.brivitra.mobile.aaf.domain.user.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivitra.mobile.aaf.charging.view.TitleView;
import com.brivitra.mobile.aaf.user.customview.VerificationCodeView;

import app.res3.IdRes;

public final class ActivityPhoneVerifyLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView resendText;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final AppCompatTextView tvError;

  @NonNull
  public final AppCompatTextView countDownText;

  @NonNull
  public final AppCompatTextView verifyTipText;

  @NonNull
  public final VerificationCodeView vcCode;

  /**
   * The four AppCompatTextView arguments share a type, so swapping any two still compiles. bind
   * passes them as resendText, tvError, countDownText, verifyTipText.
   */
  public ActivityPhoneVerifyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView resendText, @NonNull TitleView titleView,
      @NonNull AppCompatTextView tvError, @NonNull AppCompatTextView countDownText,
      @NonNull AppCompatTextView verifyTipText, @NonNull VerificationCodeView vcCode) {
    this.rootView = rootView;
    this.resendText = resendText;
    this.titleView = titleView;
    this.tvError = tvError;
    this.countDownText = countDownText;
    this.verifyTipText = verifyTipText;
    this.vcCode = vcCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneVerifyLayoutBinding bind(@NonNull View rootView) {
    int id;
    // For example, a layout missing only vc_code passes five lookups and then breaks, leaving id
    // at vc_code for the message below.
    missingId: {
      id = IdRes.resend;
      AppCompatTextView resendText = ViewBindings.findChildViewById(rootView, id);
      if (resendText == null) {
        break missingId;
      }

      id = IdRes.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = IdRes.tv_error;
      AppCompatTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = IdRes.tv_time_count_down;
      AppCompatTextView countDownText = ViewBindings.findChildViewById(rootView, id);
      if (countDownText == null) {
        break missingId;
      }

      id = IdRes.tv_verify_tip;
      AppCompatTextView verifyTipText = ViewBindings.findChildViewById(rootView, id);
      if (verifyTipText == null) {
        break missingId;
      }

      id = IdRes.vc_code;
      VerificationCodeView vcCode = ViewBindings.findChildViewById(rootView, id);
      if (vcCode == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout, even after all
      // six lookups succeed.
      return new ActivityPhoneVerifyLayoutBinding((LinearLayout) rootView, resendText, titleView,
          tvError, countDownText, verifyTipText, vcCode);
    }
    // The method throws rather than returning null, so callers never receive a binding with an
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
