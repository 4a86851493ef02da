// Stand-in of BluetoothKit's BluetoothStateListener (com.inuker.bluetooth.library.connect.listener):
// told on the main thread when Bluetooth is switched on or off.
package com.inuker.bluetooth.library.connect.listener;

public abstract class BluetoothStateListener {
    public abstract void onBluetoothStateChanged(boolean openOrClosed);
}
