// Stand-in of BluetoothKit's BleGattProfile (com.inuker.bluetooth.library.model): what a connect reports
// about the device. The simulated charger offers no service list, so it carries nothing.
package com.inuker.bluetooth.library.model;

public class BleGattProfile {
}
