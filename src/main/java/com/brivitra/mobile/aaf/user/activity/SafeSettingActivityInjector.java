/*
 * Hilt_SafeSettingActivity casts its generated component to this interface for its one-time inject
 * call.
 */
package com.brivitra.mobile.aaf.user.activity;

public interface SafeSettingActivityInjector {
  void inject(SafeSettingActivity activity);
}
