/*
 * Stand-in for the support-library ActivityCompat that ARouter 1.5.2 calls to start activities.
 * In a Gradle build Jetifier rewrites ARouter onto androidx; nothing does here, and the support
 * library is not served, so these calls go on to androidx's ActivityCompat.
 */
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ActivityCompat {
    public static void startActivity(Context context, Intent intent, Bundle options) {
        androidx.core.content.ContextCompat.startActivity(context, intent, options);
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode, Bundle options) {
        androidx.core.app.ActivityCompat.startActivityForResult(activity, intent, requestCode, options);
    }
}
