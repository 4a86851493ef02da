/*
 * Declares one method, inject, that accepts a ResultActivity instance.
 */
package com.brivitra.mobile.aaf.user.activity;

public interface ResultActivityInjector {
  void inject(ResultActivity activity);
}
