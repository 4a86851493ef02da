package com.obrito.lib.core.util;

import android.text.TextUtils;

public abstract class JsonUtils {

    public static com.google.gson.Gson jsonConverter = new com.google.gson.Gson();

    /**
     * Null or empty input and any conversion error all return null, so callers cannot tell them
     * apart.
     */
    public static <T> T fromJson(String json, Class<T> clz) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return jsonConverter.fromJson(json, clz);
        } catch (Exception e) {
            ExceptionHandler.handle(e);
        }
        return null;
    }

    /**
     * Returns "" for null input and for a failed conversion.
     */
    public static String toJson(Object object) {
        if (object == null) {
            return "";
        }
        try {
            return jsonConverter.toJson(object);
        } catch (Exception e) {
            ExceptionHandler.handle(e);
        }

        return "";
    }
}
