/*
 * Binds the change password screen's LinearLayout root to three TipEditTextView fields, for the
 * confirm, new and old passwords, plus a TitleView. bind looks each one up by IdRes ID, with
 * confirm first and the title view last. It returns the binding only when all four exist;
 * otherwise it throws an exception naming the first absent view.
 */
package com.brivitra.mobile.aaf.domain.user.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivitra.mobile.aaf.charging.view.TipEditTextView;
import com.brivitra.mobile.aaf.charging.view.TitleView;

import app.res3.IdRes;

public final class ActivityChangePasswordLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TipEditTextView confirmPwdEdit;

  @NonNull
  public final TipEditTextView newPwdEdit;

  @NonNull
  public final TipEditTextView oldPwdEdit;

  @NonNull
  public final TitleView titleView;

  public ActivityChangePasswordLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TipEditTextView confirmPwdEdit, @NonNull TipEditTextView newPwdEdit,
      @NonNull TipEditTextView oldPwdEdit, @NonNull TitleView titleView) {
    this.root = rootView;
    this.confirmPwdEdit = confirmPwdEdit;
    this.newPwdEdit = newPwdEdit;
    this.oldPwdEdit = oldPwdEdit;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityChangePasswordLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The lookup casts the found view to TipEditTextView through the generic return type. A view
      // of another class under this ID therefore fails with a ClassCastException rather than the
      // missing-view error.
      TipEditTextView confirmPwdEdit = ViewBindings.findChildViewById(rootView, IdRes.et_confirm_pwd);
      if (confirmPwdEdit == null) {
        id = IdRes.et_confirm_pwd;
        break missingId;
      }
      TipEditTextView newPwdEdit = ViewBindings.findChildViewById(rootView, IdRes.et_new_pwd);
      if (newPwdEdit == null) {
        id = IdRes.et_new_pwd;
        break missingId;
      }
      TipEditTextView oldPwdEdit = ViewBindings.findChildViewById(rootView, IdRes.et_old_pwd);
      if (oldPwdEdit == null) {
        id = IdRes.et_old_pwd;
        break missingId;
      }
      TitleView titleView = ViewBindings.findChildViewById(rootView, IdRes.title_view);
      if (titleView == null) {
        id = IdRes.title_view;
        break missingId;
      }
      // Constructor arguments are given as confirm, new, old. Because the three share one type,
      // the compiler cannot catch a swap, so any change to the parameter order must be mirrored
      // here.
      return new ActivityChangePasswordLayoutBinding((LinearLayout) rootView, confirmPwdEdit,
          newPwdEdit, oldPwdEdit, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
