/*
 * Declares one method, inject, that accepts an AppFeedbackActivity instance.
 */
package com.brivitra.mobile.aaf.user.activity;

public interface AppFeedbackActivityInjector {
  void inject(AppFeedbackActivity activity);
}
