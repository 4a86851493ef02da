package com.brivitra.mobile.aaf.service.charge.ble;

import i7.d_2;

import j7.a;

/**
 * This factory keeps no state, so create() returns the one instance that InstanceHolder creates
 * lazily.
 */
public final class BleModule_ProvideBleDecoderFactory implements a {
  @Override
  public BleDecoder get() {
    return provideBleDecoder();
  }

  public static BleModule_ProvideBleDecoderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BleDecoder provideBleDecoder() {
    return d_2.d(BleModule.INSTANCE.provideBleDecoder());
  }

  public static final class InstanceHolder {
    private static final BleModule_ProvideBleDecoderFactory INSTANCE = new BleModule_ProvideBleDecoderFactory();

    private InstanceHolder() {}
  }
}
