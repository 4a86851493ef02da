/*
 * Builds the suffix from the last two digits first, then from the last digit.
 */
package com.brivitra.mobile.aaf.utils.ui;

/**
 * English ordinals: 1st, 2nd, 3rd, 4th ... 11th, 12th, 13th ... 21st.
 */
public final class OrdinalUtils {

    public static String suffixOf(int number) {
        int lastTwo = number % 100;
        // The teens take th even though they end in 1 to 3. For 112 the last two digits are 12,
        // giving 112th.
        if (lastTwo >= 11 && lastTwo <= 13) {
            return "th";
        }
        switch (number % 10) {
            case 1:
                return "st";
            case 2:
                return "nd";
            case 3:
                return "rd";
            default:
                return "th";
        }
    }

    public static String toOrdinal(int number) {
        return number + suffixOf(number);
    }
}
