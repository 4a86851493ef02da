package com.brivitra.mobile.aaf.charging.activity;

/**
 * Component entry point that injects the fields of a ChargerChange4GActivity.
 */
public interface ChargerChange4GActivityInjector {
  void inject(ChargerChange4GActivity paramChargerChange4GActivity);
}
