/*
 * Binds a RelativeLayout root to a result view, a step-loading view and a title bar. bind finds
 * the three children in order, builds the binding when all exist, and throws an exception naming
 * the first missing one otherwise.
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

public final class ActivityFirdCardResultBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ResultView resultView;

  @NonNull
  public final StepLoadingView stepView;

  @NonNull
  public final TitleView titleView;

  /**
   * Keeps the views as given; nothing here checks them for null.
   */
  public ActivityFirdCardResultBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityFirdCardResultBinding bind(@NonNull View rootView) {
    int id;
    // Order of lookup is result_view, step_view, title_view; a failure at any step skips the rest
    // and jumps to the error code below the block.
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

      // Only reached when all three lookups succeed; the cast fails with ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivityFirdCardResultBinding((RelativeLayout) rootView, resultView, stepView,
          titleView);
    }
    // If result_view and step_view are found but title_view is not, id holds ViewIds.title_view,
    // whose full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
