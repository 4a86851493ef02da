/*
 * Gets BleApiService from ChargeModule.INSTANCE and passes it through
 * Preconditions.checkNotNullFromProvides, which throws rather than let a null provider result
 * through.
 */
package com.brivitra.mobile.aaf.service.charge;

import com.brivitra.mobile.aaf.service.charge.ble.BleApiService;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class ChargeModule_ProvideBleApiService$charge_releaseFactory {
  public static BleApiService provideBleApiService$charge_release(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ChargeModule.INSTANCE.provideBleApiService$charge_release(retrofit));
  }
}
