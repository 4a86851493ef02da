/*
 * Intelligent-charging settings menu with two entries. onCreate sets the title from a string
 * resource and wires the balancing tile to LoadBalancingActivity and the solar tile to
 * EnergyModeActivity. Neither handler finishes this screen, so it stays beneath them. The binding
 * comes lazily from a delegate backed by UpgradeBindingFactory. The Launcher companion opens the
 * screen with a plain explicit intent.
 */
package com.brivitra.mobile.aaf.charging.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import by.kirich1409.viewbindingdelegate.ActivityViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import app.res2.LayoutIds;
import app.res2.StringIds;

import app.ui.UiUtils;

import com.brivitra.mobile.aaf.charging.common.BaseActivity;
import com.brivitra.mobile.aaf.domain.charge.databinding.ActivityUpgradeBinding;

import kotlin.reflect.KProperty;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public final class UpgradeActivity extends BaseActivity {
   // Property reference handed to the binding delegate
   public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(UpgradeActivity.class, "binding", "getBinding()Lcom/brivitra/mobile/aaf/domain/charge/databinding/ActivityUpgradeBinding;", 0))};
   public static final com.brivitra.mobile.aaf.charging.activity.UpgradeActivity.Launcher Companion = new com.brivitra.mobile.aaf.charging.activity.UpgradeActivity.Launcher((DefaultConstructorMarker)null);
   /**
    * Binds ActivityUpgradeBinding from the content root on first getValue. It is first used in
    * onCreate after super.onCreate, once the layout passed to the constructor is in place.
    */
   private final ViewBindingProperty bindingDelegate = ActivityViewBindings.viewBindingActivityWithCallbacks(this, UiUtils.getNoOpBinder(), new UpgradeBindingFactory());

   public UpgradeActivity() {
      super(LayoutIds.activity_upgrade);
   }

   private final ActivityUpgradeBinding getBinding() {
      return (ActivityUpgradeBinding)this.bindingDelegate.getValue(this, $$delegatedProperties[0]);
   }

   public final void balancing() {
      LoadBalancingActivity.Companion.start(this);
   }

   /**
    * Static click target for the balancing tile; it drops the view and calls balancing on the
    * activity.
    */
   private static final void onBalancingClick(UpgradeActivity activity, View view) {
      activity.balancing();
   }

   /**
    * Static click target for the solar tile; it drops the view and calls solar on the activity.
    */
   private static final void onSolarClick(UpgradeActivity activity, View view) {
      activity.solar();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.getBinding().titleView.commonTitle(this, this.getString(StringIds.charging_settiong_intelligent_charging));
      this.getBinding().flBalancing.setOnClickListener(view -> onBalancingClick(this, view));
      this.getBinding().flSolar.setOnClickListener(view -> onSolarClick(this, view));
   }

   public final void solar() {
      EnergyModeActivity.Companion.start(this);
   }

   public static final class Launcher {
      public Launcher() {
      }

      public Launcher(DefaultConstructorMarker marker) {
         this();
      }

      public final void start(Context context) {
         // No extras are put on the intent, so the screen needs no input from its caller.
         context.startActivity(new Intent(context, UpgradeActivity.class));
      }
   }
}
