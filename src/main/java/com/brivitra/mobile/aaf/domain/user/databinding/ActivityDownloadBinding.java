/*
 * Binds an inflated download screen layout to typed fields. The static bind method looks up seven
 * child views by id, in a fixed order, and hands them with the root to the constructor. Each field
 * is final and set once, so a binding holds the views found at bind time for its whole life. If
 * any lookup comes back null, bind throws instead of building a partial binding, and getRoot
 * returns the root it was given.
 */
package com.brivitra.mobile.aaf.domain.user.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivitra.mobile.aaf.charging.view.TitleView;

import app.res3.IdRes;

public final class ActivityDownloadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView installManualIcon;

  @NonNull
  public final AppCompatImageView qaIcon;

  @NonNull
  public final AppCompatImageView userManualIcon;

  @NonNull
  public final RelativeLayout installationLayout;

  @NonNull
  public final RelativeLayout qaLayout;

  @NonNull
  public final RelativeLayout userLayout;

  @NonNull
  public final TitleView titleView;

  public ActivityDownloadBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView installManualIcon, @NonNull AppCompatImageView qaIcon,
      @NonNull AppCompatImageView userManualIcon, @NonNull RelativeLayout installationLayout,
      @NonNull RelativeLayout qaLayout, @NonNull RelativeLayout userLayout,
      @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.installManualIcon = installManualIcon;
    this.qaIcon = qaIcon;
    this.userManualIcon = userManualIcon;
    this.installationLayout = installationLayout;
    this.qaLayout = qaLayout;
    this.userLayout = userLayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so a break out of this labeled block leaves id
    // holding the one that failed. For example, if iv_install_manual is found but iv_q_a is not,
    // the message names iv_q_a and the later five lookups never run.
    missingId: {
      id = IdRes.iv_install_manual;
      AppCompatImageView installManualIcon = ViewBindings.findChildViewById(rootView, id);
      if (installManualIcon == null) {
        break missingId;
      }

      id = IdRes.iv_q_a;
      AppCompatImageView qaIcon = ViewBindings.findChildViewById(rootView, id);
      if (qaIcon == null) {
        break missingId;
      }

      id = IdRes.iv_user_manual;
      AppCompatImageView userManualIcon = ViewBindings.findChildViewById(rootView, id);
      if (userManualIcon == null) {
        break missingId;
      }

      id = IdRes.ll_installation;
      RelativeLayout installationLayout = ViewBindings.findChildViewById(rootView, id);
      if (installationLayout == null) {
        break missingId;
      }

      id = IdRes.ll_qa;
      RelativeLayout qaLayout = ViewBindings.findChildViewById(rootView, id);
      if (qaLayout == null) {
        break missingId;
      }

      id = IdRes.ll_user;
      RelativeLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      id = IdRes.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout, matching getRoot's return type. Any other
      // root type throws ClassCastException even when all seven children were found.
      return new ActivityDownloadBinding((LinearLayout) rootView, installManualIcon, qaIcon,
          userManualIcon, installationLayout, qaLayout, userLayout, titleView);
    }
    // This is reached only through a break, while id still holds the failing lookup's constant.
    // getResourceName turns that number into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
