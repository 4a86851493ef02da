package com.obrito.lib.core.util;

import android.util.Log;

/**
 * Where caught exceptions that the caller can only report end up: they are logged.
 */
public abstract class ExceptionHandler {

    private static final String TAG = "ExceptionHandler";

    public static void handle(Throwable throwable) {
        Log.w(TAG, throwable);
    }
}
