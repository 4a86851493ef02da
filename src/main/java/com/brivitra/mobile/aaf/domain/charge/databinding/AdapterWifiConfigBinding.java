/*
 * Creates or wraps a layout whose LinearLayout root holds one TextView. inflate builds the view
 * from the layout resource and passes it to bind. bind finds the text view by id and returns a
 * binding, or throws a NullPointerException naming the id if it is absent.
 */
package com.brivitra.mobile.aaf.domain.charge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.LayoutIds;
import app.res2.ViewIds;

public final class AdapterWifiConfigBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvWifiName;

  public AdapterWifiConfigBinding(@NonNull LinearLayout rootView, @NonNull TextView tvWifiName) {
    this.rootView = rootView;
    this.tvWifiName = tvWifiName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterWifiConfigBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build fitting layout params for the root.
    // Attachment is left to the flag below, because attaching inside inflate would return the
    // parent rather than the row.
    View root = inflater.inflate(LayoutIds.adapter_wifi_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterWifiConfigBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.tv_wifi_name;
      TextView tvWifiName = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new AdapterWifiConfigBinding((LinearLayout) rootView, tvWifiName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
