/*
 * Inflates and binds a web content dialog: a LinearLayout root with a close icon, a title TextView
 * and a WebView. Its only inflate method takes a parent and an attach flag, inflates the layout
 * without attaching, adds the root to the parent when asked and then binds it. bind looks up the
 * three children by id and throws NullPointerException naming the first one it cannot find.
 */
package com.brivitra.mobile.aaf.domain.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res3.IdRes;
import app.res3.LayoutRes;

public final class DialogWebviewLayoutBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatImageView ivClose;

  public final TextView tvTitle;

  public final WebView webview;

  public DialogWebviewLayoutBinding(LinearLayout rootView,
      AppCompatImageView ivClose, TextView tvTitle, WebView webview) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
    this.webview = webview;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogWebviewLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException;
    // bind runs only after that add.
    View root = inflater.inflate(LayoutRes.dialog_webview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogWebviewLayoutBinding bind(View rootView) {
    int id;
    // With iv_close and tv_title present but webview absent, id ends on webview and the throw
    // below names it.
    missingId: {
      id = IdRes.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = IdRes.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = IdRes.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new DialogWebviewLayoutBinding((LinearLayout) rootView, ivClose, tvTitle, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
