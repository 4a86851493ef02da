/*
 * Function passed to the view-binding delegate. Given the activity, it finds the content root view
 * and binds ActivityRfidSnAddBinding to it. The Object overload casts its argument and forwards it
 * to the typed version.
 */
package com.brivitra.mobile.aaf.charging.activity;

import androidx.activity.ComponentActivity;
import androidx.viewbinding.ViewBinding;

import app.ui.UiUtils;

import com.brivitra.mobile.aaf.domain.charge.databinding.ActivityRfidSnAddBinding;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class RFIDCardBindingFactory extends Lambda implements Function1 {
   public RFIDCardBindingFactory() {
      super(1);
   }

   public final ViewBinding invoke(ComponentActivity it) {
      return ActivityRfidSnAddBinding.bind(UiUtils.getContentRootView(it));
   }

   @Override
   public Object invoke(Object o) {
      return this.invoke((ComponentActivity)o);
   }
}
