package com.brivitra.mobile.aaf.charging.activity;

/**
 * Component entry point that injects the fields of a DelayChargeActivity.
 */
public interface DelayChargeActivityInjector {
  void inject(DelayChargeActivity paramDelayChargeActivity);
}
