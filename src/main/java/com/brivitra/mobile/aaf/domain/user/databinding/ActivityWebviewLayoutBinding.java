/*
 * Binds a web page screen made of a progress bar, a title view and a WebView under a LinearLayout
 * root. bind looks them up in that order and either returns the filled binding or throws for the
 * first id it cannot find; the binding stores these references and adds no behaviour of its own.
 */
package com.brivitra.mobile.aaf.domain.user.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivitra.mobile.aaf.charging.view.TitleView;

import app.res3.IdRes;

public final class ActivityWebviewLayoutBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ProgressBar progress;

  public final TitleView titleView;

  public final WebView webview;

  public ActivityWebviewLayoutBinding(LinearLayout rootView,
      ProgressBar progress, TitleView titleView, WebView webview) {
    this.rootView = rootView;
    this.progress = progress;
    this.titleView = titleView;
    this.webview = webview;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityWebviewLayoutBinding bind(View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves id on the absent view; with progress
    // found and title_view missing, the webview lookup never runs and title_view is named.
    missingId: {
      id = IdRes.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = IdRes.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = IdRes.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new ActivityWebviewLayoutBinding((LinearLayout) rootView, progress, titleView,
          webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
