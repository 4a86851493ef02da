/*
 * Binds a LinearLayout root to a save button, an editable text field with a frame layout and a
 * text view, a switch with its surrounding view, and a title bar. bind resolves the seven children
 * in a fixed order, builds the binding only when every one is found, and otherwise throws an
 * exception naming the first missing one. The constructor copies each view into a final field, so
 * the binding keeps the same views for its whole life. getRoot returns the root for attaching the
 * layout.
 */
package com.brivitra.mobile.aaf.domain.charge.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.ViewIds;

import com.brivitra.mobile.aaf.charging.view.TitleView;
import com.github.iielse.switchbutton.SwitchView;

public final class ActivityLoadBalancingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btSave;

  /**
   * Read from the view with id et_max_current; it is an AppCompatEditText, so a view of another
   * class with that id fails the assignment with ClassCastException.
   */
  @NonNull
  public final AppCompatEditText etMaxCurrent;

  @NonNull
  public final FrameLayout flMaxCur;

  /**
   * Typed as plain View, so no particular layout class is required for the view with this id.
   */
  @NonNull
  public final View flSwitchView;

  @NonNull
  public final SwitchView switchView;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvMaxCur;

  /**
   * Parameters must stay in the order bind passes them; the two View-compatible layout parameters
   * and the two text views could be swapped without a compile error.
   */
  public ActivityLoadBalancingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btSave, @NonNull AppCompatEditText etMaxCurrent,
      @NonNull FrameLayout flMaxCur, @NonNull View flSwitchView, @NonNull SwitchView switchView,
      @NonNull TitleView titleView, @NonNull TextView tvMaxCur) {
    this.rootView = rootView;
    this.btSave = btSave;
    this.etMaxCurrent = etMaxCurrent;
    this.flMaxCur = flMaxCur;
    this.flSwitchView = flSwitchView;
    this.switchView = switchView;
    this.titleView = titleView;
    this.tvMaxCur = tvMaxCur;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoadBalancingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btSave first and tvMaxCur last; only the first failure is reported, because a
    // break skips every later lookup.
    missingId: {
      id = ViewIds.bt_save;
      AppCompatButton btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = ViewIds.et_max_current;
      AppCompatEditText etMaxCurrent = ViewBindings.findChildViewById(rootView, id);
      if (etMaxCurrent == null) {
        break missingId;
      }

      id = ViewIds.fl_max_cur;
      FrameLayout flMaxCur = ViewBindings.findChildViewById(rootView, id);
      if (flMaxCur == null) {
        break missingId;
      }

      id = ViewIds.fl_switch_view;
      View flSwitchView = ViewBindings.findChildViewById(rootView, id);
      if (flSwitchView == null) {
        break missingId;
      }

      id = ViewIds.switch_view;
      SwitchView switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = ViewIds.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Last lookup; once it succeeds, every view the constructor needs has been found.
      id = ViewIds.tv_max_cur;
      TextView tvMaxCur = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxCur == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException unless the layout's root is a LinearLayout.
      return new ActivityLoadBalancingBinding((LinearLayout) rootView, btSave, etMaxCurrent,
          flMaxCur, flSwitchView, switchView, titleView, tvMaxCur);
    }
    // For example, if the first five lookups succeed and title_view is missing, id holds
    // ViewIds.title_view and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
