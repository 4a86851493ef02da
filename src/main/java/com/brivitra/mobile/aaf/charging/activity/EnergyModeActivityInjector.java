package com.brivitra.mobile.aaf.charging.activity;

/**
 * Component entry point that injects the fields of an EnergyModeActivity.
 */
public interface EnergyModeActivityInjector {
  void inject(EnergyModeActivity paramEnergyModeActivity);
}
