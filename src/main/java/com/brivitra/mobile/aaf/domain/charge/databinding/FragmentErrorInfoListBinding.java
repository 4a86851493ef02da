/*
 * Holds typed references to the views of an inflated error-list screen rooted at a
 * LinearLayoutCompat, among them a RecyclerView, an XRefreshView, two RelativeLayout rows and an
 * inner LinearLayoutCompat. bind receives the already inflated root, looks up eleven required
 * children by resource id in a fixed order, and passes them with the cast root to the constructor,
 * which only stores them. The first lookup that returns null ends the search, and bind throws a
 * NullPointerException naming that resource, so any binding it returns has no null fields. getRoot
 * returns the root given to bind.
 */
package com.brivitra.mobile.aaf.domain.charge.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.ViewIds;

import com.andview.refreshview.XRefreshView;

public final class FragmentErrorInfoListBinding implements ViewBinding {
  public final LinearLayoutCompat root;

  public final AppCompatImageView ivCalendar;

  public final AppCompatImageView ivSort;

  public final LinearLayoutCompat llEmptyView;

  public final RecyclerView recyclerView;

  public final RelativeLayout rlDuration;

  public final RelativeLayout rlSort;

  public final AppCompatTextView tvDuration;

  public final AppCompatTextView tvDurationTime;

  public final AppCompatTextView tvErrorCount;

  public final AppCompatTextView tvSortTip;

  public final XRefreshView xRefreshView;

  public FragmentErrorInfoListBinding(LinearLayoutCompat root,
      AppCompatImageView ivCalendar, AppCompatImageView ivSort,
      LinearLayoutCompat llEmptyView, RecyclerView recyclerView,
      RelativeLayout rlDuration, RelativeLayout rlSort,
      AppCompatTextView tvDuration, AppCompatTextView tvDurationTime,
      AppCompatTextView tvErrorCount, AppCompatTextView tvSortTip,
      XRefreshView xRefreshView) {
    this.root = root;
    this.ivCalendar = ivCalendar;
    this.ivSort = ivSort;
    this.llEmptyView = llEmptyView;
    this.recyclerView = recyclerView;
    this.rlDuration = rlDuration;
    this.rlSort = rlSort;
    this.tvDuration = tvDuration;
    this.tvDurationTime = tvDurationTime;
    this.tvErrorCount = tvErrorCount;
    this.tvSortTip = tvSortTip;
    this.xRefreshView = xRefreshView;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return root;
  }

  /**
   * rootView must be the layout's top LinearLayoutCompat: findChildViewById searches only its
   * descendants, and the cast at the return throws ClassCastException for any other type.
   */
  public static FragmentErrorInfoListBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this block jumps straight to the error path with id set to the failed
    // lookup; lookups after it are never tried, so only the first missing view is reported.
    missingId: {
      id = ViewIds.iv_calendar;
      AppCompatImageView ivCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendar == null) {
        break missingId;
      }

      id = ViewIds.iv_sort;
      AppCompatImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = ViewIds.ll_empty_view;
      LinearLayoutCompat llEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyView == null) {
        break missingId;
      }

      id = ViewIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.rl_duration;
      RelativeLayout rlDuration = ViewBindings.findChildViewById(rootView, id);
      if (rlDuration == null) {
        break missingId;
      }

      id = ViewIds.rl_sort;
      RelativeLayout rlSort = ViewBindings.findChildViewById(rootView, id);
      if (rlSort == null) {
        break missingId;
      }

      id = ViewIds.tv_duration;
      AppCompatTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = ViewIds.tv_duration_time;
      AppCompatTextView tvDurationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationTime == null) {
        break missingId;
      }

      id = ViewIds.tv_error_count;
      AppCompatTextView tvErrorCount = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorCount == null) {
        break missingId;
      }

      id = ViewIds.tv_sort_tip;
      AppCompatTextView tvSortTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSortTip == null) {
        break missingId;
      }

      id = ViewIds.xrefreshview;
      XRefreshView xRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (xRefreshView == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list; four AppCompatTextView
      // parameters sit next to each other, so swapping two of them compiles and binds the wrong
      // views.
      return new FragmentErrorInfoListBinding((LinearLayoutCompat) rootView, ivCalendar, ivSort,
          llEmptyView, recyclerView, rlDuration, rlSort, tvDuration, tvDurationTime, tvErrorCount,
          tvSortTip, xRefreshView);
    }
    // Example: if iv_calendar is missing, the very first check breaks out, id stays
    // ViewIds.iv_calendar, and getResourceName turns it into a name of the form
    // package:id/iv_calendar for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
