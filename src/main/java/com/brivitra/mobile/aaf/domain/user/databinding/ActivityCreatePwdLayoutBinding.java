/*
 * Binds the create password screen's LinearLayout root to a register button, two TipEditTextView
 * fields, a TitleView and a tip text view. bind searches for the five children by IdRes ID in a
 * fixed order and returns the binding only when every one is present. On the first absent child it
 * leaves the labeled block and throws a NullPointerException carrying that child's resource name.
 */
package com.brivitra.mobile.aaf.domain.user.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivitra.mobile.aaf.charging.view.TipEditTextView;
import com.brivitra.mobile.aaf.charging.view.TitleView;

import app.res3.IdRes;

public final class ActivityCreatePwdLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AppCompatButton registerButton;

  @NonNull
  public final TipEditTextView confirmPwdEdit;

  @NonNull
  public final TipEditTextView etPwd;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final AppCompatTextView tvUsualTip;

  public ActivityCreatePwdLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton registerButton, @NonNull TipEditTextView confirmPwdEdit,
      @NonNull TipEditTextView etPwd, @NonNull TitleView titleView,
      @NonNull AppCompatTextView tvUsualTip) {
    this.root = rootView;
    this.registerButton = registerButton;
    this.confirmPwdEdit = confirmPwdEdit;
    this.etPwd = etPwd;
    this.titleView = titleView;
    this.tvUsualTip = tvUsualTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityCreatePwdLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // A missing register button is reported before any other missing child, because it is
      // checked first.
      AppCompatButton registerButton = ViewBindings.findChildViewById(rootView, IdRes.bt_register);
      if (registerButton == null) {
        id = IdRes.bt_register;
        break missingId;
      }
      // The confirm field is found under et_confirm, not et_confirm_pwd as in the change password
      // binding, so the two layouts use different IDs for their confirm fields.
      TipEditTextView confirmPwdEdit = ViewBindings.findChildViewById(rootView, IdRes.et_confirm);
      if (confirmPwdEdit == null) {
        id = IdRes.et_confirm;
        break missingId;
      }
      TipEditTextView etPwd = ViewBindings.findChildViewById(rootView, IdRes.et_pwd);
      if (etPwd == null) {
        id = IdRes.et_pwd;
        break missingId;
      }
      TitleView titleView = ViewBindings.findChildViewById(rootView, IdRes.title_view);
      if (titleView == null) {
        id = IdRes.title_view;
        break missingId;
      }
      AppCompatTextView tvUsualTip = ViewBindings.findChildViewById(rootView, IdRes.tv_usual_tip);
      if (tvUsualTip == null) {
        id = IdRes.tv_usual_tip;
        break missingId;
      }
      // confirmPwdEdit and etPwd share a type, so their order in this call must match the
      // constructor, which the compiler cannot check.
      return new ActivityCreatePwdLayoutBinding((LinearLayout) rootView, registerButton,
          confirmPwdEdit, etPwd, titleView, tvUsualTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
