/*
 * Stand-in for the BriviTra charging cloud, which can't be had: accounts, chargers (with a simulated charger
 * reached over a simulated BLE link or the "MQTT" relay), sharing, charge records, notifications, web pages and
 * the Aliyun OSS bucket + STS endpoint. All data lives in memory (seeded from seed.json); every answer is computed
 * from that state and the request. Ports: 18080 CN, 18081 GER, 18082 SGP, 18083 OSS/STS, all on 127.0.0.1.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {
    public static final int CN = 18080, GER = 18081, SGP = 18082, OSS = 18083;
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static StubServer instance;

    final Store store = new Store();
    private final UserApi users = new UserApi(store);
    private final ChargerApi chargers = new ChargerApi(store);
    private final WebAndOss web = new WebAndOss(store);
    private final List<HttpServer> servers = new ArrayList<>();
    private final List<String> requestLog = Collections.synchronizedList(new ArrayList<>());
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stub-server");
        t.setDaemon(true);
        return t;
    });

    /** Starts the server once per JVM; later calls return the running instance. */
    public static synchronized StubServer start() {
        if (instance == null) {
            StubServer server = new StubServer();
            try {
                for (int port : new int[]{CN, GER, SGP, OSS}) {
                    HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
                    http.createContext("/", ex -> server.handle(ex, port));
                    http.setExecutor(server.pool);
                    http.start();
                    server.servers.add(http);
                }
            } catch (IOException e) {
                server.servers.forEach(s -> s.stop(0));
                throw new IllegalStateException("stub server could not listen", e);
            }
            log("listening on 127.0.0.1:" + CN + " (CN), " + GER + " (GER), " + SGP + " (SGP), " + OSS + " (OSS/STS)");
            instance = server;
        }
        return instance;
    }

    public synchronized void stop() {
        servers.forEach(s -> s.stop(0));
        servers.clear();
        pool.shutdownNow();
        synchronized (StubServer.class) {
            if (instance == this) instance = null;
        }
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        Thread.currentThread().join();
    }

    /** Last verification code sent to an e-mail address or phone number (the SMS/e-mail gateway's log). */
    public String verificationCode(String target) {
        synchronized (store) {
            return store.lastCode.get(target);
        }
    }

    /** Requests seen so far, each as "REGION METHOD /path", e.g. "GER POST /aicharging/app/login.json". */
    public List<String> requests() {
        synchronized (requestLog) {
            return new ArrayList<>(requestLog);
        }
    }

    /** Region of the last request that came in on one of the three server ports, or null. */
    public String lastRegion() {
        synchronized (requestLog) {
            for (int i = requestLog.size() - 1; i >= 0; i--) {
                String region = requestLog.get(i).split(" ")[0];
                if (!region.equals("OSS")) return region;
            }
            return null;
        }
    }

    /** Feedback received so far, each entry as JSON (userId, title, content, attachments, time). */
    public List<String> feedback() {
        synchronized (store) {
            return store.feedback.stream().map(Object::toString).toList();
        }
    }

    public Store store() {
        return store;
    }

    static String region(int port) {
        return switch (port) {
            case CN -> "CN";
            case GER -> "GER";
            case SGP -> "SGP";
            default -> "OSS";
        };
    }

    static void log(String line) {
        System.out.println("[stub-server] " + line);
    }

    private void handle(HttpExchange ex, int port) throws IOException {
        Reply reply;
        try {
            Req req = new Req(ex, port);
            requestLog.add(req.region + " " + req.method + " " + req.path);
            synchronized (store) {
                String token = req.header("token");
                req.user = token == null ? null : store.userByToken(token);
                reply = route(req);
            }
        } catch (Fail f) {
            reply = Reply.envelope(f.code, f.getMessage(), null);
        } catch (Exception e) {
            log("error on " + ex.getRequestURI() + ": " + e);
            reply = Reply.envelope(1, "bad request: " + e.getMessage(), null);
        }
        for (Map.Entry<String, String> h : reply.headers.entrySet()) ex.getResponseHeaders().set(h.getKey(), h.getValue());
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        byte[] body = reply.body;
        ex.sendResponseHeaders(reply.status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
        ex.close();
    }

    private Reply route(Req req) {
        if (req.port == OSS) return web.oss(req);
        String p = req.path;
        if (p.startsWith("/aicharging/app/") && p.endsWith(".json")) {
            String name = p.substring("/aicharging/app/".length(), p.length() - 5);
            Reply r = chargers.app(name, req);
            return r != null ? r : users.handle(name, req);
        }
        if (p.startsWith("/aicharging/pile/")) return chargers.pile(p.substring("/aicharging/pile/".length()), req);
        if (p.startsWith("/sim/")) return chargers.sim(p.substring(5), req);
        return web.page(req);
    }

    // ---- request ----

    /** One parsed request: form fields (query + url-encoded body), multipart parts, and the caller's account. */
    static final class Req {
        final HttpExchange ex;
        final int port;
        final String region, method, path;
        final byte[] body;
        final Map<String, String> form = new HashMap<>();
        final Map<String, Part> parts = new HashMap<>();
        Store.Account user; // set from header "token" under the store lock

        Req(HttpExchange ex, int port) throws IOException {
            this.ex = ex;
            this.port = port;
            region = region(port);
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath();
            body = ex.getRequestBody().readAllBytes();
            parseUrlEncoded(ex.getRequestURI().getRawQuery());
            String type = header("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseUrlEncoded(new String(body, StandardCharsets.UTF_8));
            } else if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
            }
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        String get(String name) {
            return form.get(name);
        }

        /** A required field: missing or blank fails the request with code 1. */
        String need(String name) {
            String v = form.get(name);
            if (v == null || v.isBlank()) throw new Fail(1, "missing field " + name);
            return v;
        }

        int intOr(String name, int def) {
            String v = form.get(name);
            if (v == null || v.isBlank()) return def;
            try {
                return Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                throw new Fail(1, "field " + name + " is not a number");
            }
        }

        private void parseUrlEncoded(String s) {
            if (s == null || s.isEmpty()) return;
            for (String pair : s.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
                form.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }

        private void parseMultipart(String boundary) {
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                start += 2; // CRLF after the boundary
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                int next = indexOf(body, delim, headEnd);
                if (headEnd < 0 || next < 0) break;
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
                String name = attr(head, "name"), file = attr(head, "filename"), type = "application/octet-stream";
                for (String line : head.split("\r\n"))
                    if (line.toLowerCase().startsWith("content-type:")) type = line.substring(13).trim();
                if (file == null) form.put(name, new String(data, StandardCharsets.UTF_8));
                else parts.put(name, new Part(file, type, data));
                pos = next;
            }
        }

        private static String attr(String head, String key) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
            return m.find() ? m.group(1) : null;
        }

        private static int indexOf(byte[] hay, byte[] needle, int from) {
            outer:
            for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
                for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
                return i;
            }
            return -1;
        }
    }

    record Part(String fileName, String contentType, byte[] data) {
    }

    /** Thrown by handlers to answer with a non-zero envelope code. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    // ---- reply ----

    static final class Reply {
        int status = 200;
        String contentType = "application/json; charset=utf-8";
        byte[] body = new byte[0];
        final Map<String, String> headers = new LinkedHashMap<>();

        static Reply json(JsonElement json) {
            Reply r = new Reply();
            r.body = GSON.toJson(json).getBytes(StandardCharsets.UTF_8);
            return r;
        }

        /** The app's envelope {"code","message","data"}. */
        static Reply envelope(int code, String message, Object data) {
            JsonObject o = new JsonObject();
            o.addProperty("code", code);
            o.addProperty("message", message);
            o.add("data", GSON.toJsonTree(data));
            return json(o);
        }

        static Reply ok(Object data) {
            return envelope(0, "success", data);
        }

        static Reply bytes(int status, String type, byte[] body) {
            Reply r = new Reply();
            r.status = status;
            r.contentType = type;
            r.body = body;
            return r;
        }

        static Reply html(int status, String html) {
            return bytes(status, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
    }

    // ---- JSON helpers ----

    /** Builds a JSON object from key/value pairs. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2)
            o.add((String) kv[i], kv[i + 1] instanceof JsonElement e ? e : GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static JsonObject parseObject(String s) {
        JsonElement e = JsonParser.parseString(s);
        if (!e.isJsonObject()) throw new Fail(1, "not a JSON object");
        return e.getAsJsonObject();
    }

    /** Reads an int from a number or numeric string (the app's Gson round trip turns 16 into 16.0). */
    static Integer intOf(JsonElement e) {
        if (e == null || e.isJsonNull() || !e.isJsonPrimitive()) return null;
        try {
            return (int) Double.parseDouble(e.getAsString().trim());
        } catch (NumberFormatException ex) {
            return null;
        }
    }

    static String strOf(JsonElement e) {
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
    }
}
