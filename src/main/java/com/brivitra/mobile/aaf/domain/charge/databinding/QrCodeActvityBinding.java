/*
 * Binds the QR scan screen's RelativeLayout root to five child views found by ID: a manual entry
 * button, a content FrameLayout, a TitleView and two text views. Only bind is offered, so the
 * caller must already hold an inflated view tree. bind checks the children in a fixed order and
 * stops at the first one missing, so the error names that child even if several are absent.
 */
package com.brivitra.mobile.aaf.domain.charge.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.ViewIds;

import com.brivitra.mobile.aaf.charging.view.TitleView;

public final class QrCodeActvityBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final AppCompatButton manualEntryButton;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final AppCompatTextView scanQrCodeText;

  @NonNull
  public final AppCompatTextView scanQrCodeTipText;

  public QrCodeActvityBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton manualEntryButton, @NonNull FrameLayout contentLayout,
      @NonNull TitleView titleView, @NonNull AppCompatTextView scanQrCodeText,
      @NonNull AppCompatTextView scanQrCodeTipText) {
    this.root = rootView;
    this.manualEntryButton = manualEntryButton;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
    this.scanQrCodeText = scanQrCodeText;
    this.scanQrCodeTipText = scanQrCodeTipText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static QrCodeActvityBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup searches below the root rather than matching the root itself. A null result
      // jumps straight to the error path with that view's ID recorded.
      AppCompatButton manualEntryButton = ViewBindings.findChildViewById(rootView, ViewIds.bt_manual_entry);
      if (manualEntryButton == null) {
        id = ViewIds.bt_manual_entry;
        break missingId;
      }
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, ViewIds.fl_qr_code_content);
      if (contentLayout == null) {
        id = ViewIds.fl_qr_code_content;
        break missingId;
      }
      TitleView titleView = ViewBindings.findChildViewById(rootView, ViewIds.title_view);
      if (titleView == null) {
        id = ViewIds.title_view;
        break missingId;
      }
      AppCompatTextView scanQrCodeText = ViewBindings.findChildViewById(rootView, ViewIds.tv_scan_qr_code);
      if (scanQrCodeText == null) {
        id = ViewIds.tv_scan_qr_code;
        break missingId;
      }
      AppCompatTextView scanQrCodeTipText = ViewBindings.findChildViewById(rootView, ViewIds.tv_scan_qr_code_tip);
      if (scanQrCodeTipText == null) {
        id = ViewIds.tv_scan_qr_code_tip;
        break missingId;
      }
      // Reached only when all five lookups succeed; the root must be a RelativeLayout for this
      // cast to pass.
      return new QrCodeActvityBinding((RelativeLayout) rootView, manualEntryButton, contentLayout,
          titleView, scanQrCodeText, scanQrCodeTipText);
    }
    // The numeric ID is turned back into its resource name so that the exception message
    // identifies the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
