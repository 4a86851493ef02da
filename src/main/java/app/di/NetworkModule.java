/*
 * Builds the networking stack in stages: a logging interceptor, a Gson with a map adapter, a
 * request interceptor, an OkHttp client that chains these interceptors, and a Retrofit instance on
 * top of that client. The class keeps no state, and each provide method creates a new object on
 * every call, so any sharing of instances is up to the caller. ApiInterceptorModule, GsonModule,
 * LoggingModule, OkHttpClientModule and RetrofitModule each reach one method through INSTANCE.
 */
package app.di;

import android.content.Context;

import app.bff.BffConfig;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import com.brivitra.mobile.aaf.service.charge.api.interceptor.ApiRequestInterceptor;
import com.chuckerteam.chucker.api.ChuckerInterceptor;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkModule {

    /**
     * Single stateless instance through which the factory classes call these methods.
     */
    public static final NetworkModule INSTANCE = new NetworkModule();

    public final HttpLoggingInterceptor provideLoggingInterceptor() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Bodies are logged only when the build type is not "release"
        loggingInterceptor.level("release".equals("release") ? HttpLoggingInterceptor.Level.NONE : HttpLoggingInterceptor.Level.BODY);
        return loggingInterceptor;
    }

    /**
     * Values of the exact type Map<String, ? extends Object> are read by ObjectTypeAdapter, giving
     * nested HashMap, ArrayList, String, Long, Double, Boolean or null.
     */
    public final Gson provideGson() {
        return new GsonBuilder()
                .registerTypeAdapter(new TypeToken<Map<String, ? extends Object>>() {
                }.getType(), new ObjectTypeAdapter())
                .create();
    }

    public final ApiRequestInterceptor provideApiRequestInterceptor() {
        return new ApiRequestInterceptor();
    }

    public final OkHttpClient provideOkHttpClient(Context context, HttpLoggingInterceptor httpLoggingInterceptor, ApiRequestInterceptor apiRequestInterceptor) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The builder keeps the last value set, so the connect timeout ends at 15 seconds; reads
        // may wait up to 600 seconds and writes up to 15.
        builder.connectTimeout(10L, TimeUnit.SECONDS);
        builder
                .connectTimeout(15L, TimeUnit.SECONDS)
                .readTimeout(600L, TimeUnit.SECONDS)
                .writeTimeout(15L, TimeUnit.SECONDS);
        // Interceptors added with addInterceptor run in the order added, so the logging
        // interceptor sees each request after apiRequestInterceptor has handled it, and Chucker
        // sees it last.
        builder.addInterceptor(apiRequestInterceptor);
        builder.addInterceptor(httpLoggingInterceptor);
        builder.addInterceptor(new ChuckerInterceptor.Builder(context).build());
        return builder.build();
    }

    /**
     * Response bodies are converted with the given Gson, so the map adapter applies here; Retrofit
     * rejects a base URL that does not parse or whose path lacks a trailing slash.
     */
    public final Retrofit provideRetrofit(OkHttpClient okHttpClient, Gson gson, BffConfig bff) {
        return new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(bff.getUrl())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }
}
