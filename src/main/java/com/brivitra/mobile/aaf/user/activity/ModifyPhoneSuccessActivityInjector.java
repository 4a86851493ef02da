/*
 * Declares one method, inject, that accepts a ModifyPhoneSuccessActivity instance.
 */
package com.brivitra.mobile.aaf.user.activity;

public interface ModifyPhoneSuccessActivityInjector {
  void inject(ModifyPhoneSuccessActivity activity);
}
