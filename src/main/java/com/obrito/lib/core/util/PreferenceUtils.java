/*
 * Gives static access to one SharedPreferences instance, fetched lazily from SettingProperties on
 * first use and kept in prefs. It stores the display metrics that DisplayUtils falls back on under
 * four float keys, and offers plain boolean and string get and put helpers.
 */
package com.obrito.lib.core.util;

import android.content.SharedPreferences;
import android.util.DisplayMetrics;

public abstract class PreferenceUtils {

    public static SharedPreferences prefs;

    public static float getSavedDensity() {
        // Defaults to 0 when nothing was saved, so DisplayUtils.getDensity can still return 0 if
        // initMetrics has never run; the font scale defaults to -1 instead.
        return getPrefs().getFloat("DISPLAY_DENSITY", 0);
    }

    public static float getSavedFontScale() {
        return getPrefs().getFloat("DISPLAY_FONT_SCALE", -1);
    }

    /**
     * Pixel sizes are stored as floats, and DisplayUtils casts them back to int.
     */
    public static float getSavedHeight() {
        return getPrefs().getFloat("DISPLAY_HEIGHT", 0);
    }

    public static float getSavedWidth() {
        return getPrefs().getFloat("DISPLAY_WIDTH", 0);
    }

    public static SharedPreferences getPrefs() {
        if (prefs == null) {
            prefs = SettingProperties.getInstance();
        }
        return prefs;
    }

    public static boolean getBooleanPref(String name, boolean defaultValue) {
        return getPrefs().getBoolean(name, defaultValue);
    }

    public static String getStringPref(String name, String defaultValue) {
        return getPrefs().getString(name, defaultValue);
    }

    public static String getSpAsString(String name, String defaultValue) {
        return getStringPref(name, defaultValue);
    }

    public static void saveDisplayMetrics(DisplayMetrics metrics) {
        // Each key gets its own editor and apply(), so the four writes are committed separately.
        // widthPixels and heightPixels are ints widened to float for putFloat.
        getPrefs().edit().putFloat("DISPLAY_FONT_SCALE", metrics.scaledDensity).apply();
        getPrefs().edit().putFloat("DISPLAY_WIDTH", metrics.widthPixels).apply();
        getPrefs().edit().putFloat("DISPLAY_HEIGHT", metrics.heightPixels).apply();
        getPrefs().edit().putFloat("DISPLAY_DENSITY", metrics.density).apply();
    }

    public static void putBooleanPref(String name, boolean value) {
        SharedPreferences.Editor edit = getPrefs().edit();
        edit.putBoolean(name, value);
        // apply() writes to disk in the background, while later reads from this instance see the
        // new value at once.
        edit.apply();
    }

    public static void putStringPref(String name, String value) {
        SharedPreferences.Editor edit = getPrefs().edit();
        edit.putString(name, value);
        edit.apply();
    }

}
