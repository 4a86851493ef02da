package com.brivitra.mobile.aaf.charging.activity;

/**
 * Component entry point that injects the fields of a FirmwareUpgradeActivity.
 */
public interface FirmwareUpgradeActivityInjector {
  void inject(FirmwareUpgradeActivity paramFirmwareUpgradeActivity);
}
