/*
 * Inflates and binds the code verification dialog layout, whose root is a RelativeLayout holding
 * seven required views, including the close icon, the resend row and the code entry view. The
 * one-argument inflate delegates to the three-argument form with no parent, which inflates the
 * layout, optionally adds it to the parent and passes the root to bind. bind finds each child by
 * id in field order and builds the binding, or throws a NullPointerException naming the first view
 * it could not find.
 */
package com.brivitra.mobile.aaf.domain.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivitra.mobile.aaf.user.customview.VerificationCodeView;

import app.res3.IdRes;
import app.res3.LayoutRes;

public final class DialogCodeVerificationBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final AppCompatImageView ivClose;

  public final LinearLayout llResend;

  public final AppCompatTextView resend;

  public final AppCompatTextView tvCancelAccount;

  public final AppCompatTextView tvTimeCountDown;

  public final AppCompatTextView tvTitle;

  public final VerificationCodeView vcCode;

  public DialogCodeVerificationBinding(RelativeLayout rootView,
      AppCompatImageView ivClose, LinearLayout llResend,
      AppCompatTextView resend, AppCompatTextView tvCancelAccount,
      AppCompatTextView tvTimeCountDown, AppCompatTextView tvTitle,
      VerificationCodeView vcCode) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llResend = llResend;
    this.resend = resend;
    this.tvCancelAccount = tvCancelAccount;
    this.tvTimeCountDown = tvTimeCountDown;
    this.tvTitle = tvTitle;
    this.vcCode = vcCode;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static DialogCodeVerificationBinding inflate(LayoutInflater inflater) {
    // With a null parent the inflater has no parent to take layout params from, and with
    // attachToParent false the root is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  public static DialogCodeVerificationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when a parent is given; the parent only supplies
    // layout params, and attaching is done by the addView below. With attachToParent true and a
    // null parent, addView throws NullPointerException.
    View root = inflater.inflate(LayoutRes.dialog_code_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  public static DialogCodeVerificationBinding bind(View rootView) {
    int id;
    missingId: {
      id = IdRes.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = IdRes.ll_resend;
      LinearLayout llResend = ViewBindings.findChildViewById(rootView, id);
      if (llResend == null) {
        break missingId;
      }

      id = IdRes.resend;
      AppCompatTextView resend = ViewBindings.findChildViewById(rootView, id);
      if (resend == null) {
        break missingId;
      }

      id = IdRes.tv_cancel_account;
      AppCompatTextView tvCancelAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelAccount == null) {
        break missingId;
      }

      id = IdRes.tv_time_count_down;
      AppCompatTextView tvTimeCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCountDown == null) {
        break missingId;
      }

      id = IdRes.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = IdRes.vc_code;
      VerificationCodeView vcCode = ViewBindings.findChildViewById(rootView, id);
      if (vcCode == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise this cast throws ClassCastException.
      return new DialogCodeVerificationBinding((RelativeLayout) rootView, ivClose, llResend, resend,
          tvCancelAccount, tvTimeCountDown, tvTitle, vcCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
