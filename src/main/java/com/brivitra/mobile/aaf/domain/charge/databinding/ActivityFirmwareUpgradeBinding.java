/*
 * Binds a LinearLayout root to a RecyclerView, a title bar and an XRefreshView. bind looks each up
 * under the root and either returns a complete binding or throws an exception naming the first
 * view not found. All fields are final and set once, so the binding always refers to the tree it
 * was built from.
 */
package com.brivitra.mobile.aaf.domain.charge.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.ViewIds;

import com.brivitra.mobile.aaf.charging.view.TitleView;
import com.andview.refreshview.XRefreshView;

public final class ActivityFirmwareUpgradeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleView titleView;

  /**
   * Field and id share the name xrefreshview, unlike the other fields, whose names are camel-case
   * forms of their ids.
   */
  @NonNull
  public final XRefreshView xrefreshview;

  public ActivityFirmwareUpgradeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TitleView titleView,
      @NonNull XRefreshView xrefreshview) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.xrefreshview = xrefreshview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirmwareUpgradeBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in order; the first null result exits this block with id still naming
    // the view that was missing.
    missingId: {
      id = ViewIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds.xrefreshview;
      XRefreshView xrefreshview = ViewBindings.findChildViewById(rootView, id);
      if (xrefreshview == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityFirmwareUpgradeBinding((LinearLayout) rootView, recyclerView, titleView,
          xrefreshview);
    }
    // For example, if the RecyclerView is missing, id still holds ViewIds.recycler_view, and
    // neither of the other two lookups runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
