/*
 * Supplies the backend config through ServerUrlBindings, which builds a new BffConfig each call; a
 * null result throws NullPointerException.
 */
package app.di;

import app.bff.BffConfig;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class BffModule implements Factory {
    public static BffConfig provideBff() {

        return Preconditions.checkNotNull(ServerUrlBindings.INSTANCE.bffConfig());

    }
}
