/*
 * Supplies the HTTP logging interceptor through NetworkModule; every call builds a new
 * interceptor, and a null result throws NullPointerException from checkNotNull.
 */
package app.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import okhttp3.logging.HttpLoggingInterceptor;

public abstract class LoggingModule implements Factory {
    public static HttpLoggingInterceptor provideLoggingInterceptor() {

        return Preconditions.checkNotNull(NetworkModule.INSTANCE.provideLoggingInterceptor());

    }
}
