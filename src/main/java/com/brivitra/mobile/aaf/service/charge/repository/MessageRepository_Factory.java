/*
 * Builds MessageRepository objects for injection. It stores providers of ApiService and
 * NotificationService, and each get call resolves both and passes them, service first, to
 * newInstance, which runs the constructor. The static create is the way to obtain the factory,
 * while newInstance skips the providers when both values are already at hand.
 */
package com.brivitra.mobile.aaf.service.charge.repository;

import com.brivitra.mobile.aaf.service.charge.api.ApiService;

import javax.inject.Provider;

import notification.NotificationService;

public final class MessageRepository_Factory implements Provider<MessageRepository> {
    private final Provider<ApiService> serviceProvider;

    private final Provider<NotificationService> notificationServiceProvider;

    public MessageRepository_Factory(Provider<ApiService> serviceProvider,
            Provider<NotificationService> notificationServiceProvider) {
        this.serviceProvider = serviceProvider;
        this.notificationServiceProvider = notificationServiceProvider;
    }

    public static MessageRepository_Factory create(Provider<ApiService> serviceProvider,
            Provider<NotificationService> notificationServiceProvider) {
        return new MessageRepository_Factory(serviceProvider, notificationServiceProvider);
    }

    public static MessageRepository newInstance(ApiService service,
            NotificationService notificationService) {
        return new MessageRepository(service, notificationService);
    }

    @Override
    public MessageRepository get() {
        return newInstance(serviceProvider.get(), notificationServiceProvider.get());
    }
}
