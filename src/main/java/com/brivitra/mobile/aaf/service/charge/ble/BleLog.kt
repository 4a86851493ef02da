package com.brivitra.mobile.aaf.service.charge.ble

import logging.DebugLog

/**
 * Writes a BLE trace line to the debug log. The first argument names the caller (a level, the
 * logger or a context) and does not change what is written.
 */
fun bleMessage(source: Any?, message: String) {
    if (DebugLog.loggerCount() > 0) {
        DebugLog.log(null, "ble message $message")
    }
}
