/*
 * Binds a loading view made of a loading image, a step container, and main and sub tip texts.
 * inflate adds the view_loading layout's views directly into the given parent and then binds the
 * parent itself, so the parent becomes the binding root. bind stops at the first missing child and
 * throws an exception naming it.
 */
package com.brivitra.mobile.aaf.domain.charge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.LayoutIds;
import app.res2.ViewIds;

public final class ViewLoadingBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView loadingIcon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatTextView mainTipText;

  @NonNull
  public final AppCompatTextView subTipText;

  public ViewLoadingBinding(@NonNull View rootView,
      @NonNull AppCompatImageView loadingIcon, @NonNull LinearLayout container,
      @NonNull AppCompatTextView mainTipText, @NonNull AppCompatTextView subTipText) {
    this.rootView = rootView;
    this.loadingIcon = loadingIcon;
    this.container = container;
    this.mainTipText = mainTipText;
    this.subTipText = subTipText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The two-argument inflate attaches the views to the parent, and the parent is then used as
    // the root, so a null parent is rejected up front with a clear message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(LayoutIds.view_loading, parent);
    // bind receives the parent, not the view returned by inflate, and searches the parent's
    // descendants for the four required children.
    return bind(parent);
  }

  @NonNull
  public static ViewLoadingBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      AppCompatImageView loadingIcon = ViewBindings.findChildViewById(rootView, ViewIds.iv_gif_loading);
      if (loadingIcon == null) {
        id = ViewIds.iv_gif_loading;
        break missingId;
      }
      LinearLayout container = ViewBindings.findChildViewById(rootView, ViewIds.ll_step);
      if (container == null) {
        id = ViewIds.ll_step;
        break missingId;
      }
      AppCompatTextView mainTipText = ViewBindings.findChildViewById(rootView, ViewIds.tv_loading_main_tip);
      if (mainTipText == null) {
        id = ViewIds.tv_loading_main_tip;
        break missingId;
      }
      AppCompatTextView subTipText = ViewBindings.findChildViewById(rootView, ViewIds.tv_loading_sub_tip);
      if (subTipText == null) {
        id = ViewIds.tv_loading_sub_tip;
        break missingId;
      }
      // Unlike the layouts with a typed root, this root is stored as a plain View, so no cast can
      // fail here.
      return new ViewLoadingBinding(rootView, loadingIcon, container, mainTipText, subTipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
