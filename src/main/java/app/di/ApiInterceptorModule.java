/*
 * Factory that supplies the request interceptor through NetworkModule; each call builds a new
 * interceptor, and a null result throws NullPointerException.
 */
package app.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import com.brivitra.mobile.aaf.service.charge.api.interceptor.ApiRequestInterceptor;

public abstract class ApiInterceptorModule implements Factory {
    public static ApiRequestInterceptor provideApiRequestInterceptor() {

        return Preconditions.checkNotNull(NetworkModule.INSTANCE.provideApiRequestInterceptor());

    }
}
