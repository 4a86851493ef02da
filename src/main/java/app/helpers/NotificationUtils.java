/*
 * Checks whether this app may post notifications and opens the system notification settings for
 * it. The check reflects into NotificationManager's non-public getService and calls
 * areNotificationsEnabledForPackage on the returned service. It passes the app's package name and
 * uid to that call.
 */
package app.helpers;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.provider.Settings;

import java.lang.reflect.Method;

/**
 *  通知检测获取相关工具类
 */
public abstract class NotificationUtils {

    public static boolean areNotificationsEnabled(Context context) {
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        try {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Method method = notificationManager.getClass().getDeclaredMethod("getService");
            method.setAccessible(true);

            Object service = method.invoke(notificationManager);

            method = service.getClass().getDeclaredMethod("areNotificationsEnabledForPackage"
                    , String.class, Integer.TYPE);
            method.setAccessible(true);

            return (boolean)method.invoke(service, pkg, uid);

        } catch (Exception e) {
            // Any failure, such as a missing method or denied access, is reported as enabled.
            return true;
        }
    }

    /**
     * Alias that returns exactly the same result.
     */
    public static boolean isNotificationEnabled(Context context) {
        return areNotificationsEnabled(context);
    }


    /**
     * 跳到通知栏设置界面
     */
    public static void openNotificationSettings(Context context) {

        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        // The extra names this app's package, so the settings screen opens for it.
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        context.startActivity(intent);
    }

}
