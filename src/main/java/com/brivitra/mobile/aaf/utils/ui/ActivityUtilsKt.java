package com.brivitra.mobile.aaf.utils.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides the soft keyboard of an activity's or a dialog's window.
 */
public final class ActivityUtilsKt {

    public static void hideSoftInput(Activity activity) {
        hideSoftInput(activity, activity.getCurrentFocus(), activity.getWindow());
    }

    public static void hideSoftInput(Dialog dialog) {
        hideSoftInput(dialog.getContext(), dialog.getCurrentFocus(), dialog.getWindow());
    }

    // The focused view's token, or the window's when nothing has focus.
    private static void hideSoftInput(Context context, View focus, Window window) {
        View view = focus != null ? focus : window.getDecorView();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
