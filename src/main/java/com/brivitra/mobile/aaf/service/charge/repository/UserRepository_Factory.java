/*
 * Creates UserRepository objects for injection through javax.inject.Provider. The factory holds
 * providers of ApiService and NotificationService, and get asks each for a value and forwards both
 * to newInstance, which calls the constructor. create returns a new factory over the given
 * providers, while newInstance takes the two dependencies directly.
 */
package com.brivitra.mobile.aaf.service.charge.repository;

import com.brivitra.mobile.aaf.service.charge.api.ApiService;

import javax.inject.Provider;

import notification.NotificationService;

public final class UserRepository_Factory implements Provider<UserRepository> {
    private final Provider<ApiService> serviceProvider;

    private final Provider<NotificationService> notificationServiceProvider;

    public UserRepository_Factory(Provider<ApiService> serviceProvider,
            Provider<NotificationService> notificationServiceProvider) {
        this.serviceProvider = serviceProvider;
        this.notificationServiceProvider = notificationServiceProvider;
    }

    public static UserRepository_Factory create(Provider<ApiService> serviceProvider,
            Provider<NotificationService> notificationServiceProvider) {
        return new UserRepository_Factory(serviceProvider, notificationServiceProvider);
    }

    public static UserRepository newInstance(ApiService service,
            NotificationService notificationService) {
        return new UserRepository(service, notificationService);
    }

    @Override
    public UserRepository get() {
        return newInstance(serviceProvider.get(), notificationServiceProvider.get());
    }
}
