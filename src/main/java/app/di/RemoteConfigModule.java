/*
 * Supplies the RemoteConfigService through RemoteConfigBindings, which returns the companion's
 * instance, and throws NullPointerException when that is null.
 */
package app.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import config.RemoteConfigService;

public abstract class RemoteConfigModule implements Factory {
    public static RemoteConfigService provideRemoteConfig() {

        return Preconditions.checkNotNull(RemoteConfigBindings.INSTANCE.remoteConfig());

    }
}
