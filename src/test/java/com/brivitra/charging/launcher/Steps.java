package com.brivitra.charging.launcher;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import stubs.server.StubServer;

/** Fills {code:TARGET} in a launcher step with the verification code the back-end stand-in last sent to TARGET. */
public final class Steps {
    private static final Pattern CODE = Pattern.compile("\\{code:([^}]+)}");

    /** POSTs to the back-end stand-in (CN port), as the person at the charger would press its buttons; returns the answer. */
    public static String post(String path) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL("http://127.0.0.1:" + StubServer.CN + "/" + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.getOutputStream().close();
            return c.getResponseCode() + " " + new String(c.getResponseCode() < 400 ? c.getInputStream().readAllBytes() : new byte[0]);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static String expand(String value) {
        Matcher m = CODE.matcher(value);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            m.appendReplacement(out, Matcher.quoteReplacement(String.valueOf(StubServer.start().verificationCode(m.group(1)))));
        }
        m.appendTail(out);
        return out.toString();
    }
}
