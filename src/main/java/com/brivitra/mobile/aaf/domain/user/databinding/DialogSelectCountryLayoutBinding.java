/*
 * Inflates and binds a country selection dialog: a LinearLayout root containing a search field,
 * close and confirm icons, a RecyclerView of countries and a side bar. inflate creates the view
 * tree from the layout resource, attaches it to the parent only on request, and hands the root to
 * bind, which collects the five required children by id in declaration order. The resulting
 * binding holds those final references and returns the root from getRoot.
 */
package com.brivitra.mobile.aaf.domain.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivitra.mobile.aaf.charging.view.WaveSideBar;

import app.res3.IdRes;
import app.res3.LayoutRes;

public final class DialogSelectCountryLayoutBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatEditText etSearch;

  public final AppCompatImageView ivClose;

  public final AppCompatImageView ivConfirm;

  public final RecyclerView rvCountry;

  public final WaveSideBar sideBar;

  public DialogSelectCountryLayoutBinding(LinearLayout rootView,
      AppCompatEditText etSearch, AppCompatImageView ivClose,
      AppCompatImageView ivConfirm, RecyclerView rvCountry,
      WaveSideBar sideBar) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivClose = ivClose;
    this.ivConfirm = ivConfirm;
    this.rvCountry = rvCountry;
    this.sideBar = sideBar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogSelectCountryLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogSelectCountryLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the optional addView below does it instead,
    // and fails with NullPointerException if attachToParent is true but parent is null.
    View root = inflater.inflate(LayoutRes.dialog_select_country_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogSelectCountryLayoutBinding bind(View rootView) {
    int id;
    // The first lookup that returns null breaks here with id still on that view; if et_search is
    // found but iv_close is not, the message names iv_close and iv_confirm, rv_country and sideBar
    // are skipped.
    missingId: {
      id = IdRes.et_search;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = IdRes.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = IdRes.iv_confirm;
      AppCompatImageView ivConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = IdRes.rv_country;
      RecyclerView rvCountry = ViewBindings.findChildViewById(rootView, id);
      if (rvCountry == null) {
        break missingId;
      }

      id = IdRes.sideBar;
      WaveSideBar sideBar = ViewBindings.findChildViewById(rootView, id);
      if (sideBar == null) {
        break missingId;
      }

      return new DialogSelectCountryLayoutBinding((LinearLayout) rootView, etSearch, ivClose,
          ivConfirm, rvCountry, sideBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
