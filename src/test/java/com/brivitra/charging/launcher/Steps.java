package com.brivitra.charging.launcher;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import stubs.server.StubServer;

/** Fills {code:TARGET} in a launcher step with the verification code the back-end stand-in last sent to TARGET. */
final class Steps {
    private static final Pattern CODE = Pattern.compile("\\{code:([^}]+)}");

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
