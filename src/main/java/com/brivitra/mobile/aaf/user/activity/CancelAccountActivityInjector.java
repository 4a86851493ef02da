/*
 * Declares one method, inject, that accepts a CancelAccountActivity instance.
 */
package com.brivitra.mobile.aaf.user.activity;

public interface CancelAccountActivityInjector {
  void inject(CancelAccountActivity activity);
}
