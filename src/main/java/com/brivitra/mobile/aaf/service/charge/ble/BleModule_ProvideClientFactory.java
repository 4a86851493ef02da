package com.brivitra.mobile.aaf.service.charge.ble;

import android.content.Context;

import com.inuker.bluetooth.library.BluetoothClient;

import i7.d_2;

import j7.a;

/**
 * Each get() has BleModule build a new BluetoothClient from the context supplied at that call.
 */
public final class BleModule_ProvideClientFactory implements a {
  private final a<Context> contextProvider;

  public BleModule_ProvideClientFactory(a<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BluetoothClient get() {
    return provideClient(contextProvider.get());
  }

  public static BleModule_ProvideClientFactory create(a<Context> contextProvider) {
    return new BleModule_ProvideClientFactory(contextProvider);
  }

  public static BluetoothClient provideClient(Context context) {
    return d_2.d(BleModule.INSTANCE.provideClient(context));
  }
}
