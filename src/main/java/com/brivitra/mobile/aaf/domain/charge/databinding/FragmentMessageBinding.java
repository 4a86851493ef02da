/*
 * Holds typed references to the views of an inflated message screen rooted at a
 * LinearLayoutCompat: three RelativeLayout rows for errors, service and system messages, each with
 * count, message and time text views, plus a notification tip, image views and an XRefreshView.
 * bind receives that root, looks up nineteen required children by resource id in a fixed order,
 * and passes them with the cast root to the constructor, which only stores them. rlContainer is
 * not looked up; it is the root view itself. If any lookup returns null, bind throws a
 * NullPointerException naming the first missing resource, so a returned binding has all twenty-one
 * fields non-null.
 */
package com.brivitra.mobile.aaf.domain.charge.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.ViewIds;

import com.andview.refreshview.XRefreshView;

public final class FragmentMessageBinding implements ViewBinding {
  public final LinearLayoutCompat root;

  public final AppCompatImageView ivClose;

  public final AppCompatImageView ivErrorLogo;

  public final AppCompatImageView ivServiceMessage;

  public final AppCompatImageView ivSysMessage;

  /**
   * Typed as a RelativeLayout; the ll_notify_tip lookup is assigned to this type, so bind fails
   * with ClassCastException if the view under that id is of another class.
   */
  public final RelativeLayout llNotifyTip;

  /**
   * Refers to the same object as root, because bind passes the cast rootView for both parameters.
   */
  public final LinearLayoutCompat rlContainer;

  public final RelativeLayout rlErrors;

  public final RelativeLayout rlService;

  public final RelativeLayout rlSystem;

  public final AppCompatTextView tvErrorCount;

  public final AppCompatTextView tvErrorMessage;

  public final AppCompatTextView tvErrorTime;

  public final AppCompatTextView tvNotificationSet;

  public final AppCompatTextView tvServiceNotificationCount;

  public final AppCompatTextView tvServiceNotificationMessage;

  public final AppCompatTextView tvServiceNotificationTime;

  public final AppCompatTextView tvSysCount;

  public final AppCompatTextView tvSystemNotificationMessage;

  public final AppCompatTextView tvSystemNotificationTime;

  public final XRefreshView xRefreshView;

  public FragmentMessageBinding(LinearLayoutCompat root,
      AppCompatImageView ivClose, AppCompatImageView ivErrorLogo,
      AppCompatImageView ivServiceMessage, AppCompatImageView ivSysMessage,
      RelativeLayout llNotifyTip, LinearLayoutCompat rlContainer,
      RelativeLayout rlErrors, RelativeLayout rlService,
      RelativeLayout rlSystem, AppCompatTextView tvErrorCount,
      AppCompatTextView tvErrorMessage, AppCompatTextView tvErrorTime,
      AppCompatTextView tvNotificationSet,
      AppCompatTextView tvServiceNotificationCount,
      AppCompatTextView tvServiceNotificationMessage,
      AppCompatTextView tvServiceNotificationTime, AppCompatTextView tvSysCount,
      AppCompatTextView tvSystemNotificationMessage,
      AppCompatTextView tvSystemNotificationTime, XRefreshView xRefreshView) {
    this.root = root;
    this.ivClose = ivClose;
    this.ivErrorLogo = ivErrorLogo;
    this.ivServiceMessage = ivServiceMessage;
    this.ivSysMessage = ivSysMessage;
    this.llNotifyTip = llNotifyTip;
    this.rlContainer = rlContainer;
    this.rlErrors = rlErrors;
    this.rlService = rlService;
    this.rlSystem = rlSystem;
    this.tvErrorCount = tvErrorCount;
    this.tvErrorMessage = tvErrorMessage;
    this.tvErrorTime = tvErrorTime;
    this.tvNotificationSet = tvNotificationSet;
    this.tvServiceNotificationCount = tvServiceNotificationCount;
    this.tvServiceNotificationMessage = tvServiceNotificationMessage;
    this.tvServiceNotificationTime = tvServiceNotificationTime;
    this.tvSysCount = tvSysCount;
    this.tvSystemNotificationMessage = tvSystemNotificationMessage;
    this.tvSystemNotificationTime = tvSystemNotificationTime;
    this.xRefreshView = xRefreshView;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return root;
  }

  /**
   * rootView must be the top LinearLayoutCompat of the layout; findChildViewById searches only its
   * descendants, and both the rlContainer cast and the final cast require that type.
   */
  public static FragmentMessageBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break here skips the constructor call and reaches the error path with id still holding the
    // lookup that failed; the lookups after it are never made.
    missingId: {
      id = ViewIds.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.iv_error_logo;
      AppCompatImageView ivErrorLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorLogo == null) {
        break missingId;
      }

      id = ViewIds.iv_service_message;
      AppCompatImageView ivServiceMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceMessage == null) {
        break missingId;
      }

      id = ViewIds.iv_sys_message;
      AppCompatImageView ivSysMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivSysMessage == null) {
        break missingId;
      }

      id = ViewIds.ll_notify_tip;
      RelativeLayout llNotifyTip = ViewBindings.findChildViewById(rootView, id);
      if (llNotifyTip == null) {
        break missingId;
      }

      // Taken from rootView itself rather than searched for, so it can never be reported missing;
      // a root of another type throws ClassCastException here, before the remaining lookups run.
      LinearLayoutCompat rlContainer = (LinearLayoutCompat) rootView;

      id = ViewIds.rl_errors;
      RelativeLayout rlErrors = ViewBindings.findChildViewById(rootView, id);
      if (rlErrors == null) {
        break missingId;
      }

      id = ViewIds.rl_service;
      RelativeLayout rlService = ViewBindings.findChildViewById(rootView, id);
      if (rlService == null) {
        break missingId;
      }

      id = ViewIds.rl_system;
      RelativeLayout rlSystem = ViewBindings.findChildViewById(rootView, id);
      if (rlSystem == null) {
        break missingId;
      }

      // The lookup searches only under this rootView, so the tv_error_count view found here
      // belongs to this inflated tree even though the error-list binding looks up the same id.
      id = ViewIds.tv_error_count;
      AppCompatTextView tvErrorCount = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorCount == null) {
        break missingId;
      }

      id = ViewIds.tv_error_message;
      AppCompatTextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = ViewIds.tv_error_time;
      AppCompatTextView tvErrorTime = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTime == null) {
        break missingId;
      }

      id = ViewIds.tv_notification_set;
      AppCompatTextView tvNotificationSet = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationSet == null) {
        break missingId;
      }

      id = ViewIds.tv_service_notification_count;
      AppCompatTextView tvServiceNotificationCount = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceNotificationCount == null) {
        break missingId;
      }

      id = ViewIds.tv_service_notification_message;
      AppCompatTextView tvServiceNotificationMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceNotificationMessage == null) {
        break missingId;
      }

      id = ViewIds.tv_service_notification_time;
      AppCompatTextView tvServiceNotificationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceNotificationTime == null) {
        break missingId;
      }

      id = ViewIds.tv_sys_count;
      AppCompatTextView tvSysCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSysCount == null) {
        break missingId;
      }

      id = ViewIds.tv_system_notification_message;
      AppCompatTextView tvSystemNotificationMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemNotificationMessage == null) {
        break missingId;
      }

      id = ViewIds.tv_system_notification_time;
      AppCompatTextView tvSystemNotificationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemNotificationTime == null) {
        break missingId;
      }

      id = ViewIds.xrefreshview;
      XRefreshView xRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (xRefreshView == null) {
        break missingId;
      }

      // Argument order must follow the constructor: ten AppCompatTextView parameters come in a
      // row, so swapping two of them compiles without error and binds the wrong views.
      return new FragmentMessageBinding((LinearLayoutCompat) rootView, ivClose, ivErrorLogo,
          ivServiceMessage, ivSysMessage, llNotifyTip, rlContainer, rlErrors, rlService, rlSystem,
          tvErrorCount, tvErrorMessage, tvErrorTime, tvNotificationSet, tvServiceNotificationCount,
          tvServiceNotificationMessage, tvServiceNotificationTime, tvSysCount,
          tvSystemNotificationMessage, tvSystemNotificationTime, xRefreshView);
    }
    // Example: if rl_service is missing, the lookups through rl_errors succeed, id is left as
    // ViewIds.rl_service, and the message ends with a name in the form package:id/rl_service.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
