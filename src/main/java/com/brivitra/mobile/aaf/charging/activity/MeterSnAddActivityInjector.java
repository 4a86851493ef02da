package com.brivitra.mobile.aaf.charging.activity;

/**
 * Component entry point that injects the fields of a MeterSnAddActivity.
 */
public interface MeterSnAddActivityInjector {
  void inject(MeterSnAddActivity paramMeterSnAddActivity);
}
