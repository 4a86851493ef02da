/*
 * Time helpers: a shared log timestamp formatter, a day length in milliseconds and a test for
 * whether two time ranges meet.
 */
package com.brivitra.mobile.aaf.charging.utils;

import java.text.SimpleDateFormat;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TUtils {
    /**
     * 24 x 3600 x 1000 = 86,400,000 milliseconds.
     */
    public static final int ONE_DAY_Millis = 86400000;
    public static final Companion Companion = new Companion(null);
    /**
     * One formatter instance is shared by every caller; its pattern ends with a space so a message
     * can follow directly.
     */
    public static final SimpleDateFormat logSdf = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss ");

    public static boolean isContains(long aStart, long aEnd, long bStart, long bEnd) {
        return Companion.isContains(aStart, aEnd, bStart, bEnd);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        public final SimpleDateFormat getLogSdf() {
            return TUtils.logSdf;
        }

        // Whether the ranges [aStart, aEnd] and [bStart, bEnd] overlap
        public final boolean isContains(long aStart, long aEnd, long bStart, long bEnd) {
            // Ranges that only touch still count: [0, 10] and [10, 20] fail the first three tests
            // but pass the fourth, since 1 <= 10 and 10 <= 10, so the result is true.
            return ((bStart <= aStart && aStart < bEnd) || (bStart + 1 <= aStart && aStart <= bEnd)) || ((aStart <= bStart && bStart < aEnd) || (aStart + 1 <= bStart && bStart <= aEnd));
        }
    }
}
