/*
 * Binds a meter-model list item that holds a selection-state icon and a model-name text under a
 * LinearLayout root. inflate builds LayoutIds.item_meter_model and passes the root to bind. bind
 * looks up the two children in order and returns the binding only if both exist; otherwise it
 * throws with the missing id's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.LayoutIds;
import app.res2.ViewIds;

public final class ItemMeterModelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView selectStateIcon;

  @NonNull
  public final TextView meterModelNameText;

  public ItemMeterModelBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView selectStateIcon, @NonNull TextView meterModelNameText) {
    this.rootView = rootView;
    this.selectStateIcon = selectStateIcon;
    this.meterModelNameText = meterModelNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeterModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the item is added below, and only when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(LayoutIds.item_meter_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeterModelBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // If the icon is missing, id stays ViewIds.iv_meter_select_state and the name lookup never
    // runs; if only the name is missing, id is ViewIds.tv_meter_model_name at the throw.
    missingId: {
      id = ViewIds.iv_meter_select_state;
      ImageView selectStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectStateIcon == null) {
        break missingId;
      }

      id = ViewIds.tv_meter_model_name;
      TextView meterModelNameText = ViewBindings.findChildViewById(rootView, id);
      if (meterModelNameText == null) {
        break missingId;
      }

      // Reached only when both lookups found their views; a root that is not a LinearLayout fails
      // this cast.
      return new ItemMeterModelBinding((LinearLayout) rootView, selectStateIcon,
          meterModelNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
