/*
 * Simulated charger (part of the back-end stand-in): one state - PointStatus 0 idle / 1 plugged / 3 charging /
 * 4 finished / 7 fault, energy and time counted from the elapsed time at each read, lock, SIM, triplet and the full
 * config - changed by the "RRPC/..." commands it gets over the simulated BLE link (frames "^^" + 3-digit length +
 * JSON + "$$") or relayed by the server ("MQTT"), and by the sim controls plug / unplug / fault / clear / offline / online (its network link).
 * Replies are {"key": <command>, "data": {"Res": 0 | error, ...}, "MsgId": <echoed>}.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import static stubs.server.StubServer.intOf;
import static stubs.server.StubServer.obj;
import static stubs.server.StubServer.strOf;

/**
 * Every read and command starts with tick(), which catches the charger up using the real elapsed
 * time scaled by Store.speed(). Depending on that time it may start a delayed charge, add energy,
 * or end a charge once the car is full. State therefore advances only when something touches the
 * charger, not on a timer. Each finished charge is added to the shared Store as an order of the
 * user who started it.
 */
final class Pile {
    // Res codes of the charger's replies
    static final int OK = 0, BAD_PARAM = 1, WRONG_STATE = 2, ORDER_MISMATCH = 3, LOCKED = 5, NO_METER = 6, FAULT = 7,
            WRONG_PIN = 8, NO_SIM = 9, WIFI_FAILED = 10, CARD_EXISTS = 11, CARDS_FULL = 12, CARD_UNKNOWN = 13;
    static final int VOLT = 230, MAX_CARDS = 20, START_BY_PLUG = 1;

    private final Store store;
    final String devSn, model, mac, hardVer;
    private final int ratedCur;
    private final boolean ethernet;
    boolean bleInRange;
    private final double vehicleWh; // energy the plugged-in car still takes
    private JsonObject cfg;
    private final JsonObject factory;
    private final String simPin; // null: no 4G module
    private int simChances = 3;
    private boolean simUnlocked;
    JsonObject triplet;
    long installTime;
    // charging session
    private boolean plugged;
    boolean linkDown; // sim control: the charger's network (router, cable, cell) is down
    private int pointStatus, faultCode, startType, stopCode;
    private long startMillis, stopMillis, lastTick, delayUntil;
    private double energyWh, totalWh;
    private String orderNoApp = "", orderNoPoint = "", orderNoServer = "", startUser;
    private final ByteArrayOutputStream rx = new ByteArrayOutputStream();

    Pile(Store store, JsonObject seed) {
        this.store = store;
        devSn = seed.get("devSn").getAsString();
        model = seed.get("model").getAsString();
        hardVer = seed.get("hardVer").getAsString();
        ratedCur = seed.get("ratedCur").getAsInt();
        ethernet = seed.get("ethernet").getAsBoolean();
        bleInRange = !seed.has("bleInRange") || seed.get("bleInRange").getAsBoolean();
        vehicleWh = seed.get("vehicleNeedsKWh").getAsDouble() * 1000;
        simPin = seed.has("simPin") ? seed.get("simPin").getAsString() : null;
        totalWh = seed.get("meterTotalKWh").getAsDouble() * 1000;
        int h = devSn.hashCode();
        mac = String.format("C8:47:8C:%02X:%02X:%02X", h >> 16 & 255, h >> 8 & 255, h & 255);
        factory = obj("BalanceCur", 0, "BleWhiteEnable", 0, "BookEnable", 0, "BookTime", List.of(), "BtMAC", mac,
                "CardList", List.of(), "CardTimeList", List.of(), "CycleEnable", 0, "CycleTime", 0, "DelayEnable", 0,
                "DelayTime", 0, "DevSn", devSn, "EthMAC", String.format("C8:47:8C:%02X:%02X:%02X", h >> 16 & 255, h >> 8 & 255, h + 2 & 255),
                "ICCID", simPin == null ? "" : "8949" + digits(h, 15), "IMEI", simPin == null ? "" : "86" + digits(h * 31, 13),
                "IMSI", simPin == null ? "" : "262" + digits(h * 17, 12), "LTEModuleName", simPin == null ? "" : "EC200U",
                "Latitude", 0, "LoadBalanceEnable", 0, "Longitude", 0, "MaxCur", ratedCur, "MaxCurEnable", 0,
                "MeterSn", "", "MeterType", "", "OcppEnable", 0, "OcppURL", "", "OcppSN", "", "OcppKeyEnable", 0,
                "OcppBasicKey", "", "OcppCretificateFile", "", "OffPeakEnable", 0, "OffTime", List.of(), "PID", "0x5A21",
                "PlugChgEnable", 0, "PointLock", 0, "RfidChgEnable", 0, "Serial", devSn, "SolarEnable", 0,
                "TimeZone", zone(), "Type", 1, "VID", "0x1F3A",
                "WifiMAC", String.format("C8:47:8C:%02X:%02X:%02X", h >> 16 & 255, h >> 8 & 255, h + 1 & 255),
                "WifiPsw", "", "WifiSSID", "", "SoftVer", seed.get("softVer").getAsString(), "HardVer", hardVer,
                "SdkVer", "2.1.0", "Apn", "", "ApnUser", "", "ApnPsw", "", "ConnectCfg", 0, "PEEnable", 1, "EcoCur", 0);
        cfg = factory.deepCopy();
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("config").entrySet())
            cfg.add(e.getKey(), e.getKey().equals("OffTime") ? todayRanges(e.getValue().getAsJsonArray()) : e.getValue());
        if (seed.get("triplet").getAsBoolean())
            triplet = obj("ProductKey", store.productKey, "DeviceName", devSn, "DevSn", devSn, "DeviceSecret", Store.random(32));
        installTime = seed.has("owner") ? Store.now() - seed.get("installedDaysAgo").getAsLong() * 86_400_000L : 0;
        if (seed.get("plugged").getAsBoolean()) {
            plugged = true;
            pointStatus = 1;
        }
    }

    /** Seed ranges "HH:mm-HH:mm" in the form the app sends them: "start-end" in epoch seconds, today. */
    private static JsonArray todayRanges(JsonArray ranges) {
        JsonArray out = new JsonArray();
        for (JsonElement range : ranges) {
            StringBuilder sb = new StringBuilder();
            for (String hhmm : range.getAsString().split("-")) {
                java.util.Calendar c = java.util.Calendar.getInstance();
                c.setTimeInMillis(Store.now());
                c.set(java.util.Calendar.HOUR_OF_DAY, Integer.parseInt(hhmm.substring(0, 2)));
                c.set(java.util.Calendar.MINUTE, Integer.parseInt(hhmm.substring(3)));
                c.set(java.util.Calendar.SECOND, 0);
                c.set(java.util.Calendar.MILLISECOND, 0);
                sb.append(sb.length() == 0 ? "" : "-").append(c.getTimeInMillis() / 1000);
            }
            out.add(sb.toString());
        }
        return out;
    }

    private static String digits(int seed, int n) {
        StringBuilder sb = new StringBuilder();
        long x = Math.abs((long) seed);
        while (sb.length() < n) {
            x = (x * 1103515245L + 12345L) & 0x7fffffffL;
            sb.append(x % 10);
        }
        return sb.toString();
    }

    private static String zone() {
        int minutes = TimeZone.getDefault().getOffset(Store.now()) / 60_000;
        return (minutes < 0 ? "-" : "+") + String.format("%02d", Math.abs(minutes / 60));
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private int num(String key) {
        Integer v = intOf(cfg.get(key));
        return v == null ? 0 : v;
    }

    private String text(String key) {
        String v = strOf(cfg.get(key));
        return v == null ? "" : v;
    }

    String softVer() {
        return text("SoftVer");
    }

    boolean offPeakUnset() {
        return num("OffPeakEnable") == 0 && cfg.getAsJsonArray("OffTime").isEmpty();
    }

    // ---- network ----

    private boolean simReady() {
        return simPin != null && (simPin.isEmpty() || simUnlocked);
    }

    /** The link actually up: 0 none (BLE only), 1 Wi-Fi, 2 Ethernet, 3 4G; follows the configured NetMode (ConnectCfg). */
    int connectMode() {
        if (linkDown) return 0;
        return switch (num("ConnectCfg")) {
            case 1 -> store.wifi.containsKey(text("WifiSSID")) && store.wifiPasswords.get(text("WifiSSID")).equals(text("WifiPsw")) ? 1 : 0;
            case 2 -> ethernet ? 2 : 0;
            case 3 -> simReady() && !text("Apn").isEmpty() ? 3 : 0;
            default -> 0;
        };
    }

    /** Reachable over MQTT: has its Aliyun IoT triplet and a network link. */
    boolean online() {
        return triplet != null && connectMode() > 0;
    }

    // ---- charging state machine ----

    private int current() {
        int cur = num("MaxCur");
        if (num("LoadBalanceEnable") == 1 && num("BalanceCur") > 0) cur = Math.min(cur, num("BalanceCur"));
        if (num("SolarEnable") != 0 && num("EcoCur") > 0) cur = Math.min(cur, num("EcoCur"));
        return Math.max(6, Math.min(cur, ratedCur));
    }

    /** Brings counters up to now: delayed start, energy, and the stop when the car is full. */
    void tick() {
        long now = Store.now();
        if (pointStatus == 1 && delayUntil > 0 && now >= delayUntil) {
            delayUntil = 0;
            begin(now, START_BY_PLUG, null, null, null);
        }
        if (pointStatus != 3) return;
        long prev = lastTick;
        double wh = (double) VOLT * current() * (now - prev) / 1000.0 * Store.speed() / 3600;
        lastTick = now;
        double room = vehicleWh - energyWh;
        energyWh += Math.min(wh, room);
        totalWh += Math.min(wh, room);
        if (wh >= room) finish(prev + (long) ((now - prev) * (room / wh)), 5); // 5: car full, at the moment it filled up
    }

    private void begin(long now, int type, String user, String serverNo, String appNo) {
        pointStatus = 3;
        startMillis = lastTick = now;
        stopMillis = 0;
        energyWh = 0;
        startType = type;
        stopCode = 0;
        delayUntil = 0;
        startUser = user != null ? user : store.ownerId(devSn);
        orderNoServer = serverNo != null && !serverNo.isEmpty() ? serverNo : "S" + Store.fmt(now, "yyyyMMddHHmmss") + Store.random(4);
        orderNoApp = appNo != null && !appNo.isEmpty() ? appNo : "A" + Store.fmt(now, "yyyyMMddHHmmss") + Store.random(4);
        orderNoPoint = devSn.substring(Math.max(0, devSn.length() - 4)) + Store.fmt(now, "yyMMddHHmmss");
        StubServer.log(devSn + " charging started (StartType " + type + ", order " + orderNoServer + ")");
    }

    /** Ends the session; the charge becomes an order of the user who started it. */
    private void finish(long now, int code) {
        pointStatus = plugged ? 4 : 0;
        stopMillis = now;
        stopCode = code;
        if (startUser != null)
            store.addOrder(devSn, startUser, startMillis, simulated(now), energyWh, startType, code);
        StubServer.log(devSn + " charging finished (StopCode " + code + ", " + Math.round(energyWh) + " Wh)");
    }

    private long simulated(long realTime) {
        return startMillis + (long) ((realTime - startMillis) * Store.speed());
    }

    void plug() {
        tick();
        if (plugged) return;
        plugged = true;
        if (faultCode != 0) return;
        pointStatus = 1;
        if (num("PlugChgEnable") == 1 && num("PointLock") == 0) {
            if (num("DelayEnable") == 1 && num("DelayTime") > 0)
                delayUntil = Store.now() + (long) (num("DelayTime") * 1000 / Store.speed());
            else begin(Store.now(), START_BY_PLUG, null, null, null);
        }
    }

    void unplug() {
        tick();
        if (!plugged) return;
        if (pointStatus == 3) finish(Store.now(), 11); // 11: connector disconnected
        plugged = false;
        delayUntil = 0;
        if (faultCode == 0) pointStatus = 0;
    }

    void fault(int code) {
        tick();
        if (pointStatus == 3) finish(Store.now(), 7); // 7: abnormal power-off
        faultCode = code;
        pointStatus = 7;
        delayUntil = 0;
        store.noticeToCharger(devSn, 1, String.format("E%02d", code), store.faults.getOrDefault(code, "Charger fault") + " (" + devSn + ")");
    }

    void clearFault() {
        tick();
        faultCode = 0;
        pointStatus = plugged ? 1 : 0;
    }

    /** power-reset: the charger restarts; a running charge ends. */
    void reboot() {
        tick();
        if (pointStatus == 3) finish(Store.now(), 6); // 6: external stop
        delayUntil = 0;
    }

    // ---- what the server reads ----

    JsonObject status() {
        tick();
        long now = Store.now();
        boolean charging = pointStatus == 3;
        int amps = charging ? current() : 0;
        int chgTime = startMillis == 0 ? 0 : (int) ((simulated(charging ? now : stopMillis) - startMillis) / 1000);
        return obj("ChgEPE", (int) (energyWh / 100), "ChgPower", Math.round(VOLT * amps / 100f), "ChgTime", chgTime,
                "CpDuty", charging ? Math.round(amps / 0.6f) : 100, "CurA", amps * 100, "CurB", 0, "CurC", 0, "DevSn", devSn,
                "EPE", (int) (totalWh / 100), "EPI", 0, "ElockStatus", plugged ? 1 : 0, "FaultCode", faultCode,
                "LastUpdate", (int) (now / 1000), "MQTTStatus", online() ? 1 : 0, "OrderNoAPP", orderNoApp,
                "OrderNoPoint", orderNoPoint, "OrderNoServer", orderNoServer, "PointStatus", pointStatus,
                "PointTemp", 24 + amps / 4, "RelayStatus", charging ? 1 : 0,
                "StartTime", startMillis == 0 ? "" : Store.fmt(startMillis, "yyyy-MM-dd HH:mm:ss"), "StartType", startType,
                "StopTime", stopMillis == 0 ? "" : Store.fmt(simulated(stopMillis), "yyyy-MM-dd HH:mm:ss"),
                "TimeZone", Integer.parseInt(zone()), "VolA", plugged || charging ? VOLT * 10 : 0, "VolB", 0, "VolC", 0,
                "ConnectMode", connectMode(), "ConnectCfg", num("ConnectCfg"), "stopCode", stopCode);
    }

    JsonObject config() {
        tick();
        JsonObject c = cfg.deepCopy();
        c.addProperty("Res", OK);
        c.addProperty("Time", Store.fmt(Store.now(), "yyyy-MM-dd HH:mm:ss"));
        c.addProperty("timeInMills", Store.now());
        c.addProperty("InstallTime", installTime == 0 ? "" : Store.fmt(installTime, "yyyy-MM-dd"));
        c.addProperty("ConnectMode", connectMode());
        c.addProperty("MQTTStatus", online() ? 1 : 0);
        c.addProperty("Chances", simPin == null ? -1 : simChances);
        c.addProperty("PinRdy", simPin == null ? -1 : simReady() ? 1 : 0);
        return c;
    }

    // ---- BLE link ----

    void bleConnect() {
        rx.reset();
    }

    /** Bytes written to the charger's BLE characteristic; returns the framed replies to the frames they complete. */
    byte[] bleWrite(byte[] chunk) {
        rx.writeBytes(chunk);
        byte[] buf = rx.toByteArray();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int pos = 0;
        while (true) {
            int start = indexOfStart(buf, pos);
            if (start < 0) {
                pos = buf.length; // no frame start: junk is dropped
                break;
            }
            if (buf.length - start < 5) {
                pos = start;
                break;
            }
            int len;
            try {
                len = Integer.parseInt(new String(buf, start + 2, 3, StandardCharsets.US_ASCII));
            } catch (NumberFormatException e) {
                pos = start + 2;
                continue;
            }
            int end = start + 5 + len;
            if (buf.length < end + 2) {
                pos = start;
                break;
            }
            if (buf[end] != '$' || buf[end + 1] != '$') {
                pos = start + 2;
                continue;
            }
            String json = new String(buf, start + 5, len, StandardCharsets.UTF_8);
            JsonObject reply;
            try {
                reply = handle(StubServer.parseObject(json));
            } catch (RuntimeException e) {
                reply = obj("key", "", "data", obj("Res", BAD_PARAM));
            }
            out.writeBytes(frame(StubServer.GSON.toJson(reply)));
            pos = end + 2;
        }
        rx.reset();
        rx.write(buf, pos, buf.length - pos);
        return out.toByteArray();
    }

    private static int indexOfStart(byte[] buf, int from) {
        for (int i = from; i < buf.length - 1; i++) if (buf[i] == '^' && buf[i + 1] == '^') return i;
        return -1;
    }

    static byte[] frame(String json) {
        byte[] payload = json.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(("^^" + String.format("%03d", payload.length)).getBytes(StandardCharsets.US_ASCII));
        out.writeBytes(payload);
        out.writeBytes("$$".getBytes(StandardCharsets.US_ASCII));
        return out.toByteArray();
    }

    // ---- commands ----

    /** Applies one command message {"key","data","MsgId"} and returns the charger's reply. */
    JsonObject handle(JsonObject msg) {
        tick();
        String key = strOf(msg.get("key"));
        JsonObject data = msg.has("data") && msg.get("data").isJsonObject() ? msg.getAsJsonObject("data") : new JsonObject();
        JsonObject out = new JsonObject();
        int res = switch (key == null ? "" : key) {
            case "RRPC/StartChg" -> startChg(data, out);
            case "RRPC/StopChg" -> stopChg(data, out);
            case "RRPC/LockPile" -> set("PointLock", 1);
            case "RRPC/UnLockPile" -> set("PointLock", 0);
            case "RRPC/Config" -> config(data);
            case "RRPC/NetCfg" -> netCfg(data);
            case "RRPC/PinReq" -> pin(out, simPin == null ? NO_SIM : OK);
            case "RRPC/PinAuth" -> pinAuth(data, out);
            case "RRPC/ApnCfg" -> apnCfg(data);
            case "RRPC/PECfg" -> flag(data, "PEEnable");
            case "RRPC/Firmware" -> firmware(data);
            case "RRPC/WifiListEvt" -> wifiList(out);
            case "RRPC/TripletCfg" -> tripletCfg(data);
            case "RRPC/AddPile" -> addPile(out);
            case "RRPC/RmvPile" -> OK; // the server drops the relations when it gets this reply
            case "RRPC/AddMeter" -> addMeter(data);
            case "RRPC/AddRfid" -> addRfid(data);
            case "RRPC/RemoveRfid" -> removeRfid(data);
            case "RRPC/OCPPConfig" -> ocppConfig(data);
            case "RRPC/Reset" -> reset();
            default -> BAD_PARAM;
        };
        out.addProperty("Res", res);
        JsonObject reply = obj("key", key, "data", out);
        if (msg.has("MsgId")) reply.add("MsgId", msg.get("MsgId"));
        StubServer.log(devSn + " " + key + " -> Res " + res);
        return reply;
    }

    private int set(String key, int value) {
        cfg.addProperty(key, value);
        return OK;
    }

    private int flag(JsonObject data, String key) {
        Integer v = intOf(data.get(key));
        if (v == null || v < 0 || v > 1) return BAD_PARAM;
        return set(key, v);
    }

    private int startChg(JsonObject data, JsonObject out) {
        if (faultCode != 0) return FAULT;
        if (num("PointLock") == 1) return LOCKED;
        if (!plugged || pointStatus == 3) return WRONG_STATE;
        Integer type = intOf(data.get("StartType"));
        begin(Store.now(), type == null ? 5 : type, strOf(data.get("UserId")), strOf(data.get("OrderNoServer")), strOf(data.get("OrderNoAPP")));
        out.addProperty("OrderNoAPP", orderNoApp);
        out.addProperty("OrderNoPoint", orderNoPoint);
        out.addProperty("OrderNoServer", orderNoServer);
        return OK;
    }

    private int stopChg(JsonObject data, JsonObject out) {
        if (pointStatus != 3) return WRONG_STATE;
        String server = strOf(data.get("OrderNoServer")), point = strOf(data.get("OrderNoPoint"));
        if (server != null && !server.isEmpty() && !server.equals(orderNoServer)
                || point != null && !point.isEmpty() && !point.equals(orderNoPoint)) return ORDER_MISMATCH;
        Integer code = intOf(data.get("StopCode"));
        finish(Store.now(), code == null ? 1 : code);
        out.addProperty("OrderNoPoint", orderNoPoint);
        out.addProperty("ChgEPE", (int) (energyWh / 100));
        return OK;
    }

    /** RRPC/Config: validated as a whole, applied only if every field is acceptable. */
    private int config(JsonObject data) {
        JsonObject next = cfg.deepCopy();
        for (Map.Entry<String, JsonElement> e : data.entrySet()) {
            String k = e.getKey();
            JsonElement v = e.getValue();
            if (v.isJsonNull()) continue;
            Integer n = intOf(v);
            int max = switch (k) {
                case "PlugChgEnable", "RfidChgEnable", "BookEnable", "OffPeakEnable", "LoadBalanceEnable", "MaxCurEnable",
                        "DelayEnable", "BleWhiteEnable" -> 1;
                case "CycleEnable" -> 2;
                case "SolarEnable" -> 3;
                case "MaxCur" -> ratedCur;
                case "BalanceCur" -> 250;
                case "DelayTime" -> 3600;
                case "CycleTime" -> Integer.MAX_VALUE;
                default -> -1;
            };
            if (max >= 0) {
                if (n == null || n < (k.equals("MaxCur") ? 6 : 0) || n > max) return BAD_PARAM;
                next.addProperty(k, n);
            } else if (k.equals("BookTime") || k.equals("OffTime")) {
                if (!v.isJsonArray() || k.equals("OffTime") && v.getAsJsonArray().size() > 7) return BAD_PARAM;
                for (JsonElement t : v.getAsJsonArray()) if (strOf(t) == null || !strOf(t).contains("-")) return BAD_PARAM;
                next.add(k, v.deepCopy());
            } else if (k.equals("WifiSSID") || k.equals("WifiPsw") || k.equals("TimeZone")) {
                if (strOf(v) == null) return BAD_PARAM;
                next.addProperty(k, strOf(v));
            }
            // other fields the app always sends (OCPP defaults, EcoCur without SolarEnable) are not Config's
        }
        if (data.has("SolarEnable") && data.has("EcoCur")) {
            Integer eco = intOf(data.get("EcoCur"));
            if (eco == null || eco < 0 || eco > 254) return BAD_PARAM;
            next.addProperty("EcoCur", eco);
        }
        int solar = intOf(next.get("SolarEnable"));
        if ((solar != 0 || intOf(next.get("LoadBalanceEnable")) == 1) && strOf(next.get("MeterSn")).isEmpty()) return NO_METER;
        if (solar == 3 && compareVersions(softVer(), "1.30") < 0) return BAD_PARAM;
        if (data.has("WifiSSID")) {
            String ssid = strOf(next.get("WifiSSID"));
            if (!store.wifi.containsKey(ssid) || !store.wifiPasswords.get(ssid).equals(strOf(next.get("WifiPsw")))) return WIFI_FAILED;
        }
        cfg = next;
        return OK;
    }

    private int netCfg(JsonObject data) {
        Integer mode = intOf(data.get("NetMode"));
        if (mode == null || mode < 0 || mode > 3 || mode == 3 && simPin == null || mode == 2 && !ethernet) return BAD_PARAM;
        return set("ConnectCfg", mode);
    }

    private int pin(JsonObject out, int res) {
        out.addProperty("Chances", simPin == null ? 0 : simChances);
        out.addProperty("PinRdy", simReady() ? 1 : 0);
        return res;
    }

    /** Wrong PINs count the chances down; at 0 the SIM stays blocked. */
    private int pinAuth(JsonObject data, JsonObject out) {
        if (simPin == null || simChances == 0) return pin(out, NO_SIM);
        String code = strOf(data.get("PinCode"));
        if (simPin.equals(code)) {
            simUnlocked = true;
            simChances = 3;
            return pin(out, OK);
        }
        simChances--;
        return pin(out, WRONG_PIN);
    }

    private int apnCfg(JsonObject data) {
        if (simPin == null) return NO_SIM;
        String apn = strOf(data.get("APN"));
        if (apn == null || apn.isBlank()) return BAD_PARAM;
        cfg.addProperty("Apn", apn);
        cfg.addProperty("ApnUser", strOf(data.get("User")) == null ? "" : strOf(data.get("User")));
        cfg.addProperty("ApnPsw", strOf(data.get("Psw")) == null ? "" : strOf(data.get("Psw")));
        return OK;
    }

    private int firmware(JsonObject data) {
        String ver = strOf(data.get("SoftVer"));
        if (pointStatus == 3) return WRONG_STATE;
        for (Store.Firmware f : store.firmwares)
            if (f.softVer().equals(ver) && f.hardVers().contains(hardVer)) {
                cfg.addProperty("SoftVer", ver);
                return OK;
            }
        return BAD_PARAM;
    }

    private int wifiList(JsonObject out) {
        List<String> ssids = new ArrayList<>(store.wifi.keySet());
        ssids.sort((a, b) -> store.wifi.get(b) - store.wifi.get(a));
        out.add("SSID", StubServer.GSON.toJsonTree(ssids));
        return OK;
    }

    private int tripletCfg(JsonObject data) {
        for (String k : new String[]{"ProductKey", "DeviceName", "DeviceSecret"})
            if (strOf(data.get(k)) == null || strOf(data.get(k)).isEmpty()) return BAD_PARAM;
        if (!devSn.equals(strOf(data.get("DevSn")))) return BAD_PARAM;
        triplet = data.deepCopy();
        return OK;
    }

    private int addPile(JsonObject out) {
        if (triplet == null) return BAD_PARAM;
        out.addProperty("KeyPile", Store.random(16));
        return OK;
    }

    private int addMeter(JsonObject data) {
        String sn = strOf(data.get("Sn")), type = strOf(data.get("Type"));
        if (sn == null || sn.isBlank() || !store.meterTypes.contains(type)) return BAD_PARAM;
        cfg.addProperty("MeterSn", sn.trim());
        cfg.addProperty("MeterType", type);
        return OK;
    }

    private int addRfid(JsonObject data) {
        String card = strOf(data.get("CardNo"));
        if (card == null || !card.matches("[0-9A-Za-z]{4,32}")) return BAD_PARAM;
        JsonArray cards = cfg.getAsJsonArray("CardList");
        for (JsonElement c : cards) if (c.getAsString().equalsIgnoreCase(card)) return CARD_EXISTS;
        if (cards.size() >= MAX_CARDS) return CARDS_FULL;
        cards.add(card);
        cfg.getAsJsonArray("CardTimeList").add(Store.fmt(Store.now(), "yyyy-MM-dd HH:mm:ss"));
        return OK;
    }

    private int removeRfid(JsonObject data) {
        String card = strOf(data.get("CardNo"));
        JsonArray cards = cfg.getAsJsonArray("CardList"), times = cfg.getAsJsonArray("CardTimeList");
        for (int i = 0; i < cards.size(); i++)
            if (cards.get(i).getAsString().equalsIgnoreCase(card)) {
                cards.remove(i);
                if (i < times.size()) times.remove(i);
                return OK;
            }
        return CARD_UNKNOWN;
    }

    private int ocppConfig(JsonObject data) {
        Integer enable = intOf(data.get("OcppEnable")), keyEnable = intOf(data.get("OcppKeyEnable"));
        String url = strOf(data.get("OcppURL"));
        if (enable == null || enable < 0 || enable > 1) return BAD_PARAM;
        if (enable == 1 && (url == null || !(url.startsWith("ws://") || url.startsWith("wss://")))) return BAD_PARAM;
        cfg.addProperty("OcppEnable", enable);
        cfg.addProperty("OcppKeyEnable", keyEnable == null ? 0 : keyEnable);
        for (String k : new String[]{"OcppURL", "OcppSN", "OcppBasicKey", "OcppCretificateFile"})
            if (strOf(data.get(k)) != null) cfg.addProperty(k, strOf(data.get(k)));
        return OK;
    }

    /** Factory reset: settings back to factory values; firmware and installed meter stay. */
    private int reset() {
        if (pointStatus == 3) finish(Store.now(), 6);
        JsonObject next = factory.deepCopy();
        for (String k : new String[]{"SoftVer", "MeterSn", "MeterType"}) next.add(k, cfg.get(k));
        cfg = next;
        delayUntil = 0;
        return OK;
    }
}
