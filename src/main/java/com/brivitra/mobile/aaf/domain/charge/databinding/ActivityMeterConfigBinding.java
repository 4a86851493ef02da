/*
 * Binds a RelativeLayout root to a result view, a step-loading view and a title bar, with the same
 * views and lookup order as ActivityFirdCardResultBinding. bind either returns a binding with all
 * three views or throws an exception naming the first one missing.
 */
package com.brivitra.mobile.aaf.domain.charge.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.ViewIds;

import com.brivitra.mobile.aaf.charging.view.ResultView;
import com.brivitra.mobile.aaf.charging.view.StepLoadingView;
import com.brivitra.mobile.aaf.charging.view.TitleView;

public final class ActivityMeterConfigBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ResultView resultView;

  @NonNull
  public final StepLoadingView stepView;

  @NonNull
  public final TitleView titleView;

  /**
   * Assigns each view to its final field without checks.
   */
  public ActivityMeterConfigBinding(@NonNull RelativeLayout rootView,
      @NonNull ResultView resultView, @NonNull StepLoadingView stepView,
      @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.resultView = resultView;
    this.stepView = stepView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeterConfigBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in order and a break on the first null skips the rest, leaving id on
    // the view that failed.
    missingId: {
      id = ViewIds.result_view;
      ResultView resultView = ViewBindings.findChildViewById(rootView, id);
      if (resultView == null) {
        break missingId;
      }

      id = ViewIds.step_view;
      StepLoadingView stepView = ViewBindings.findChildViewById(rootView, id);
      if (stepView == null) {
        break missingId;
      }

      id = ViewIds.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only with all three views found; the cast throws ClassCastException if the root is
      // not a RelativeLayout.
      return new ActivityMeterConfigBinding((RelativeLayout) rootView, resultView, stepView,
          titleView);
    }
    // If the result view itself is missing, id still holds ViewIds.result_view and its full
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
