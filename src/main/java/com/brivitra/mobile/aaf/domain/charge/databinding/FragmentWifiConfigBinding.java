/*
 * Holds typed references to the views of an inflated Wi-Fi setup screen whose root is a
 * FrameLayout, with a button, an EditText, three LinearLayouts, a RecyclerView, two TextViews and
 * an XRefreshView. bind receives that root, looks up nine required children by resource id in a
 * fixed order, and passes them with the cast root to the constructor, which only stores them. The
 * first lookup that returns null makes bind throw a NullPointerException naming that resource, so
 * a returned binding has no null fields. getRoot returns the root given to bind.
 */
package com.brivitra.mobile.aaf.domain.charge.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.ViewIds;

import com.andview.refreshview.XRefreshView;

public final class FragmentWifiConfigBinding implements ViewBinding {

  public final FrameLayout root;

  public final AppCompatButton btWifiContinue;

  public final EditText etPass;

  public final LinearLayout llAddManually;

  public final LinearLayout llWifiChoose;

  public final LinearLayout llWifiEnter;

  public final RecyclerView recyclerView;

  public final TextView tvPass;

  public final TextView tvWifiName;

  public final XRefreshView xRefreshView;

  public FragmentWifiConfigBinding(FrameLayout root,
      AppCompatButton btWifiContinue, EditText etPass,
      LinearLayout llAddManually, LinearLayout llWifiChoose,
      LinearLayout llWifiEnter, RecyclerView recyclerView,
      TextView tvPass, TextView tvWifiName,
      XRefreshView xRefreshView) {
    this.root = root;
    this.btWifiContinue = btWifiContinue;
    this.etPass = etPass;
    this.llAddManually = llAddManually;
    this.llWifiChoose = llWifiChoose;
    this.llWifiEnter = llWifiEnter;
    this.recyclerView = recyclerView;
    this.tvPass = tvPass;
    this.tvWifiName = tvWifiName;
    this.xRefreshView = xRefreshView;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * rootView must be the layout's top FrameLayout, not a LinearLayout as in the other bindings
   * here; the cast at the return throws ClassCastException otherwise, and findChildViewById
   * searches only its descendants.
   */
  public static FragmentWifiConfigBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break exits this block with id naming the failed lookup; the remaining lookups are skipped
    // and only that first missing view is reported.
    missingId: {
      id = ViewIds.bt_wifi_continue;
      AppCompatButton btWifiContinue = ViewBindings.findChildViewById(rootView, id);
      if (btWifiContinue == null) {
        break missingId;
      }

      id = ViewIds.et_pass;
      EditText etPass = ViewBindings.findChildViewById(rootView, id);
      if (etPass == null) {
        break missingId;
      }

      id = ViewIds.ll_add_manually;
      LinearLayout llAddManually = ViewBindings.findChildViewById(rootView, id);
      if (llAddManually == null) {
        break missingId;
      }

      id = ViewIds.ll_wifi_choose;
      LinearLayout llWifiChoose = ViewBindings.findChildViewById(rootView, id);
      if (llWifiChoose == null) {
        break missingId;
      }

      id = ViewIds.ll_wifi_enter;
      LinearLayout llWifiEnter = ViewBindings.findChildViewById(rootView, id);
      if (llWifiEnter == null) {
        break missingId;
      }

      id = ViewIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.tv_pass;
      TextView tvPass = ViewBindings.findChildViewById(rootView, id);
      if (tvPass == null) {
        break missingId;
      }

      id = ViewIds.tv_wifi_name;
      TextView tvWifiName = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiName == null) {
        break missingId;
      }

      id = ViewIds.xrefreshview;
      XRefreshView xRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (xRefreshView == null) {
        break missingId;
      }

      return new FragmentWifiConfigBinding((FrameLayout) rootView, btWifiContinue, etPass,
          llAddManually, llWifiChoose, llWifiEnter, recyclerView, tvPass, tvWifiName, xRefreshView);
    }
    // Example: if et_pass is missing, bt_wifi_continue is found first, id stays ViewIds.et_pass,
    // and the message ends with a name in the form package:id/et_pass.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
