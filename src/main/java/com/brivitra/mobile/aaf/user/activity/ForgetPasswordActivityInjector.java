/*
 * Declares one method, inject, that accepts a ForgetPasswordActivity instance.
 */
package com.brivitra.mobile.aaf.user.activity;

public interface ForgetPasswordActivityInjector {
  void inject(ForgetPasswordActivity activity);
}
