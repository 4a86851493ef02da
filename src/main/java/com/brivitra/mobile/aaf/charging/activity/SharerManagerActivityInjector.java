package com.brivitra.mobile.aaf.charging.activity;

/**
 * Component entry point that injects the fields of a SharerManagerActivity.
 */
public interface SharerManagerActivityInjector {
  void inject(SharerManagerActivity paramSharerManagerActivity);
}
