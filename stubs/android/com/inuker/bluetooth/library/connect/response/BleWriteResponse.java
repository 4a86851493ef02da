// Stand-in of BluetoothKit's BleWriteResponse (com.inuker.bluetooth.library.connect.response): the result of
// write, called on the main thread with a Constants code.
package com.inuker.bluetooth.library.connect.response;

public interface BleWriteResponse {
    void onResponse(int code);
}
