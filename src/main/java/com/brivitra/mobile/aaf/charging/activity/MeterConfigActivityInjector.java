package com.brivitra.mobile.aaf.charging.activity;

/**
 * Component entry point that injects the fields of a MeterConfigActivity.
 */
public interface MeterConfigActivityInjector {
  void inject(MeterConfigActivity paramMeterConfigActivity);
}
