package com.brivitra.mobile.aaf.charging.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBinding;

import by.kirich1409.viewbindingdelegate.b_2;
import by.kirich1409.viewbindingdelegate.g_2;

import com.brivitra.mobile.aaf.charging.view.TitleView;
import com.brivitra.mobile.aaf.charging.viewmodel.ChargerConfigViewModel;
import com.brivitra.mobile.aaf.domain.charge.databinding.ActivityChargeSnAddBinding;
import com.brivitra.mobile.aaf.utils.ui.ActivityUtilsKt;
import com.brivitra.mobile.aaf.utils.ui.ToastUtilsKt;

import dagger.hilt.android.AndroidEntryPoint;

import app.res2.LayoutIds;
import app.res2.StringIds;
import app.ui.UiUtils;

import w7.a0_2;
import w7.m_2;
import w7.u_2;

/**
 * Screen for typing a charger serial number by hand. On continue it opens network setup for that
 * number and closes itself.
 */
@AndroidEntryPoint
public final class ChargeSnAddActivity extends Hilt_ChargeSnAddActivity {
    /**
     * Holds the single "binding" property reference. getBinding passes index 0 to the delegate, so
     * the order here must match.
     */
    public static final d8.h_2<Object>[] $$delegatedProperties = new d8.h_2[]{a0_2.f(new u_2(ChargeSnAddActivity.class, "binding",
            "getBinding()Lcom/brivitra/mobile/aaf/domain/charge/databinding/ActivityChargeSnAddBinding;", 0))};
    public static final Launcher Companion = new Launcher(null);
    /**
     * The binding is bound lazily from the content root view, so it is only usable once
     * super.onCreate has set the layout.
     */
    private final g_2 bindingDelegate = b_2.a(this, UiUtils.getNoOpBinder(), new BindingFactory());
    private final k7.h_2 modelsDelegate;

    private final class BindingFactory extends m_2 implements v7.l {
        public BindingFactory() {
            super(1);
        }

        public final ViewBinding invoke(ComponentActivity componentActivity) {
            return ActivityChargeSnAddBinding.bind(UiUtils.getContentRootView(componentActivity));
        }

        @Override
        public Object invoke(Object o) {
            return invoke((ComponentActivity) o);
        }
    }

    public static final class Launcher {
        public Launcher() {
        }

        public Launcher(w7.g_2 marker) {
            this();
        }

        public final void launch(Context context) {
            context.startActivity(new Intent(context, ChargeSnAddActivity.class));
        }
    }

    /**
     * Any non-empty text is passed on as typed, with no trimming. Empty text shows the wrong-code
     * toast and the screen stays open.
     */
    private static final void onContinueClick(ChargeSnAddActivity chargeSnAddActivity, View view) {
        String obj = chargeSnAddActivity.getBinding().etMeterSn.getText().toString();
        if (!TextUtils.isEmpty(obj)) {
            ChargerNetworkSetupActivity.Companion.launch(chargeSnAddActivity, false, obj);
            // Finishing here means going back from network setup does not return to this entry
            // screen.
            chargeSnAddActivity.finish();
            return;
        }
        ToastUtilsKt.showToast(chargeSnAddActivity, StringIds.common_wrong_qr_code);
    }

    private static final void onRootClick(ChargeSnAddActivity chargeSnAddActivity, View view) {
        ActivityUtilsKt.hideSoftInput(chargeSnAddActivity);
    }

    public ChargeSnAddActivity() {
        super(LayoutIds.activity_charge_sn_add);
        DefaultFactoryProvider defaultFactoryProvider = new DefaultFactoryProvider(this);
        // The view model is created on the first getModels call. It is scoped to this activity's
        // store and uses the default factory and extras.
        this.modelsDelegate = new ViewModelLazy<>(a0_2.b(ChargerConfigViewModel.class), new ViewModelStoreProvider(this), defaultFactoryProvider, new CreationExtrasProvider(null, this));
    }

    private final ActivityChargeSnAddBinding getBinding() {
        return (ActivityChargeSnAddBinding) this.bindingDelegate.a(this, $$delegatedProperties[0]);
    }

    private final ChargerConfigViewModel getModels() {
        return (ChargerConfigViewModel) this.modelsDelegate.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getBinding().btSnContinue.setOnClickListener(view -> onContinueClick(this, view));
        TitleView titleView = getBinding().titleView;
        String string = getString(StringIds.common_manual_entry);
        titleView.commonTitle(this, string);
        // Tapping anywhere outside the inputs closes the soft keyboard.
        getBinding().getRoot().setOnClickListener(view -> onRootClick(this, view));
    }
}
