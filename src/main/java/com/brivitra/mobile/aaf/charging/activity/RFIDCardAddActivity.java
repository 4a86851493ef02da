/*
 * Screen where the user types an RFID card serial number. onCreate runs initView, which sets the
 * title and wires the continue button to onContinue. onContinue reads the edit field. A non-empty
 * value is passed to RFIDResultActivity and this screen finishes, while an empty one only shows a
 * toast and keeps the screen open. The binding is built lazily through a delegate backed by
 * RFIDCardBindingFactory, and the Launcher companion starts the screen.
 */
package com.brivitra.mobile.aaf.charging.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import by.kirich1409.viewbindingdelegate.ActivityViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import app.res2.LayoutIds;
import app.res2.StringIds;

import app.ui.UiUtils;

import com.brivitra.mobile.aaf.domain.charge.databinding.ActivityRfidSnAddBinding;
import com.brivitra.mobile.aaf.utils.ui.ToastUtilsKt;

import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RFIDCardAddActivity extends Hilt_RFIDCardAddActivity {
   // Property reference handed to the binding delegate
   public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(RFIDCardAddActivity.class, "binding", "getBinding()Lcom/brivitra/mobile/aaf/domain/charge/databinding/ActivityRfidSnAddBinding;", 0))};
   public static final com.brivitra.mobile.aaf.charging.activity.RFIDCardAddActivity.Launcher Companion = new com.brivitra.mobile.aaf.charging.activity.RFIDCardAddActivity.Launcher((DefaultConstructorMarker)null);
   /**
    * The delegate binds from the activity's content root, so it relies on the layout passed to the
    * constructor already being set; this is why initView runs only after super.onCreate.
    */
   private final ViewBindingProperty bindingDelegate = ActivityViewBindings.viewBindingActivityWithCallbacks(this, UiUtils.getNoOpBinder(), new RFIDCardBindingFactory());

   public RFIDCardAddActivity() {
      super(LayoutIds.activity_rfid_sn_add);
   }

   private final ActivityRfidSnAddBinding getBinding() {
      return (ActivityRfidSnAddBinding)this.bindingDelegate.getValue(this, $$delegatedProperties[0]);
   }

   private static final void onContinueClick(RFIDCardAddActivity activity, View view) {
      activity.onContinue();
   }

   public final void initView() {
      this.getBinding().titleView.commonTitle(this, this.getString(StringIds.config_card_scan_title));
      // The listener goes through the static onContinueClick, which drops the view and calls
      // onContinue on this activity.
      this.getBinding().continueButton.setOnClickListener(view -> onContinueClick(this, view));
   }

   public final void onContinue() {
      // The text is taken as is, without trimming, so a value of only spaces counts as non-empty
      // and is sent on.
      String rfidSn = String.valueOf(this.getBinding().rfidSnEdit.getText());
      if (!TextUtils.isEmpty(rfidSn)) {
         RFIDResultActivity.Companion.launch(this, rfidSn);
         // Finishing after the launch takes this entry screen off the back stack, so going back
         // from the result screen does not return here.
         this.finish();
      } else {
         // Toast with the default duration
         ToastUtilsKt.showToast(this, this.getString(StringIds.config_rfid_sn_no_empty));
      }

   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.initView();
   }

   public static final class Launcher {
      public Launcher() {
      }

      public Launcher(DefaultConstructorMarker marker) {
         this();
      }

      public final void start(Context context) {
         // Opens the screen with an explicit intent and no extras, so the screen takes no input
         // from its caller.
         context.startActivity(new Intent(context, RFIDCardAddActivity.class));
      }
   }
}
