/*
 * Stand-in for the JPush (Jiguang) push SDK, which no registry here serves and which needs
 * Jiguang's push servers. It only keeps what the app hands it; no push message ever arrives.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static boolean debugMode;
    private static Context context;

    public static void setDebugMode(boolean enable) {
        debugMode = enable;
    }

    public static void init(Context context) {
        JPushInterface.context = context.getApplicationContext();
    }
}
