// Stand-in of the uuzuche zxing-library's CodeUtils (com.uuzuche.lib_zxing.activity): holds the callback
// through which a CaptureFragment reports what it scanned.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;

public class CodeUtils {
    public interface AnalyzeCallback {
        void onAnalyzeSuccess(Bitmap mBitmap, String result);

        void onAnalyzeFailed();
    }
}
