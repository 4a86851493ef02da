// Stand-in of the uuzuche zxing-library's CaptureFragment (com.uuzuche.lib_zxing.activity). This machine
// has no camera: the fragment shows a plain placeholder (a framed square) where the preview would be.
// What the camera would read is set with the static setNextScanResult(text): a resumed fragment hands it
// to its AnalyzeCallback.onAnalyzeSuccess(null, text) on the main thread (at once, or when it next
// resumes), once.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public class CaptureFragment extends Fragment {
    private static String nextScanResult;
    private static CaptureFragment resumed;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private CodeUtils.AnalyzeCallback analyzeCallback;

    /** The text the (missing) camera reads next. */
    public static void setNextScanResult(String text) {
        nextScanResult = text;
        MAIN.post(CaptureFragment::deliver);
    }

    private static void deliver() {
        CaptureFragment fragment = resumed;
        String text = nextScanResult;
        if (fragment == null || text == null || fragment.analyzeCallback == null) return;
        nextScanResult = null;
        fragment.analyzeCallback.onAnalyzeSuccess(null, text);
    }

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    public CodeUtils.AnalyzeCallback getAnalyzeCallback() {
        return analyzeCallback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout preview = new FrameLayout(inflater.getContext());
        preview.setBackgroundColor(Color.DKGRAY);
        View frame = new View(inflater.getContext());
        GradientDrawable border = new GradientDrawable();
        border.setStroke((int) (2 * ZXingLibrary.density), Color.GREEN);
        frame.setBackground(border);
        int side = (int) (220 * ZXingLibrary.density);
        preview.addView(frame, new FrameLayout.LayoutParams(side, side, Gravity.CENTER));
        return preview;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = this;
        MAIN.post(CaptureFragment::deliver);
    }

    @Override
    public void onPause() {
        if (resumed == this) resumed = null;
        super.onPause();
    }
}
