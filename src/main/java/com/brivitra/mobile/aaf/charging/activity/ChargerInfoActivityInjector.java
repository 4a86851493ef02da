package com.brivitra.mobile.aaf.charging.activity;

/**
 * Component entry point that injects the fields of a ChargerInfoActivity.
 */
public interface ChargerInfoActivityInjector {
  void inject(ChargerInfoActivity paramChargerInfoActivity);
}
