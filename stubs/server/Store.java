/*
 * In-memory data of the back-end stand-in (accounts, tokens, verification codes, charger relations, chargers,
 * charge orders, notifications, stored files, OSS objects), loaded from seed.json. Callers hold the Store's lock.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;

public final class Store {
    static final class Account {
        String id, userName, email = "", mobile = "", reCode = "", password, address = "", avatar = "", zone = "";
        int country, province;
        boolean enableNotify = true, enableWelcome = true;
        long createDate;
    }

    static final class Relation {
        String id, devSn, userId, createUserId, keyPile = "";
        int userType; // 1 owner, 2 sharer
        long createDate;
    }

    static final class Order {
        String id, devSn, userId;
        long start, end;
        double energyWh;
        int startType, stopCode;
    }

    static final class Notice {
        String id, userId, devSn, title, content;
        int type; // 1 error, 2 service, 3 system
        boolean read;
        long createDate;
    }

    static final class Code {
        String scence, reCode, country, target, code, ticket, securityTicket;
        long expires;
        boolean confirmed, used;
    }

    /** A command the server handed out (request-message-to-pile) and whose reply it still awaits. */
    record Pending(String devSn, String key, String userId) {
    }

    record StoredFile(String contentType, byte[] data) {
    }

    record Firmware(String id, String softVer, List<String> hardVers, String crc, String url, long createDate) {
    }

    private static final SecureRandom RANDOM = new SecureRandom();

    final Map<String, Account> accounts = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>(); // token -> userId
    final List<Relation> relations = new ArrayList<>();
    final Map<String, Pile> piles = new LinkedHashMap<>();
    final List<Order> orders = new ArrayList<>();
    final List<Notice> notices = new ArrayList<>();
    final Map<String, Code> codes = new HashMap<>(); // verifyTicket -> code
    final Map<String, String> lastCode = new HashMap<>(); // target -> last code sent
    final Map<String, Pending> pending = new HashMap<>(); // MsgId -> command
    final Map<String, StoredFile> files = new HashMap<>(); // path under /files/ -> file
    final Map<String, StoredFile> oss = new HashMap<>(); // "bucket/key" -> object
    final List<JsonObject> feedback = new ArrayList<>();
    final Map<String, Integer> wifi = new LinkedHashMap<>(); // SSID in range of the chargers -> rssi
    final Map<String, String> wifiPasswords = new HashMap<>();
    final List<Firmware> firmwares = new ArrayList<>();
    final List<String> meterTypes = new ArrayList<>();
    final JsonArray ocppUrls;
    final Map<Integer, String> faults = new LinkedHashMap<>();
    final String productKey = random(11);
    private int seq = 1000;

    Store() {
        JsonObject seed = loadSeed();
        for (JsonElement e : seed.getAsJsonArray("accounts")) {
            JsonObject a = e.getAsJsonObject();
            Account acc = StubServer.GSON.fromJson(a, Account.class);
            acc.createDate = daysAgo(a.get("createdDaysAgo").getAsInt(), "09:00");
            accounts.put(acc.id, acc);
        }
        for (JsonElement e : seed.getAsJsonArray("wifiNetworks")) {
            JsonObject w = e.getAsJsonObject();
            wifi.put(w.get("ssid").getAsString(), w.get("rssi").getAsInt());
            wifiPasswords.put(w.get("ssid").getAsString(), w.get("password").getAsString());
        }
        for (JsonElement e : seed.getAsJsonArray("meterTypes")) meterTypes.add(e.getAsString());
        ocppUrls = seed.getAsJsonArray("ocppUrls");
        seed.getAsJsonObject("faults").entrySet().forEach(f -> faults.put(Integer.parseInt(f.getKey()), f.getValue().getAsString()));
        for (JsonElement e : seed.getAsJsonArray("firmwares")) {
            JsonObject f = e.getAsJsonObject();
            String ver = f.get("softVer").getAsString();
            byte[] image = ("BriviTra charger firmware " + ver + "\n").repeat(64).getBytes(StandardCharsets.UTF_8);
            CRC32 crc = new CRC32();
            crc.update(image);
            String path = "firmware/charger-" + ver + ".bin";
            files.put(path, new StoredFile("application/octet-stream", image));
            List<String> hard = new ArrayList<>();
            f.getAsJsonArray("hardVers").forEach(h -> hard.add(h.getAsString()));
            firmwares.add(new Firmware("fw" + ver.replace(".", ""), ver, hard, String.format("%08X", crc.getValue()),
                    path, daysAgo(f.get("releasedDaysAgo").getAsInt(), "10:00")));
        }
        seed.getAsJsonObject("ossObjects").entrySet().forEach(o ->
                oss.put(o.getKey(), new StoredFile("application/x-pem-file", o.getValue().getAsString().getBytes(StandardCharsets.UTF_8))));
        for (JsonElement e : seed.getAsJsonArray("chargers")) {
            JsonObject c = e.getAsJsonObject();
            Pile pile = new Pile(this, c);
            piles.put(pile.devSn, pile);
            if (c.has("owner")) addRelation(pile.devSn, c.get("owner").getAsString(), 1, c.get("owner").getAsString()).createDate = pile.installTime;
            if (c.has("sharers"))
                for (JsonElement s : c.getAsJsonArray("sharers"))
                    addRelation(pile.devSn, s.getAsString(), 2, c.get("owner").getAsString()).createDate = pile.installTime + 86_400_000L;
        }
        for (JsonElement e : seed.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            long start = daysAgo(o.get("daysAgo").getAsInt(), o.get("time").getAsString());
            addOrder(o.get("devSn").getAsString(), o.get("userId").getAsString(), start,
                    start + o.get("minutes").getAsLong() * 60_000, o.get("energyWh").getAsDouble(), 5, 1);
        }
        for (JsonElement e : seed.getAsJsonArray("notifications")) {
            JsonObject n = e.getAsJsonObject();
            Notice notice = addNotice(n.get("userId").getAsString(), n.get("type").getAsInt(), n.get("devSn").getAsString(),
                    n.get("title").getAsString(), n.get("content").getAsString());
            notice.createDate = daysAgo(n.get("daysAgo").getAsInt(), n.get("time").getAsString());
            notice.read = n.get("read").getAsBoolean();
        }
    }

    /** seed.json: system property stub.seed, else the class path, else stubs/server/seed.json above the working dir. */
    private static JsonObject loadSeed() {
        try {
            String prop = System.getProperty("stub.seed");
            if (prop != null) return parse(Files.readString(Path.of(prop)));
            try (InputStream in = Store.class.getResourceAsStream("/stubs/server/seed.json")) {
                if (in != null) return parse(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
            for (Path dir = Path.of("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
                Path seed = dir.resolve("stubs/server/seed.json");
                if (Files.exists(seed)) return parse(Files.readString(seed));
            }
        } catch (IOException e) {
            throw new IllegalStateException("stub server: cannot read seed.json", e);
        }
        throw new IllegalStateException("stub server: seed.json not found (set -Dstub.seed=<path>)");
    }

    private static JsonObject parse(String text) {
        return JsonParser.parseString(text).getAsJsonObject();
    }

    // ---- helpers ----

    String nextId(String prefix) {
        return prefix + (++seq);
    }

    static String random(int hexChars) {
        StringBuilder sb = new StringBuilder();
        while (sb.length() < hexChars) sb.append(Integer.toHexString(RANDOM.nextInt(16)));
        return sb.toString();
    }

    static String sixDigits() {
        return String.format("%06d", RANDOM.nextInt(1_000_000));
    }

    static long now() {
        return System.currentTimeMillis();
    }

    static String fmt(long millis, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    /** Simulated seconds per real second (system property stub.simSpeed, default 1). */
    static double speed() {
        return Double.parseDouble(System.getProperty("stub.simSpeed", "1"));
    }

    private static long daysAgo(int days, String hhmm) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -days);
        c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hhmm.substring(0, 2)));
        c.set(Calendar.MINUTE, Integer.parseInt(hhmm.substring(3, 5)));
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    // ---- accounts ----

    Account userByToken(String token) {
        String id = tokens.get(token);
        return id == null ? null : accounts.get(id);
    }

    /** An account by e-mail (target with "@") or by mobile number (and dial prefix, when both are known). */
    Account findAccount(String reCode, String target) {
        if (target == null || target.isBlank()) return null;
        String t = target.trim();
        for (Account a : accounts.values()) {
            if (t.contains("@") ? t.equalsIgnoreCase(a.email)
                    : t.equals(a.mobile) && (reCode == null || reCode.isEmpty() || a.reCode.isEmpty() || reCode.equals(a.reCode)))
                return a;
        }
        return null;
    }

    void deleteAccount(Account a) {
        accounts.remove(a.id);
        tokens.values().removeIf(a.id::equals);
        for (Relation r : new ArrayList<>(relations)) if (r.userId.equals(a.id) && r.userType == 1) unbind(r.devSn);
        relations.removeIf(r -> r.userId.equals(a.id));
        notices.removeIf(n -> n.userId.equals(a.id));
    }

    // ---- chargers and relations ----

    Relation relation(String userId, String devSn) {
        for (Relation r : relations) if (r.userId.equals(userId) && r.devSn.equals(devSn)) return r;
        return null;
    }

    String ownerId(String devSn) {
        for (Relation r : relations) if (r.devSn.equals(devSn) && r.userType == 1) return r.userId;
        return null;
    }

    List<Relation> relationsOf(String devSn) {
        List<Relation> list = new ArrayList<>();
        for (Relation r : relations) if (r.devSn.equals(devSn)) list.add(r);
        list.sort((x, y) -> x.userType - y.userType);
        return list;
    }

    Relation addRelation(String devSn, String userId, int userType, String createUserId) {
        Relation r = new Relation();
        r.id = nextId("r");
        r.devSn = devSn;
        r.userId = userId;
        r.userType = userType;
        r.createUserId = createUserId;
        r.createDate = now();
        relations.add(r);
        return r;
    }

    /** AddPile confirmed by the charger: the user becomes its owner. */
    void bind(String devSn, String userId, String keyPile) {
        if (userId.equals(ownerId(devSn))) return;
        unbind(devSn);
        addRelation(devSn, userId, 1, userId).keyPile = keyPile == null ? "" : keyPile;
        piles.get(devSn).installTime = now();
    }

    /** RmvPile confirmed (or owner gone): owner and sharers lose the charger. */
    void unbind(String devSn) {
        relations.removeIf(r -> r.devSn.equals(devSn));
    }

    /** Newest firmware that fits the hardware version, or null. */
    Firmware latestFirmware(String hardVer) {
        Firmware best = null;
        for (Firmware f : firmwares)
            if (f.hardVers().contains(hardVer) && (best == null || Pile.compareVersions(f.softVer(), best.softVer()) > 0)) best = f;
        return best;
    }

    // ---- records and notifications ----

    Order addOrder(String devSn, String userId, long start, long end, double energyWh, int startType, int stopCode) {
        Order o = new Order();
        o.id = nextId("o");
        o.devSn = devSn;
        o.userId = userId;
        o.start = start;
        o.end = end;
        o.energyWh = energyWh;
        o.startType = startType;
        o.stopCode = stopCode;
        orders.add(o);
        return o;
    }

    Notice addNotice(String userId, int type, String devSn, String title, String content) {
        Notice n = new Notice();
        n.id = nextId("n");
        n.userId = userId;
        n.type = type;
        n.devSn = devSn;
        n.title = title;
        n.content = content;
        n.createDate = now();
        notices.add(n);
        return n;
    }

    /** A notification to everyone related to the charger (owner and sharers). */
    void noticeToCharger(String devSn, int type, String title, String content) {
        for (Relation r : relationsOf(devSn)) addNotice(r.userId, type, devSn, title, content);
        StubServer.log("notification for " + devSn + ": " + title + " " + content);
    }
}
