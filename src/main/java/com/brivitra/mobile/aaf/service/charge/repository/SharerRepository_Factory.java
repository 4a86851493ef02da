package com.brivitra.mobile.aaf.service.charge.repository;

import com.brivitra.mobile.aaf.service.charge.api.ApiService;

import j7.a;

import notification.NotificationService;

/**
 * Builds SharerRepository from an ApiService provider and a NotificationService provider. Nothing
 * is cached here.
 */
public final class SharerRepository_Factory implements a {
    private final a<ApiService> serviceProvider;

    private final a<NotificationService> notificationServiceProvider;

    public SharerRepository_Factory(a<ApiService> serviceProvider,
            a<NotificationService> notificationServiceProvider) {
        this.serviceProvider = serviceProvider;
        this.notificationServiceProvider = notificationServiceProvider;
    }

    public static SharerRepository_Factory create(a<ApiService> serviceProvider,
            a<NotificationService> notificationServiceProvider) {
        return new SharerRepository_Factory(serviceProvider, notificationServiceProvider);
    }

    /**
     * Lets callers build the repository directly from ready values, without providers.
     */
    public static SharerRepository newInstance(ApiService service,
            NotificationService notificationService) {
        return new SharerRepository(service, notificationService);
    }

    @Override
    public SharerRepository get() {
        // Both providers are read on every call, so each get() constructs a new repository.
        return newInstance(serviceProvider.get(), notificationServiceProvider.get());
    }
}
