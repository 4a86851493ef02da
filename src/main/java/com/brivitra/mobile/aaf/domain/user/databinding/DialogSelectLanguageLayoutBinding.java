/*
 * Inflates and binds a language selection dialog whose root is a CoordinatorLayout containing
 * close and confirm icons and a RecyclerView held in the rvCurrency field. The inflate overloads
 * create the tree, optionally add it to a parent and pass it to bind, which finds the three
 * children by id or throws naming the first one absent.
 */
package com.brivitra.mobile.aaf.domain.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res3.IdRes;
import app.res3.LayoutRes;

public final class DialogSelectLanguageLayoutBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  public final ImageView ivClose;

  public final ImageView ivConfirm;

  public final RecyclerView rvCurrency;

  public DialogSelectLanguageLayoutBinding(CoordinatorLayout rootView,
      ImageView ivClose, ImageView ivConfirm, RecyclerView rvCurrency) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivConfirm = ivConfirm;
    this.rvCurrency = rvCurrency;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static DialogSelectLanguageLayoutBinding inflate(LayoutInflater inflater) {
    // No parent is passed, so the root is inflated without parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  public static DialogSelectLanguageLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView, so the inflater returns the inflated root itself
    // rather than the parent; with attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(LayoutRes.dialog_select_language_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogSelectLanguageLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = IdRes.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = IdRes.iv_confirm;
      ImageView ivConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = IdRes.rv_currency;
      RecyclerView rvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (rvCurrency == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout, so a layout with another root type fails here with
      // ClassCastException.
      return new DialogSelectLanguageLayoutBinding((CoordinatorLayout) rootView, ivClose, ivConfirm,
          rvCurrency);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
