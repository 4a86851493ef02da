// Stand-in of BluetoothKit's BleUnnotifyResponse (com.inuker.bluetooth.library.connect.response): the result of
// unindicate, called on the main thread with a Constants code.
package com.inuker.bluetooth.library.connect.response;

public interface BleUnnotifyResponse {
    void onResponse(int code);
}
