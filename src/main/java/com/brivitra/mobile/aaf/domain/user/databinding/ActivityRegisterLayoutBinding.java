/*
 * Binds the views of a registration screen whose root is a LinearLayout. bind looks up eight
 * required children by resource id, one after another, and passes them with the root to the
 * constructor, whose final public fields give callers typed access to them. A binding is returned
 * only after all eight lookups succeed; the first absent child ends the lookup and is reported
 * through a NullPointerException.
 */
package com.brivitra.mobile.aaf.domain.user.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.brivitra.mobile.aaf.charging.view.TitleView;

import app.res3.IdRes;

public final class ActivityRegisterLayoutBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatButton btConfirm;

  public final AppCompatCheckBox cbCheck;

  public final TitleView titleView;

  public final AppCompatTextView tvEmail;

  public final AppCompatTextView tvPhone;

  public final AppCompatTextView tvPrivacy;

  public final AppCompatTextView tvSignIn;

  public final ViewPager2 viewPager;

  public ActivityRegisterLayoutBinding(LinearLayout rootView,
      AppCompatButton btConfirm, AppCompatCheckBox cbCheck,
      TitleView titleView, AppCompatTextView tvEmail,
      AppCompatTextView tvPhone, AppCompatTextView tvPrivacy,
      AppCompatTextView tvSignIn, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.cbCheck = cbCheck;
    this.titleView = titleView;
    this.tvEmail = tvEmail;
    this.tvPhone = tvPhone;
    this.tvPrivacy = tvPrivacy;
    this.tvSignIn = tvSignIn;
    this.viewPager = viewPager;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityRegisterLayoutBinding bind(View rootView) {
    // Reassigned just before each lookup, so after a break it still holds the id of the view that
    // was not found.
    int id;
    // Labeled block: a null lookup breaks out to the throw below and skips all later lookups. For
    // example, if bt_confirm is found but cb_check is not, id stays on cb_check and the remaining
    // six ids are never searched.
    missingId: {
      id = IdRes.bt_confirm;
      AppCompatButton btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = IdRes.cb_check;
      AppCompatCheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      id = IdRes.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = IdRes.tv_email;
      AppCompatTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = IdRes.tv_phone;
      AppCompatTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = IdRes.tv_privacy;
      AppCompatTextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = IdRes.tv_sign_in;
      AppCompatTextView tvSignIn = ViewBindings.findChildViewById(rootView, id);
      if (tvSignIn == null) {
        break missingId;
      }

      id = IdRes.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type raises
      // ClassCastException here even when all children were found.
      return new ActivityRegisterLayoutBinding((LinearLayout) rootView, btConfirm, cbCheck,
          titleView, tvEmail, tvPhone, tvPrivacy, tvSignIn, viewPager);
    }
    // getResourceName turns the integer id into its full package:type/entry name, so the message
    // ends in id/cb_check rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
