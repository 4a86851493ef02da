package com.brivitra.mobile.aaf.service.charge.ble;

import j7.a;

/**
 * Builds a new BleRepository per get() and fetches the manager from its provider every time.
 */
public final class BleRepository_Factory implements a {
  private final a<BleManager> bleManagerProvider;

  public BleRepository_Factory(a<BleManager> bleManagerProvider) {
    this.bleManagerProvider = bleManagerProvider;
  }

  @Override
  public BleRepository get() {
    return newInstance(bleManagerProvider.get());
  }

  public static BleRepository_Factory create(a<BleManager> bleManagerProvider) {
    return new BleRepository_Factory(bleManagerProvider);
  }

  public static BleRepository newInstance(BleManager bleManager) {
    return new BleRepository(bleManager);
  }
}
