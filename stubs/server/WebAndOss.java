/*
 * Web side of the back-end stand-in: the HTML pages the app opens (terms, privacy, manuals, Q&A, charger error
 * page), stored files under /files/, and on port 18083 the Aliyun STS endpoint (/sts) and an OSS bucket
 * (path-style PUT/GET /<bucket>/<key>) for the OCPP certificates the app uploads with the OSS SDK.
 */
package stubs.server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.Map;
import java.util.TimeZone;

import stubs.server.StubServer.Reply;
import stubs.server.StubServer.Req;

final class WebAndOss {
    private static final long STS_LIFETIME = 3600_000;

    private final Store store;
    /** Temporary credentials handed out by /sts: AccessKeyId -> {SecurityToken, expiry millis}. */
    private final Map<String, Object[]> sts = new HashMap<>();

    WebAndOss(Store store) {
        this.store = store;
    }

    // ---- pages and files on the server ports ----

    Reply page(Req r) {
        String p = r.path, lang = r.get("language") == null ? "en" : r.get("language");
        if (p.startsWith("/files/")) {
            Store.StoredFile f = store.files.get(p.substring(7));
            return f == null ? Reply.html(404, "<h1>Not found</h1>") : Reply.bytes(200, f.contentType(), f.data());
        }
        if (p.endsWith("/chargingError.html")) return errorPage(r.get("code"), lang);
        return switch (p) {
            case "/charging/terms.htm" -> page(lang, "Terms of Service",
                    "<p>These terms govern the use of the BriviTra charging app and the chargers bound to your account.</p>"
                            + "<p>You may share a charger with other registered users; the owner stays responsible for it.</p>"
                            + "<p>Charging data is kept to show your records and statistics.</p>");
            case "/charging/privacy.htm" -> page(lang, "Privacy Policy",
                    "<p>We store your account data (name, e-mail or phone, country, address, avatar), your chargers, "
                            + "their settings and charge records, and the notifications sent to you.</p>"
                            + "<p>You can delete your account at any time in the app; its data is then removed.</p>");
            case "/charging/installation-manual.htm" -> page(lang, "Installation Manual",
                    "<ol><li>Mount the charger and connect it to mains and earth (PE).</li>"
                            + "<li>Optionally install an energy meter; supported types: " + String.join(", ", store.meterTypes) + ".</li>"
                            + "<li>Scan the QR code on the charger in the app, then set up Wi-Fi, Ethernet or 4G.</li></ol>");
            case "/charging/user-manual.htm" -> page(lang, "User Manual",
                    "<p>Start and stop charging from the charger screen, set the maximum current (6-32 A), reservations, "
                            + "off-peak hours, delayed charging, plug &amp; charge, RFID cards, load balancing and solar modes.</p>"
                            + "<p>The latest firmware is " + latestFirmware() + ".</p>");
            case "/charging/qa.htm" -> page(lang, "Questions and Answers", faultTable());
            default -> Reply.html(404, "<h1>Not found</h1>");
        };
    }

    private String latestFirmware() {
        String best = "";
        for (Store.Firmware f : store.firmwares) if (best.isEmpty() || Pile.compareVersions(f.softVer(), best) > 0) best = f.softVer();
        return best;
    }

    private String faultTable() {
        StringBuilder sb = new StringBuilder("<p>What does an error code on my charger mean?</p><table>");
        store.faults.forEach((code, text) -> sb.append(String.format("<tr><td>E%02d</td><td>%s</td></tr>", code, text)));
        return sb.append("</table>").toString();
    }

    private Reply errorPage(String code, String lang) {
        String digits = code == null ? "" : code.replaceAll("\\D", "");
        String text = digits.isEmpty() || digits.length() > 6 ? null : store.faults.get(Integer.parseInt(digits));
        return page(lang, "Error " + (code == null ? "" : escape(code)), text == null
                ? "<p>Unknown error code. Please contact your installer.</p>"
                : "<p>" + text + "</p><p>Check the installation, then restart the charger. If the error stays, contact your installer.</p>");
    }

    private static Reply page(String lang, String title, String body) {
        return Reply.html(200, "<!DOCTYPE html><html lang=\"" + escape(lang) + "\"><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>");
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---- STS + OSS on port 18083 ----

    Reply oss(Req r) {
        if (r.path.equals("/sts")) return stsToken();
        String bucket = System.getProperty("stub.bucket", "charging");
        String rest = r.path.length() > 1 ? r.path.substring(1) : "";
        int slash = rest.indexOf('/');
        if (slash <= 0 || !rest.substring(0, slash).equals(bucket))
            return ossError(404, "NoSuchBucket", "The specified bucket does not exist.");
        String key = rest.substring(slash + 1);
        switch (r.method) {
            case "PUT" -> {
                String auth = r.header("Authorization");
                String ak = auth != null && auth.startsWith("OSS ") && auth.contains(":") ? auth.substring(4, auth.lastIndexOf(':')) : null;
                Object[] cred = ak == null ? null : sts.get(ak);
                // Only the AccessKeyId from the Authorization header, its expiry and the
                // x-oss-security-token are checked in this stub, and the signature after the last
                // colon is ignored. The AccessKeySecret that /sts hands out is not even kept. OSS,
                // by contrast, recomputes the signature with the secret and answers a mismatch
                // with 403 SignatureDoesNotMatch.
                if (cred == null || (long) cred[1] < Store.now() || !cred[0].equals(r.header("x-oss-security-token")))
                    return ossError(403, "AccessDenied", "Missing or expired STS credentials.");
                String type = r.header("Content-Type") == null ? "application/octet-stream" : r.header("Content-Type");
                store.oss.put(bucket + "/" + key, new Store.StoredFile(type, r.body));
                StubServer.log("OSS stored " + bucket + "/" + key + " (" + r.body.length + " bytes)");
                Reply ok = Reply.bytes(200, "application/xml", new byte[0]);
                ok.headers.put("ETag", "\"" + md5(r.body) + "\"");
                ok.headers.put("x-oss-request-id", Store.random(24).toUpperCase());
                return ok;
            }
            case "GET", "HEAD" -> {
                Store.StoredFile f = store.oss.get(bucket + "/" + key);
                if (f == null) return ossError(404, "NoSuchKey", "The specified key does not exist.");
                Reply ok = Reply.bytes(200, f.contentType(), r.method.equals("GET") ? f.data() : new byte[0]);
                ok.headers.put("ETag", "\"" + md5(f.data()) + "\"");
                return ok;
            }
            // In this stub, DELETE and any other method besides PUT, GET and HEAD get 405
            // MethodNotAllowed, unlike OSS, which deletes the object on DELETE.
            default -> {
                return ossError(405, "MethodNotAllowed", "The specified method is not allowed.");
            }
        }
    }

    /** The JSON OSSAuthCredentialsProvider reads: StatusCode, AccessKeyId, AccessKeySecret, SecurityToken, Expiration. */
    private Reply stsToken() {
        String ak = "STS." + Store.random(20), token = Store.random(64);
        long expires = Store.now() + STS_LIFETIME;
        sts.put(ak, new Object[]{token, expires});
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        JsonObject o = StubServer.obj("StatusCode", 200, "AccessKeyId", ak, "AccessKeySecret", Store.random(30),
                "SecurityToken", token, "Expiration", utc.format(new Date(expires)));
        return Reply.json(o);
    }

    private static Reply ossError(int status, String code, String message) {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>" + code + "</Code><Message>" + message
                + "</Message><RequestId>" + Store.random(24).toUpperCase() + "</RequestId><HostId>127.0.0.1</HostId></Error>";
        Reply r = Reply.bytes(status, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
        r.headers.put("x-oss-request-id", Store.random(24).toUpperCase());
        return r;
    }

    private static String md5(byte[] data) {
        try {
            return HexFormat.of().withUpperCase().formatHex(MessageDigest.getInstance("MD5").digest(data));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
