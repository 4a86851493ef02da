/*
 * Binds one error-list item: inflate builds LayoutIds.item_error_list, and bind resolves the logo,
 * content, time and title views by id in that order. A binding is returned only when all four are
 * found; otherwise a NullPointerException names the first absent id. errorContainer is not looked
 * up. It is the root view cast to RelativeLayout, so rootView and errorContainer refer to the same
 * object.
 */
package com.brivitra.mobile.aaf.domain.charge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.LayoutIds;
import app.res2.ViewIds;

public final class ItemErrorListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView errorLogo;

  /**
   * Same object as rootView; bind sets it from the root cast, not from an id lookup.
   */
  @NonNull
  public final RelativeLayout errorContainer;

  @NonNull
  public final AppCompatTextView errorContentText;

  @NonNull
  public final AppCompatTextView errorTimeText;

  @NonNull
  public final AppCompatTextView errorTitleText;

  public ItemErrorListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView errorLogo, @NonNull RelativeLayout errorContainer,
      @NonNull AppCompatTextView errorContentText,
      @NonNull AppCompatTextView errorTimeText, @NonNull AppCompatTextView errorTitleText) {
    this.rootView = rootView;
    this.errorLogo = errorLogo;
    this.errorContainer = errorContainer;
    this.errorContentText = errorContentText;
    this.errorTimeText = errorTimeText;
    this.errorTitleText = errorTitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemErrorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; when attachToParent is true it must be non-null
    // for addView.
    View root = inflater.inflate(LayoutIds.item_error_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemErrorListBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // A break leaves id at the lookup that failed; for example, with tv_error_time missing, the
    // logo and content were found, id equals ViewIds.tv_error_time, and that name goes into the
    // exception.
    missingId: {
      id = ViewIds.iv_error_logo;
      AppCompatImageView errorLogo = ViewBindings.findChildViewById(rootView, id);
      if (errorLogo == null) {
        break missingId;
      }

      // The root doubles as the container, so no id is checked and id stays at
      // ViewIds.iv_error_logo; a root that is not a RelativeLayout throws ClassCastException here,
      // before the text views are searched.
      RelativeLayout errorContainer = (RelativeLayout) rootView;

      id = ViewIds.tv_error_content;
      AppCompatTextView errorContentText = ViewBindings.findChildViewById(rootView, id);
      if (errorContentText == null) {
        break missingId;
      }

      id = ViewIds.tv_error_time;
      AppCompatTextView errorTimeText = ViewBindings.findChildViewById(rootView, id);
      if (errorTimeText == null) {
        break missingId;
      }

      id = ViewIds.tv_error_title;
      AppCompatTextView errorTitleText = ViewBindings.findChildViewById(rootView, id);
      if (errorTitleText == null) {
        break missingId;
      }

      return new ItemErrorListBinding((RelativeLayout) rootView, errorLogo, errorContainer,
          errorContentText, errorTimeText, errorTitleText);
    }
    // Converts the failing int id to its resource name for the message; an id with no name makes
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
