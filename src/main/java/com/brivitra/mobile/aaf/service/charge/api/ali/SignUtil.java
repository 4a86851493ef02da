/*
 * Signs an OkHttp request with an HMAC-SHA256 over a canonical text and returns a builder that
 * carries the added headers. make collects the request's headers, fixed signing headers, a
 * timestamp, a nonce and the key, and reduces the body and path to one path-and-parameters string.
 * It then calls sign, which builds the text through buildStringToSign and buildHeaders and hashes
 * it with the secret. buildHeaders writes the list of signed header names back into the same map,
 * so that entry is sent too. The signature header is added only after signing, so it is never part
 * of the signed text.
 */
package com.brivitra.mobile.aaf.service.charge.api.ali;

import android.text.TextUtils;
import android.util.Base64;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import kotlin.Pair;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import okio.Buffer;

public final class SignUtil {
    public static final Companion Companion = new Companion(null);
    /**
     * Separator between every field of the string to sign.
     */
    public static final String CLOUDAPI_LF = "\n";
    public static final String ACCEPT = "Accept";
    public static final String CONTENT_TYPE = "Content-Type";
    public static final String DATE = "Date";
    public static final String HOST = "host";
    /**
     * Prefix that picks which headers are signed; the test in buildHeaders is case-sensitive, so
     * only keys that begin with exactly this lowercase text qualify.
     */
    public static final String X_CA_="x-ca-";
    public static final String X_CA_KEY = "x-ca-Key";
    public static final String X_CA_VERSION = "x-ca-Version";
    public static final String X_CA_STAGE = "x-ca-Stage";
    public static final String X_CA_NONCE = "x-ca-nonce";
    public static final String X_CA_REQUEST_MODE = "x-ca-Request-Mode";
    public static final String X_CA_SIGNATURE_HEADERS = "x-ca-signature-headers";
    public static final String X_CA_TIMESTAMP = "x-ca-timestamp";
    public static final String X_CA_SIGNATURE = "x-Ca-Signature";


    /**
     * Reads the whole body into a buffer and decodes it as text. A missing body gives an empty
     * string. The charset falls back to UTF-8 when there is no content type or the type names no
     * charset.
     */
    private String getParams(Request request) throws IOException {
        RequestBody requestBody = request.body();
        Buffer buffer = new Buffer();
        if (requestBody != null) {
            requestBody.writeTo(buffer);
        }
        MediaType contentType;
        if (requestBody == null) {
            contentType = null;
        } else {
            contentType = requestBody.contentType();
        }
        Charset charset = StandardCharsets.UTF_8;
        if (contentType != null) {
            charset = contentType.charset(StandardCharsets.UTF_8);
            if (charset == null) {
                charset = StandardCharsets.UTF_8;
            }
        }
        return buffer.readString(charset);
    }

    /**
     * Builds the path-and-parameters part of the signed text from the body text. An empty body
     * gives only the encoded path, and a body with no '&' is appended unchanged. Otherwise the
     * pairs are split on '=' and sorted by key; for example, path /a with body b=2&a=1 gives
     * /a?a=1&b=2.
     */
    private String pathAndParams(String params, Request request) {
        String path = request.url().encodedPath();
        if (params.length() == 0) {
            return path;
        }
        List<String> paramList = StringsKt.split(params, new String[]{"&"}, false, 0);
        if (paramList.size() == 1) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(path).append('?').append(params);
            return stringBuilder.toString();
        } else {
            Map<String, String> kv = new TreeMap();
            for (String param:
                 paramList) {
                List<String> p = StringsKt.split(param, new String[]{"="}, false, 0);
                // Only pieces that split into exactly two parts are kept, so a bare key or a=1=2
                // is left out. A repeated key keeps its last value.
                if(p.size() == 2){
                    kv.put(p.get(0), p.get(1));
                }
            }
            final StringBuilder buffer = new StringBuilder();
            for (Map.Entry<String, String> entry:
                 kv.entrySet()) {
                String k = entry.getKey();
                String v = entry.getValue();
                buffer.append("&").append(k);
                //如果参数只有key，而没有=value，则不拼接=value
                if (v == null || v.isEmpty()) {
                    continue;
                }
                buffer.append("=").append(v);
            }
            String newQuery = buffer.toString();
            // Drops the '&' written before the first pair.
            if (newQuery.length() > 0) {
                newQuery = StringsKt.replaceFirst(newQuery, "&", "", false);
            }
            final StringBuilder paramsBuffer = new StringBuilder();
            paramsBuffer.append(path).append('?').append(newQuery);
            return paramsBuffer.toString();
        }
    }

    /**
     * Returns one 'key:value' line for each header whose key starts with the signing prefix,
     * sorted by key. As a side effect it stores the comma-joined names of those headers in the map
     * under the signature-headers key. The name list follows the HashMap's iteration order, while
     * the lines follow the TreeMap's key order.
     */
    private String buildHeaders(HashMap<String, String> headers) {
        Map<String, String> kv = new TreeMap();
        StringBuilder signHeadersStringBuilder = new StringBuilder();
        int index = 0;
        for (Map.Entry<String, String> entry :
                headers.entrySet()) {
            String headKey = entry.getKey();
            if(headKey.startsWith(X_CA_)){
                // index counts matched keys, so a comma goes between names and never before the
                // first one.
                if (index++ != 0) {
                    signHeadersStringBuilder.append(",");
                }
                signHeadersStringBuilder.append(headKey);
                kv.put(headKey, headers.get(headKey));
            }
        }

        String signHeadersString = signHeadersStringBuilder.toString();
        // This put comes after the loop, so the value written here is not part of the returned
        // text.
        headers.put(X_CA_SIGNATURE_HEADERS, signHeadersString);
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry :
                kv.entrySet()) {
            String k = entry.getKey();
            String v = entry.getValue();
            sb.append(k);
            sb.append(':');
            sb.append(v).append(CLOUDAPI_LF);
        }
        return sb.toString();
    }

    /**
     * Uses English day and month names in GMT whatever the device locale and time zone.
     */
    private String getHttpDateHeaderValue(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US);
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        return dateFormat.format(date);
    }

    /**
     * Builds the text to sign: method, Accept, md5, Content-Type and Date, each on its own line
     * and left empty when absent. Then come the signed header lines, and last the path and
     * parameters with no trailing newline.
     */
    public String buildStringToSign(HashMap<String, String> apiRequest, String method, String pathAndParameters, String md5) {
        StringBuilder stringToSign = new StringBuilder();
        stringToSign.append(method).append(CLOUDAPI_LF);
        if (apiRequest.containsKey(ACCEPT)) {
            stringToSign.append(apiRequest.get(ACCEPT));
        }
        stringToSign.append(CLOUDAPI_LF);

        if (!TextUtils.isEmpty(md5)) {
            stringToSign.append(md5);
        }
        stringToSign.append(CLOUDAPI_LF);

        if (apiRequest.containsKey(CONTENT_TYPE)) {
            stringToSign.append(apiRequest.get(CONTENT_TYPE));
        }
        stringToSign.append(SignUtil.CLOUDAPI_LF);

        if (apiRequest.containsKey(DATE)) {
            stringToSign.append(apiRequest.get(DATE));
        }
        stringToSign.append(CLOUDAPI_LF);

        // buildHeaders also adds the signature-headers entry to apiRequest, so the caller's map
        // changes here.
        stringToSign.append(buildHeaders(apiRequest));
        //path + params
        stringToSign.append(pathAndParameters);
        return stringToSign.toString();
    }


    /**
     * Any failure in building or hashing is wrapped in a RuntimeException.
     */
    public String sign(HashMap<String, String> apiRequest, String appSecret, String method, String pathAndParameters, String md5) {
        String stringToSign = null;
        try {
            stringToSign = buildStringToSign(apiRequest, method, pathAndParameters, md5);
            return sign(stringToSign, appSecret);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns the Base64 text of the HMAC-SHA256 of str, keyed with the UTF-8 bytes of appSecret.
     */
    public String sign(String str, String appSecret) {

        Mac mac = null;
        try {
            mac = Mac.getInstance("HmacSHA256");
            byte[] bytes = appSecret.getBytes(StandardCharsets.UTF_8);
            SecretKeySpec signingKey = new SecretKeySpec(bytes, 0, bytes.length, "HmacSHA256");
            mac.init(signingKey);
            byte[] hash = mac.doFinal(str.getBytes(StandardCharsets.UTF_8));
            // Flag 0 is Android's default Base64 mode, which ends the output with a newline; make
            // strips newlines before sending.
            byte[] base64Bytes = Base64.encode(hash, 0);
            return new String(base64Bytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Puts the token in first, then the request's own headers, which overwrite a same-named entry.
     * Host, date, timestamp and the fixed signing headers are put in after them and overwrite
     * request headers of the same name. Each collected entry is then set on the builder, replacing
     * any same-named header.
     */
    public Request.Builder make(Request request, String token, String appKey, String appSecret) throws IOException {
        final Request.Builder signBuilder = request.newBuilder();
        HashMap<String, String> headers = new HashMap<>();
        headers.put("token", token);
        for (Pair<? extends String, ? extends String> pair:
             request.headers()) {
            headers.put(pair.getFirst(),pair.getSecond());
        }

        headers.put(HOST, request.url().host());
        Date currentDate = new Date();
        headers.put(DATE, getHttpDateHeaderValue(currentDate));
        // Date and timestamp come from one Date, so both headers agree.
        headers.put(X_CA_TIMESTAMP, String.valueOf(currentDate.getTime()));
        RequestBody requestBody = request.body();
        // String.valueOf turns a missing body or content type into the text "null", which the next
        // check filters out.
        String contentType = String.valueOf(requestBody == null ? null : requestBody.contentType());

        if(!TextUtils.isEmpty(contentType) && !"null".equals(contentType)){
            headers.put(CONTENT_TYPE, contentType);
        }
        headers.put(ACCEPT, "application/json");
        headers.put(X_CA_REQUEST_MODE, "release");
        headers.put(X_CA_NONCE, UUID.randomUUID().toString());
        headers.put(X_CA_VERSION, "1");
        headers.put(X_CA_STAGE, "RELEASE");
        headers.put(X_CA_KEY, appKey);


        String params = getParams(request);
        String pathAndParams = params;
        // Multipart bodies are not parsed; only the encoded path is signed.
        if (headers.get(CONTENT_TYPE) != null && Objects.requireNonNull(headers.get(CONTENT_TYPE)).contains("multipart")) {
            pathAndParams = request.url().encodedPath();
        } else {
            pathAndParams = pathAndParams(params, request);
        }
        // Decoding happens before signing, so the signed text holds decoded characters.
        pathAndParams = URLDecoder.decode(pathAndParams, StandardCharsets.UTF_8.name());
        // md5 is passed empty, so the body-hash line of the signed text stays blank.
        String signResult = new SignUtil().sign(headers, appSecret, request.method(), pathAndParams, "");


        // Removes the Base64 newlines so the header value is a single line.
        headers.put(X_CA_SIGNATURE, signResult.replace("\n", ""));
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            signBuilder.header(entry.getKey(), entry.getValue());
        }
        return signBuilder;
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
