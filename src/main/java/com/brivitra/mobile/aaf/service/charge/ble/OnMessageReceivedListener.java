/*
 * Callback that BleDecoderImpl calls with the text of each complete frame whose end tag checks
 * out.
 */
package com.brivitra.mobile.aaf.service.charge.ble;

public interface OnMessageReceivedListener {
    void onReceived(String message);
}
