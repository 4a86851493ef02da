package com.brivitra.mobile.aaf.service.charge.ble;

import logging.DebugLog;

public final class BleManagerKt {
    public static final void bleMessage(DebugLog logger, String message) {
        BleLogKt.bleMessage(logger, message);
    }
}
