/*
 * Gets ApiService from ChargeModule.INSTANCE and passes it through
 * Preconditions.checkNotNullFromProvides, which throws rather than let a null provider result
 * through.
 */
package com.brivitra.mobile.aaf.service.charge;

import com.brivitra.mobile.aaf.service.charge.api.ApiService;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class ChargeModule_ProvideApiService$charge_releaseFactory {
  public static ApiService provideApiService$charge_release(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ChargeModule.INSTANCE.provideApiService$charge_release(retrofit));
  }
}
