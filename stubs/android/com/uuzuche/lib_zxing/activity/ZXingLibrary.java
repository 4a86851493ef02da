// Stand-in of the uuzuche zxing-library's ZXingLibrary (com.uuzuche.lib_zxing.activity): notes the
// screen density, which the CaptureFragment stand-in uses to size its scan frame.
package com.uuzuche.lib_zxing.activity;

import android.content.Context;

public class ZXingLibrary {
    static float density = 1f;

    public static void initDisplayOpinion(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }
}
