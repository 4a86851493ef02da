/*
 * Provider that builds a new BleHttpRepository on every get call, pulling the api service and
 * notification service from its two providers at that moment.
 */
package com.brivitra.mobile.aaf.service.charge.ble;

import javax.inject.Provider;

import notification.NotificationService;

public final class BleHttpRepository_Factory implements Provider<BleHttpRepository> {
  private final Provider<BleApiService> serviceProvider;

  private final Provider<NotificationService> notificationServiceProvider;

  public BleHttpRepository_Factory(Provider<BleApiService> serviceProvider,
      Provider<NotificationService> notificationServiceProvider) {
    this.serviceProvider = serviceProvider;
    this.notificationServiceProvider = notificationServiceProvider;
  }

  @Override
  public BleHttpRepository get() {
    return newInstance(serviceProvider.get(), notificationServiceProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public static BleHttpRepository_Factory create(Provider<BleApiService> serviceProvider,
      Provider<NotificationService> notificationServiceProvider) {
    return new BleHttpRepository_Factory(serviceProvider, notificationServiceProvider);
  }

  /**
   * Builds from dependencies that are already resolved, and get delegates here.
   */
  public static BleHttpRepository newInstance(BleApiService service,
      NotificationService notificationService) {
    return new BleHttpRepository(service, notificationService);
  }
}
