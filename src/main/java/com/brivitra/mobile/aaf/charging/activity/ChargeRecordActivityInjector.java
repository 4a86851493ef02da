package com.brivitra.mobile.aaf.charging.activity;

/**
 * Component entry point that injects the fields of a ChargeRecordActivity.
 */
public interface ChargeRecordActivityInjector {
  void inject(ChargeRecordActivity paramChargeRecordActivity);
}
