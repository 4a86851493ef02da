package com.brivitra.mobile.aaf.service.charge.ble;

import logging.DebugLog;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class BleManagerKt {
    public static final void bleMessage(DebugLog logger, String message) {
        Timber.Forest log = Timber.Forest;
        if (log.treeCount() > 0) {
            log.d((Throwable) null, Intrinsics.stringPlus("ble message ", message));
        }
    }
}
