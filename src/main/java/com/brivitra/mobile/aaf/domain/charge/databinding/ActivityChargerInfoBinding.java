/*
 * Binds a LinearLayout root to ten required child views: two LinearLayouts, a TitleView and seven
 * AppCompatTextViews, all kept in public final fields. bind looks each one up beneath the given
 * root in declaration order and stops at the first missing one. It then reports that id's resource
 * name in a NullPointerException. On success, it casts the root and hands every reference to the
 * constructor, which stores them unchecked.
 */
package com.brivitra.mobile.aaf.domain.charge.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.ViewIds;

import com.brivitra.mobile.aaf.charging.view.TitleView;

public final class ActivityChargerInfoBinding implements ViewBinding {
  public final LinearLayout root;

  public final LinearLayout deleteCharger;

  public final LinearLayout resetDevice;

  public final TitleView titleView;

  public final AppCompatTextView changeMeter;

  public final AppCompatTextView chargerPower;

  public final AppCompatTextView chargerV;

  public final AppCompatTextView devSn;

  public final AppCompatTextView hardwareVersion;

  public final AppCompatTextView installDate;

  public final AppCompatTextView maxCurrent;

  /**
   * Performs no validation; the non-null guarantee comes only from bind, so direct callers must
   * supply real views themselves.
   */
  public ActivityChargerInfoBinding(LinearLayout rootView,
      LinearLayout deleteCharger, LinearLayout resetDevice,
      TitleView titleView, AppCompatTextView changeMeter,
      AppCompatTextView chargerPower, AppCompatTextView chargerV,
      AppCompatTextView devSn, AppCompatTextView hardwareVersion,
      AppCompatTextView installDate, AppCompatTextView maxCurrent) {
    this.root = rootView;
    this.deleteCharger = deleteCharger;
    this.resetDevice = resetDevice;
    this.titleView = titleView;
    this.changeMeter = changeMeter;
    this.chargerPower = chargerPower;
    this.chargerV = chargerV;
    this.devSn = devSn;
    this.hardwareVersion = hardwareVersion;
    this.installDate = installDate;
    this.maxCurrent = maxCurrent;
  }

  /**
   * Returns the LinearLayout root unchanged, typed so callers need no cast.
   */
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * The root must be a ViewGroup that already contains these views; bind only locates them and
   * never inflates.
   */
  public static ActivityChargerInfoBinding bind(View rootView) {
    // Each required child view is looked up in turn; the first missing one aborts with its id.
    int id;
    missingId: {
      id = ViewIds.ll_delete_charger;
      // A null result means no descendant of rootView carries this id; the break leaves id set to
      // it, so the error names this view.
      LinearLayout deleteCharger = ViewBindings.findChildViewById(rootView, id);
      if (deleteCharger == null) {
        break missingId;
      }

      id = ViewIds.ll_reset_device;
      LinearLayout resetDevice = ViewBindings.findChildViewById(rootView, id);
      if (resetDevice == null) {
        break missingId;
      }

      id = ViewIds.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds.tv_change_meter;
      AppCompatTextView changeMeter = ViewBindings.findChildViewById(rootView, id);
      if (changeMeter == null) {
        break missingId;
      }

      id = ViewIds.tv_charger_power;
      AppCompatTextView chargerPower = ViewBindings.findChildViewById(rootView, id);
      if (chargerPower == null) {
        break missingId;
      }

      id = ViewIds.tv_charger_v;
      AppCompatTextView chargerV = ViewBindings.findChildViewById(rootView, id);
      if (chargerV == null) {
        break missingId;
      }

      id = ViewIds.tv_dev_sn;
      AppCompatTextView devSn = ViewBindings.findChildViewById(rootView, id);
      if (devSn == null) {
        break missingId;
      }

      id = ViewIds.tv_hardware_version;
      AppCompatTextView hardwareVersion = ViewBindings.findChildViewById(rootView, id);
      if (hardwareVersion == null) {
        break missingId;
      }

      id = ViewIds.tv_install_date;
      AppCompatTextView installDate = ViewBindings.findChildViewById(rootView, id);
      if (installDate == null) {
        break missingId;
      }

      id = ViewIds.tv_max_current;
      // Last check; getting past it means all ten lookups succeeded.
      AppCompatTextView maxCurrent = ViewBindings.findChildViewById(rootView, id);
      if (maxCurrent == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after every lookup has
      // passed.
      return new ActivityChargerInfoBinding((LinearLayout) rootView, deleteCharger, resetDevice,
          titleView, changeMeter, chargerPower, chargerV, devSn, hardwareVersion, installDate,
          maxCurrent);
    }
    // Converts the failing numeric id into its full resource name, for example one ending in
    // id/tv_dev_sn, so the exception message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
