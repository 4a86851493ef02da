/*
 * Gives typed access to an already inflated layout rooted in a LinearLayout that holds a
 * ProgressBar, a TitleView and a WebView. bind finds the three by id in that order and returns a
 * binding once all are present. The first one missing ends the search with a NullPointerException
 * naming its id.
 */
package com.brivitra.mobile.aaf.domain.charge.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.ViewIds;

import com.brivitra.mobile.aaf.charging.view.TitleView;

public final class ActivityWebviewLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final WebView webview;

  public ActivityWebviewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progress, @NonNull TitleView titleView, @NonNull WebView webview) {
    this.rootView = rootView;
    this.progress = progress;
    this.titleView = titleView;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.progress;
      // findChildViewById is generic, so the found view is cast to the declared type on
      // assignment, and a view of another class under this id throws ClassCastException here.
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = ViewIds.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new ActivityWebviewLayoutBinding((LinearLayout) rootView, progress, titleView,
          webview);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
