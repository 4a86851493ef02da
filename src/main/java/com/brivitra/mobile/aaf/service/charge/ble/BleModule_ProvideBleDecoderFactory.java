/*
 * Stateless provider for the decoder: create always returns the one shared factory, and every get
 * returns a new decoder from BleModule that is checked to be non-null.
 */
package com.brivitra.mobile.aaf.service.charge.ble;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BleModule_ProvideBleDecoderFactory implements Provider<BleDecoder> {
  @Override
  public BleDecoder get() {
    return provideBleDecoder();
  }

  public static BleModule_ProvideBleDecoderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BleDecoder provideBleDecoder() {
    return Preconditions.checkNotNullFromProvides(BleModule.INSTANCE.provideBleDecoder());
  }

  /**
   * Java loads this holder only when create first reads it, so the shared factory is built lazily.
   */
  public static final class InstanceHolder {
    private static final BleModule_ProvideBleDecoderFactory INSTANCE = new BleModule_ProvideBleDecoderFactory();

    private InstanceHolder() {}
  }
}
