/*
 * Declares one method, inject, that accepts a ModifyEmailSuccessActivity instance.
 */
package com.brivitra.mobile.aaf.user.activity;

public interface ModifyEmailSuccessActivityInjector {
  void inject(ModifyEmailSuccessActivity activity);
}
