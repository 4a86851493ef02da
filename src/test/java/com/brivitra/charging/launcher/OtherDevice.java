package com.brivitra.charging.launcher;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import stubs.server.StubServer;

/** Another device talking to the back-end stand-in (region GER, where the seeded accounts live), to set up or read back what the app did. */
public final class OtherDevice {
    private OtherDevice() {
    }

    /** Signs in and returns the session token that later calls carry. */
    public static String login(String account, String password) {
        return post("aicharging/app/login.json?account=" + enc(account) + "&password=" + enc(password)
                + "&deviceType=android&deviceId=test", null).getAsJsonObject("data").get("token").getAsString();
    }

    /** Sends a command to the charger the way the app relays it through the server; returns the charger's answer. */
    public static JsonObject command(String token, String devSn, String message) {
        JsonObject msg = post("aicharging/pile/request-message-to-pile.json?devSn=" + devSn + "&message=" + enc(message), token)
                .getAsJsonObject("message");
        return post("aicharging/pile/proxy-message-by-mqtt.json?devSn=" + devSn + "&message=" + enc(msg.toString()), token);
    }

    public static JsonObject post(String path, String token) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + StubServer.GER + "/" + path).openConnection();
            c.setRequestMethod("POST");
            if (token != null) c.setRequestProperty("token", token);
            try (InputStream in = c.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }
}
