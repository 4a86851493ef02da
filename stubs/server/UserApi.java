/*
 * Account endpoints of the back-end stand-in: login, verification codes (printed to the log instead of being sent
 * by SMS/e-mail), register, password reset, bind phone/e-mail, cancel account, profile, home, app update,
 * country, feedback and notifications.
 */
package stubs.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import stubs.server.StubServer.Fail;
import stubs.server.StubServer.Part;
import stubs.server.StubServer.Reply;
import stubs.server.StubServer.Req;

import static stubs.server.ChargerApi.user;
import static stubs.server.StubServer.obj;

final class UserApi {
    /** Dial codes served by the European node (countryConfig's europeanList). */
    private static final List<String> EUROPE = List.of("30", "31", "32", "33", "34", "36", "39", "40", "41", "43", "44", "45",
            "46", "47", "48", "49", "351", "352", "353", "354", "356", "357", "358", "359", "370", "371", "372", "385",
            "386", "420", "421");
    private static final long CODE_LIFETIME = 10 * 60_000;

    private final Store store;

    UserApi(Store store) {
        this.store = store;
    }

    Reply handle(String name, Req r) {
        return switch (name) {
            case "login" -> login(r);
            case "findMobileOrEmail" -> Reply.ok(obj("success", store.findAccount(r.get("reCode"), r.need("verifyTarget")) != null));
            case "sendVerifyCode" -> sendVerifyCode(r);
            case "confirmVerifyCode" -> confirmVerifyCode(r);
            case "registerUser" -> registerUser(r);
            case "findPassword" -> findPassword(r);
            case "bindTarget" -> bindTarget(r);
            case "cancelAccount" -> cancelAccount(r);
            case "changePassword" -> changePassword(r);
            case "home" -> home(r);
            case "editUserInfo" -> editUserInfo(r);
            case "uploadAvatar" -> uploadAvatar(r);
            case "changeNotifySetting" -> {
                Store.Account a = user(r);
                a.enableNotify = r.intOr("enableNotify", a.enableNotify ? 1 : 0) == 1;
                a.enableWelcome = r.intOr("enableWelcome", a.enableWelcome ? 1 : 0) == 1;
                yield Reply.ok(obj("success", true));
            }
            case "appUpdateInfo" -> appUpdateInfo(r);
            case "countryConfig" -> Reply.ok(obj("country", System.getProperty("stub.country", "49"), "europeanList", EUROPE));
            case "uploadFeedBack" -> uploadFeedBack(r);
            case "feedback" -> feedback(r);
            case "notificationSummary" -> summary(r);
            case "notificationList" -> notificationList(r);
            case "readMessage" -> readMessage(r);
            case "deviceCountMessage" -> {
                Store.Account a = user(r);
                int type = r.intOr("notificationType", 1);
                String devSn = r.get("devSn");
                long count = store.notices.stream().filter(n -> n.userId.equals(a.id) && n.type == type && !n.read
                        && (devSn == null || devSn.isEmpty() || devSn.equals(n.devSn))).count();
                yield Reply.ok(obj("count", count, "notificationType", type));
            }
            default -> ChargerApi.notFound();
        };
    }

    // ---- login and verification ----

    private Reply login(Req r) {
        Store.Account a = store.findAccount(null, r.need("account"));
        if (a == null || !a.password.equals(r.get("password"))) return Reply.envelope(3, "wrong account or password", null);
        String token = Store.random(32);
        store.tokens.put(token, a.id);
        StubServer.log("login " + a.id + " from " + r.get("deviceType") + "/" + r.get("deviceId") + " (" + r.region + ")");
        return Reply.ok(obj("token", token, "userId", a.id, "userName", a.userName, "country", a.country, "province", a.province,
                "avatar", a.avatar, "address", a.address, "reCode", a.reCode.isEmpty() ? 0 : Integer.parseInt(a.reCode),
                "mobile", a.mobile, "email", a.email, "enableNotify", a.enableNotify, "enableWelcome", a.enableWelcome));
    }

    private static boolean emailScene(String scence) {
        return "4568".contains(scence);
    }

    /**
     * Scenes: 1/4 register phone/e-mail (target must be new), 2/5 forgotten password (must exist), 3/6 change
     * phone/e-mail (logged in, must be new), 7/8 cancel account (logged in, own phone/e-mail).
     */
    private Reply sendVerifyCode(Req r) {
        String scence = r.need("scence"), reCode = r.get("reCode"), target = r.need("verifyTarget").trim();
        if (scence.length() != 1 || !"12345678".contains(scence)) throw new Fail(1, "unknown scence " + scence);
        if (emailScene(scence) ? !target.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") : !target.matches("\\d{5,15}"))
            throw new Fail(1, "not a valid " + (emailScene(scence) ? "e-mail address" : "phone number"));
        boolean exists = store.findAccount(reCode, target) != null;
        switch (scence) {
            case "1", "4" -> {
                if (exists) throw new Fail(3, "account already registered");
            }
            case "2", "5" -> {
                if (!exists) throw new Fail(3, "no such account");
            }
            case "3", "6" -> {
                user(r);
                if (exists) throw new Fail(3, "already used by an account");
            }
            default -> {
                Store.Account a = user(r);
                if (!target.equalsIgnoreCase(scence.equals("7") ? a.mobile : a.email)) throw new Fail(3, "not your phone or e-mail");
            }
        }
        Store.Code c = new Store.Code();
        c.scence = scence;
        c.reCode = reCode == null ? "" : reCode;
        c.target = target;
        c.code = Store.sixDigits();
        c.ticket = Store.random(24);
        c.expires = Store.now() + CODE_LIFETIME;
        c.country = r.get("country");
        store.codes.put(c.ticket, c);
        store.lastCode.put(target, c.code);
        StubServer.log("verification code for " + (c.reCode.isEmpty() ? "" : "+" + c.reCode + " ") + target + ": " + c.code
                + " (scence " + scence + ")");
        return Reply.ok(obj("success", true, "verifyTicket", c.ticket));
    }

    /** The code behind verifyTicket, if scence, target and code match and it is still fresh. */
    private Store.Code checkCode(Req r, String scenes) {
        Store.Code c = store.codes.get(r.need("verifyTicket"));
        String scence = r.need("scence");
        if (c == null || c.used || !scenes.contains(scence) || !c.scence.equals(scence) || Store.now() > c.expires
                || !c.target.equalsIgnoreCase(r.need("verifyTarget").trim())) return null;
        return c.code.equals(r.need("verifyCode").trim()) ? c : null;
    }

    private Reply confirmVerifyCode(Req r) {
        Store.Code c = checkCode(r, "12345678");
        if (c == null) return Reply.envelope(0, "wrong or expired verification code", obj("success", false, "securityTicket", ""));
        c.confirmed = true;
        c.securityTicket = Store.random(32);
        return Reply.ok(obj("success", true, "securityTicket", c.securityTicket));
    }

    private Store.Code bySecurityTicket(String ticket, String scenes) {
        for (Store.Code c : store.codes.values())
            if (c.confirmed && !c.used && ticket.equals(c.securityTicket) && scenes.contains(c.scence) && Store.now() < c.expires + CODE_LIFETIME)
                return c;
        return null;
    }

    private static Reply result(boolean success, String reason) {
        return Reply.envelope(0, success ? "success" : reason, obj("success", success, "reason", success ? "" : reason));
    }

    private Reply registerUser(Req r) {
        Store.Code c = bySecurityTicket(r.need("securityTicket"), "14");
        String password = r.get("password");
        if (c == null) return result(false, "verification expired");
        if (password == null || password.isBlank()) return result(false, "password required");
        if (store.findAccount(c.reCode, c.target) != null) return result(false, "account already registered");
        Store.Account a = new Store.Account();
        a.id = store.nextId("u");
        a.password = password;
        a.zone = r.get("zone") == null ? "" : r.get("zone");
        a.createDate = Store.now();
        String dial = c.scence.equals("1") ? c.reCode : c.country;
        a.country = dial != null && dial.matches("\\d+") ? Integer.parseInt(dial) : 0;
        if (c.scence.equals("1")) {
            a.mobile = c.target;
            a.reCode = c.reCode;
            a.userName = "User" + c.target.substring(c.target.length() - 4);
        } else {
            a.email = c.target;
            a.userName = c.target.substring(0, c.target.indexOf('@'));
        }
        store.accounts.put(a.id, a);
        c.used = true;
        StubServer.log("registered " + a.id + " (" + c.target + ", " + r.region + ")");
        return result(true, "");
    }

    private Reply findPassword(Req r) {
        Store.Code c = bySecurityTicket(r.need("securityTicket"), "25");
        String password = r.get("password");
        Store.Account a = c == null ? null : store.findAccount(c.reCode, c.target);
        if (a == null) return result(false, "verification expired");
        if (password == null || password.isBlank()) return result(false, "password required");
        a.password = password;
        store.tokens.values().removeIf(a.id::equals);
        c.used = true;
        return result(true, "");
    }

    private Reply bindTarget(Req r) {
        Store.Account a = user(r);
        Store.Code c = checkCode(r, "36");
        if (c == null) return result(false, "wrong or expired verification code");
        if (store.findAccount(c.reCode, c.target) != null) return result(false, "already used by an account");
        if (c.scence.equals("3")) {
            a.mobile = c.target;
            a.reCode = c.reCode;
        } else a.email = c.target;
        c.used = true;
        return result(true, "");
    }

    private Reply cancelAccount(Req r) {
        Store.Account a = user(r);
        Store.Code c = checkCode(r, "78");
        if (c == null) return Reply.envelope(0, "wrong or expired verification code", obj("success", false));
        c.used = true;
        store.deleteAccount(a);
        StubServer.log("account " + a.id + " cancelled");
        return Reply.ok(obj("success", true));
    }

    // ---- profile ----

    private Reply changePassword(Req r) {
        Store.Account a = user(r);
        String next = r.need("newPassword");
        if (!a.password.equals(r.get("prePassword"))) return Reply.envelope(0, "old password does not match", obj("success", false));
        a.password = next;
        store.tokens.values().removeIf(a.id::equals); // every session logs in again
        return Reply.ok(obj("success", true));
    }

    private Reply editUserInfo(Req r) {
        Store.Account a = user(r);
        a.userName = r.need("userName").trim();
        a.country = r.intOr("country", a.country);
        if (r.get("address") != null) a.address = r.get("address");
        return Reply.ok(obj("success", true));
    }

    private String storeUpload(Req r, String dir, String name) {
        Part p = r.parts.get("upload");
        if (p == null || p.data().length == 0) throw new Fail(1, "missing file part upload");
        String ext = p.fileName().contains(".") ? p.fileName().substring(p.fileName().lastIndexOf('.')) : "";
        String path = dir + "/" + name + ext;
        store.files.put(path, new Store.StoredFile(p.contentType(), p.data()));
        return path;
    }

    private Reply uploadAvatar(Req r) {
        Store.Account a = user(r);
        a.avatar = storeUpload(r, "avatar", a.id + "-" + store.nextId(""));
        return Reply.ok(obj("success", true, "url", "http://127.0.0.1:" + r.port + "/files/" + a.avatar, "attachmentId", a.avatar));
    }

    private Reply uploadFeedBack(Req r) {
        user(r);
        String id = store.nextId("att");
        String path = storeUpload(r, "feedback", id);
        return Reply.ok(obj("success", true, "url", "http://127.0.0.1:" + r.port + "/files/" + path, "attachmentId", id));
    }

    private Reply feedback(Req r) {
        Store.Account a = user(r);
        String ids = r.get("attachmentId") != null ? r.get("attachmentId") : r.get("attachmentIds");
        List<String> files = new ArrayList<>();
        if (ids != null)
            for (String id : ids.split(",")) {
                if (id.isBlank()) continue;
                String path = store.files.keySet().stream().filter(k -> k.startsWith("feedback/" + id.trim() + ".") || k.equals("feedback/" + id.trim()))
                        .findFirst().orElseThrow(() -> new Fail(1, "unknown attachment " + id));
                files.add(path);
            }
        JsonObject entry = obj("userId", a.id, "title", r.get("title"), "content", r.need("content"), "attachments", files,
                "time", Store.fmt(Store.now(), "yyyy-MM-dd HH:mm:ss"));
        store.feedback.add(entry);
        StubServer.log("feedback " + entry);
        return Reply.ok(obj("success", true));
    }

    private Reply appUpdateInfo(Req r) {
        String latest = System.getProperty("stub.latestVersion", "1.2.0"), app = r.need("app");
        boolean older = Pile.compareVersions(r.need("version"), latest) < 0;
        return Reply.ok(obj("remark", older ? "Version " + latest + " is available." : "",
                "upgradeTag", older ? (Boolean.getBoolean("stub.forceUpdate") ? 2 : 1) : 0,
                "installUrl", older ? "https://play.google.com/store/apps/details?id=" + app : "", "latestVersion", latest));
    }

    // ---- home ----

    private Reply home(Req r) {
        Store.Account a = user(r);
        List<JsonObject> relations = new ArrayList<>();
        List<String> needOffPeak = new ArrayList<>(), needUpdate = new ArrayList<>();
        List<Store.Relation> mine = new ArrayList<>();
        for (Store.Relation x : store.relations) if (x.userId.equals(a.id)) mine.add(x);
        mine.sort(Comparator.comparingInt((Store.Relation x) -> x.userType).thenComparingLong(x -> x.createDate));
        for (Store.Relation x : mine) {
            Pile p = store.piles.get(x.devSn);
            Store.Account creator = store.accounts.get(x.createUserId);
            relations.add(obj("id", x.id, "deviceSn", x.devSn, "userId", a.id, "userName", a.userName, "userType", x.userType,
                    "modelShowName", p.model, "createDate", x.createDate, "createUserId", x.createUserId, "createUserType", 1,
                    "avatar", creator == null ? "" : creator.avatar, "isInitial", "0", "delFlag", "0"));
            if (x.userType != 1) continue;
            if (a.country == 44 && p.offPeakUnset()) needOffPeak.add(x.devSn); // UK rule: off-peak hours must be set
            Store.Firmware f = store.latestFirmware(p.hardVer);
            if (f != null && Pile.compareVersions(f.softVer(), p.softVer()) > 0) needUpdate.add(x.devSn);
        }
        double wh = 0;
        long secs = 0;
        for (Store.Order o : store.orders)
            if (o.userId.equals(a.id)) {
                wh += o.energyWh;
                secs += (o.end - o.start) / 1000;
            }
        return Reply.ok(obj("avatar", a.avatar, "showAvatar", a.avatar, "id", a.id, "userId", a.id, "userName", a.userName,
                "country", a.country, "email", a.email, "mobile", a.mobile, "reCode", a.reCode, "address", a.address,
                "enableNotify", a.enableNotify, "enableWelcome", a.enableWelcome, "createDate", a.createDate,
                "relations", relations, "totalPower", (int) (wh / 100), "totalTime", secs,
                "hasUnreadErrorNotifications", unread(a, 1) > 0, "hasUnreadServiceNotifications", unread(a, 2) > 0,
                "hasUnreadSystemNotifications", unread(a, 3) > 0, "needOffPeakDevSns", needOffPeak, "needUpdateDevSns", needUpdate));
    }

    // ---- notifications (type 1 error, 2 service, 3 system) ----

    private long unread(Store.Account a, int type) {
        return store.notices.stream().filter(n -> n.userId.equals(a.id) && n.type == type && !n.read).count();
    }

    private Reply summary(Req r) {
        Store.Account a = user(r);
        JsonObject o = new JsonObject();
        String[] names = {"Error", "Service", "System"};
        for (int type = 1; type <= 3; type++) {
            Store.Notice last = null;
            for (Store.Notice n : store.notices)
                if (n.userId.equals(a.id) && n.type == type && !n.read && (last == null || n.createDate > last.createDate)) last = n;
            o.addProperty("unread" + names[type - 1] + "Count", unread(a, type));
            o.addProperty("lastUnread" + names[type - 1] + "Title", last == null ? "" : last.title);
            o.addProperty("lastUnread" + names[type - 1] + "Time", last == null ? "" : Store.fmt(last.createDate, "yyyy-MM-dd HH:mm"));
        }
        return Reply.ok(o);
    }

    private Reply notificationList(Req r) {
        Store.Account a = user(r);
        int type = r.intOr("notificationType", 1), isRead = r.intOr("isRead", -1), asc = r.intOr("isAsc", 0);
        long from = ChargerApi.dayStart(r.get("fromDate"));
        long till = r.get("tillDate") == null || r.get("tillDate").isBlank() ? Long.MAX_VALUE : ChargerApi.dayStart(r.get("tillDate")) + 86_400_000L;
        List<Store.Notice> list = new ArrayList<>();
        for (Store.Notice n : store.notices)
            if (n.userId.equals(a.id) && n.type == type && (isRead < 0 || n.read == (isRead == 1))
                    && n.createDate >= from && n.createDate < till) list.add(n);
        list.sort(Comparator.comparingLong(n -> asc == 1 ? n.createDate : -n.createDate));
        List<JsonObject> out = new ArrayList<>();
        for (Store.Notice n : list)
            out.add(obj("id", n.id, "title", n.title, "content", n.content, "createDate", n.createDate, "deviceSn", n.devSn,
                    "isRead", n.read ? 1 : 0, "notificationType", n.type, "userId", n.userId));
        return Reply.ok(out);
    }

    private Reply readMessage(Req r) {
        Store.Account a = user(r);
        String id = r.need("id");
        for (Store.Notice n : store.notices)
            if (n.id.equals(id) && n.userId.equals(a.id)) {
                n.read = true;
                return Reply.ok(obj("success", true));
            }
        throw new Fail(404, "no notification " + id);
    }
}
