/*
 * Works out which permissions are missing, asks only for those through a launcher registered under
 * a fresh key, and unregisters that launcher when the answer arrives. The tip variant puts a
 * dialog in front of the request. Cancelling that dialog reports the current state without asking.
 */
package com.obrito.lib.core.permission;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runtime permission requests. Permissions already held are answered at once; the others are
 * asked for through the activity's result registry, so the context must be a ComponentActivity
 * (any other context cannot ask and gets onDenied).
 */
public abstract class PermissionUtils {

    /**
     * Gives each request its own registry key, so overlapping requests never share a launcher.
     */
    private static final AtomicInteger nextRequest = new AtomicInteger();

    public static void requestPermissions(Context context, PermissionCallback callback, String... permissions) {
        // With a null result, only what is held right now counts.
        String[] missing = missing(context, permissions, null);
        if (missing.length == 0) {
            // The callback gets the full requested list, not just the missing part. An empty
            // permission list also ends here.
            callback.onGranted(permissions);
            return;
        }
        if (!(context instanceof ComponentActivity)) {
            callback.onDenied(missing);
            return;
        }
        // The holder lets the result lambda reach the launcher that register() returns, which does
        // not exist yet when the lambda is built.
        AtomicReference<ActivityResultLauncher<String[]>> launcher = new AtomicReference<>();
        // Registering directly on the registry, with no lifecycle owner, allows calls after
        // onCreate, but the launcher then has to be unregistered by hand.
        launcher.set(((ComponentActivity) context).getActivityResultRegistry().register(
                "permissions#" + nextRequest.getAndIncrement(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                result -> {
                    // Unregistering first frees the key even if a callback throws.
                    launcher.get().unregister();
                    // A grant in the result or a fresh check both count. Asking for A and B with A
                    // already held, the result {B: false} refuses only B.
                    String[] refused = missing(context, permissions, result);
                    if (refused.length == 0) {
                        callback.onGranted(permissions);
                    } else {
                        callback.onDenied(refused);
                    }
                }));
        // Only the missing permissions are put to the user.
        launcher.get().launch(missing);
    }

    /**
     * With showTip and a tip, the tip is shown first and the request follows its OK button.
     */
    public static void requestPermissionsWithTip(Context context, PermissionCallback callback, String[] permissions, boolean showTip, String tip) {
        if (showTip && tip != null) {
            new AlertDialog.Builder(context)
                    .setMessage(tip)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> requestPermissions(context, callback, permissions))
                    .setOnCancelListener(dialog -> {
                        // Nothing is requested on cancel. With A held and B not, onDenied gets B.
                        String[] refused = missing(context, permissions, null);
                        if (refused.length == 0) {
                            callback.onGranted(permissions);
                        } else {
                            callback.onDenied(refused);
                        }
                    })
                    .show();
        } else {
            requestPermissions(context, callback, permissions);
        }
    }

    // The permissions neither held nor granted in result (result may be null).
    private static String[] missing(Context context, String[] permissions, Map<String, Boolean> result) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            // Boolean.TRUE.equals treats an absent or null entry as not granted.
            boolean granted = result != null && Boolean.TRUE.equals(result.get(permission));
            if (!granted && ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing.toArray(new String[0]);
    }
}
