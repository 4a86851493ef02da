/*
 * Binds an OCPP model item made of a LinearLayout root and one text view. inflate builds
 * LayoutIds.item_ocpp_model and hands the root to bind. bind finds ocpp_name_txt and constructs
 * the binding if it is present, or else throws with that id's resource name.
 */
package com.brivitra.mobile.aaf.domain.charge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.LayoutIds;
import app.res2.ViewIds;

public final class ItemOcppModelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView ocppNameText;

  public ItemOcppModelBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView ocppNameText) {
    this.rootView = rootView;
    this.ocppNameText = ocppNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOcppModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params only; attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(LayoutIds.item_ocpp_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOcppModelBinding bind(@NonNull View rootView) {
    // id keeps the looked-up view id so a missing view can be named in the error.
    int id;
    // With a single lookup, any break here means ocpp_name_txt was not found, so the message
    // always names that id.
    missingId: {
      id = ViewIds.ocpp_name_txt;
      AppCompatTextView ocppNameText = ViewBindings.findChildViewById(rootView, id);
      if (ocppNameText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemOcppModelBinding((LinearLayout) rootView, ocppNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
