/*
 * Binds a LinearLayout root to a switch, the view around it and a title bar. bind finds the three
 * children in order and builds the binding only if all are present. Otherwise it throws an
 * exception naming the first one missing.
 */
package com.brivitra.mobile.aaf.domain.charge.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.ViewIds;

import com.brivitra.mobile.aaf.charging.view.TitleView;
import com.github.iielse.switchbutton.SwitchView;

public final class ActivityInstallationOptionsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Held only as a plain View, so callers cannot use layout-specific methods on it without a cast.
   */
  @NonNull
  public final View flSwitchView;

  @NonNull
  public final SwitchView switchView;

  @NonNull
  public final TitleView titleView;

  public ActivityInstallationOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull View flSwitchView, @NonNull SwitchView switchView, @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.flSwitchView = flSwitchView;
    this.switchView = switchView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstallationOptionsBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block with id left at that view's id, which the error code
    // below reads.
    missingId: {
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

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityInstallationOptionsBinding((LinearLayout) rootView, flSwitchView,
          switchView, titleView);
    }
    // If fl_switch_view is found but switch_view is not, id holds ViewIds.switch_view, title_view
    // is never looked up, and the message names switch_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
