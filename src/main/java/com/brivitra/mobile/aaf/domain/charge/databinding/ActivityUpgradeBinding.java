/*
 * Gives typed access to an already inflated layout rooted in a LinearLayout, with two FrameLayout
 * containers and a TitleView. bind searches for the three children by id in a fixed order. On
 * success it returns a binding holding them and the root; at the first absent id it throws a
 * NullPointerException naming it.
 */
package com.brivitra.mobile.aaf.domain.charge.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.ViewIds;

import com.brivitra.mobile.aaf.charging.view.TitleView;

public final class ActivityUpgradeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBalancing;

  @NonNull
  public final FrameLayout flSolar;

  @NonNull
  public final TitleView titleView;

  public ActivityUpgradeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flBalancing, @NonNull FrameLayout flSolar,
      @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.flBalancing = flBalancing;
    this.flSolar = flSolar;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpgradeBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is declared outside the block, so after any break it still names the child
    // that was not found, and the error message reports that one.
    missingId: {
      id = ViewIds.fl_balancing;
      FrameLayout flBalancing = ViewBindings.findChildViewById(rootView, id);
      if (flBalancing == null) {
        break missingId;
      }

      id = ViewIds.fl_solar;
      FrameLayout flSolar = ViewBindings.findChildViewById(rootView, id);
      if (flSolar == null) {
        break missingId;
      }

      id = ViewIds.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a layout missing a child reports
      // the id before any ClassCastException from a root that is not a LinearLayout.
      return new ActivityUpgradeBinding((LinearLayout) rootView, flBalancing, flSolar,
          titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
