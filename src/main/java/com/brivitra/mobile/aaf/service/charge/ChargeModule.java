/*
 * Turns the one Retrofit passed in into the ApiService and BleApiService proxies. INSTANCE holds
 * no state, so the two provider methods may be called in any order, and each call makes a new
 * proxy through retrofit.create.
 */
package com.brivitra.mobile.aaf.service.charge;

import com.brivitra.mobile.aaf.service.charge.api.ApiService;
import com.brivitra.mobile.aaf.service.charge.ble.BleApiService;

import retrofit2.Retrofit;

/**
 * Provides the module's two Retrofit services, both built on the application's one Retrofit.
 */
public final class ChargeModule {

    public static final ChargeModule INSTANCE = new ChargeModule();

    private ChargeModule() {}

    public final ApiService provideApiService$charge_release(Retrofit retrofit) {
        return retrofit.create(ApiService.class);
    }

    public final BleApiService provideBleApiService$charge_release(Retrofit retrofit) {
        return retrofit.create(BleApiService.class);
    }
}
