package com.obrito.lib.core.util;

public abstract class ParseUtils {

    /**
     * Text that is not a number gives 0.
     */
    public static float toFloat(String text) {
        try {
            return Float.parseFloat(text.trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }
}
