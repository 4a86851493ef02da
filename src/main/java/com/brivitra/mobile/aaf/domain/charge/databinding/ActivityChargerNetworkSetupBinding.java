/*
 * Binds a LinearLayout root to four required children: a FrameLayout, a ProgressBar, a TitleView
 * and a TextView. bind resolves them in order under the root and fails with a NullPointerException
 * naming the first missing id. Otherwise it casts the root and stores all references in public
 * final fields.
 */
package com.brivitra.mobile.aaf.domain.charge.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.ViewIds;

import com.brivitra.mobile.aaf.charging.view.TitleView;

public final class ActivityChargerNetworkSetupBinding implements ViewBinding {
  public final LinearLayout root;

  public final FrameLayout content;

  public final ProgressBar setupProgress;

  public final TitleView titleView;

  public final TextView setupStep;

  public ActivityChargerNetworkSetupBinding(LinearLayout rootView,
      FrameLayout content, ProgressBar setupProgress,
      TitleView titleView, TextView setupStep) {
    this.root = rootView;
    this.content = content;
    this.setupProgress = setupProgress;
    this.titleView = titleView;
    this.setupStep = setupStep;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static ActivityChargerNetworkSetupBinding bind(View rootView) {
    // Each required child view is looked up in turn; the first missing one aborts with its id.
    int id;
    missingId: {
      id = ViewIds.fl_content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = ViewIds.pb_setup_step;
      // The id is pb_setup_step, but it is held in the field setupProgress; the field type must
      // match the layout's view class, or the assignment throws ClassCastException.
      ProgressBar setupProgress = ViewBindings.findChildViewById(rootView, id);
      if (setupProgress == null) {
        break missingId;
      }

      id = ViewIds.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds.tv_setup_step;
      TextView setupStep = ViewBindings.findChildViewById(rootView, id);
      if (setupStep == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views; the root cast happens last.
      return new ActivityChargerNetworkSetupBinding((LinearLayout) rootView, content, setupProgress,
          titleView, setupStep);
    }
    // id still holds the lookup that broke out of the block, so the message names exactly that
    // view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
