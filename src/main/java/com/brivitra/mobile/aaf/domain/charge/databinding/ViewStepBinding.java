/*
 * Binds a step row made of a check icon, a progress bar, and step and step title texts. inflate
 * places the view_step layout into the given parent and binds the parent, so getRoot returns that
 * parent rather than a newly created view. bind stops at the first of the four children it cannot
 * find and throws with that child's resource name.
 */
package com.brivitra.mobile.aaf.domain.charge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.LayoutIds;
import app.res2.ViewIds;

public final class ViewStepBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView stepText;

  @NonNull
  public final TextView stepTitleText;

  public ViewStepBinding(@NonNull View rootView,
      @NonNull ImageView checkIcon, @NonNull ProgressBar progressBar, @NonNull TextView stepText,
      @NonNull TextView stepTitleText) {
    this.rootView = rootView;
    this.checkIcon = checkIcon;
    this.progressBar = progressBar;
    this.stepText = stepText;
    this.stepTitleText = stepTitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStepBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent would leave nothing to attach to or bind, so it fails here with a
    // NullPointerException naming the parameter.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(LayoutIds.view_step, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewStepBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Children are looked up in the order check icon, progress bar, step text, step title. That
      // order decides which ID the error names when several are missing.
      ImageView checkIcon = ViewBindings.findChildViewById(rootView, ViewIds.iv_check);
      if (checkIcon == null) {
        id = ViewIds.iv_check;
        break missingId;
      }
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, ViewIds.pb);
      if (progressBar == null) {
        id = ViewIds.pb;
        break missingId;
      }
      TextView stepText = ViewBindings.findChildViewById(rootView, ViewIds.tv_step);
      if (stepText == null) {
        id = ViewIds.tv_step;
        break missingId;
      }
      TextView stepTitleText = ViewBindings.findChildViewById(rootView, ViewIds.tv_step_title);
      if (stepTitleText == null) {
        id = ViewIds.tv_step_title;
        break missingId;
      }
      return new ViewStepBinding(rootView, checkIcon, progressBar, stepText, stepTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
