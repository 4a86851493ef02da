/*
 * Creates or wraps a dialog layout with a RelativeLayout root holding two buttons, a LinearLayout,
 * seven text views and three plain views. Both inflate overloads build the view from the layout
 * resource and end in bind, which looks up the thirteen children by id in declaration order. When
 * all are present it returns a binding holding them and the root. At the first absent id it stops
 * searching and throws a NullPointerException naming that id, so later children are not checked
 * until the earlier ones exist.
 */
package com.brivitra.mobile.aaf.domain.charge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.LayoutIds;
import app.res2.ViewIds;

public final class DialogChargeErrorTipeDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btCancel;

  @NonNull
  public final AppCompatButton btView;

  @NonNull
  public final LinearLayout llChargerLogo;

  @NonNull
  public final AppCompatTextView tvChargerErrorTip;

  @NonNull
  public final AppCompatTextView tvDayLast;

  @NonNull
  public final AppCompatTextView tvLogo;

  @NonNull
  public final AppCompatTextView tvMonth;

  @NonNull
  public final AppCompatTextView tvMonthDay;

  @NonNull
  public final AppCompatTextView tvMorningTip;

  @NonNull
  public final AppCompatTextView tvYear;

  /**
   * Typed as View, so whatever view carries this id is accepted without a type check; the same
   * holds for the two View fields that follow.
   */
  @NonNull
  public final View vBottomSplit;

  @NonNull
  public final View vDiver;

  @NonNull
  public final View vSplit;

  /**
   * Arguments follow the field order, and bind passes the found views in this order, so adding a
   * child means changing the field, this signature and the call in bind together.
   */
  public DialogChargeErrorTipeDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btCancel, @NonNull AppCompatButton btView,
      @NonNull LinearLayout llChargerLogo, @NonNull AppCompatTextView tvChargerErrorTip,
      @NonNull AppCompatTextView tvDayLast, @NonNull AppCompatTextView tvLogo,
      @NonNull AppCompatTextView tvMonth, @NonNull AppCompatTextView tvMonthDay,
      @NonNull AppCompatTextView tvMorningTip, @NonNull AppCompatTextView tvYear,
      @NonNull View vBottomSplit, @NonNull View vDiver, @NonNull View vSplit) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btView = btView;
    this.llChargerLogo = llChargerLogo;
    this.tvChargerErrorTip = tvChargerErrorTip;
    this.tvDayLast = tvDayLast;
    this.tvLogo = tvLogo;
    this.tvMonth = tvMonth;
    this.tvMonthDay = tvMonthDay;
    this.tvMorningTip = tvMorningTip;
    this.tvYear = tvYear;
    this.vBottomSplit = vBottomSplit;
    this.vDiver = vDiver;
    this.vSplit = vSplit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into layout params, and the view
   * is returned detached.
   */
  @NonNull
  public static DialogChargeErrorTipeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false, because addView is called on it when
   * the flag is set.
   */
  @NonNull
  public static DialogChargeErrorTipeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.dialog_charge_error_tipe_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChargeErrorTipeDialogBinding bind(@NonNull View rootView) {
    int id;
    // The single exit path below uses id, which at each break still holds the lookup that failed.
    missingId: {
      id = ViewIds.bt_cancel;
      // findChildViewById searches only the root's descendants and casts the result to the
      // declared type on assignment, so a view of another class under this id throws
      // ClassCastException.
      AppCompatButton btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = ViewIds.bt_view;
      AppCompatButton btView = ViewBindings.findChildViewById(rootView, id);
      if (btView == null) {
        break missingId;
      }

      id = ViewIds.ll_charger_logo;
      LinearLayout llChargerLogo = ViewBindings.findChildViewById(rootView, id);
      if (llChargerLogo == null) {
        break missingId;
      }

      id = ViewIds.tv_charger_error_tip;
      AppCompatTextView tvChargerErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (tvChargerErrorTip == null) {
        break missingId;
      }

      id = ViewIds.tv_day_last;
      AppCompatTextView tvDayLast = ViewBindings.findChildViewById(rootView, id);
      if (tvDayLast == null) {
        break missingId;
      }

      id = ViewIds.tv_logo;
      AppCompatTextView tvLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvLogo == null) {
        break missingId;
      }

      id = ViewIds.tv_month;
      AppCompatTextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = ViewIds.tv_month_day;
      AppCompatTextView tvMonthDay = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthDay == null) {
        break missingId;
      }

      id = ViewIds.tv_morning_tip;
      AppCompatTextView tvMorningTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMorningTip == null) {
        break missingId;
      }

      id = ViewIds.tv_year;
      AppCompatTextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      id = ViewIds.v_bottom_split;
      View vBottomSplit = ViewBindings.findChildViewById(rootView, id);
      if (vBottomSplit == null) {
        break missingId;
      }

      id = ViewIds.v_diver;
      View vDiver = ViewBindings.findChildViewById(rootView, id);
      if (vDiver == null) {
        break missingId;
      }

      id = ViewIds.v_split;
      View vSplit = ViewBindings.findChildViewById(rootView, id);
      if (vSplit == null) {
        break missingId;
      }

      // The root cast comes after all thirteen lookups, so a missing child is reported before a
      // root that is not a RelativeLayout fails the cast.
      return new DialogChargeErrorTipeDialogBinding((RelativeLayout) rootView, btCancel, btView,
          llChargerLogo, tvChargerErrorTip, tvDayLast, tvLogo, tvMonth, tvMonthDay, tvMorningTip,
          tvYear, vBottomSplit, vDiver, vSplit);
    }
    // getResourceName converts the failed int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
