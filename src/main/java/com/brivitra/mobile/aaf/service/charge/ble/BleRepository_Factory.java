/*
 * Provider that builds a new BleRepository on every get call around the BleManager its provider
 * supplies at that moment.
 */
package com.brivitra.mobile.aaf.service.charge.ble;

import javax.inject.Provider;

public final class BleRepository_Factory implements Provider<BleRepository> {
  private final Provider<BleManager> bleManagerProvider;

  public BleRepository_Factory(Provider<BleManager> bleManagerProvider) {
    this.bleManagerProvider = bleManagerProvider;
  }

  @Override
  public BleRepository get() {
    return newInstance(bleManagerProvider.get());
  }

  public static BleRepository_Factory create(Provider<BleManager> bleManagerProvider) {
    return new BleRepository_Factory(bleManagerProvider);
  }

  /**
   * Builds from a manager that is already resolved, and get delegates here.
   */
  public static BleRepository newInstance(BleManager bleManager) {
    return new BleRepository(bleManager);
  }
}
