/*
 * Declares one method, inject, that accepts an AccountAndSecurityActivity instance.
 */
package com.brivitra.mobile.aaf.user.activity;

public interface AccountAndSecurityActivityInjector {
  void inject(AccountAndSecurityActivity activity);
}
