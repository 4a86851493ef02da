/*
 * Binds one sharer-list item under a RelativeLayout root: an un-share button, a phone icon, a
 * LinearLayout content area and two text views. inflate builds LayoutIds.item_sharer_list and
 * hands the root to bind. bind resolves the children by id in order and either constructs the
 * binding or throws naming the first missing id. sharerContainer is not looked up; it is the root
 * cast to RelativeLayout, so it and rootView are the same object.
 */
package com.brivitra.mobile.aaf.domain.charge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.LayoutIds;
import app.res2.ViewIds;

public final class ItemSharerListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton unShareButton;

  @NonNull
  public final AppCompatImageView sharerPhoneIcon;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Same object as rootView; bind sets it from the root cast, not from an id lookup.
   */
  @NonNull
  public final RelativeLayout sharerContainer;

  @NonNull
  public final AppCompatTextView lastTimeText;

  @NonNull
  public final AppCompatTextView sharerNameText;

  public ItemSharerListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton unShareButton, @NonNull AppCompatImageView sharerPhoneIcon,
      @NonNull LinearLayout contentLayout, @NonNull RelativeLayout sharerContainer,
      @NonNull AppCompatTextView lastTimeText, @NonNull AppCompatTextView sharerNameText) {
    this.rootView = rootView;
    this.unShareButton = unShareButton;
    this.sharerPhoneIcon = sharerPhoneIcon;
    this.contentLayout = contentLayout;
    this.sharerContainer = sharerContainer;
    this.lastTimeText = lastTimeText;
    this.sharerNameText = sharerNameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSharerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; addView below attaches when attachToParent is true and
    // then needs a non-null parent.
    View root = inflater.inflate(LayoutIds.item_sharer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSharerListBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // Each break leaves id at the failed lookup; for example, if ll_content is missing, the button
    // and phone icon were found and id equals ViewIds.ll_content at the throw.
    missingId: {
      id = ViewIds.bt_un_share;
      AppCompatButton unShareButton = ViewBindings.findChildViewById(rootView, id);
      if (unShareButton == null) {
        break missingId;
      }

      id = ViewIds.iv_sharer_phone;
      AppCompatImageView sharerPhoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (sharerPhoneIcon == null) {
        break missingId;
      }

      id = ViewIds.ll_content;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a RelativeLayout throws
      // ClassCastException after the first three children are found and before tv_last_time is
      // searched.
      RelativeLayout sharerContainer = (RelativeLayout) rootView;

      id = ViewIds.tv_last_time;
      AppCompatTextView lastTimeText = ViewBindings.findChildViewById(rootView, id);
      if (lastTimeText == null) {
        break missingId;
      }

      id = ViewIds.tv_sharer_name;
      AppCompatTextView sharerNameText = ViewBindings.findChildViewById(rootView, id);
      if (sharerNameText == null) {
        break missingId;
      }

      return new ItemSharerListBinding((RelativeLayout) rootView, unShareButton, sharerPhoneIcon,
          contentLayout, sharerContainer, lastTimeText, sharerNameText);
    }
    // Turns the failing int id into its resource name so the exception identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
