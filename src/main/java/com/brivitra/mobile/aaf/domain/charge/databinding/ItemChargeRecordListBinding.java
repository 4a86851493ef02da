/*
 * Holds direct references to the ten child views and the root of one charge-record list item, so
 * callers can fill them without repeated lookups. inflate builds
 * LayoutIds.item_charge_record_list, attaches it to a parent only when asked, and hands the root
 * to bind. bind looks up each child by id in a fixed order and either returns a fully populated
 * instance or throws naming the first id it could not find. Every field is final, so an instance
 * stays tied to the one view tree it was built from.
 */
package com.brivitra.mobile.aaf.domain.charge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.LayoutIds;
import app.res2.ViewIds;

public final class ItemChargeRecordListBinding implements ViewBinding {
  /**
   * The inflated layout's root; bind requires it to be a LinearLayout, and getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View diverView;

  @NonNull
  public final AppCompatTextView identityText;

  @NonNull
  public final AppCompatTextView durationText;

  @NonNull
  public final AppCompatTextView durationLabel;

  @NonNull
  public final AppCompatTextView energyText;

  @NonNull
  public final AppCompatTextView energyLabel;

  @NonNull
  public final AppCompatTextView periodText;

  @NonNull
  public final AppCompatTextView periodLabel;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final AppCompatTextView userNameText;

  /**
   * Only stores the given references; bind is the path that checks each one was found before
   * calling this.
   */
  public ItemChargeRecordListBinding(@NonNull LinearLayout rootView, @NonNull View diverView,
      @NonNull AppCompatTextView identityText, @NonNull AppCompatTextView durationText,
      @NonNull AppCompatTextView durationLabel, @NonNull AppCompatTextView energyText,
      @NonNull AppCompatTextView energyLabel, @NonNull AppCompatTextView periodText,
      @NonNull AppCompatTextView periodLabel, @NonNull AppCompatTextView timeText,
      @NonNull AppCompatTextView userNameText) {
    this.rootView = rootView;
    this.diverView = diverView;
    this.identityText = identityText;
    this.durationText = durationText;
    this.durationLabel = durationLabel;
    this.energyText = energyText;
    this.energyLabel = energyLabel;
    this.periodText = periodText;
    this.periodLabel = periodLabel;
    this.timeText = timeText;
    this.userNameText = userNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChargeRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view, so the addView below is the only place the item joins the parent.
    View root = inflater.inflate(LayoutIds.item_charge_record_list, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChargeRecordListBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // Each break out of this labeled block skips the constructor and falls to the error path with
    // id still holding the failed lookup; for example, if tv_energy is absent, the four earlier
    // lookups succeed, id is ViewIds.tv_energy, and the message names that resource.
    missingId: {
      // Lookups run in this order, so when several views are missing only the first one in the
      // sequence is reported.
      id = ViewIds.diver;
      View diverView = ViewBindings.findChildViewById(rootView, id);
      if (diverView == null) {
        break missingId;
      }

      id = ViewIds.iv_identity;
      AppCompatTextView identityText = ViewBindings.findChildViewById(rootView, id);
      if (identityText == null) {
        break missingId;
      }

      id = ViewIds.tv_duration;
      AppCompatTextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = ViewIds.tv_duration_label;
      AppCompatTextView durationLabel = ViewBindings.findChildViewById(rootView, id);
      if (durationLabel == null) {
        break missingId;
      }

      id = ViewIds.tv_energy;
      AppCompatTextView energyText = ViewBindings.findChildViewById(rootView, id);
      if (energyText == null) {
        break missingId;
      }

      id = ViewIds.tv_energy_label;
      AppCompatTextView energyLabel = ViewBindings.findChildViewById(rootView, id);
      if (energyLabel == null) {
        break missingId;
      }

      id = ViewIds.tv_period;
      AppCompatTextView periodText = ViewBindings.findChildViewById(rootView, id);
      if (periodText == null) {
        break missingId;
      }

      id = ViewIds.tv_period_label;
      AppCompatTextView periodLabel = ViewBindings.findChildViewById(rootView, id);
      if (periodLabel == null) {
        break missingId;
      }

      id = ViewIds.tv_time;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = ViewIds.tv_user_name;
      AppCompatTextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout; it is reached only
      // after all ten lookups returned non-null.
      return new ItemChargeRecordListBinding((LinearLayout) rootView, diverView, identityText,
          durationText, durationLabel, energyText, energyLabel, periodText, periodLabel, timeText,
          userNameText);
    }
    // getResourceName turns the int id back into its resource name for the message, and itself
    // throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
