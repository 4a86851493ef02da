/*
 * Binds a safety settings screen: bind resolves a title view and two text views by id under a
 * LinearLayout root, in that order, and stores them in final fields exposed alongside getRoot. A
 * missing view ends the lookup and is reported by resource name through a NullPointerException.
 */
package com.brivitra.mobile.aaf.domain.user.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivitra.mobile.aaf.charging.view.TitleView;

import app.res3.IdRes;

public final class ActivitySafeSettingLayoutBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TitleView titleView;

  public final AppCompatTextView tvEmail;

  public final AppCompatTextView tvPhone;

  public ActivitySafeSettingLayoutBinding(LinearLayout rootView,
      TitleView titleView, AppCompatTextView tvEmail,
      AppCompatTextView tvPhone) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.tvEmail = tvEmail;
    this.tvPhone = tvPhone;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivitySafeSettingLayoutBinding bind(View rootView) {
    int id;
    // Reaching the constructor call requires all three lookups to succeed; the first null jumps to
    // the throw with id naming that view, for instance tv_email if only the title was found.
    missingId: {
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

      return new ActivitySafeSettingLayoutBinding((LinearLayout) rootView, titleView, tvEmail,
          tvPhone);
    }
    // The id is turned into its resource name so the failure message identifies the view by name
    // rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
