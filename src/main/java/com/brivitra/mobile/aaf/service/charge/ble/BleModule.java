/*
 * Supplies the decoder and Bluetooth client for the BLE layer, and each call returns a new object.
 */
package com.brivitra.mobile.aaf.service.charge.ble;

import android.content.Context;

import com.inuker.bluetooth.library.BluetoothClient;

public final class BleModule {

    public static final BleModule INSTANCE = new BleModule();

    private BleModule() {}

    /**
     * Each caller gets its own BleDecoderImpl, so partial-frame state is not shared.
     */
    public final BleDecoder provideBleDecoder() {
        return new BleDecoderImpl();
    }

    public final BluetoothClient provideClient(Context context) {
        return new BluetoothClient(context);
    }
}
