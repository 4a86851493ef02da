/*
 * Declares one method, inject, that accepts a ChangePasswordActivity instance.
 */
package com.brivitra.mobile.aaf.user.activity;

public interface ChangePasswordActivityInjector {
  void inject(ChangePasswordActivity activity);
}
