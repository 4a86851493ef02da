package app.di;

import app.checks.Preconditions;
import app.factory.Factory;
import app.service.NotificationService;

public abstract class RemoteConfigModule implements Factory {
    public static NotificationService provideRemoteConfig() {

        // Delegates to the RemoteConfigBindings singleton, and checkNotNull guards the result.
        return Preconditions.checkNotNull(RemoteConfigBindings.INSTANCE.remoteConfig());

    }
}
