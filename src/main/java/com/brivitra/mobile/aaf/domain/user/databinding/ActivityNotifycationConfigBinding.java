/*
 * Binds the notification settings layout. bind resolves seven child views, two of them SwitchView
 * widgets and one an inner LinearLayout, then passes them with the root to the constructor.
 * Lookups run in a fixed order and stop at the first null, which becomes a NullPointerException
 * naming that id, so a returned binding always has every field set. getRoot returns the
 * LinearLayout root, and the fields never change after construction.
 */
package com.brivitra.mobile.aaf.domain.user.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivitra.mobile.aaf.charging.view.TitleView;
import com.github.iielse.switchbutton.SwitchView;

import app.res3.IdRes;

public final class ActivityNotifycationConfigBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout notificationSwitchLayout;

  @NonNull
  public final SwitchView notificationSwitch;

  @NonNull
  public final SwitchView welcomeSwitch;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final AppCompatTextView tvNotifySetting;

  @NonNull
  public final AppCompatTextView tvNotifyTip;

  @NonNull
  public final AppCompatTextView subTitleText;

  /**
   * notificationSwitch and welcomeSwitch are both SwitchView, and the three text views are all
   * AppCompatTextView. Argument order is the only thing that matches them to their fields, and
   * bind passes them in declaration order.
   */
  public ActivityNotifycationConfigBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout notificationSwitchLayout, @NonNull SwitchView notificationSwitch,
      @NonNull SwitchView welcomeSwitch, @NonNull TitleView titleView,
      @NonNull AppCompatTextView tvNotifySetting, @NonNull AppCompatTextView tvNotifyTip,
      @NonNull AppCompatTextView subTitleText) {
    this.rootView = rootView;
    this.notificationSwitchLayout = notificationSwitchLayout;
    this.notificationSwitch = notificationSwitch;
    this.welcomeSwitch = welcomeSwitch;
    this.titleView = titleView;
    this.tvNotifySetting = tvNotifySetting;
    this.tvNotifyTip = tvNotifyTip;
    this.subTitleText = subTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotifycationConfigBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This inner LinearLayout is found by id like any other view and is separate from rootView,
      // which is never looked up, only cast.
      id = IdRes.fl_notification_switch;
      LinearLayout notificationSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationSwitchLayout == null) {
        break missingId;
      }

      id = IdRes.switch_view_notifycation;
      SwitchView notificationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationSwitch == null) {
        break missingId;
      }

      id = IdRes.switch_view_welcome;
      SwitchView welcomeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (welcomeSwitch == null) {
        break missingId;
      }

      id = IdRes.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = IdRes.tv_notify_setting;
      AppCompatTextView tvNotifySetting = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifySetting == null) {
        break missingId;
      }

      id = IdRes.tv_notify_tip;
      AppCompatTextView tvNotifyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyTip == null) {
        break missingId;
      }

      // tv_sub_title is the last of seven lookups, so it is reported only when every earlier view
      // exists. If switch_view_welcome were also absent, the message would name
      // switch_view_welcome instead.
      id = IdRes.tv_sub_title;
      AppCompatTextView subTitleText = ViewBindings.findChildViewById(rootView, id);
      if (subTitleText == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other type throws ClassCastException after all
      // seven lookups succeed.
      return new ActivityNotifycationConfigBinding((LinearLayout) rootView,
          notificationSwitchLayout, notificationSwitch, welcomeSwitch, titleView, tvNotifySetting,
          tvNotifyTip, subTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
