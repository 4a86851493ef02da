/*
 * Supplies ConfigDefaults through RemoteConfigBindings, turning a null result into
 * NullPointerException; every call yields a new XML-backed defaults object.
 */
package app.di;

import dagger.internal.Preconditions;
import app.config.ConfigDefaults;
import dagger.internal.Factory;

public abstract class RemoteConfigDefaultsModule implements Factory {
    public static ConfigDefaults provideRemoteConfigDefaults() {

        return Preconditions.checkNotNull(RemoteConfigBindings.INSTANCE.remoteConfigDefaults());

    }
}
