// Stand-in of BluetoothKit's BleConnectStatusListener (com.inuker.bluetooth.library.connect.listener):
// told on the main thread when the link to a device comes up or goes down (Constants.STATUS_*).
package com.inuker.bluetooth.library.connect.listener;

public abstract class BleConnectStatusListener {
    public abstract void onConnectStatusChanged(String mac, int status);
}
