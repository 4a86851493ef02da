package com.brivitra.mobile.aaf.charging.activity;

/**
 * Component entry point that injects the fields of an OCPPActivity.
 */
public interface OCPPActivityInjector {
  void inject(OCPPActivity paramOCPPActivity);
}
