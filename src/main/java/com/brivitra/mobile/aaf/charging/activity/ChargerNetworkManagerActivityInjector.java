package com.brivitra.mobile.aaf.charging.activity;

/**
 * Component entry point that injects the fields of a ChargerNetworkManagerActivity.
 */
public interface ChargerNetworkManagerActivityInjector {
  void inject(ChargerNetworkManagerActivity paramChargerNetworkManagerActivity);
}
