package com.brivitra.mobile.aaf.charging.activity;

/**
 * Component entry point that injects the fields of an RFIDResultActivity.
 */
public interface RFIDResultActivityInjector {
  void inject(RFIDResultActivity paramRFIDResultActivity);
}
