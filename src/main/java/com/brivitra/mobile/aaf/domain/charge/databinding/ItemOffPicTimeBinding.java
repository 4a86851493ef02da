/*
 * Binds one item showing a start time and an end time, with a delete icon and a divider, under a
 * RelativeLayout root. inflate builds LayoutIds.item_off_pic_time and passes the root to bind.
 * bind looks up the delete icon, end time, start time and divider in that order, and the first
 * missing child ends bind with a NullPointerException naming its id. contentLayout is not looked
 * up; it is the root itself, so it and rootView are the same object.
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

public final class ItemOffPicTimeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView deleteIcon;

  /**
   * Same object as rootView; bind fills it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final AppCompatTextView endTimeText;

  @NonNull
  public final AppCompatTextView startTimeText;

  @NonNull
  public final View dividerView;

  public ItemOffPicTimeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView deleteIcon, @NonNull RelativeLayout contentLayout,
      @NonNull AppCompatTextView endTimeText, @NonNull AppCompatTextView startTimeText,
      @NonNull View dividerView) {
    this.rootView = rootView;
    this.deleteIcon = deleteIcon;
    this.contentLayout = contentLayout;
    this.endTimeText = endTimeText;
    this.startTimeText = startTimeText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOffPicTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; when attachToParent is true it must be non-null for
    // addView.
    View root = inflater.inflate(LayoutIds.item_off_pic_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOffPicTimeBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // A break leaves id at the lookup that failed; for example, if tv_off_pick_start_time is
    // missing, the icon and end time were found and id equals ViewIds.tv_off_pick_start_time at
    // the throw.
    missingId: {
      id = ViewIds.iv_off_pick_delete;
      AppCompatImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      // No id is checked here, so a root that is not a RelativeLayout throws ClassCastException
      // after the delete icon is found and before the time views are searched.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = ViewIds.tv_off_pick_end_time;
      AppCompatTextView endTimeText = ViewBindings.findChildViewById(rootView, id);
      if (endTimeText == null) {
        break missingId;
      }

      id = ViewIds.tv_off_pick_start_time;
      AppCompatTextView startTimeText = ViewBindings.findChildViewById(rootView, id);
      if (startTimeText == null) {
        break missingId;
      }

      // dividerView is a plain View, so any view type with id v_diver satisfies this lookup.
      id = ViewIds.v_diver;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      return new ItemOffPicTimeBinding((RelativeLayout) rootView, deleteIcon, contentLayout,
          endTimeText, startTimeText, dividerView);
    }
    // Converts the failing int id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
