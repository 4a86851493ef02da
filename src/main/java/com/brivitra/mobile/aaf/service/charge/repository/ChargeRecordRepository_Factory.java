/*
 * Supplies ChargeRecordRepository objects through javax.inject.Provider. The factory keeps
 * providers for ApiService and NotificationService, and get pulls one value from each and hands
 * both to newInstance, which calls the repository constructor. create builds the factory, and
 * newInstance serves callers that already hold both dependencies.
 */
package com.brivitra.mobile.aaf.service.charge.repository;

import com.brivitra.mobile.aaf.service.charge.api.ApiService;

import javax.inject.Provider;

import notification.NotificationService;

public final class ChargeRecordRepository_Factory implements Provider<ChargeRecordRepository> {
    private final Provider<ApiService> serviceProvider;

    private final Provider<NotificationService> notificationServiceProvider;

    public ChargeRecordRepository_Factory(Provider<ApiService> serviceProvider,
            Provider<NotificationService> notificationServiceProvider) {
        this.serviceProvider = serviceProvider;
        this.notificationServiceProvider = notificationServiceProvider;
    }

    public static ChargeRecordRepository_Factory create(Provider<ApiService> serviceProvider,
            Provider<NotificationService> notificationServiceProvider) {
        return new ChargeRecordRepository_Factory(serviceProvider, notificationServiceProvider);
    }

    public static ChargeRecordRepository newInstance(ApiService service,
            NotificationService notificationService) {
        return new ChargeRecordRepository(service, notificationService);
    }

    @Override
    public ChargeRecordRepository get() {
        return newInstance(serviceProvider.get(), notificationServiceProvider.get());
    }
}
