/*
 * Declares one method, inject, that accepts a LoginActivity instance.
 */
package com.brivitra.mobile.aaf.user.activity;

public interface LoginActivityInjector {
  void inject(LoginActivity activity);
}
