package com.brivitra.mobile.aaf.charging.activity;

/**
 * Component entry point that injects the fields of an RFIDCardAddActivity.
 */
public interface RFIDCardAddActivityInjector {
  void inject(RFIDCardAddActivity paramRFIDCardAddActivity);
}
