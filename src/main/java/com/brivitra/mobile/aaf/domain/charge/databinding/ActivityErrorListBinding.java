/*
 * Binds a LinearLayoutCompat root to a title bar, two text tabs and a ViewPager2. bind looks up
 * the four children in order and constructs the binding only when all are found. The first missing
 * child stops binding with an exception that names its resource id. getRoot returns the root for
 * attaching the layout.
 */
package com.brivitra.mobile.aaf.domain.charge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.res2.ViewIds;

import com.brivitra.mobile.aaf.charging.view.TitleView;

public final class ActivityErrorListBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final TitleView titleView;

  /**
   * Filled from the view with id tv_current, not an id matching this field name; renaming one does
   * not rename the other.
   */
  @NonNull
  public final AppCompatTextView currentTab;

  /**
   * Filled from the view with id tv_history.
   */
  @NonNull
  public final AppCompatTextView historyTab;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The two tab parameters have the same type, so their order must match bind's call or the tabs
   * would be swapped without a compile error.
   */
  public ActivityErrorListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TitleView titleView, @NonNull AppCompatTextView currentTab,
      @NonNull AppCompatTextView historyTab, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.currentTab = currentTab;
    this.historyTab = historyTab;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityErrorListBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the lookup that failed; the code after the block depends on that
    // value.
    missingId: {
      id = ViewIds.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds.tv_current;
      AppCompatTextView currentTab = ViewBindings.findChildViewById(rootView, id);
      if (currentTab == null) {
        break missingId;
      }

      id = ViewIds.tv_history;
      AppCompatTextView historyTab = ViewBindings.findChildViewById(rootView, id);
      if (historyTab == null) {
        break missingId;
      }

      id = ViewIds.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Built only after all four views are found; the root cast throws ClassCastException for any
      // root class other than LinearLayoutCompat.
      return new ActivityErrorListBinding((LinearLayoutCompat) rootView, titleView, currentTab,
          historyTab, viewPager);
    }
    // For example, if tv_current is missing, the lookups of tv_history and view_pager never run,
    // and the message names tv_current.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
