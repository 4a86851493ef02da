/*
 * Gives typed access to the children of an already inflated layout whose root is a
 * LinearLayoutCompat: an empty-state container, a RecyclerView, a TitleView and an XRefreshView.
 * bind takes that root and looks each child up by id in a fixed order. If all four are present, it
 * returns a binding holding them together with the root. At the first absent id it stops and
 * throws a NullPointerException naming that id.
 */
package com.brivitra.mobile.aaf.domain.charge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.ViewIds;

import com.brivitra.mobile.aaf.charging.view.TitleView;
import com.andview.refreshview.XRefreshView;

public final class ActivitySharerManagerBinding implements ViewBinding {
  /**
   * Held with its concrete type so getRoot can return a LinearLayoutCompat without a cast at the
   * call site.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final XRefreshView xrefreshview;

  public ActivitySharerManagerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat emptyView, @NonNull RecyclerView recyclerView,
      @NonNull TitleView titleView, @NonNull XRefreshView xrefreshview) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.xrefreshview = xrefreshview;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySharerManagerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the shared error path below. id still
    // holds the id being searched, so the message names the first missing view in this lookup
    // order.
    missingId: {
      id = ViewIds.ll_empty_view;
      LinearLayoutCompat emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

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

      // The root is cast only after all four children are found, so a root that is not a
      // LinearLayoutCompat throws ClassCastException here rather than the missing-id error.
      return new ActivitySharerManagerBinding((LinearLayoutCompat) rootView, emptyView,
          recyclerView, titleView, xrefreshview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
