// Stand-in of BluetoothKit's BleConnectResponse (com.inuker.bluetooth.library.connect.response): the result of
// connect, called on the main thread with a Constants code.
package com.inuker.bluetooth.library.connect.response;

import com.inuker.bluetooth.library.model.BleGattProfile;

public interface BleConnectResponse {
    void onResponse(int code, BleGattProfile data);
}
