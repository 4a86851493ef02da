/*
 * Produces SharerRepository objects for dependency injection. Two providers, one for ApiService
 * and one for NotificationService, are kept. On each get call both are resolved and passed to
 * newInstance, which calls the repository constructor in that order. create makes the factory
 * itself, and newInstance lets code that already holds both values build a repository directly.
 */
package com.brivitra.mobile.aaf.service.charge.repository;

import com.brivitra.mobile.aaf.service.charge.api.ApiService;

import javax.inject.Provider;

import notification.NotificationService;

public final class SharerRepository_Factory implements Provider<SharerRepository> {
    private final Provider<ApiService> serviceProvider;

    private final Provider<NotificationService> notificationServiceProvider;

    public SharerRepository_Factory(Provider<ApiService> serviceProvider,
            Provider<NotificationService> notificationServiceProvider) {
        this.serviceProvider = serviceProvider;
        this.notificationServiceProvider = notificationServiceProvider;
    }

    public static SharerRepository_Factory create(Provider<ApiService> serviceProvider,
            Provider<NotificationService> notificationServiceProvider) {
        return new SharerRepository_Factory(serviceProvider, notificationServiceProvider);
    }

    public static SharerRepository newInstance(ApiService service,
            NotificationService notificationService) {
        return new SharerRepository(service, notificationService);
    }

    @Override
    public SharerRepository get() {
        return newInstance(serviceProvider.get(), notificationServiceProvider.get());
    }
}
