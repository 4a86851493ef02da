/*
 * Factory for the OkHttp client: it takes the Android context and both interceptors as arguments,
 * passes them to NetworkModule, and throws NullPointerException if the result is null. Each call
 * builds a separate client with its own timeouts and interceptor chain.
 */
package app.di;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import com.brivitra.mobile.aaf.service.charge.api.interceptor.ApiRequestInterceptor;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public abstract class OkHttpClientModule implements Factory {
    public static OkHttpClient provideOkHttpClient(Context context, HttpLoggingInterceptor httpLoggingInterceptor, ApiRequestInterceptor apiRequestInterceptor) {

        return Preconditions.checkNotNull(NetworkModule.INSTANCE.provideOkHttpClient(context, httpLoggingInterceptor, apiRequestInterceptor));

    }
}
