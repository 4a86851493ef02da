/*
 * Holds one public final reference to each required child view of a layout whose root is a
 * RelativeLayout, so callers can reach those views through fields instead of repeated id lookups.
 * The static bind method is the only path that checks its input. It resolves each child under the
 * given root by its ViewIds constant, in a fixed order, then passes the results and the cast root
 * to the constructor. If any lookup returns null, no binding is built. Instead, the resource name
 * of the first missing id goes into a NullPointerException. getRoot returns that root to satisfy
 * the ViewBinding contract.
 */
package com.brivitra.mobile.aaf.domain.charge.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.ViewIds;

import com.brivitra.mobile.aaf.charging.view.TitleView;
import com.andview.refreshview.XRefreshView;

/**
 * Fields are public and final, so views are read directly and each instance stays tied to one view
 * tree; binding another tree needs a new bind call.
 */
public final class ActivityChargerDetailBinding implements ViewBinding {
  /**
   * Same object that bind received, cast to RelativeLayout; every child field was found beneath
   * it.
   */
  public final RelativeLayout root;

  public final FrameLayout chargerState;

  public final AppCompatImageView ble;

  public final AppCompatImageView charge;

  public final AppCompatImageView chargeWave;

  public final AppCompatImageView chargerReservation;

  public final AppCompatImageView delayArrow;

  public final AppCompatImageView eth;

  public final AppCompatImageView lock;

  public final AppCompatImageView maxCurrent;

  public final AppCompatImageView signal;

  public final AppCompatImageView startCharge;

  public final AppCompatImageView wifi;

  public final LinearLayoutCompat delayTip;

  public final LinearLayout lockedNotice;

  public final RelativeLayout maxCurrentLayout;

  public final LinearLayout startChargeLayout;

  public final LinearLayoutCompat topTip;

  public final RelativeLayout frameCharge;

  public final TitleView titleView;

  public final AppCompatTextView chargeHistory;

  public final AppCompatTextView chargeState;

  public final AppCompatTextView chargeTime;

  public final AppCompatTextView currentA;

  public final AppCompatTextView errors;

  public final AppCompatTextView lockTextTip;

  public final AppCompatTextView maxA;

  public final AppCompatTextView startChargeText;

  public final AppCompatTextView totalCharge;

  public final AppCompatTextView totalChargeTime;

  public final AppCompatTextView tvMaxATip;

  public final XRefreshView xrefreshview;

  /**
   * Stores each reference as given, with no null checks; only bind ensures all arguments are
   * non-null, so direct callers of this constructor take on that duty themselves.
   */
  public ActivityChargerDetailBinding(RelativeLayout rootView,
      FrameLayout chargerState, AppCompatImageView ble,
      AppCompatImageView charge, AppCompatImageView chargeWave,
      AppCompatImageView chargerReservation, AppCompatImageView delayArrow,
      AppCompatImageView eth, AppCompatImageView lock,
      AppCompatImageView maxCurrent, AppCompatImageView signal,
      AppCompatImageView startCharge, AppCompatImageView wifi,
      LinearLayoutCompat delayTip, LinearLayout lockedNotice,
      RelativeLayout maxCurrentLayout, LinearLayout startChargeLayout,
      LinearLayoutCompat topTip, RelativeLayout frameCharge,
      TitleView titleView, AppCompatTextView chargeHistory,
      AppCompatTextView chargeState, AppCompatTextView chargeTime,
      AppCompatTextView currentA, AppCompatTextView errors,
      AppCompatTextView lockTextTip, AppCompatTextView maxA,
      AppCompatTextView startChargeText, AppCompatTextView totalCharge,
      AppCompatTextView totalChargeTime, AppCompatTextView tvMaxATip,
      XRefreshView xrefreshview) {
    this.root = rootView;
    this.chargerState = chargerState;
    this.ble = ble;
    this.charge = charge;
    this.chargeWave = chargeWave;
    this.chargerReservation = chargerReservation;
    this.delayArrow = delayArrow;
    this.eth = eth;
    this.lock = lock;
    this.maxCurrent = maxCurrent;
    this.signal = signal;
    this.startCharge = startCharge;
    this.wifi = wifi;
    this.delayTip = delayTip;
    this.lockedNotice = lockedNotice;
    this.maxCurrentLayout = maxCurrentLayout;
    this.startChargeLayout = startChargeLayout;
    this.topTip = topTip;
    this.frameCharge = frameCharge;
    this.titleView = titleView;
    this.chargeHistory = chargeHistory;
    this.chargeState = chargeState;
    this.chargeTime = chargeTime;
    this.currentA = currentA;
    this.errors = errors;
    this.lockTextTip = lockTextTip;
    this.maxA = maxA;
    this.startChargeText = startChargeText;
    this.totalCharge = totalCharge;
    this.totalChargeTime = totalChargeTime;
    this.tvMaxATip = tvMaxATip;
    this.xrefreshview = xrefreshview;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers need no cast.
   */
  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Works on a view tree that is already inflated; it neither inflates nor attaches views.
   */
  public static ActivityChargerDetailBinding bind(View rootView) {
    // Each required child view is looked up in turn; the first missing one aborts with its id.
    int id;
    // Leaving this labelled block by break skips the constructor call and falls through to the
    // error path, with id still holding the value that failed. The label shares its name with the
    // String local below; Java keeps labels apart from variables, so they do not clash.
    missingId: {
      id = ViewIds.fl_charger_state;
      // findChildViewById returns null when rootView is not a ViewGroup or no descendant has the
      // id; the root itself is never matched, so a non-ViewGroup root already fails at this first
      // lookup.
      FrameLayout chargerState = ViewBindings.findChildViewById(rootView, id);
      if (chargerState == null) {
        break missingId;
      }

      id = ViewIds.iv_ble;
      // Order only affects reporting: if both iv_ble and tv_errors were absent, the exception
      // would name iv_ble because it is checked earlier.
      AppCompatImageView ble = ViewBindings.findChildViewById(rootView, id);
      if (ble == null) {
        break missingId;
      }

      id = ViewIds.iv_charge;
      AppCompatImageView charge = ViewBindings.findChildViewById(rootView, id);
      if (charge == null) {
        break missingId;
      }

      id = ViewIds.iv_charge_wave;
      AppCompatImageView chargeWave = ViewBindings.findChildViewById(rootView, id);
      if (chargeWave == null) {
        break missingId;
      }

      id = ViewIds.iv_charger_reservation;
      AppCompatImageView chargerReservation = ViewBindings.findChildViewById(rootView, id);
      if (chargerReservation == null) {
        break missingId;
      }

      id = ViewIds.iv_delay_arrow;
      AppCompatImageView delayArrow = ViewBindings.findChildViewById(rootView, id);
      if (delayArrow == null) {
        break missingId;
      }

      id = ViewIds.iv_eth;
      AppCompatImageView eth = ViewBindings.findChildViewById(rootView, id);
      if (eth == null) {
        break missingId;
      }

      id = ViewIds.iv_lock;
      AppCompatImageView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = ViewIds.iv_max_current;
      AppCompatImageView maxCurrent = ViewBindings.findChildViewById(rootView, id);
      if (maxCurrent == null) {
        break missingId;
      }

      id = ViewIds.iv_signal;
      AppCompatImageView signal = ViewBindings.findChildViewById(rootView, id);
      if (signal == null) {
        break missingId;
      }

      id = ViewIds.iv_start_charge;
      AppCompatImageView startCharge = ViewBindings.findChildViewById(rootView, id);
      if (startCharge == null) {
        break missingId;
      }

      id = ViewIds.iv_wifi;
      AppCompatImageView wifi = ViewBindings.findChildViewById(rootView, id);
      if (wifi == null) {
        break missingId;
      }

      id = ViewIds.ll_delay_tip;
      LinearLayoutCompat delayTip = ViewBindings.findChildViewById(rootView, id);
      if (delayTip == null) {
        break missingId;
      }

      id = ViewIds.ll_locked_notice;
      LinearLayout lockedNotice = ViewBindings.findChildViewById(rootView, id);
      if (lockedNotice == null) {
        break missingId;
      }

      id = ViewIds.ll_max_current;
      // The result is assigned to a RelativeLayout, so a view with this id of any other class
      // throws ClassCastException here rather than the missing-view NullPointerException.
      RelativeLayout maxCurrentLayout = ViewBindings.findChildViewById(rootView, id);
      if (maxCurrentLayout == null) {
        break missingId;
      }

      id = ViewIds.ll_start_charge;
      LinearLayout startChargeLayout = ViewBindings.findChildViewById(rootView, id);
      if (startChargeLayout == null) {
        break missingId;
      }

      id = ViewIds.ll_top_tip;
      LinearLayoutCompat topTip = ViewBindings.findChildViewById(rootView, id);
      if (topTip == null) {
        break missingId;
      }

      id = ViewIds.rl_frame_charge;
      RelativeLayout frameCharge = ViewBindings.findChildViewById(rootView, id);
      if (frameCharge == null) {
        break missingId;
      }

      // Lookups are scoped to rootView; if the tree held two views with this id, the first match
      // in child order is the one bound.
      id = ViewIds.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds.tv_charge_history;
      AppCompatTextView chargeHistory = ViewBindings.findChildViewById(rootView, id);
      if (chargeHistory == null) {
        break missingId;
      }

      id = ViewIds.tv_charge_state;
      AppCompatTextView chargeState = ViewBindings.findChildViewById(rootView, id);
      if (chargeState == null) {
        break missingId;
      }

      id = ViewIds.tv_charge_time;
      AppCompatTextView chargeTime = ViewBindings.findChildViewById(rootView, id);
      if (chargeTime == null) {
        break missingId;
      }

      id = ViewIds.tv_current_a;
      AppCompatTextView currentA = ViewBindings.findChildViewById(rootView, id);
      if (currentA == null) {
        break missingId;
      }

      id = ViewIds.tv_errors;
      AppCompatTextView errors = ViewBindings.findChildViewById(rootView, id);
      if (errors == null) {
        break missingId;
      }

      id = ViewIds.tv_lock_text_tip;
      AppCompatTextView lockTextTip = ViewBindings.findChildViewById(rootView, id);
      if (lockTextTip == null) {
        break missingId;
      }

      id = ViewIds.tv_max_a;
      AppCompatTextView maxA = ViewBindings.findChildViewById(rootView, id);
      if (maxA == null) {
        break missingId;
      }

      id = ViewIds.tv_start_charge;
      AppCompatTextView startChargeText = ViewBindings.findChildViewById(rootView, id);
      if (startChargeText == null) {
        break missingId;
      }

      id = ViewIds.tv_total_charge;
      AppCompatTextView totalCharge = ViewBindings.findChildViewById(rootView, id);
      if (totalCharge == null) {
        break missingId;
      }

      id = ViewIds.tv_total_charge_time;
      AppCompatTextView totalChargeTime = ViewBindings.findChildViewById(rootView, id);
      if (totalChargeTime == null) {
        break missingId;
      }

      id = ViewIds.tv_tv_max_a_tip;
      AppCompatTextView tvMaxATip = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxATip == null) {
        break missingId;
      }

      id = ViewIds.xrefreshview;
      // Last lookup; reaching the return below means every field is non-null.
      XRefreshView xrefreshview = ViewBindings.findChildViewById(rootView, id);
      if (xrefreshview == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root that is not a RelativeLayout
      // throws ClassCastException instead of the missing-view error.
      return new ActivityChargerDetailBinding((RelativeLayout) rootView, chargerState, ble, charge,
          chargeWave, chargerReservation, delayArrow, eth, lock, maxCurrent, signal, startCharge,
          wifi, delayTip, lockedNotice, maxCurrentLayout, startChargeLayout, topTip, frameCharge,
          titleView, chargeHistory, chargeState, chargeTime, currentA, errors, lockTextTip, maxA,
          startChargeText, totalCharge, totalChargeTime, tvMaxATip, xrefreshview);
    }
    // getResourceName turns the numeric id into a full resource name, for example one ending in
    // id/iv_charge, so the message is readable; an id unknown to these resources throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no binding with a null field is ever returned, so later field accesses
    // need no null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
