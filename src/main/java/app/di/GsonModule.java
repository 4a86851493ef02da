/*
 * Supplies Gson through NetworkModule, which builds a new instance with the map adapter on every
 * call; null throws NullPointerException.
 */
package app.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import com.google.gson.Gson;

public abstract class GsonModule implements Factory {
    public static Gson provideGson() {

        return Preconditions.checkNotNull(NetworkModule.INSTANCE.provideGson());

    }
}
