/*
 * Declares one method, inject, that accepts an EditProfileActivity instance.
 */
package com.brivitra.mobile.aaf.user.activity;

public interface EditProfileActivityInjector {
  void inject(EditProfileActivity activity);
}
