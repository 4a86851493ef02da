package com.brivitra.mobile.aaf.charging.activity;

/**
 * Component entry point that injects the fields of a ChargerSettingActivity.
 */
public interface ChargerSettingActivityInjector {
  void inject(ChargerSettingActivity paramChargerSettingActivity);
}
