/*
 * Appends key=value query parameters to a base URL. Parameters sit in a HashMap, so a repeated key
 * keeps only its last value and the output order need not match the order of the addParam calls.
 * Keys and values are joined as given, without URL encoding.
 */
package com.obrito.lib.core.util;

import java.util.HashMap;
import java.util.Map;

public class UrlBuilder {

    public String baseUrl;
    public Map<String, String> params = new HashMap<>();

    public UrlBuilder(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public UrlBuilder addParam(String key, String value) {
        params.put(key, value);
        return this;
    }

    public String buildUrl() {
        int index = 0;
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (index != 0) {
                builder.append("&");
            }
            builder.append(entry.getKey()).append("=").append(entry.getValue());
            index++;
        }

        // The separator is kept in baseUrl.
        if (!baseUrl.contains("?")) {
            baseUrl += "?";
        } else {
            baseUrl += "&";
        }

        return (baseUrl + builder.toString());
    }
}
