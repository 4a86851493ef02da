/*
 * Declares one method, inject, that accepts a CreatePwdActivity instance.
 */
package com.brivitra.mobile.aaf.user.activity;

public interface CreatePwdActivityInjector {
  void inject(CreatePwdActivity activity);
}
