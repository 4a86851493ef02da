package com.brivitra.mobile.aaf.charging.activity;

/**
 * Component entry point that injects the fields of a MainActivity.
 */
public interface MainActivityInjector {
  void inject(MainActivity paramMainActivity);
}
