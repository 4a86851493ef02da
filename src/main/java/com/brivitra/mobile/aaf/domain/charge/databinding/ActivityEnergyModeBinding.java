/*
 * Binds a LinearLayout-rooted layout to typed fields: a save button, three selectable rows holding
 * text views, a row container, a switch, a title bar and two tip or label texts. bind resolves
 * twelve required children one after another, builds the binding only when all are present, and
 * otherwise stops at the first missing one with an exception naming it. Fields are final and set
 * once in the constructor, so one binding stays tied to the same view tree for its whole life.
 * getRoot exposes the root for attaching the layout.
 */
package com.brivitra.mobile.aaf.domain.charge.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.ViewIds;

import com.brivitra.mobile.aaf.charging.view.TitleView;
import com.github.iielse.switchbutton.SwitchView;

public final class ActivityEnergyModeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView boostSetTxt;

  @NonNull
  public final AppCompatButton btSave;

  @NonNull
  public final RelativeLayout llBoostMode;

  @NonNull
  public final RelativeLayout llEcoMode;

  /**
   * Unlike the three row fields, which are RelativeLayouts, this container is a LinearLayout;
   * changing the view type in the layout means changing this field's type too.
   */
  @NonNull
  public final LinearLayout llModeSelect;

  @NonNull
  public final RelativeLayout llPvMode;

  @NonNull
  public final SwitchView switchView;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final AppCompatTextView tvBoostMode;

  @NonNull
  public final AppCompatTextView tvEcoMode;

  /**
   * Declared as plain TextView while the other text fields are AppCompatTextView, so the layout
   * may use either class for this view.
   */
  @NonNull
  public final TextView tvModeTip;

  @NonNull
  public final AppCompatTextView tvPvMode;

  /**
   * Parameter order must match the argument order in bind's constructor call; several parameters
   * share a type, so swapping two of them would still compile but would put the wrong view in a
   * field.
   */
  public ActivityEnergyModeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView boostSetTxt, @NonNull AppCompatButton btSave,
      @NonNull RelativeLayout llBoostMode, @NonNull RelativeLayout llEcoMode,
      @NonNull LinearLayout llModeSelect, @NonNull RelativeLayout llPvMode,
      @NonNull SwitchView switchView, @NonNull TitleView titleView,
      @NonNull AppCompatTextView tvBoostMode, @NonNull AppCompatTextView tvEcoMode,
      @NonNull TextView tvModeTip, @NonNull AppCompatTextView tvPvMode) {
    this.rootView = rootView;
    this.boostSetTxt = boostSetTxt;
    this.btSave = btSave;
    this.llBoostMode = llBoostMode;
    this.llEcoMode = llEcoMode;
    this.llModeSelect = llModeSelect;
    this.llPvMode = llPvMode;
    this.switchView = switchView;
    this.titleView = titleView;
    this.tvBoostMode = tvBoostMode;
    this.tvEcoMode = tvEcoMode;
    this.tvModeTip = tvModeTip;
    this.tvPvMode = tvPvMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnergyModeBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the listed order and stop at the first failure, so when several views are
    // missing only the earliest one in this order is reported.
    missingId: {
      id = ViewIds.boost_set_txt;
      AppCompatTextView boostSetTxt = ViewBindings.findChildViewById(rootView, id);
      if (boostSetTxt == null) {
        break missingId;
      }

      id = ViewIds.bt_save;
      AppCompatButton btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = ViewIds.ll_boost_mode;
      RelativeLayout llBoostMode = ViewBindings.findChildViewById(rootView, id);
      if (llBoostMode == null) {
        break missingId;
      }

      id = ViewIds.ll_eco_mode;
      RelativeLayout llEcoMode = ViewBindings.findChildViewById(rootView, id);
      if (llEcoMode == null) {
        break missingId;
      }

      id = ViewIds.ll_mode_select;
      LinearLayout llModeSelect = ViewBindings.findChildViewById(rootView, id);
      if (llModeSelect == null) {
        break missingId;
      }

      id = ViewIds.ll_pv_mode;
      RelativeLayout llPvMode = ViewBindings.findChildViewById(rootView, id);
      if (llPvMode == null) {
        break missingId;
      }

      // switch_view and title_view are also looked up by other bindings, but the search covers
      // only views under this rootView, so matching ids in other layouts do not affect it.
      id = ViewIds.switch_view;
      SwitchView switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = ViewIds.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds.tv_boost_mode;
      AppCompatTextView tvBoostMode = ViewBindings.findChildViewById(rootView, id);
      if (tvBoostMode == null) {
        break missingId;
      }

      id = ViewIds.tv_eco_mode;
      AppCompatTextView tvEcoMode = ViewBindings.findChildViewById(rootView, id);
      if (tvEcoMode == null) {
        break missingId;
      }

      id = ViewIds.tv_mode_tip;
      TextView tvModeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvModeTip == null) {
        break missingId;
      }

      id = ViewIds.tv_pv_mode;
      AppCompatTextView tvPvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvPvMode == null) {
        break missingId;
      }

      // Runs only after all twelve lookups found their views; casting rootView throws
      // ClassCastException if the root is not a LinearLayout.
      return new ActivityEnergyModeBinding((LinearLayout) rootView, boostSetTxt, btSave,
          llBoostMode, llEcoMode, llModeSelect, llPvMode, switchView, titleView, tvBoostMode,
          tvEcoMode, tvModeTip, tvPvMode);
    }
    // For example, with every view present except tv_mode_tip, id was last set to
    // ViewIds.tv_mode_tip, and the exception message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
