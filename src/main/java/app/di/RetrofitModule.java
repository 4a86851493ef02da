/*
 * Supplies Retrofit by passing the given OkHttp client, Gson and backend config to NetworkModule,
 * which builds a new instance each call; a null result throws NullPointerException.
 */
package app.di;

import app.bff.BffConfig;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public abstract class RetrofitModule implements Factory {
    public static Retrofit provideRetrofit(OkHttpClient okHttpClient, Gson gson, BffConfig bff) {

        return Preconditions.checkNotNull(NetworkModule.INSTANCE.provideRetrofit(okHttpClient, gson, bff));

    }
}
