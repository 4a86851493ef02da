/*
 * Binds the account security screen's LinearLayout root to two FrameLayout entries and a
 * TitleView, all found by IdRes IDs. Only bind is provided. It checks the change password layout,
 * then the security settings layout, then the title view, and throws on the first one missing.
 */
package com.brivitra.mobile.aaf.domain.user.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivitra.mobile.aaf.charging.view.TitleView;

import app.res3.IdRes;

public final class ActivityAccountSecurityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final FrameLayout changePasswordLayout;

  @NonNull
  public final FrameLayout securitySettingsLayout;

  @NonNull
  public final TitleView titleView;

  public ActivityAccountSecurityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout changePasswordLayout, @NonNull FrameLayout securitySettingsLayout,
      @NonNull TitleView titleView) {
    this.root = rootView;
    this.changePasswordLayout = changePasswordLayout;
    this.securitySettingsLayout = securitySettingsLayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAccountSecurityBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // A null from any lookup records that view's ID and leaves the labeled block, skipping
      // construction.
      FrameLayout changePasswordLayout = ViewBindings.findChildViewById(rootView, IdRes.fl_change_password);
      if (changePasswordLayout == null) {
        id = IdRes.fl_change_password;
        break missingId;
      }
      FrameLayout securitySettingsLayout = ViewBindings.findChildViewById(rootView, IdRes.fl_security_settings);
      if (securitySettingsLayout == null) {
        id = IdRes.fl_security_settings;
        break missingId;
      }
      TitleView titleView = ViewBindings.findChildViewById(rootView, IdRes.title_view);
      if (titleView == null) {
        id = IdRes.title_view;
        break missingId;
      }
      // The root must itself be a LinearLayout; the three children are searched for below it.
      return new ActivityAccountSecurityBinding((LinearLayout) rootView, changePasswordLayout,
          securitySettingsLayout, titleView);
    }
    // getResourceName gives the package, type and entry name of the ID, which makes the error
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
