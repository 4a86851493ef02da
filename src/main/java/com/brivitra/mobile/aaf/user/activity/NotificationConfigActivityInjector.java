/*
 * Declares one method, inject, that accepts a NotificationConfigActivity instance.
 */
package com.brivitra.mobile.aaf.user.activity;

public interface NotificationConfigActivityInjector {
  void inject(NotificationConfigActivity activity);
}
