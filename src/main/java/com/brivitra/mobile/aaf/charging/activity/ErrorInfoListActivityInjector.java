package com.brivitra.mobile.aaf.charging.activity;

/**
 * Component entry point that injects the fields of an ErrorInfoListActivity.
 */
public interface ErrorInfoListActivityInjector {
  void inject(ErrorInfoListActivity paramErrorInfoListActivity);
}
