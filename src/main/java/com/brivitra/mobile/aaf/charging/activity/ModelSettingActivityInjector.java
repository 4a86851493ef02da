package com.brivitra.mobile.aaf.charging.activity;

/**
 * Component entry point that injects the fields of a ModelSettingActivity.
 */
public interface ModelSettingActivityInjector {
  void inject(ModelSettingActivity paramModelSettingActivity);
}
