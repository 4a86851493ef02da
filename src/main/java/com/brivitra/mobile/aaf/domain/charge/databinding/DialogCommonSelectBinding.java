/*
 * Wraps an already inflated layout whose LinearLayout root holds four WheelViews, an inner
 * LinearLayout and three TextViews. bind first casts the root, then finds each child by id in
 * order. It returns a binding once all eight are present, or throws a NullPointerException naming
 * the first absent id. The root is exposed twice, as rootView and as contentLayout.
 */
package com.brivitra.mobile.aaf.domain.charge.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.ViewIds;

import com.contrarywind.view.WheelView;

public final class DialogCommonSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind passes its cast root for both, so changes
   * through either field act on one view.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final WheelView options1;

  @NonNull
  public final WheelView options2;

  @NonNull
  public final WheelView options3;

  @NonNull
  public final WheelView options4;

  @NonNull
  public final LinearLayout optionspicker;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  public DialogCommonSelectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull WheelView options1,
      @NonNull WheelView options2, @NonNull WheelView options3, @NonNull WheelView options4,
      @NonNull LinearLayout optionspicker, @NonNull TextView tvCancel, @NonNull TextView tvOk,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.options1 = options1;
    this.options2 = options2;
    this.options3 = options3;
    this.options4 = options4;
    this.optionspicker = optionspicker;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches only the root's children and their descendants, so the root
      // itself is taken by cast instead of by lookup. This cast runs before any lookup, so a root
      // that is not a LinearLayout throws ClassCastException even when children are missing.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = ViewIds.options1;
      WheelView options1 = ViewBindings.findChildViewById(rootView, id);
      if (options1 == null) {
        break missingId;
      }

      id = ViewIds.options2;
      WheelView options2 = ViewBindings.findChildViewById(rootView, id);
      if (options2 == null) {
        break missingId;
      }

      id = ViewIds.options3;
      WheelView options3 = ViewBindings.findChildViewById(rootView, id);
      if (options3 == null) {
        break missingId;
      }

      id = ViewIds.options4;
      WheelView options4 = ViewBindings.findChildViewById(rootView, id);
      if (options4 == null) {
        break missingId;
      }

      id = ViewIds.optionspicker;
      LinearLayout optionspicker = ViewBindings.findChildViewById(rootView, id);
      if (optionspicker == null) {
        break missingId;
      }

      id = ViewIds.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = ViewIds.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // contentLayout is passed twice: first as rootView, then as the contentLayout field.
      return new DialogCommonSelectBinding(contentLayout, contentLayout, options1, options2,
          options3, options4, optionspicker, tvCancel, tvOk, tvTitle);
    }
    // id still holds the lookup that broke out, so the message names the first missing child among
    // options1 through tvTitle, in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
