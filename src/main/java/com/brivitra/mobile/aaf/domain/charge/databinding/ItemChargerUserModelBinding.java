/*
 * Keeps references to the selection-state icon, the owner text and the model-name text of one
 * charger-user model item under a LinearLayout root. inflate builds
 * LayoutIds.item_charger_user_model and passes the root to bind. bind looks up the three children
 * in order and either constructs the binding or throws naming the first missing id. The first and
 * third ids are the same ones ItemMeterModelBinding looks up, so both layouts need views with
 * those ids for bind to succeed.
 */
package com.brivitra.mobile.aaf.domain.charge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.LayoutIds;
import app.res2.ViewIds;

public final class ItemChargerUserModelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView meterSelectStateIcon;

  @NonNull
  public final AppCompatTextView ownerText;

  @NonNull
  public final TextView meterModelNameText;

  public ItemChargerUserModelBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView meterSelectStateIcon, @NonNull AppCompatTextView ownerText,
      @NonNull TextView meterModelNameText) {
    this.rootView = rootView;
    this.meterSelectStateIcon = meterSelectStateIcon;
    this.ownerText = ownerText;
    this.meterModelNameText = meterModelNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChargerUserModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching uses parent only for layout params; addView below
    // attaches when asked and then needs a non-null parent.
    View root = inflater.inflate(LayoutIds.item_charger_user_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChargerUserModelBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // A failed lookup breaks out with id still set to it; for example, a missing tv_is_owner
    // leaves id at ViewIds.tv_is_owner after the icon was found, and the code below names it in
    // the exception.
    missingId: {
      id = ViewIds.iv_meter_select_state;
      ImageView meterSelectStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (meterSelectStateIcon == null) {
        break missingId;
      }

      id = ViewIds.tv_is_owner;
      AppCompatTextView ownerText = ViewBindings.findChildViewById(rootView, id);
      if (ownerText == null) {
        break missingId;
      }

      id = ViewIds.tv_meter_model_name;
      TextView meterModelNameText = ViewBindings.findChildViewById(rootView, id);
      if (meterModelNameText == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null; the cast fails with
      // ClassCastException if the root is not a LinearLayout.
      return new ItemChargerUserModelBinding((LinearLayout) rootView, meterSelectStateIcon,
          ownerText, meterModelNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
