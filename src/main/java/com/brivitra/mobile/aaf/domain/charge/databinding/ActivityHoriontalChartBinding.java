/*
 * Binds a LinearLayoutCompat root to its one FragmentContainerView. bind returns the binding when
 * that child is found and otherwise throws an exception naming its id.
 */
package com.brivitra.mobile.aaf.domain.charge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.ViewIds;

public final class ActivityHoriontalChartBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final FragmentContainerView flProfileContent;

  public ActivityHoriontalChartBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FragmentContainerView flProfileContent) {
    this.rootView = rootView;
    this.flProfileContent = flProfileContent;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHoriontalChartBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only id that can ever reach the error code below is
    // fl_profile_content.
    missingId: {
      id = ViewIds.fl_profile_content;
      FragmentContainerView flProfileContent = ViewBindings.findChildViewById(rootView, id);
      if (flProfileContent == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException unless it is a LinearLayoutCompat.
      return new ActivityHoriontalChartBinding((LinearLayoutCompat) rootView, flProfileContent);
    }
    // getResourceName gives the full package:type/entry name of fl_profile_content, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
