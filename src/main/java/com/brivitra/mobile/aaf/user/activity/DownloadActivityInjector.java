/*
 * Declares one method, inject, that accepts a DownloadActivity instance.
 */
package com.brivitra.mobile.aaf.user.activity;

public interface DownloadActivityInjector {
  void inject(DownloadActivity activity);
}
