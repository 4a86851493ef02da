/*
 * Binds a LinearLayout root to ten required children: nine FrameLayouts and a TitleView, each
 * stored in a public final field. bind looks them up under the given root in a fixed order, and
 * the first null result aborts with a NullPointerException naming that id. When every lookup
 * succeeds, bind casts the root to LinearLayout and passes it with the children to the
 * constructor. getRoot then returns that same root.
 */
package com.brivitra.mobile.aaf.domain.charge.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.ViewIds;

import com.brivitra.mobile.aaf.charging.view.TitleView;

public final class ActivityChargerSettingBinding implements ViewBinding {
  /**
   * The exact view passed to bind, so getRoot returns the tree the fields were taken from.
   */
  public final LinearLayout root;

  public final FrameLayout chargerInfo;

  public final FrameLayout delayTime;

  public final FrameLayout firmware;

  public final FrameLayout installationOptions;

  public final FrameLayout networkConfig;

  public final FrameLayout ocpp;

  public final FrameLayout rfidManager;

  public final FrameLayout upgrade;

  public final FrameLayout workMode;

  public final TitleView titleView;

  /**
   * Copies references without checks; callers other than bind must ensure none are null.
   */
  public ActivityChargerSettingBinding(LinearLayout rootView,
      FrameLayout chargerInfo, FrameLayout delayTime,
      FrameLayout firmware, FrameLayout installationOptions,
      FrameLayout networkConfig, FrameLayout ocpp,
      FrameLayout rfidManager, FrameLayout upgrade, FrameLayout workMode,
      TitleView titleView) {
    this.root = rootView;
    this.chargerInfo = chargerInfo;
    this.delayTime = delayTime;
    this.firmware = firmware;
    this.installationOptions = installationOptions;
    this.networkConfig = networkConfig;
    this.ocpp = ocpp;
    this.rfidManager = rfidManager;
    this.upgrade = upgrade;
    this.workMode = workMode;
    this.titleView = titleView;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Requires a ViewGroup root that already holds all ten children; a non-ViewGroup root fails at
   * the first lookup.
   */
  public static ActivityChargerSettingBinding bind(View rootView) {
    // Each required child view is looked up in turn; the first missing one aborts with its id.
    int id;
    missingId: {
      id = ViewIds.fl_charger_info;
      FrameLayout chargerInfo = ViewBindings.findChildViewById(rootView, id);
      if (chargerInfo == null) {
        break missingId;
      }

      id = ViewIds.fl_delay_time;
      FrameLayout delayTime = ViewBindings.findChildViewById(rootView, id);
      if (delayTime == null) {
        break missingId;
      }

      id = ViewIds.fl_firmware;
      FrameLayout firmware = ViewBindings.findChildViewById(rootView, id);
      if (firmware == null) {
        break missingId;
      }

      id = ViewIds.fl_installation_options;
      FrameLayout installationOptions = ViewBindings.findChildViewById(rootView, id);
      if (installationOptions == null) {
        break missingId;
      }

      id = ViewIds.fl_network_config;
      FrameLayout networkConfig = ViewBindings.findChildViewById(rootView, id);
      if (networkConfig == null) {
        break missingId;
      }

      id = ViewIds.fl_ocpp;
      FrameLayout ocpp = ViewBindings.findChildViewById(rootView, id);
      if (ocpp == null) {
        break missingId;
      }

      // The id fl_RFid_manager is kept exactly as declared in ViewIds; resource names are
      // case-sensitive, so it must match that spelling.
      id = ViewIds.fl_RFid_manager;
      FrameLayout rfidManager = ViewBindings.findChildViewById(rootView, id);
      if (rfidManager == null) {
        break missingId;
      }

      id = ViewIds.fl_upgrade;
      FrameLayout upgrade = ViewBindings.findChildViewById(rootView, id);
      if (upgrade == null) {
        break missingId;
      }

      id = ViewIds.fl_work_mode;
      FrameLayout workMode = ViewBindings.findChildViewById(rootView, id);
      if (workMode == null) {
        break missingId;
      }

      // title_view is checked last here, so if it and fl_ocpp were both absent, the error would
      // name fl_ocpp.
      id = ViewIds.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // All lookups passed; a root that is not a LinearLayout throws ClassCastException at this
      // cast.
      return new ActivityChargerSettingBinding((LinearLayout) rootView, chargerInfo, delayTime,
          firmware, installationOptions, networkConfig, ocpp, rfidManager, upgrade, workMode,
          titleView);
    }
    // Turns the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
