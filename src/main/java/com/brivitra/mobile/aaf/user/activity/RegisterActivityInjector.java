/*
 * Declares one method, inject, that accepts a RegisterActivity instance.
 */
package com.brivitra.mobile.aaf.user.activity;

public interface RegisterActivityInjector {
  void inject(RegisterActivity activity);
}
