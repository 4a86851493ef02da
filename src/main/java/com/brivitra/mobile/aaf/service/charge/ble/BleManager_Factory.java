package com.brivitra.mobile.aaf.service.charge.ble;

import com.inuker.bluetooth.library.BluetoothClient;

import j7.a;

/**
 * Each get() builds a new BleManager from whatever decoder and client the providers return at that
 * moment.
 */
public final class BleManager_Factory implements a {
  private final a<BleDecoder> decoderProvider;

  private final a<BluetoothClient> clientProvider;

  public BleManager_Factory(a<BleDecoder> decoderProvider,
      a<BluetoothClient> clientProvider) {
    this.decoderProvider = decoderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public BleManager get() {
    return newInstance(decoderProvider.get(), clientProvider.get());
  }

  public static BleManager_Factory create(a<BleDecoder> decoderProvider,
      a<BluetoothClient> clientProvider) {
    return new BleManager_Factory(decoderProvider, clientProvider);
  }

  public static BleManager newInstance(BleDecoder decoder, BluetoothClient client) {
    return new BleManager(decoder, client);
  }
}
