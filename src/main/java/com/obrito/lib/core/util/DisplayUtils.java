/*
 * Holds screen metrics in static fields that initMetrics fills from an Activity's default display,
 * and converts dp and sp to pixels with them. While a field still has its unset value (0, or for
 * font scale any value at or below 0), its getter falls back to what PreferenceUtils saved on an
 * earlier initMetrics call, so conversions can use the last saved metrics before initMetrics runs
 * in this process.
 */
package com.obrito.lib.core.util;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

/**
 * DisplayUtils 工具类
 */
public abstract class DisplayUtils {

    /**
     * -1 marks the font scale as unset, and getFontScale treats any value at or below 0 that way.
     */
    public static float scaledDensity = -1;
    public static int screenWidth;
    public static int screenHeight;
    public static float density;
    public static float xdpi;
    public static float ydpi;

    public static int dpToPx(float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 1 dp at density 2.75 gives
        // 2.75 + 0.5 = 3.25, cast to 3.
        return (int) (dp * getDensity() + 0.5f);
    }

    public static float getDensity() {
        float t = density;
        // The saved density is used as is, fraction included.
        return t == 0.0f ? PreferenceUtils.getSavedDensity() : t;
    }

    public static float getFontScale() {
        return scaledDensity <= 0 ? PreferenceUtils.getSavedFontScale() : scaledDensity;
    }

    public static int getScreenHeight() {
        int t = screenHeight;
        return t == 0 ? (int) PreferenceUtils.getSavedHeight() : t;
    }

    public static int getScreenWidth() {
        int t = screenWidth;
        return t == 0 ? (int) PreferenceUtils.getSavedWidth() : t;
    }

    /**
     * 初始化
     *
     * @param context
     */
    public static void initMetrics(Context context) {
        // The context must be an Activity because it is cast to one to reach its WindowManager;
        // any other Context throws ClassCastException.
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        scaledDensity = metrics.scaledDensity;
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        density = metrics.density;
        xdpi = metrics.xdpi;
        ydpi = metrics.ydpi;
        PreferenceUtils.saveDisplayMetrics(metrics);
    }

    public static int spToPx(float sp) {
        return (int) (sp * getFontScale() + 0.5f);
    }
}
