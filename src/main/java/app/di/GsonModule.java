package app.di;

import app.checks.Preconditions;
import app.factory.Factory;
import app.json.Gson;

public abstract class GsonModule implements Factory {
    public static Gson provideGson() {

        // Each call builds a new Gson with ObjectTypeAdapter registered.
        return Preconditions.checkNotNull(NetworkModule.INSTANCE.provideGson());

    }
}
