/*
 * Checks that SignUtil.make adds a token header and an HMAC-SHA256 signature matching one
 * recomputed here from the same request fields.
 */
package com.brivitra.mobile.aaf.service.charge.api.ali;

import static org.junit.Assert.assertEquals;

import android.util.Base64;
import java.nio.charset.StandardCharsets;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import okhttp3.FormBody;
import okhttp3.Request;
import org.junit.Test;

public class SignUtilTest {

    /** The gateway recomputes the HMAC from the same fields: form params sorted by key, x-ca- headers sorted, blank MD5. */
    @Test
    public void signatureCoversSortedParamsAndCaHeaders() throws Exception {
        Request request = new Request.Builder()
                .url("http://127.0.0.1/aicharging/app/login.json")
                .post(new FormBody.Builder().add("password", "p w").add("account", "a@b.c").build())
                .build();

        Request signed = new SignUtil().make(request, "tok", "key1", "secret1").build();

        // Nonce and timestamp change per call, so they are read back from the signed request.
        String caLines = "x-ca-Key:key1\n"
                + "x-ca-Request-Mode:release\n"
                + "x-ca-Stage:RELEASE\n"
                + "x-ca-Version:1\n"
                + "x-ca-nonce:" + signed.header("x-ca-nonce") + "\n"
                + "x-ca-timestamp:" + signed.header("x-ca-timestamp") + "\n";
        // The lines in order are method, accept type, an empty MD5 line, content type, date, the
        // x-ca- headers, then the path with sorted parameters left unencoded, so "p w" keeps its
        // space.
        String toSign = "POST\napplication/json\n\n"
                + "application/x-www-form-urlencoded\n"
                + signed.header("Date") + "\n"
                + caLines
                + "/aicharging/app/login.json?account=a@b.c&password=p w";
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec("secret1".getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        String expected = Base64.encodeToString(mac.doFinal(toSign.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);

        assertEquals(expected, signed.header("x-Ca-Signature"));
        assertEquals("tok", signed.header("token"));
    }
}
