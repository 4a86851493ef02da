package com.brivitra.mobile.aaf.service.charge.ble;

import j7.a;

import notification.NotificationService;

/**
 * Every get() fetches both dependencies again and builds a new BleHttpRepository, so this factory
 * never hands out a shared instance.
 */
public final class BleHttpRepository_Factory implements a {
  private final a<BleApiService> serviceProvider;

  private final a<NotificationService> notificationServiceProvider;

  public BleHttpRepository_Factory(a<BleApiService> serviceProvider,
      a<NotificationService> notificationServiceProvider) {
    this.serviceProvider = serviceProvider;
    this.notificationServiceProvider = notificationServiceProvider;
  }

  @Override
  public BleHttpRepository get() {
    return newInstance(serviceProvider.get(), notificationServiceProvider.get());
  }

  public static BleHttpRepository_Factory create(a<BleApiService> serviceProvider,
      a<NotificationService> notificationServiceProvider) {
    return new BleHttpRepository_Factory(serviceProvider, notificationServiceProvider);
  }

  /**
   * Builds the repository directly, without the provider fields.
   */
  public static BleHttpRepository newInstance(BleApiService service,
      NotificationService notificationService) {
    return new BleHttpRepository(service, notificationService);
  }
}
