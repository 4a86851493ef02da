package com.obrito.lib.core.util;

import android.content.Context;
import android.content.pm.PackageManager;

public abstract class AppVersionUtils {

    /**
     * The versionName of the app's package, or "" if the package manager does not know it.
     */
    public static String getVersionName(Context context) {
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
