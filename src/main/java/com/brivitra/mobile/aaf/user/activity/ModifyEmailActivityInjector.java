/*
 * Declares one method, inject, that accepts a ModifyEmailActivity instance.
 */
package com.brivitra.mobile.aaf.user.activity;

public interface ModifyEmailActivityInjector {
  void inject(ModifyEmailActivity activity);
}
