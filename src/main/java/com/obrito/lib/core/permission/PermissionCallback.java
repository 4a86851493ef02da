package com.obrito.lib.core.permission;

public interface PermissionCallback {

    /**
     * Every requested permission is granted; they are passed back.
     */
    void onGranted(String[] permission);

    /**
     * The permissions that were refused.
     */
    void onDenied(String[] permission);
}
