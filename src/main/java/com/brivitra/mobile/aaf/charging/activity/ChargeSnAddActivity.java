/*
 * Lets the user type a meter serial number by hand and continue to charger network setup with it.
 * On a continue tap, a non-empty entry launches ChargerNetworkSetupActivity and closes this
 * screen, and an empty one shows a toast instead. A tap anywhere on the root view hides the soft
 * keyboard. The view binding and the ChargerConfigViewModel are both built lazily through
 * delegates, so neither is touched until first read.
 */
package com.brivitra.mobile.aaf.charging.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBinding;

import by.kirich1409.viewbindingdelegate.ActivityViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import com.brivitra.mobile.aaf.charging.view.TitleView;
import com.brivitra.mobile.aaf.charging.viewmodel.ChargerConfigViewModel;
import com.brivitra.mobile.aaf.domain.charge.databinding.ActivityChargeSnAddBinding;
import com.brivitra.mobile.aaf.utils.ui.ActivityUtilsKt;
import com.brivitra.mobile.aaf.utils.ui.ToastUtilsKt;

import dagger.hilt.android.AndroidEntryPoint;

import app.res2.LayoutIds;
import app.res2.StringIds;
import app.ui.UiUtils;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.Lazy;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.reflect.KProperty;

@AndroidEntryPoint
public final class ChargeSnAddActivity extends Hilt_ChargeSnAddActivity {
    /**
     * Property reference handed to bindingDelegate.getValue in getBinding; index 0 is the only
     * entry, the binding property.
     */
    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(ChargeSnAddActivity.class, "binding",
            "getBinding()Lcom/brivitra/mobile/aaf/domain/charge/databinding/ActivityChargeSnAddBinding;", 0))};
    /**
     * Shared launcher instance; other screens start this activity through it.
     */
    public static final Launcher Companion = new Launcher(null);
    /**
     * Built at field initialisation with a no-op binder; BindingFactory does the real binding once
     * the delegate is first read.
     */
    private final ViewBindingProperty bindingDelegate = ActivityViewBindings.viewBindingActivityWithCallbacks(this, UiUtils.getNoOpBinder(), new BindingFactory());
    /**
     * Resolved on first getValue, which pulls the store, factory and extras from the three
     * providers passed in the constructor.
     */
    private final Lazy modelsDelegate;

    private final class BindingFactory extends Lambda implements Function1 {
        public BindingFactory() {
            super(1);
        }

        /**
         * Binds to the activity's content root, so it only works after the layout given to the
         * superclass constructor has been set as content.
         */
        public final ViewBinding invoke(ComponentActivity componentActivity) {
            return ActivityChargeSnAddBinding.bind(UiUtils.getContentRootView(componentActivity));
        }

        /**
         * Untyped Function1 entry point; casts the argument and forwards to the typed overload.
         */
        @Override
        public Object invoke(Object o) {
            return invoke((ComponentActivity) o);
        }
    }

    public static final class Launcher {
        public Launcher() {
        }

        /**
         * The marker argument is ignored; this exists only so the static Companion field can be
         * built.
         */
        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Starts the activity with no extras; the screen needs no input.
         */
        public final void launch(Context context) {
            context.startActivity(new Intent(context, ChargeSnAddActivity.class));
        }
    }

    /**
     * Reads the serial from the edit text and checks it only for emptiness. For example, "" shows
     * the common_wrong_qr_code toast and stays here, while "AB12" opens network setup with false
     * and "AB12" and then finishes, so Back does not return to this entry screen.
     */
    private static final void onContinueClick(ChargeSnAddActivity chargeSnAddActivity, View view) {
        String serialNumber = chargeSnAddActivity.getBinding().etMeterSn.getText().toString();
        if (!TextUtils.isEmpty(serialNumber)) {
            ChargerNetworkSetupActivity.Companion.launch(chargeSnAddActivity, false, serialNumber);
            chargeSnAddActivity.finish();
            return;
        }
        ToastUtilsKt.showToast(chargeSnAddActivity, StringIds.common_wrong_qr_code);
    }

    /**
     * Root click handler; dismisses the keyboard left open by the serial field.
     */
    private static final void onRootClick(ChargeSnAddActivity chargeSnAddActivity, View view) {
        ActivityUtilsKt.hideSoftInput(chargeSnAddActivity);
    }

    /**
     * The providers are only stored here; none of them reads the activity's store, factory or
     * extras until the view model is first requested.
     */
    public ChargeSnAddActivity() {
        super(LayoutIds.activity_charge_sn_add);
        DefaultFactoryProvider defaultFactoryProvider = new DefaultFactoryProvider(this);
        // A null extras producer makes CreationExtrasProvider fall back to the activity's default
        // creation extras.
        this.modelsDelegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ChargerConfigViewModel.class), new ViewModelStoreProvider(this), defaultFactoryProvider, new CreationExtrasProvider(null, this));
    }

    private final ActivityChargeSnAddBinding getBinding() {
        return (ActivityChargeSnAddBinding) this.bindingDelegate.getValue(this, $$delegatedProperties[0]);
    }

    private final ChargerConfigViewModel getModels() {
        return (ChargerConfigViewModel) this.modelsDelegate.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Listeners are attached after super.onCreate, because the binding can only be read once
        // the content view exists.
        getBinding().btSnContinue.setOnClickListener(view -> onContinueClick(this, view));
        TitleView titleView = getBinding().titleView;
        String string = getString(StringIds.common_manual_entry);
        titleView.commonTitle(this, string);
        getBinding().getRoot().setOnClickListener(view -> onRootClick(this, view));
    }
}
