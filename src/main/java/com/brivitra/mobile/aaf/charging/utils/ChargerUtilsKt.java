/*
 * Static helpers that test a role code, turn bytes into hex text and append unit suffixes to
 * values.
 */
package com.brivitra.mobile.aaf.charging.utils;

import java.util.Locale;

public final class ChargerUtilsKt {
    public static final boolean isOwner(int role) {
        // Only the code 1 counts as owner; every other value returns false.
        return role == 1;
    }

    public static final String parseByteHexStr(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Masking with 255 turns a signed byte into 0..255, so -1 becomes \"ff\" rather than a
            // negative hex string.
            String hexStr = Integer.toHexString(b & 255);
            if (hexStr.length() == 1) {
                // Pads single digits so each byte yields exactly two characters, e.g. byte 10
                // gives \"a\", then \"0a\", then \"0A\"; the whole result is twice the array
                // length.
                hexStr = "0" + hexStr;
            }
            String upperCase = hexStr.toUpperCase(Locale.ROOT);
            sb.append(upperCase);
        }
        return sb.toString();
    }

    public static final String toVol(String value) {
        return value + " V";
    }

    public static final String toCur(String value) {
        return value + " A";
    }

    public static final String toKw(String value) {
        return value + " KW";
    }
}
