/*
 * Binds one firmware-upgrade item whose root is a RelativeLayout: an upgrade control, a mark icon,
 * a nested tip container and three text views. inflate creates LayoutIds.item_firmware_upgrade and
 * delegates to bind. bind fetches the six children in order and constructs the binding only after
 * every lookup returns non-null; otherwise it throws naming the missing id. All fields are final,
 * so one instance stays tied to one inflated view tree.
 */
package com.brivitra.mobile.aaf.domain.charge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.LayoutIds;
import app.res2.ViewIds;

public final class ItemFirmwareUpgradeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as AppCompatTextView, so the view at bt_upgrade must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView upgradeButton;

  @NonNull
  public final AppCompatImageView markIcon;

  /**
   * A RelativeLayout under the root, found by ViewIds.ll_tip; it is a different view from
   * rootView.
   */
  @NonNull
  public final RelativeLayout tipLayout;

  @NonNull
  public final AppCompatTextView currentTipText;

  @NonNull
  public final AppCompatTextView versionNameText;

  @NonNull
  public final AppCompatTextView versionTipText;

  public ItemFirmwareUpgradeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView upgradeButton, @NonNull AppCompatImageView markIcon,
      @NonNull RelativeLayout tipLayout, @NonNull AppCompatTextView currentTipText,
      @NonNull AppCompatTextView versionNameText, @NonNull AppCompatTextView versionTipText) {
    this.rootView = rootView;
    this.upgradeButton = upgradeButton;
    this.markIcon = markIcon;
    this.tipLayout = tipLayout;
    this.currentTipText = currentTipText;
    this.versionNameText = versionNameText;
    this.versionTipText = versionTipText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFirmwareUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params only; a true attachToParent with a null parent
    // makes addView throw.
    View root = inflater.inflate(LayoutIds.item_firmware_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFirmwareUpgradeBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // Each break exits with id naming the lookup that failed; for example, if ll_tip is missing,
    // the button and icon were found and id equals ViewIds.ll_tip when control reaches the throw.
    missingId: {
      id = ViewIds.bt_upgrade;
      AppCompatTextView upgradeButton = ViewBindings.findChildViewById(rootView, id);
      if (upgradeButton == null) {
        break missingId;
      }

      id = ViewIds.iv_mark;
      AppCompatImageView markIcon = ViewBindings.findChildViewById(rootView, id);
      if (markIcon == null) {
        break missingId;
      }

      id = ViewIds.ll_tip;
      RelativeLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_current_tip;
      AppCompatTextView currentTipText = ViewBindings.findChildViewById(rootView, id);
      if (currentTipText == null) {
        break missingId;
      }

      id = ViewIds.tv_version_name;
      AppCompatTextView versionNameText = ViewBindings.findChildViewById(rootView, id);
      if (versionNameText == null) {
        break missingId;
      }

      id = ViewIds.tv_version_tip;
      AppCompatTextView versionTipText = ViewBindings.findChildViewById(rootView, id);
      if (versionTipText == null) {
        break missingId;
      }

      // Runs only once all six lookups succeeded; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new ItemFirmwareUpgradeBinding((RelativeLayout) rootView, upgradeButton, markIcon,
          tipLayout, currentTipText, versionNameText, versionTipText);
    }
    // Turns the int id into its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
