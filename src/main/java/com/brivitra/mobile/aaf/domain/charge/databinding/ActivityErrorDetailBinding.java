/*
 * Binds a LinearLayoutCompat root to its image view and title bar. bind looks up both children,
 * returns a binding only when both exist, and otherwise throws an exception naming the first one
 * missing.
 */
package com.brivitra.mobile.aaf.domain.charge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.ViewIds;

import com.brivitra.mobile.aaf.charging.view.TitleView;

public final class ActivityErrorDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivErrorImg;

  @NonNull
  public final TitleView titleView;

  /**
   * Stores the views without checking them.
   */
  public ActivityErrorDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivErrorImg, @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.ivErrorImg = ivErrorImg;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityErrorDetailBinding bind(@NonNull View rootView) {
    int id;
    // The image view is looked up before the title bar, so if both are missing the message names
    // iv_error_img.
    missingId: {
      id = ViewIds.iv_error_img;
      AppCompatImageView ivErrorImg = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorImg == null) {
        break missingId;
      }

      id = ViewIds.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a LinearLayoutCompat.
      return new ActivityErrorDetailBinding((LinearLayoutCompat) rootView, ivErrorImg, titleView);
    }
    // If the image is found but the title bar is not, id holds ViewIds.title_view and its full
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
