package com.brivitra.mobile.aaf.charging.activity;

/**
 * Component entry point that injects the fields of a ChargerNetworkSetupActivity.
 */
public interface ChargerNetworkSetupActivityInjector {
  void inject(ChargerNetworkSetupActivity paramChargerNetworkSetupActivity);
}
