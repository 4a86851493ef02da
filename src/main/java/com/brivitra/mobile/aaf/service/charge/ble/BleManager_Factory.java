/*
 * Provider that makes a new BleManager on every get call, pairing a decoder and a Bluetooth client
 * taken from the two providers at that moment.
 */
package com.brivitra.mobile.aaf.service.charge.ble;

import com.inuker.bluetooth.library.BluetoothClient;

import javax.inject.Provider;

public final class BleManager_Factory implements Provider<BleManager> {
  private final Provider<BleDecoder> decoderProvider;

  private final Provider<BluetoothClient> clientProvider;

  public BleManager_Factory(Provider<BleDecoder> decoderProvider,
      Provider<BluetoothClient> clientProvider) {
    this.decoderProvider = decoderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public BleManager get() {
    return newInstance(decoderProvider.get(), clientProvider.get());
  }

  public static BleManager_Factory create(Provider<BleDecoder> decoderProvider,
      Provider<BluetoothClient> clientProvider) {
    return new BleManager_Factory(decoderProvider, clientProvider);
  }

  /**
   * Builds from values that are already resolved; get passes its provider results here.
   */
  public static BleManager newInstance(BleDecoder decoder, BluetoothClient client) {
    return new BleManager(decoder, client);
  }
}
