/*
 * Wraps an already inflated layout whose LinearLayout root holds four WheelViews, an inner
 * LinearLayout and three TextViews. bind finds the wheels and the inner layout by id, casts the
 * root, then finds the text views. It returns a binding once all eight children are present, or
 * throws a NullPointerException naming the first absent id.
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

public final class DialogCommonTimeSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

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

  // The root layout again, bound by its own id
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvPickTitle;

  /**
   * contentLayout comes seventh, after optionspicker, while the root is first; bind passes the
   * same cast root in both slots.
   */
  public DialogCommonTimeSelectBinding(@NonNull LinearLayout rootView,
      @NonNull WheelView options1, @NonNull WheelView options2, @NonNull WheelView options3,
      @NonNull WheelView options4, @NonNull LinearLayout optionspicker,
      @NonNull LinearLayout contentLayout, @NonNull TextView tvCancel,
      @NonNull TextView tvOk, @NonNull TextView tvPickTitle) {
    this.rootView = rootView;
    this.options1 = options1;
    this.options2 = options2;
    this.options3 = options3;
    this.options4 = options4;
    this.optionspicker = optionspicker;
    this.contentLayout = contentLayout;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvPickTitle = tvPickTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonTimeSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById casts each found view to the declared type on assignment, so a view of
      // another class under this id throws ClassCastException rather than breaking to the error
      // path.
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

      // The cast sits between lookups, so a missing wheel or inner layout is reported before a
      // root of the wrong type, but a missing text view is reported only after the root cast has
      // succeeded.
      LinearLayout rootLayout = (LinearLayout) rootView;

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

      id = ViewIds.tv_pick_title;
      TextView tvPickTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPickTitle == null) {
        break missingId;
      }

      // rootLayout fills both the rootView and contentLayout arguments, so both fields refer to
      // one view.
      return new DialogCommonTimeSelectBinding(rootLayout, options1, options2, options3, options4,
          optionspicker, rootLayout, tvCancel, tvOk, tvPickTitle);
    }
    // The message carries the full resource name of the id that failed; for example, a missing
    // tv_ok reports the resource name of ViewIds.tv_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
