/*
 * Binds the main screen's view tree: bind looks up seven required children by resource id under
 * the given root and, when all are found, wraps them and the root (cast to RelativeLayout) in an
 * immutable holder. The first lookup that returns null stops the search and throws an exception
 * naming that id, so a partly filled binding is never built. getRoot returns the root for use with
 * setContentView or similar.
 */
package com.brivitra.mobile.aaf.charging.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivitra.charging.R;
import com.brivitra.mobile.aaf.charging.view.BottomTranView;

public final class MainActivityBinding implements ViewBinding {
  public final RelativeLayout root;

  public final BottomTranView bottomView;

  public final FragmentContainerView flContent;

  public final FragmentContainerView flProfileContent;

  public final AppCompatImageView ivAddChargerGo;

  public final AppCompatImageView ivHome;

  public final AppCompatImageView ivMessage;

  public final LinearLayout llMainBottom;

  public MainActivityBinding(RelativeLayout root, BottomTranView bottomView,
      FragmentContainerView flContent, FragmentContainerView flProfileContent,
      AppCompatImageView ivAddChargerGo, AppCompatImageView ivHome,
      AppCompatImageView ivMessage, LinearLayout llMainBottom) {
    this.root = root;
    this.bottomView = bottomView;
    this.flContent = flContent;
    this.flProfileContent = flProfileContent;
    this.ivAddChargerGo = ivAddChargerGo;
    this.ivHome = ivHome;
    this.ivMessage = ivMessage;
    this.llMainBottom = llMainBottom;
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Precondition: rootView must be a RelativeLayout containing every listed id, or either the
   * missing-id path or the final cast throws.
   */
  public static MainActivityBinding bind(View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor call, and id always holds
    // the last id tried, so the message names exactly the missing view; e.g. a layout without
    // iv_home passes four lookups, stops at the fifth and reports iv_home.
    missingId: {
      id = R.id.bottom_view;
      BottomTranView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FragmentContainerView flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.fl_profile_content;
      FragmentContainerView flProfileContent = ViewBindings.findChildViewById(rootView, id);
      if (flProfileContent == null) {
        break missingId;
      }

      id = R.id.iv_add_charger_go;
      AppCompatImageView ivAddChargerGo = ViewBindings.findChildViewById(rootView, id);
      if (ivAddChargerGo == null) {
        break missingId;
      }

      id = R.id.iv_home;
      AppCompatImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.iv_message;
      AppCompatImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.ll_main_bottom;
      LinearLayout llMainBottom = ViewBindings.findChildViewById(rootView, id);
      if (llMainBottom == null) {
        break missingId;
      }

      return new MainActivityBinding((RelativeLayout) rootView, bottomView, flContent,
          flProfileContent, ivAddChargerGo, ivHome, ivMessage, llMainBottom);
    }
    // getResourceName turns the numeric id into its resource name for the message; the method
    // throws NullPointerException instead of returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
