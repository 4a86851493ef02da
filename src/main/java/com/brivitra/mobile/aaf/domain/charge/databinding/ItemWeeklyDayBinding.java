/*
 * Holds the root LinearLayout of the item_weekly_day layout and two of its child views, an icon
 * and a text, found by ID. inflate creates the view tree and passes it to bind. bind looks up each
 * child in a fixed order and either builds the binding or throws an exception naming the first
 * child it could not find.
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

public final class ItemWeeklyDayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView selectStateIcon;

  @NonNull
  public final TextView modelName;

  public ItemWeeklyDayBinding(@NonNull LinearLayout rootView, @NonNull ImageView selectStateIcon,
      @NonNull TextView modelName) {
    this.root = rootView;
    this.selectStateIcon = selectStateIcon;
    this.modelName = modelName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemWeeklyDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use the parent for layout
    // parameters without adding the view. Adding happens below only when attachToParent is true,
    // and in that case parent must be non-null.
    View root = inflater.inflate(LayoutIds.item_weekly_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeeklyDayBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The lookup searches the root's descendants rather than the root itself. A null result
      // records this ID and jumps to the error path, skipping the remaining lookups.
      ImageView selectStateIcon = ViewBindings.findChildViewById(rootView, ViewIds.iv_meter_select_state);
      if (selectStateIcon == null) {
        id = ViewIds.iv_meter_select_state;
        break missingId;
      }
      TextView modelName = ViewBindings.findChildViewById(rootView, ViewIds.tv_meter_model_name);
      if (modelName == null) {
        id = ViewIds.tv_meter_model_name;
        break missingId;
      }
      // The cast requires the root to be a LinearLayout; any other root type fails here with a
      // ClassCastException.
      return new ItemWeeklyDayBinding((LinearLayout) rootView, selectStateIcon, modelName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
