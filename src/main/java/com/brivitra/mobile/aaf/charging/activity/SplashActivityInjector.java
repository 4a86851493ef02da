package com.brivitra.mobile.aaf.charging.activity;

/**
 * Component entry point that injects the fields of a SplashActivity.
 */
public interface SplashActivityInjector {
  void inject(SplashActivity paramSplashActivity);
}
