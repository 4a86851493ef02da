/*
 * Static setters for BriviTraApplication: each one writes one service into the given instance and
 * replaces any value that was set before.
 */
package app.image;

import com.brivitra.mobile.aaf.charging.BriviTraApplication;

import config.RemoteConfigService;

import notification.NotificationService;

/**
 * Sets the application's injected fields.
 */
public final class AppServiceInjector {
    /**
     * The private constructor allows static use only.
     */
    private AppServiceInjector() {}

    public static void injectNotificationService(BriviTraApplication instance, NotificationService notificationService) {
        instance.notificationService = notificationService;
    }

    public static void injectRemoteConfigService(BriviTraApplication instance, RemoteConfigService remoteConfigService) {
        instance.remoteConfigService = remoteConfigService;
    }
}
