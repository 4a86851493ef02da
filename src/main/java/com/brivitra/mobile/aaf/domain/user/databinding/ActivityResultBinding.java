/*
 * Binds a result screen whose LinearLayout root must contain a result view and a title view; bind
 * finds both by id and builds the binding, or throws naming the first one missing.
 */
package com.brivitra.mobile.aaf.domain.user.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivitra.mobile.aaf.charging.view.ResultView;
import com.brivitra.mobile.aaf.charging.view.TitleView;

import app.res3.IdRes;

public final class ActivityResultBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ResultView resultView;

  public final TitleView titleView;

  public ActivityResultBinding(LinearLayout rootView, ResultView resultView,
      TitleView titleView) {
    this.rootView = rootView;
    this.resultView = resultView;
    this.titleView = titleView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityResultBinding bind(View rootView) {
    int id;
    // If result_view is missing, the block is left with id still set to it, so title_view is not
    // searched and the message names result_view.
    missingId: {
      id = IdRes.result_view;
      ResultView resultView = ViewBindings.findChildViewById(rootView, id);
      if (resultView == null) {
        break missingId;
      }

      id = IdRes.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout.
      return new ActivityResultBinding((LinearLayout) rootView, resultView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
