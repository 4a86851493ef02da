/*
 * OkHttp interceptor that, for each outgoing request, picks a regional server and key pair from
 * the stored country code. It moves the request to that server's scheme, host and port, then signs
 * it through SignUtil.make with the shared token. Choosing the node also updates the file URL in
 * HttpConstants, as a side effect on every request. The token lives in one static field shared by
 * all instances and is set through setToken or the Companion.
 */
package com.brivitra.mobile.aaf.service.charge.api.interceptor;

import com.brivitra.mobile.aaf.service.charge.BuildConfig;
import com.brivitra.mobile.aaf.service.charge.HttpConstants;
import com.brivitra.mobile.aaf.service.charge.api.ali.SignUtil;
import com.obrito.lib.core.util.PreferenceUtils;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class ApiRequestInterceptor implements Interceptor {
    public static final Companion Companion = new Companion(null);
    /**
     * Shared by all interceptors and sent as the "token" header; it is empty until setToken is
     * called.
     */
    private static String token = "";
    private final int germany = 1;
    /**
     * nodeType returns a literal 0 for the same cases this value stands for.
     */
    private final int china = 0;
    private final int singapore = 2;

    /**
     * Maps a country code to a node. Codes in the JSON list stored under GER_NODES give germany,
     * "86" or an empty code gives 0, and any other code gives singapore. For example, with no
     * stored list "65" gives 2 and "" gives 0.
     */
    private int nodeType(String countryCode) {
        String dataStr = PreferenceUtils.getStringPref("GER_NODES", "");
        Type arrayType = (new TypeToken<List<? extends String>>() {
        }).getType();
        Gson gson = new Gson();
        List<String> codes = gson.fromJson(dataStr, arrayType);
        if (codes != null && codes.contains(countryCode)) {
            return germany;
        } else {
            return Intrinsics.areEqual(countryCode, "86") ? 0 : (countryCode.length() > 0 ? singapore : 0);
        }
    }

    /**
     * Reads the country code and picks the server URL, key, secret and file URL for its node. It
     * then rebuilds the URL, keeping path and query but taking scheme, host and port from the
     * chosen server.
     */
    private Request request(Request request) throws IOException {
        String countryCode = PreferenceUtils.getStringPref("countryCode", "");
        Request.Builder requestBuilder = request.newBuilder();
        HttpUrl baseUrl = request.url();
        String aliKey;
        String aliSecret;
        // Throws if the preference gave null, before nodeType reads the code's length.
        Intrinsics.checkNotNull(countryCode);
        int nodeType = nodeType(countryCode);
        if (nodeType == germany) {
            baseUrl =  HttpUrl.Companion.parse(BuildConfig.GER_SERVER_URL);
            Intrinsics.checkNotNull(baseUrl);
            aliKey = BuildConfig.GER_ALI_KEY;
            aliSecret = BuildConfig.GER_ALI_SECRET;
            HttpConstants.INSTANCE.setFILE_URL(BuildConfig.GER_FILE_URL);
        } else if (nodeType == singapore) {
            baseUrl = HttpUrl.Companion.parse(BuildConfig.SGP_SERVER_URL);
            Intrinsics.checkNotNull(baseUrl);
            aliKey = BuildConfig.SGP_ALI_KEY;
            aliSecret = BuildConfig.SGP_ALI_SECRET;
            HttpConstants.INSTANCE.setFILE_URL(BuildConfig.SGP_FILE_URL);
        } else {
            baseUrl = HttpUrl.Companion.parse(BuildConfig.CN_SERVER_URL);
            Intrinsics.checkNotNull(baseUrl);
            aliKey = BuildConfig.CN_ALI_KEY;
            aliSecret = BuildConfig.CN_ALI_SECRET;
            HttpConstants.INSTANCE.setFILE_URL(BuildConfig.CN_FILE_URL);
        }

        // The port is copied explicitly, so a server URL with a non-default port is kept.
        HttpUrl newHttpUrl = request.url().newBuilder().scheme(baseUrl.scheme()).host(baseUrl.host()).port(baseUrl.port()).build();

        // Signing runs on the already redirected request, so the signed host and path are the ones
        // actually sent.
        return new SignUtil().make(requestBuilder.url(newHttpUrl).build(),token, aliKey, aliSecret).build();
    }

    public static void setToken(String value) {
        Companion.setToken(value);
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        // Replaces the chain's request with the redirected, signed one before passing it on.
        Request request = this.request(chain.request());
        return chain.proceed(request);
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final String getToken() {
            return ApiRequestInterceptor.token;
        }

        /**
         * Rejects null; the new value applies to every later request on all instances.
         */
        public final void setToken(String value) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            ApiRequestInterceptor.token = value;
        }

    }
}
