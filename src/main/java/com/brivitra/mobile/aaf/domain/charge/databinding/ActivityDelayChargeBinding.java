/*
 * Holds direct references to the views of one inflated layout: a LinearLayout root with a save
 * button, an editable text field, a frame layout, a switch with its surrounding view, a title bar
 * and a text view. The static bind method looks up every required child under a given root in a
 * fixed order and passes them to the constructor. If any lookup fails, bind throws an exception
 * naming the missing view, so a returned instance never holds a null field. getRoot returns the
 * root, for example to set as an activity's content view.
 */
package com.brivitra.mobile.aaf.domain.charge.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.ViewIds;

import com.brivitra.mobile.aaf.charging.view.TitleView;
import com.github.iielse.switchbutton.SwitchView;

public final class ActivityDelayChargeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btSave;

  @NonNull
  public final AppCompatEditText etDelayTime;

  @NonNull
  public final FrameLayout flDelayTime;

  /**
   * Typed as plain View rather than a layout class, so callers only get View methods on it.
   */
  @NonNull
  public final View flSwitchView;

  @NonNull
  public final SwitchView switchView;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvDelayTimeTip;

  public ActivityDelayChargeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btSave, @NonNull AppCompatEditText etDelayTime,
      @NonNull FrameLayout flDelayTime, @NonNull View flSwitchView,
      @NonNull SwitchView switchView, @NonNull TitleView titleView,
      @NonNull TextView tvDelayTimeTip) {
    this.rootView = rootView;
    this.btSave = btSave;
    this.etDelayTime = etDelayTime;
    this.flDelayTime = flDelayTime;
    this.flSwitchView = flSwitchView;
    this.switchView = switchView;
    this.titleView = titleView;
    this.tvDelayTimeTip = tvDelayTimeTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDelayChargeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block while id still holds the id that was just tried,
    // so the code after the block can report exactly which view was missing.
    missingId: {
      id = ViewIds.bt_save;
      // findChildViewById searches the views under rootView and returns null when none has this
      // id; if the view found with this id is of another class, the assignment fails with
      // ClassCastException.
      AppCompatButton btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = ViewIds.et_delay_time;
      AppCompatEditText etDelayTime = ViewBindings.findChildViewById(rootView, id);
      if (etDelayTime == null) {
        break missingId;
      }

      id = ViewIds.fl_delay_time;
      FrameLayout flDelayTime = ViewBindings.findChildViewById(rootView, id);
      if (flDelayTime == null) {
        break missingId;
      }

      id = ViewIds.fl_switch_view;
      View flSwitchView = ViewBindings.findChildViewById(rootView, id);
      if (flSwitchView == null) {
        break missingId;
      }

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

      id = ViewIds.tv_delay_time_tip;
      TextView tvDelayTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDelayTimeTip == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast throws ClassCastException if the
      // root passed in is not a LinearLayout.
      return new ActivityDelayChargeBinding((LinearLayout) rootView, btSave, etDelayTime,
          flDelayTime, flSwitchView, switchView, titleView, tvDelayTimeTip);
    }
    // For example, if bt_save is found but et_delay_time is not, id still equals
    // ViewIds.et_delay_time, getResourceName turns it into its full package:type/entry name, and
    // the message is "Missing required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
