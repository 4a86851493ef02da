package com.brivitra.mobile.aaf.charging.activity;

/**
 * Component entry point that injects the fields of a ChargeSnAddActivity.
 */
public interface ChargeSnAddActivityInjector {
  void inject(ChargeSnAddActivity paramChargeSnAddActivity);
}
