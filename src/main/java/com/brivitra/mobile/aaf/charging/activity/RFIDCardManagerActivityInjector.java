package com.brivitra.mobile.aaf.charging.activity;

/**
 * Component entry point that injects the fields of an RFIDCardManagerActivity.
 */
public interface RFIDCardManagerActivityInjector {
  void inject(RFIDCardManagerActivity paramRFIDCardManagerActivity);
}
