/*
 * Contract for a BLE codec: suspending encode of a string into a list of byte arrays, decoding of
 * raw bytes, plus listener and length setters.
 */
package com.brivitra.mobile.aaf.service.charge.ble;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface BleDecoder {
    void decode(byte[] bytes);

    Object encode(String message, Continuation<? super List<byte[]>> continuation);

    void setMessageLength(int length);

    void setNotifyMessageListener(OnMessageReceivedListener onMessageReceivedListener);
}
