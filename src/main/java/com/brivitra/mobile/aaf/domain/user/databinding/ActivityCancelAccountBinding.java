/*
 * Binds the cancel account screen's LinearLayout root to an agree button, a TitleView, and two
 * text views for the current account and the privacy entry. bind searches the root's descendants
 * for each IdRes ID in a fixed order and returns a binding once all four are found. The first one
 * missing stops the search and is named in a NullPointerException.
 */
package com.brivitra.mobile.aaf.domain.user.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivitra.mobile.aaf.charging.view.TitleView;

import app.res3.IdRes;

public final class ActivityCancelAccountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AppCompatButton agreeButton;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final AppCompatTextView currentAccountText;

  @NonNull
  public final AppCompatTextView privacyText;

  public ActivityCancelAccountBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton agreeButton, @NonNull TitleView titleView,
      @NonNull AppCompatTextView currentAccountText, @NonNull AppCompatTextView privacyText) {
    this.root = rootView;
    this.agreeButton = agreeButton;
    this.titleView = titleView;
    this.currentAccountText = currentAccountText;
    this.privacyText = privacyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityCancelAccountBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Checks run in the order agree button, title view, current account text, privacy text; this
      // order decides which ID the error reports.
      AppCompatButton agreeButton = ViewBindings.findChildViewById(rootView, IdRes.bt_agree);
      if (agreeButton == null) {
        id = IdRes.bt_agree;
        break missingId;
      }
      TitleView titleView = ViewBindings.findChildViewById(rootView, IdRes.title_view);
      if (titleView == null) {
        id = IdRes.title_view;
        break missingId;
      }
      AppCompatTextView currentAccountText = ViewBindings.findChildViewById(rootView, IdRes.tv_current_account);
      if (currentAccountText == null) {
        id = IdRes.tv_current_account;
        break missingId;
      }
      AppCompatTextView privacyText = ViewBindings.findChildViewById(rootView, IdRes.tv_privacy);
      if (privacyText == null) {
        id = IdRes.tv_privacy;
        break missingId;
      }
      // The root is cast to LinearLayout only after every child has been found, so a missing child
      // is reported before a wrong root type.
      return new ActivityCancelAccountBinding((LinearLayout) rootView, agreeButton, titleView,
          currentAccountText, privacyText);
    }
    // id holds the last lookup attempted, which is the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
