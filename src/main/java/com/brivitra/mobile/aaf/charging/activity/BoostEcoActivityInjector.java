package com.brivitra.mobile.aaf.charging.activity;

/**
 * Component entry point that injects the fields of a BoostEcoActivity.
 */
public interface BoostEcoActivityInjector {
  void inject(BoostEcoActivity paramBoostEcoActivity);
}
