/*
 * Provider for the Bluetooth client that takes a Context from its provider on every get call and
 * builds a new client through BleModule.
 */
package com.brivitra.mobile.aaf.service.charge.ble;

import android.content.Context;

import com.inuker.bluetooth.library.BluetoothClient;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BleModule_ProvideClientFactory implements Provider<BluetoothClient> {
  private final Provider<Context> contextProvider;

  public BleModule_ProvideClientFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BluetoothClient get() {
    return provideClient(contextProvider.get());
  }

  public static BleModule_ProvideClientFactory create(Provider<Context> contextProvider) {
    return new BleModule_ProvideClientFactory(contextProvider);
  }

  /**
   * The checkNotNullFromProvides call makes a null result from the module fail here instead of
   * later at the point of use.
   */
  public static BluetoothClient provideClient(Context context) {
    return Preconditions.checkNotNullFromProvides(BleModule.INSTANCE.provideClient(context));
  }
}
