package com.brivitra.mobile.aaf.service.charge.ble;

import logging.AppLog;

import w7.l;

public final class BleManagerKt {
    public static final void bleMessage(AppLog logger, String message) {
        q8.a.b_2 log = q8.a.a_4;
        if (log.m() > 0) {
            log.a(null, l.m("ble message ", message));
        }
    }
}
