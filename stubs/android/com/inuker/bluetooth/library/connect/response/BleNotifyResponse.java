// Stand-in of BluetoothKit's BleNotifyResponse (com.inuker.bluetooth.library.connect.response): the
// result of indicate (onResponse, with a Constants code) and then each value the device sends on that
// characteristic (onNotify), all on the main thread.
package com.inuker.bluetooth.library.connect.response;

import java.util.UUID;

public interface BleNotifyResponse {
    void onNotify(UUID service, UUID character, byte[] value);

    void onResponse(int code);
}
