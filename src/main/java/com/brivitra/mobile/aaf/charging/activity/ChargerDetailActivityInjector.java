package com.brivitra.mobile.aaf.charging.activity;

/**
 * Component entry point that injects the fields of a ChargerDetailActivity.
 */
public interface ChargerDetailActivityInjector {
  void inject(ChargerDetailActivity paramChargerDetailActivity);
}
