/*
 * Declares one method, inject, that accepts a PhoneVerifyActivity instance.
 */
package com.brivitra.mobile.aaf.user.activity;

public interface PhoneVerifyActivityInjector {
  void inject(PhoneVerifyActivity activity);
}
