/*
 * Binds one RFID card item: a link-state icon plus build-time and serial texts under a
 * RelativeLayout root. inflate builds LayoutIds.item_rfid_card and passes the root to bind. bind
 * looks up the three children in order and constructs the binding only when all are present;
 * otherwise it throws naming the first missing id.
 */
package com.brivitra.mobile.aaf.domain.charge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.LayoutIds;
import app.res2.ViewIds;

public final class ItemRfidCardBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView linkStateIcon;

  @NonNull
  public final TextView cardBuildTimeText;

  @NonNull
  public final TextView cardSnText;

  public ItemRfidCardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView linkStateIcon,
      @NonNull TextView cardBuildTimeText, @NonNull TextView cardSnText) {
    this.rootView = rootView;
    this.linkStateIcon = linkStateIcon;
    this.cardBuildTimeText = cardBuildTimeText;
    this.cardSnText = cardSnText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRfidCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the item parent-based layout params;
    // addView below runs only when asked and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.item_rfid_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRfidCardBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // A break exits with id holding the failed lookup; for example, if tv_card_sn is absent, the
    // icon and build time were found and the message names ViewIds.tv_card_sn.
    missingId: {
      id = ViewIds.iv_link_state;
      ImageView linkStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (linkStateIcon == null) {
        break missingId;
      }

      id = ViewIds.tv_card_build_time;
      TextView cardBuildTimeText = ViewBindings.findChildViewById(rootView, id);
      if (cardBuildTimeText == null) {
        break missingId;
      }

      id = ViewIds.tv_card_sn;
      TextView cardSnText = ViewBindings.findChildViewById(rootView, id);
      if (cardSnText == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null; a root that is not a
      // RelativeLayout fails this cast with ClassCastException.
      return new ItemRfidCardBinding((RelativeLayout) rootView, linkStateIcon, cardBuildTimeText,
          cardSnText);
    }
    // getResourceName supplies the readable id for the message and throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
