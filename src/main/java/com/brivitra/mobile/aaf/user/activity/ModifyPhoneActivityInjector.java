/*
 * Declares one method, inject, that accepts a ModifyPhoneActivity instance.
 */
package com.brivitra.mobile.aaf.user.activity;

public interface ModifyPhoneActivityInjector {
  void inject(ModifyPhoneActivity activity);
}
