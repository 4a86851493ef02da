package com.brivitra.mobile.aaf.charging.activity;

/**
 * Component entry point that injects the fields of a BleTextActivity.
 */
public interface BleTextActivityInjector {
  void inject(BleTextActivity paramBleTextActivity);
}
