package com.brivitra.mobile.aaf.charging.activity;

/**
 * Component entry point that injects the fields of an InstallationOptionsActivity.
 */
public interface InstallationOptionsActivityInjector {
  void inject(InstallationOptionsActivity paramInstallationOptionsActivity);
}
