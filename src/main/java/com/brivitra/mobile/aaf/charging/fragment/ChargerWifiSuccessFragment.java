/*
 * Shows the success screen after a charger's Wi-Fi setup and closes the host activity when the
 * user taps continue. Factory.newInstance stores the only-Wi-Fi flag in a static field and in the
 * fragment arguments. initResult reads the flag back, preferring the arguments, and writes it into
 * a ChargeSetupViewModel. When the flag is false, initResult also sets the network mode on a
 * ChargerConfigViewModel. Both view models are built lazily from the activity's store, factory and
 * extras, so they are activity-scoped instances rather than ones scoped to this fragment.
 */
package com.brivitra.mobile.aaf.charging.fragment;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.FragmentViewModelLazyKt;

import app.res2.MipmapIds;
import app.res2.StringIds;

import com.brivitra.mobile.aaf.charging.view.ResultView;
import com.brivitra.mobile.aaf.charging.viewmodel.ChargeSetupViewModel;
import com.brivitra.mobile.aaf.charging.viewmodel.ChargerConfigViewModel;
import com.brivitra.mobile.aaf.service.charge.ble.BleConstant;

import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

/**
 * 充电桩Wifi配网成功提示页面
 *
 * @ClassName: ChargerWifiSuccessFragment
 */
public final class ChargerWifiSuccessFragment extends ChargeInitResultFragment {

    /**
     * The flag is kept in the fragment arguments so a restored instance reads its own value; the
     * static field holds whatever the last newInstance call stored.
     */
    private static boolean onlyConfigWifi = false;
    /**
     * Key that newInstance writes and initResult reads.
     */
    private static final String ARG_ONLY_CONFIG_WIFI = "only_config_wifi";
    /**
     * Single factory instance; callers create the fragment through Companion.newInstance.
     */
    public static final Factory Companion = new Factory(null);

    public static final class Factory {

        public Factory() {
        }

        /**
         * The marker is ignored; this only forwards to the no-argument constructor.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Example: newInstance(true) leaves arguments {only_config_wifi=true} and the static field
         * true. A later newInstance(false) changes the static field but not the first fragment's
         * arguments.
         */
        public final ChargerWifiSuccessFragment newInstance(boolean onlyWifi) {
            onlyConfigWifi = onlyWifi;
            ChargerWifiSuccessFragment fragment = new ChargerWifiSuccessFragment();
            Bundle args = new Bundle();
            args.putBoolean(ARG_ONLY_CONFIG_WIFI, onlyWifi);
            fragment.setArguments(args);
            return fragment;
        }

    }

    @Override
    public void initResult(ResultView result) {
        // Arguments are null when the fragment was built without newInstance. If they exist but
        // lack the key, the static field is also used as the default.
        Bundle args = getArguments();
        // The flag must reach the view model before the check below reads it back from there.
        getModels().setOnlyConfigWifi(args != null
                ? args.getBoolean(ARG_ONLY_CONFIG_WIFI, onlyConfigWifi) : onlyConfigWifi);
        // Only when a charger is being added is its network mode set to 1 (Wi-Fi); a Wi-Fi change
        // from the network settings keeps the mode.
        if (!getModels().isOnlyConfigWifi()) {
            getConfigModels().setNetworkMode(BleConstant.CHARGER_NETWORK_WIFI);
        }
        // The empty sub-button text is set on purpose, so only the continue button carries a
        // label.
        result
                .setMainText(getString(StringIds.network_wifi_success_title))
                .setSubText(getString(StringIds.network_wifi_success_message))
                .setBtMainText(getString(StringIds.common_continue))
                .setBtSubText("")
                .setImageRes(MipmapIds.ic_result_success)
                .setMainOnClickListener(it -> {
                    // getActivity is null once the fragment is detached; a click then does
                    // nothing.
                    Activity activity = getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                });
    }

    /**
     * Resolved on the first getModels call, which needs the fragment attached because the helpers
     * call requireActivity. A null extras producer means the activity's default extras are used.
     */
    private final Lazy modelsDelegate = FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(ChargeSetupViewModel.class),
            new ModelStoreFromActivity(this),
            new ModelExtrasFromActivity(null, this),
            new ModelFactoryFromActivity(this)
    );

    private final ChargeSetupViewModel getModels() {
        return (ChargeSetupViewModel) modelsDelegate.getValue();
    }

    /**
     * Same lazy, activity-scoped setup as modelsDelegate, but for the charger configuration view
     * model.
     */
    private final Lazy configModelsDelegate = FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(ChargerConfigViewModel.class),
            new ConfigStoreFromActivity(this),
            new ConfigExtrasFromActivity(null, this),
            new ConfigFactoryFromActivity(this)
    );

    private final ChargerConfigViewModel getConfigModels() {
        return (ChargerConfigViewModel) configModelsDelegate.getValue();
    }
}
