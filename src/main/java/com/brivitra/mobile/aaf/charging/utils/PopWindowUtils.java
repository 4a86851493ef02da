/*
 * Finds the Activity behind a context and shows a popup only when that Activity is alive and the
 * anchor view has a window token, waiting one posted pass when the token is not yet there.
 */
package com.brivitra.mobile.aaf.charging.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.IBinder;
import android.view.View;

public class PopWindowUtils {
    //强制获取宿主Activity
    public static Activity getActivity(Context context) {
        // Walks the chain of wrapped contexts; a context that is not a ContextWrapper, or a chain
        // that ends without an Activity, yields null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static boolean isAlive(Activity activity) {
        if (activity == null) {
            return false;
        }
        // An Activity counts as alive only when it is neither destroyed nor finishing.
        return !activity.isDestroyed() && !activity.isFinishing();
    }

    public static boolean isAlive(Context context) {
        Activity activity = PopWindowUtils.getActivity(context);
        if (activity == null) return false;
        return isAlive(activity);
    }

    public static void safePopWindow(Context context, View rootView, IPopWindowCall call) {
        safePopWindow(context, rootView, call, true);
    }

    /**
     * The hasPostCall flag limits posting to one pass, so a view that never gets a window token
     * does not loop.
     */
    private static void safePopWindow(Context context, View rootView, IPopWindowCall call, boolean hasPostCall) {
        if (rootView == null || call == null) {
            return;
        }
        // Checked on both passes, since the Activity may finish between the post and its run.
        if (!isAlive(context)) {
            return;
        }
        IBinder windowToken = rootView.getWindowToken();
        if (windowToken != null) {
            try {
                // Exceptions thrown while showing are swallowed, so a failed show returns quietly
                // to the caller.
                call.showPop();
            } catch (Exception e) {
            }
            return;
        }
        if (!hasPostCall) {
            return;
        }
        // Retry once after the view is attached
        rootView.post(() -> safePopWindow(context, rootView, call, false));
    }

    public interface IPopWindowCall {
        void showPop();
    }
}
