/*
 * Holds typed references to the views of a calendar item layout rooted at a LinearLayout: a
 * RecyclerView and seven week text views. inflate creates that layout from
 * LayoutIds.item_calendar_layout and hands its root to bind, which looks up all eight children by
 * resource id in a fixed order and passes them with the cast root to the constructor. The first
 * missing child makes bind throw a NullPointerException naming its resource, so a returned binding
 * has no null fields.
 */
package com.brivitra.mobile.aaf.domain.charge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.LayoutIds;
import app.res2.ViewIds;

public final class ItemCalendarLayoutBinding implements ViewBinding {
  public final LinearLayout root;

  public final RecyclerView recyclerView;

  public final TextView tvWeek1;

  public final TextView tvWeek2;

  public final TextView tvWeek3;

  public final TextView tvWeek4;

  public final TextView tvWeek5;

  public final TextView tvWeek6;

  public final TextView tvWeek7;

  public ItemCalendarLayoutBinding(LinearLayout root,
      RecyclerView recyclerView, TextView tvWeek1, TextView tvWeek2,
      TextView tvWeek3, TextView tvWeek4, TextView tvWeek5,
      TextView tvWeek6, TextView tvWeek7) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.tvWeek1 = tvWeek1;
    this.tvWeek2 = tvWeek2;
    this.tvWeek3 = tvWeek3;
    this.tvWeek4 = tvWeek4;
    this.tvWeek5 = tvWeek5;
    this.tvWeek6 = tvWeek6;
    this.tvWeek7 = tvWeek7;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * parent may be null only when attachToParent is false; with true, parent.addView dereferences
   * it and throws NullPointerException.
   */
  public static ItemCalendarLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than
    // parent, which is what bind needs; parent still supplies the layout params.
    View root = inflater.inflate(LayoutIds.item_calendar_layout, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if a child is missing the exception is thrown after root
      // has already been added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCalendarLayoutBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = ViewIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.tv_week1;
      TextView tvWeek1 = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek1 == null) {
        break missingId;
      }

      id = ViewIds.tv_week2;
      TextView tvWeek2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek2 == null) {
        break missingId;
      }

      id = ViewIds.tv_week3;
      TextView tvWeek3 = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek3 == null) {
        break missingId;
      }

      id = ViewIds.tv_week4;
      TextView tvWeek4 = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek4 == null) {
        break missingId;
      }

      id = ViewIds.tv_week5;
      TextView tvWeek5 = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek5 == null) {
        break missingId;
      }

      id = ViewIds.tv_week6;
      TextView tvWeek6 = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek6 == null) {
        break missingId;
      }

      id = ViewIds.tv_week7;
      TextView tvWeek7 = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek7 == null) {
        break missingId;
      }

      return new ItemCalendarLayoutBinding((LinearLayout) rootView, recyclerView, tvWeek1, tvWeek2,
          tvWeek3, tvWeek4, tvWeek5, tvWeek6, tvWeek7);
    }
    // Example: if tv_week5 is absent, recycler_view and tv_week1 through tv_week4 are found, id
    // stays ViewIds.tv_week5, and the message ends with a name in the form package:id/tv_week5.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
