/*
 * Charger endpoints of the back-end stand-in: pile info/config/firmware lists, the command relay
 * (request-message-to-pile -> BLE or proxy-message-by-mqtt -> response-message-from-pile), charge records,
 * sharing, and the sim controls (sim/ble/* link of the BluetoothKit stand-in, sim/pile/* plug/fault buttons, offline/online network link).
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import stubs.server.StubServer.Fail;
import stubs.server.StubServer.Reply;
import stubs.server.StubServer.Req;

import static stubs.server.StubServer.intOf;
import static stubs.server.StubServer.obj;
import static stubs.server.StubServer.strOf;

final class ChargerApi {
    static final Set<String> COMMANDS = Set.of("RRPC/StartChg", "RRPC/StopChg", "RRPC/LockPile", "RRPC/UnLockPile",
            "RRPC/Config", "RRPC/NetCfg", "RRPC/PinReq", "RRPC/PinAuth", "RRPC/ApnCfg", "RRPC/PECfg", "RRPC/Firmware",
            "RRPC/WifiListEvt", "RRPC/TripletCfg", "RRPC/AddPile", "RRPC/RmvPile", "RRPC/AddMeter", "RRPC/AddRfid",
            "RRPC/RemoveRfid", "RRPC/OCPPConfig", "RRPC/Reset");
    /** Commands a sharer may send; everything else needs the owner. */
    private static final Set<String> SHARER_COMMANDS = Set.of("RRPC/StartChg", "RRPC/StopChg");

    private final Store store;

    ChargerApi(Store store) {
        this.store = store;
    }

    // ---- access checks ----

    static Store.Account user(Req r) {
        if (r.user == null) throw new Fail(401, "token missing or expired");
        return r.user;
    }

    private Pile pile(String devSn) {
        Pile p = store.piles.get(devSn);
        if (p == null) throw new Fail(404, "unknown charger " + devSn);
        return p;
    }

    private Store.Relation related(Req r, String devSn) {
        pile(devSn);
        Store.Relation rel = store.relation(user(r).id, devSn);
        if (rel == null) throw new Fail(403, "charger " + devSn + " is not yours");
        return rel;
    }

    private Store.Relation owned(Req r, String devSn) {
        Store.Relation rel = related(r, devSn);
        if (rel.userType != 1) throw new Fail(403, "only the owner may do this");
        return rel;
    }

    // ---- /aicharging/app/<name>.json (charger part); null when the name is not a charger endpoint ----

    Reply app(String name, Req r) {
        return switch (name) {
            case "pile-realtime-info" -> Reply.ok(pileOf(r, false).status());
            case "pile-config-info" -> Reply.ok(pileOf(r, false).config());
            case "power-reset" -> {
                Pile p = pileOf(r, true);
                p.reboot();
                yield Reply.ok(p.status());
            }
            case "get-firmwares" -> firmwares(r);
            case "getPileTripleInfo" -> {
                user(r);
                Pile p = pile(r.need("devSn"));
                yield Reply.ok(obj("tripletExist", p.triplet == null ? 0 : 1, "online", p.online() ? 1 : 0));
            }
            case "meter-types" -> Reply.ok(store.meterTypes);
            case "ocpp-urlsV2" -> Reply.ok(store.ocppUrls);
            case "pileOrders" -> orders(r);
            case "pileOrdersChart" -> chart(r);
            case "pileUsers" -> users(r);
            case "shareList" -> shareList(r);
            case "addSharer" -> addSharer(r);
            case "removeSharer" -> removeSharer(r);
            default -> null;
        };
    }

    private Pile pileOf(Req r, boolean ownerOnly) {
        String devSn = r.need("devSn");
        if (ownerOnly) owned(r, devSn);
        else related(r, devSn);
        return store.piles.get(devSn);
    }

    /** Firmware fitting the charger's hardware, other than the installed one; status 1 upgrade, 2 downgrade. */
    private Reply firmwares(Req r) {
        Pile p = pileOf(r, false);
        List<JsonObject> list = new ArrayList<>();
        for (Store.Firmware f : store.firmwares) {
            if (!f.hardVers().contains(p.hardVer) || f.softVer().equals(p.softVer())) continue;
            list.add(obj("id", f.id(), "softVer", f.softVer(), "hardVers", f.hardVers(), "crc", f.crc(),
                    "url", "http://127.0.0.1:" + r.port + "/files/" + f.url(), "createDate", f.createDate(), "isActive", "1",
                    "orderDir", "", "orderField", "", "status", Pile.compareVersions(f.softVer(), p.softVer()) > 0 ? 1 : 2));
        }
        return Reply.ok(list);
    }

    // ---- records ----

    private Reply orders(Req r) {
        String devSn = r.need("devSn");
        Store.Relation rel = related(r, devSn);
        String userId = rel.userType == 1 ? blankToNull(r.get("userId")) : rel.userId;
        long from = dayStart(r.get("fromDate"));
        String owner = store.ownerId(devSn);
        List<Store.Order> list = new ArrayList<>();
        for (Store.Order o : store.orders)
            if (o.devSn.equals(devSn) && (userId == null || o.userId.equals(userId)) && o.start >= from) list.add(o);
        list.sort((a, b) -> Long.compare(b.start, a.start));
        List<JsonObject> out = new ArrayList<>();
        for (Store.Order o : list) {
            Store.Account a = store.accounts.get(o.userId);
            long secs = (o.end - o.start) / 1000;
            out.add(obj("date", Store.fmt(o.start, "yyyy-MM-dd"),
                    "period", Store.fmt(o.start, "HH:mm") + "-" + Store.fmt(o.end, "HH:mm"),
                    "duration", String.format("%02d:%02d:%02d", secs / 3600, secs / 60 % 60, secs % 60),
                    "power", String.format(Locale.ROOT, "%.1f", o.energyWh / 1000), "userId", o.userId,
                    "userName", a == null ? "" : a.userName, "userType", o.userId.equals(owner) ? 1 : 2,
                    "email", a == null ? "" : a.email, "mobile", a == null ? "" : a.mobile));
        }
        return Reply.ok(out);
    }

    /** Sums per day of a month ("day", "yyyy-MM"), per month of a year ("month", "yyyy") or per year (five years up to "yyyy"). */
    private Reply chart(Req r) {
        String devSn = r.need("devSn"), type = r.need("queryType"), range = r.get("queryRange");
        Store.Relation rel = related(r, devSn);
        String userId = rel.userType == 1 ? blankToNull(r.get("userId")) : rel.userId;
        String owner = store.ownerId(devSn);
        Calendar c = Calendar.getInstance();
        Map<String, long[]> buckets = new LinkedHashMap<>(); // key -> {seconds, owner Wh, sharer Wh}
        String keyPattern;
        try {
            switch (type) {
                case "day" -> {
                    if (range != null) c.setTime(new java.text.SimpleDateFormat("yyyy-MM").parse(range));
                    for (int d = 1; d <= c.getActualMaximum(Calendar.DAY_OF_MONTH); d++)
                        buckets.put(String.format("%tY-%<tm-%02d", c, d), new long[3]);
                    keyPattern = "yyyy-MM-dd";
                }
                case "month" -> {
                    int year = range == null ? c.get(Calendar.YEAR) : Integer.parseInt(range);
                    for (int m = 1; m <= 12; m++) buckets.put(String.format("%d-%02d", year, m), new long[3]);
                    keyPattern = "yyyy-MM";
                }
                case "year" -> {
                    int year = range == null ? c.get(Calendar.YEAR) : Integer.parseInt(range);
                    for (int y = year - 4; y <= year; y++) buckets.put(String.valueOf(y), new long[3]);
                    keyPattern = "yyyy";
                }
                default -> throw new Fail(1, "queryType must be day, month or year");
            }
        } catch (java.text.ParseException | NumberFormatException e) {
            throw new Fail(1, "bad queryRange " + range);
        }
        for (Store.Order o : store.orders) {
            long[] b = buckets.get(Store.fmt(o.start, keyPattern));
            if (b == null || !o.devSn.equals(devSn) || userId != null && !o.userId.equals(userId)) continue;
            b[0] += (o.end - o.start) / 1000;
            b[o.userId.equals(owner) ? 1 : 2] += Math.round(o.energyWh);
        }
        List<JsonObject> list = new ArrayList<>();
        buckets.forEach((k, b) -> list.add(obj("dateText", type.equals("year") ? k : k.substring(k.lastIndexOf('-') + 1),
                "duration", b[0], "ownerPower", Math.round(b[1] / 100.0), "sharerPower", Math.round(b[2] / 100.0))));
        return Reply.ok(obj("list", list));
    }

    private Reply users(Req r) {
        String devSn = r.need("devSn");
        Store.Relation rel = related(r, devSn);
        List<JsonObject> list = new ArrayList<>();
        for (Store.Relation x : store.relationsOf(devSn))
            if (rel.userType == 1 || x.userId.equals(rel.userId))
                list.add(obj("userId", x.userId, "userName", store.accounts.get(x.userId).userName, "userType", x.userType));
        return Reply.ok(list);
    }

    // ---- sharing ----

    private Reply shareList(Req r) {
        String devSn = r.need("devSn");
        owned(r, devSn);
        List<JsonObject> list = new ArrayList<>();
        for (Store.Relation x : store.relationsOf(devSn)) {
            if (x.userType != 2) continue;
            Store.Account a = store.accounts.get(x.userId);
            Store.Order last = null;
            for (Store.Order o : store.orders)
                if (o.devSn.equals(devSn) && o.userId.equals(a.id) && (last == null || o.start > last.start)) last = o;
            list.add(obj("showAvatar", a.avatar, "userId", a.id, "userName", a.userName, "mobile", a.mobile, "email", a.email,
                    "lastOrderInfo", last == null ? "" : Store.fmt(last.start, "yyyy-MM-dd HH:mm") + " "
                            + String.format(Locale.ROOT, "%.1f", last.energyWh / 1000) + "kWh"));
        }
        return Reply.ok(list);
    }

    private Reply addSharer(Req r) {
        String devSn = r.need("deviceSn");
        Store.Relation rel = owned(r, devSn);
        Store.Account a = store.findAccount(null, r.need("account"));
        if (a == null) return Reply.envelope(0, "no account with this e-mail or phone", obj("success", false));
        if (a.id.equals(rel.userId) || store.relation(a.id, devSn) != null)
            return Reply.envelope(0, "account already has this charger", obj("success", false));
        store.addRelation(devSn, a.id, 2, rel.userId);
        store.addNotice(a.id, 2, devSn, "Charger shared with you",
                store.accounts.get(rel.userId).userName + " shared charger " + devSn + " with you.");
        return Reply.ok(obj("success", true));
    }

    private Reply removeSharer(Req r) {
        String devSn = r.need("deviceSn");
        owned(r, devSn);
        Store.Relation x = store.relation(r.need("sharerId"), devSn);
        if (x == null || x.userType != 2) return Reply.envelope(0, "not a sharer of this charger", obj("success", false));
        store.relations.remove(x);
        return Reply.ok(obj("success", true));
    }

    // ---- /aicharging/pile/* : the command relay (raw bodies, no envelope) ----

    Reply pile(String name, Req r) {
        return switch (name) {
            case "request-message-to-pile.json" -> requestMessage(r);
            case "response-message-from-pile.json" -> responseMessage(r);
            case "proxy-message-by-mqtt.json" -> proxyByMqtt(r);
            default -> notFound();
        };
    }

    private static Reply bleMessage(String errorCode, JsonObject message) {
        return Reply.json(obj("errorCode", errorCode, "message", message));
    }

    private static Reply bleResult(int errorCode, String key, JsonObject data) {
        return Reply.json(obj("errorCode", errorCode, "message", obj("key", key == null ? "" : key, "data", data)));
    }

    /** Step 1: checks the command and returns the message the app writes to the charger (or hands to the relay). */
    private Reply requestMessage(Req r) {
        if (r.user == null) return bleMessage("401", new JsonObject());
        String devSn = r.get("devSn");
        if (devSn == null || !store.piles.containsKey(devSn)) return bleMessage("404", new JsonObject());
        JsonObject msg;
        try {
            msg = StubServer.parseObject(r.need("message"));
        } catch (RuntimeException e) {
            return bleMessage("1", new JsonObject());
        }
        String key = strOf(msg.get("key")), uid = r.user.id, owner = store.ownerId(devSn);
        if (!COMMANDS.contains(key)) return bleMessage("1", new JsonObject());
        Store.Relation rel = store.relation(uid, devSn);
        if (key.equals("RRPC/TripletCfg") || key.equals("RRPC/AddPile")) {
            if (owner != null && !owner.equals(uid)) return bleMessage("20", new JsonObject()); // bound to another account
        } else if (rel == null || rel.userType != 1 && !SHARER_COMMANDS.contains(key)) {
            return bleMessage("403", new JsonObject());
        }
        JsonElement given = msg.get("data");
        JsonObject data = given != null && given.isJsonObject() ? given.getAsJsonObject().deepCopy() : new JsonObject();
        switch (key) {
            case "RRPC/TripletCfg" -> data = obj("ProductKey", store.productKey, "DeviceName", devSn, "DevSn", devSn,
                    "DeviceSecret", Store.random(32), "Server", mqttHost(r.region));
            case "RRPC/AddPile" -> data.addProperty("UserId", uid);
            case "RRPC/StartChg" -> {
                long now = Store.now();
                data.addProperty("OrderNoServer", "S" + Store.fmt(now, "yyyyMMddHHmmss") + Store.random(4));
                data.addProperty("OrderNoAPP", "A" + Store.fmt(now, "yyyyMMddHHmmss") + Store.random(4));
                data.addProperty("UserId", uid);
            }
            default -> {
            }
        }
        String msgId = store.nextId("m") + Store.random(6);
        store.pending.put(msgId, new Store.Pending(devSn, key, uid));
        return bleMessage("0", obj("key", key, "data", data, "MsgId", msgId));
    }

    private static String mqttHost(String region) {
        return "iot-as-mqtt." + switch (region) {
            case "CN" -> "cn-shanghai";
            case "SGP" -> "ap-southeast-1";
            default -> "eu-central-1";
        } + ".aliyuncs.com";
    }

    /** Step 3 (BLE): the charger's reply, as the app read it; settles the command (or takes an EVENT report). */
    private Reply responseMessage(Req r) {
        if (r.user == null) return bleResult(401, "", new JsonObject());
        JsonObject reply;
        try {
            reply = StubServer.parseObject(r.need("message"));
        } catch (RuntimeException e) {
            return bleResult(1, "", new JsonObject());
        }
        String key = strOf(reply.get("key"));
        JsonObject data = reply.has("data") && reply.get("data").isJsonObject() ? reply.getAsJsonObject("data") : new JsonObject();
        if (key != null && key.contains("EVENT")) {
            StubServer.log("event from " + r.get("devSn") + ": " + reply);
            return bleResult(0, key, data);
        }
        String msgId = strOf(reply.get("MsgId"));
        Store.Pending p = msgId == null ? null : store.pending.get(msgId);
        if (p == null || !p.devSn().equals(r.get("devSn")) || !p.key().equals(key)) return bleResult(1, key, data);
        return settle(msgId, p, reply);
    }

    /** Step 2 without BLE: the server relays the message to the charger over its (simulated) MQTT link. */
    private Reply proxyByMqtt(Req r) {
        if (r.user == null) return bleResult(401, "", new JsonObject());
        Pile pile = store.piles.get(r.get("devSn"));
        if (pile == null) return bleResult(404, "", new JsonObject());
        JsonObject msg;
        try {
            msg = StubServer.parseObject(r.need("message"));
        } catch (RuntimeException e) {
            return bleResult(1, "", new JsonObject());
        }
        String key = strOf(msg.get("key")), msgId = strOf(msg.get("MsgId"));
        Store.Pending p = msgId == null ? null : store.pending.get(msgId);
        if (p == null || !p.devSn().equals(pile.devSn) || !p.key().equals(key)) return bleResult(1, key, new JsonObject());
        if (!pile.online()) {
            store.pending.remove(msgId);
            return bleResult(7, key, new JsonObject()); // charger not connected to the cloud
        }
        return settle(msgId, p, pile.handle(msg));
    }

    /** Records what a confirmed command means for the server (binding, unbinding) and answers with the BleResult. */
    private Reply settle(String msgId, Store.Pending p, JsonObject reply) {
        store.pending.remove(msgId);
        JsonObject data = reply.has("data") && reply.get("data").isJsonObject() ? reply.getAsJsonObject("data") : new JsonObject();
        Integer res = intOf(data.get("Res"));
        int code = res == null ? 0 : res;
        if (code == 0 && p.key().equals("RRPC/AddPile")) store.bind(p.devSn(), p.userId(), strOf(data.get("KeyPile")));
        if (code == 0 && p.key().equals("RRPC/RmvPile")) store.unbind(p.devSn());
        // PinAuth's outcome (Res, Chances) is read by the app from a successful result
        return bleResult(p.key().equals("RRPC/PinAuth") ? 0 : code, p.key(), data);
    }

    // ---- /sim/* : the charger's radio and its buttons ----

    Reply sim(String name, Req r) {
        if (name.startsWith("ble/")) {
            if (name.equals("ble/scan")) {
                JsonArray list = new JsonArray();
                for (Pile p : store.piles.values())
                    if (p.bleInRange) list.add(obj("name", p.devSn, "mac", p.mac, "rssi", -45 - Math.abs(p.devSn.hashCode() % 30)));
                return Reply.json(list);
            }
            Pile pile = null;
            for (Pile p : store.piles.values()) if (p.bleInRange && p.mac.equalsIgnoreCase(r.get("mac"))) pile = p;
            if (pile == null) return Reply.bytes(404, "text/plain", "no such device in range".getBytes());
            if (name.equals("ble/connect")) {
                pile.bleConnect();
                return Reply.bytes(200, "text/plain", new byte[0]);
            }
            if (name.equals("ble/write")) return Reply.bytes(200, "application/octet-stream", pile.bleWrite(r.body));
            return notFound();
        }
        Pile pile = store.piles.get(r.get("devSn"));
        if (pile == null) return notFound();
        switch (name) {
            case "pile/plug" -> pile.plug();
            case "pile/unplug" -> pile.unplug();
            case "pile/fault" -> pile.fault(r.intOr("code", 1));
            case "pile/clear" -> pile.clearFault();
            case "pile/ble" -> pile.bleInRange = r.intOr("inRange", 1) == 1; // carried out of (1: back into) BLE range
            case "pile/offline" -> pile.linkDown = true;
            case "pile/online" -> pile.linkDown = false;
            default -> {
                return notFound();
            }
        }
        return Reply.json(pile.status());
    }

    static Reply notFound() {
        Reply r = Reply.envelope(404, "not found", null);
        r.status = 404;
        return r;
    }

    private static String blankToNull(String s) {
        return s == null || s.isBlank() ? null : s;
    }

    /** Start of a day given as yyyyMMdd or yyyy-MM-dd; 0 when absent. */
    static long dayStart(String date) {
        if (date == null || date.isBlank()) return 0;
        try {
            return new java.text.SimpleDateFormat("yyyyMMdd").parse(date.replace("-", "")).getTime();
        } catch (java.text.ParseException e) {
            throw new Fail(1, "bad date " + date);
        }
    }
}
