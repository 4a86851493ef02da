// Stand-in of BluetoothKit's BleMtuResponse (com.inuker.bluetooth.library.connect.response): the result of
// requestMtu (data = the MTU now in use), called on the main thread with a Constants code.
package com.inuker.bluetooth.library.connect.response;

public interface BleMtuResponse {
    void onResponse(int code, Integer data);
}
