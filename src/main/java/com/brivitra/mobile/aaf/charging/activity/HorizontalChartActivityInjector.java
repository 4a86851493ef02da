package com.brivitra.mobile.aaf.charging.activity;

/**
 * Component entry point that injects the fields of a HorizontalChartActivity.
 */
public interface HorizontalChartActivityInjector {
  void inject(HorizontalChartActivity paramHorizontalChartActivity);
}
