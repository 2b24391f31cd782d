// Stands in for the property server that ApiService names (http://203.0.113.10/...): every POST carries query
// parameter jiami_data (the params bean's JSON, encrypted like CryptLibHelper.encryptData with StatusCallBack's
// key/IV); the whole reply body is that encryption of {"code":100,"msg":..,"servertime":..,<payload>}; -100 = login
// invalid. Data lives in memory, seeded from data.json. /common/uploadFile is multipart and plain; uploads and
// placeholder images (/img/NAME.png) are served by GET.
package com.beltetix.stubs.server;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.function.Function;
import java.util.stream.Stream;

import static com.beltetix.stubs.server.Util.*;

public final class PropertyServer {
    private static final String[] PAY = {"", "待缴费", "待确认", "缴费成功"}, REFUND = {"", "未退费", "待确认", "退费完成"},
            AUDIT = {"", "未审核", "审核通过", "审核不通过"}, REPAIR = {"", "待维修", "维修中", "维修完成", "已撤销"};
    private static final Map<String, Function<Req, JsonObject>> ROUTES = new HashMap<>();
    private static final Map<String, String> CODES = new HashMap<>(), TOKENS = new HashMap<>();
    private static final Map<String, byte[]> FILES = new LinkedHashMap<>();
    private static final Map<Long, JsonObject> STRUCTS = new HashMap<>();
    private static final List<JsonObject> UNLOCKS = new ArrayList<>(), FEEDBACKS = new ArrayList<>();
    private static HttpServer server;
    private static String base = "";
    private static JsonObject db;

    private PropertyServer() {}

    /** A decoded request: params, the caller (null for captcha/auth) and the building it acts in. */
    private record Req(JsonObject p, JsonObject u, long bid) {}

    // ---------------- API for tests ----------------
    public static synchronized int start(int port) throws IOException {
        stop();
        load();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", PropertyServer::handle);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /** The captcha last sent to this mobile (null once used). */
    public static synchronized String lastCode(String mobile) { return CODES.get(mobile); }

    /** The session token /privilege/auth issued to this mobile. */
    public static synchronized String token(String mobile) { return TOKENS.get(mobile); }

    /** A copy of a stored table ("users", "payments", "refunds", "audits", "repairs", "devices", "keys", "notices", "visitors"...). */
    public static synchronized JsonArray table(String name) { return db.getAsJsonArray(name).deepCopy(); }

    public static synchronized List<JsonObject> unlockReports() { return new ArrayList<>(UNLOCKS); }

    public static synchronized List<JsonObject> feedbacks() { return new ArrayList<>(FEEDBACKS); }

    /** URLs of the uploaded files, in upload order. */
    public static synchronized List<String> uploads() { return FILES.keySet().stream().map(k -> base + k).toList(); }

    /** The keys a user (accid + appToken of its login) holds in its buildings; null if they don't match. */
    public static synchronized List<JsonObject> lockKeys(String accid, String appToken) {
        JsonObject u = db == null ? null : objs(db.get("users")).stream().filter(x -> Objects.equals(accid, str(x, "accid"))).findFirst().orElse(null);
        if (u == null || appToken == null || !appToken.equals(str(u, "appToken"))) return null;
        List<JsonObject> out = new ArrayList<>();
        for (long b : longs(u.get("buildingIds"))) out.addAll(keys(u, b));
        return out;
    }

    public static String encrypt(String json) { return Util.encrypt(json, KEY, IV); }

    public static String decrypt(String body) throws Exception { return Util.decrypt(body, KEY, IV); }

    // ---------------- HTTP ----------------
    private static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if ("GET".equals(ex.getRequestMethod())) {
                byte[] f;
                synchronized (PropertyServer.class) { f = FILES.get(path); }
                if (f == null && path.startsWith("/img/")) f = png(path);
                if (f == null) send(ex, 404, "text/plain", new byte[0]);
                else send(ex, 200, path.endsWith(".png") ? "image/png" : path.endsWith(".jpg") ? "image/jpeg" : "application/octet-stream", f);
                return;
            }
            String out;
            synchronized (PropertyServer.class) { out = path.equals("/common/uploadFile") ? upload(ex) : call(ex, path); }
            send(ex, "text/plain;charset=utf-8", out);
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String call(HttpExchange ex, String path) throws IOException {
        Function<Req, JsonObject> route = ROUTES.get(path);
        if (route == null) return reply(404, "未知接口 " + path, null);
        try {
            String jd = query(ex.getRequestURI().getRawQuery()).get("jiami_data");
            if (jd == null) jd = query(new String(body(ex), StandardCharsets.UTF_8)).get("jiami_data");
            JsonObject p = readParams(jd, KEY, IV);
            System.out.println("[property-server] " + path + " " + p);
            JsonObject u = path.startsWith("/privilege/") ? null : auth(str(p, "mobile"), str(p, "token"));
            Long b = lng(p, "buildingId");
            long bid = u == null ? 0 : b != null && longs(u.get("buildingIds")).contains(b) ? b : lng0(u, "defaultBuildingId");
            JsonObject payload = route.apply(new Req(p, u, bid));
            JsonElement msg = payload.remove("msg");
            return reply(100, msg == null ? "操作成功" : msg.getAsString(), payload);
        } catch (Fail f) {
            return reply(f.code, f.getMessage(), null);
        }
    }

    private static String reply(int code, String msg, JsonObject payload) {
        JsonObject o = obj("code", code, "msg", msg, "servertime", System.currentTimeMillis() / 1000);
        if (payload != null) payload.entrySet().forEach(e -> { if (!o.has(e.getKey())) o.add(e.getKey(), e.getValue()); });
        return encrypt(GSON.toJson(o));
    }

    private static JsonObject auth(String mobile, String token) {
        JsonObject u = user(mobile);
        if (u == null || token == null || !token.equals(TOKENS.get(mobile))) throw new Fail(-100, "登录已失效，请重新登录");
        return u;
    }

    private static String upload(HttpExchange ex) throws IOException {
        try {
            Map<String, String> f = new HashMap<>();
            List<Part> files = new ArrayList<>();
            for (Part p : multipart(ex)) {
                if (p.filename() == null) f.put(p.name(), new String(p.data(), StandardCharsets.UTF_8));
                else files.add(p);
            }
            auth(f.get("mobile"), f.get("token"));
            if (files.isEmpty()) throw new Fail(1, "请选择文件");
            JsonArray urls = new JsonArray();
            for (Part p : files) {
                String key = "/files/" + (FILES.size() + 1) + "/" + p.filename().replaceAll("[^A-Za-z0-9._-]", "_");
                FILES.put(key, p.data());
                urls.add(base + key);
            }
            System.out.println("[property-server] /common/uploadFile " + urls);
            return reply(100, "上传成功", obj("data", urls.get(0), "fileUrlList", urls));
        } catch (Fail e) {
            return reply(e.code, e.getMessage(), null);
        }
    }

    // ---------------- data ----------------
    private static void load() throws IOException {
        try (var r = new InputStreamReader(PropertyServer.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)) {
            db = JsonParser.parseReader(r).getAsJsonObject();
        }
        for (Map<?, ?> m : List.of(CODES, TOKENS, FILES, STRUCTS)) m.clear();
        UNLOCKS.clear();
        FEEDBACKS.clear();
        for (JsonObject b : objs(db.get("buildings"))) {
            long bid = lng0(b, "id");
            STRUCTS.put(bid, obj("id", bid, "name", b.get("name"), "parentId", 0));
            for (JsonObject f : objs(b.get("floors"))) {
                STRUCTS.put(lng0(f, "id"), obj("id", f.get("id"), "name", f.get("name"), "parentId", bid));
                for (JsonObject r : objs(f.get("rooms"))) STRUCTS.put(lng0(r, "id"), obj("id", r.get("id"), "name", r.get("name"), "parentId", f.get("id")));
            }
        }
        for (JsonObject n : objs(db.get("notices"))) {
            n.addProperty("createdTime", LocalDate.now().minusDays(lng0(n, "daysAgo")) + " 09:00:00");
            n.add("readBy", new JsonArray());
            n.remove("daysAgo");
        }
    }

    private static JsonObject user(String mobile) {
        return objs(db.get("users")).stream().filter(x -> mobile != null && mobile.equals(str(x, "mobile"))).findFirst().orElse(null);
    }

    private static JsonObject userById(long id) {
        return objs(db.get("users")).stream().filter(x -> lng0(x, "userId") == id).findFirst().orElse(null);
    }

    private static JsonObject byId(String table, Long id) {
        return objs(db.get(table)).stream().filter(x -> id != null && lng0(x, "id") == id).findFirst().orElseThrow(() -> new Fail(1, "记录不存在"));
    }

    private static List<JsonObject> inBuilding(String table, long bid) {
        return new ArrayList<>(objs(db.get(table)).stream().filter(x -> lng0(x, "buildingId") == bid).toList());
    }

    private static int type(JsonObject u) { return (int) lng0(u, "keyUserType"); }

    private static void need(Req r, int... types) {
        if (Arrays.stream(types).noneMatch(t -> t == type(r.u))) throw new Fail(1, "无权限操作");
    }

    private static String name(String table, long id) {
        return objs(db.get(table)).stream().filter(x -> lng0(x, "id") == id).map(x -> str(x, "name")).findFirst().orElse("");
    }

    private static String structName(long id) { return STRUCTS.containsKey(id) ? str(STRUCTS.get(id), "name") : ""; }

    /** True when structure id lies at or below ancestor. */
    private static boolean under(long id, long ancestor) {
        for (JsonObject s = STRUCTS.get(id); s != null; s = STRUCTS.get(lng0(s, "parentId"))) if (lng0(s, "id") == ancestor) return true;
        return false;
    }

    private static String now() { return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")); }

    /** Builds an object from name/value pairs (JsonElement, Number, Boolean, String, Collection; null values skipped). */
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v != null) o.add((String) kv[i], v instanceof JsonElement e ? e : v instanceof Collection<?> c ? arr(c) : GSON.toJsonTree(v));
        }
        return o;
    }

    private static JsonObject ok(String msg) { return obj("msg", msg); }

    private static JsonArray abs(JsonElement urls) {
        JsonArray a = new JsonArray();
        if (urls != null && urls.isJsonArray()) for (JsonElement e : urls.getAsJsonArray()) a.add(e.getAsString().startsWith("/") ? base + e.getAsString() : e.getAsString());
        return a;
    }

    /** Pages by startPage (0-based; or pageNum 1-based, or startIndex) and pageSize (default 10); adds totalCount. */
    private static JsonObject page(JsonObject p, List<JsonObject> items, String listName, JsonObject out) {
        Long ps = lng(p, "pageSize"), sp = lng(p, "startPage"), pn = lng(p, "pageNum"), si = lng(p, "startIndex");
        int size = ps == null || ps <= 0 ? 10 : ps.intValue();
        int from = sp != null ? sp.intValue() * size : pn != null ? (int) Math.max(0, pn - 1) * size : si != null ? si.intValue() : 0;
        out.add(listName, arr(items.subList(Math.min(from, items.size()), Math.min(from + size, items.size()))));
        out.addProperty("totalCount", items.size());
        return out;
    }

    private static JsonArray info(Object... kv) {
        JsonArray a = new JsonArray();
        for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null && !"".equals(kv[i + 1])) a.add(obj("name", kv[i], "value", String.valueOf(kv[i + 1])));
        return a;
    }

    private static boolean inDates(JsonObject p, String begin, String end) {
        String b = str(p, "beginDate"), e = str(p, "endDate");
        return (b == null || b.isEmpty() || end.compareTo(b) >= 0) && (e == null || e.isEmpty() || begin.compareTo(e + "~") <= 0);
    }

    private static String range(JsonObject p, String field, List<String> days, boolean first) {
        String v = str(p, field);
        return v != null ? v : days.isEmpty() ? "" : days.stream().sorted().toList().get(first ? 0 : days.size() - 1);
    }

    private static void step(JsonObject x, int from, int to, String err) {
        if (lng0(x, "status") != from) throw new Fail(1, err);
        x.addProperty("status", to);
    }

    private static long nextId(String table) { return objs(db.get(table)).stream().mapToLong(o -> lng0(o, "id")).max().orElse(0) + 1; }

    // ---------------- views ----------------
    /** The user's keys in a building: keys whose keyUserTypes include the user's type, on bound devices (status 2). */
    private static List<JsonObject> keys(JsonObject u, long bid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject k : objs(db.get("keys"))) {
            JsonObject d = byId("devices", lng(k, "deviceId"));
            if (lng0(d, "buildingId") != bid || lng0(d, "status") != 2 || !longs(k.get("keyUserTypes")).contains((long) type(u))) continue;
            String b = str(k, "beginDate"), e = str(k, "endDate");
            out.add(obj("appKeyId", str(k, "id") + "-" + str(u, "userId"), "name", k.get("name"), "buildingId", bid, "deviceId", str(d, "id"),
                    "buildingDeviceId", d.get("id"), "description", d.get("positionDescription"), "mac", d.get("mac"), "floor", d.get("floorNum"),
                    "deviceType", d.get("type"), "keyType", k.get("keyType"), "gateType", k.get("gateType"), "keyUserId", u.get("userId"), "status", 1,
                    "isVisitorAccess", k.get("isVisitorAccess"), "beginDate", b, "endDate", e, "beginTime", b + " 00:00:00",
                    "endTime", e.isEmpty() ? "" : e + " 23:59:59", "authCode", d.get("authCode"), "lockDataId", d.get("device_id")));
        }
        return out;
    }

    private static JsonObject buildingOf(JsonObject u, long bid) {
        JsonObject b = byId("buildings", bid), o = obj("buildingId", bid, "buildingStatus", 1, "buildingStatusName", "正常", "keyUserId", u.get("userId"),
                "keyUserName", u.get("userName"), "keyUserType", u.get("keyUserType"), "keyUserTypeName", db.getAsJsonObject("typeNames").get(str(u, "keyUserType")),
                "enterpriseId", lng0(u, "enterpriseId"));
        for (String k : List.of("name", "provinceName", "cityName", "districtName", "address", "isBluetoothOpen", "isPasswordConfig", "isDeviceConfig", "privilegeType"))
            o.add(k, b.get(k));
        return o;
    }

    private static JsonObject noticeView(JsonObject n, JsonObject u) {
        JsonObject o = n.deepCopy();
        o.remove("readBy");
        o.addProperty("haveRead", n.getAsJsonArray("readBy").contains(u.get("userId")));
        o.add("imageUrlList", abs(n.get("imageUrlList")));
        return o;
    }

    private static boolean newer(String server, String client) {
        String[] a = server.split("\\."), b = client.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            long x = i < a.length ? num(a[i]) : 0, y = i < b.length ? num(b[i]) : 0;
            if (x != y) return x > y;
        }
        return false;
    }

    private static long num(String s) {
        s = s.replaceAll("\\D", "");
        return s.isEmpty() ? 0 : Long.parseLong(s);
    }

    private static JsonObject deviceView(JsonObject d) {
        JsonObject o = d.deepCopy();
        o.remove("authCode");
        for (String k : List.of("installTime", "removeTime", "mac", "model", "cipher_id", "protocol_version")) if (!o.has(k)) o.addProperty(k, "");
        o.addProperty("userRoleId", 0);
        return o;
    }

    /** Building -> floors -> rooms; with an enterprise only its rooms; showAllItem puts a "全部" leaf first in each list. */
    private static JsonObject tree(long bid, Long ent, boolean noRoom, boolean all) {
        JsonObject b = byId("buildings", bid);
        JsonArray floors = new JsonArray();
        for (JsonObject f : objs(b.get("floors"))) {
            JsonArray rooms = new JsonArray();
            for (JsonObject r : objs(f.get("rooms")))
                if (ent == null || ent == 0 || lng0(r, "enterpriseId") == ent) rooms.add(struct(lng0(r, "id"), str(r, "name"), 3, null, false));
            if (!rooms.isEmpty() || ent == null || ent == 0) floors.add(struct(lng0(f, "id"), str(f, "name"), 2, noRoom ? null : rooms, all));
        }
        return struct(bid, str(b, "name"), 1, floors, all);
    }

    private static JsonObject struct(long id, String name, int type, JsonArray children, boolean all) {
        JsonObject o = obj("id", id, "name", name, "type", type);
        if (children != null && all && !children.isEmpty()) {
            JsonArray c = new JsonArray();
            c.add(struct(id, "全部", type + 1, null, false));
            c.addAll(children);
            children = c;
        }
        if (children != null) o.add("childList", children);
        return o;
    }

    private static JsonObject statusView(String[] names) {
        JsonArray a = new JsonArray();
        for (int i = 1; i < names.length; i++) a.add(obj("id", i, "name", names[i]));
        return obj("dataList", a);
    }

    /** Payment (or refund) lists: the caller's own enterprise (mine) or the whole building, filtered and paged. */
    private static JsonObject bills(Req r, boolean mine, boolean refund) {
        if (!mine) need(r, 3, 6);
        Long ent = mine ? (Long) lng0(r.u, "enterpriseId") : lng(r.p, "enterpriseId"), sid = lng(r.p, "buildingStructureId"), st = lng(r.p, "status"),
                pt = lng(r.p, "paymentType");
        List<Long> types = longs(get(r.p, "paymentTypeList"));
        List<JsonObject> base = inBuilding(refund ? "refunds" : "payments", r.bid).stream().filter(x -> (ent == null || (ent == 0 && !mine) || lng0(x, "enterpriseId") == ent)
                && (sid == null || sid == 0 || under(lng0(x, "roomId"), sid)) && (types.isEmpty() || types.contains(lng0(x, "paymentType")))
                && (pt == null || pt == 0 || lng0(x, "paymentType") == pt) && inDates(r.p, str(x, "beginDate"), str(x, "endDate"))).toList();
        List<String> days = base.stream().flatMap(x -> Stream.of(str(x, "beginDate"), str(x, "endDate"))).toList();
        JsonObject o = obj("totalAmount", sum(base, 1, 2, 3), refund ? "pendingRefundAmount" : "unPayAmount", refund ? sum(base, 1, 2) : sum(base, 1),
                refund ? "haveRefundAmount" : "payedAmount", sum(base, 3), "beginDate", range(r.p, "beginDate", days, true), "endDate", range(r.p, "endDate", days, false));
        List<JsonObject> l = base.stream().filter(x -> st == null || st == 0 || lng0(x, "status") == st)
                .sorted(Comparator.comparing((JsonObject x) -> str(x, "beginDate")).reversed()).map(x -> billView(x, refund)).toList();
        return page(r.p, l, refund ? "refundList" : "paymentList", o);
    }

    private static double sum(List<JsonObject> l, int... st) {
        double s = l.stream().filter(x -> Arrays.stream(st).anyMatch(t -> t == lng0(x, "status"))).mapToDouble(x -> x.get("amount").getAsDouble()).sum();
        return Math.round(s * 100) / 100.0;
    }

    private static JsonObject billOf(Req r, String table) {
        JsonObject x = byId(table, lng(r.p, "id"));
        if (!longs(r.u.get("buildingIds")).contains(lng0(x, "buildingId")) || type(r.u) == 2 && lng0(x, "enterpriseId") != lng0(r.u, "enterpriseId"))
            throw new Fail(1, "无权限查看");
        return x;
    }

    private static JsonObject billView(JsonObject x, boolean refund) {
        JsonObject o = x.deepCopy();
        o.addProperty("statusName", (refund ? REFUND : PAY)[(int) lng0(x, "status")]);
        o.addProperty("paymentTypeName", name("paymentTypes", lng0(x, "paymentType")));
        o.addProperty("enterpriseName", name("enterprises", lng0(x, "enterpriseId")));
        o.addProperty("roomName", structName(lng0(x, "roomId")));
        o.add("paymentInfoBeginDate", x.get("beginDate"));
        o.add("paymentInfoEndDate", x.get("endDate"));
        o.add("imageList", abs(x.get("imageList")));
        o.add("infoList", info(refund ? "退款名称" : "账单名称", str(x, "paymentName"), "费用类型", str(o, "paymentTypeName"), "企业名称", str(o, "enterpriseName"),
                "房间", str(o, "roomName"), "账期", str(x, "beginDate") + " 至 " + str(x, "endDate"), "金额", String.format("%.2f元", x.get("amount").getAsDouble()),
                "状态", str(o, "statusName"), "催缴次数", lng(x, "urgeCount"), "最近催缴", str(x, "urgeTime"), "凭证提交时间", str(x, "payTime"),
                "确认时间", str(x, "confirmTime"), "退款时间", str(x, "refundTime"), "确收时间", str(x, "collectionTime")));
        return o;
    }

    private static JsonObject audit(Req r, String kind) {
        JsonObject x = byId("audits", lng(r.p, "id"));
        if (!kind.equals(str(x, "kind"))) throw new Fail(1, "记录不存在");
        return x;
    }

    private static JsonObject auditView(JsonObject x) {
        JsonObject o = x.deepCopy();
        o.addProperty("statusName", AUDIT[(int) lng0(x, "status")]);
        o.addProperty("enterpriseName", name("enterprises", lng0(x, "enterpriseId")));
        if (!o.has("rejectReason")) o.addProperty("rejectReason", "");
        return o;
    }

    private static List<JsonObject> repairs(Req r) {
        List<JsonObject> l = inBuilding("repairs", r.bid);
        l.sort((a, b) -> str(b, "createdTime").compareTo(str(a, "createdTime")));
        return l;
    }

    private static JsonObject repair(Req r) {
        JsonObject x = byId("repairs", lng(r.p, "id"));
        if (!longs(r.u.get("buildingIds")).contains(lng0(x, "buildingId"))) throw new Fail(1, "记录不存在");
        return x;
    }

    private static String repairTypeName(long id) {
        return objs(db.get("repairTypes")).stream().flatMap(t -> objs(t.get("repairDeviceTypeConfigList")).stream()).filter(c -> lng0(c, "id") == id)
                .map(c -> str(c, "name")).findFirst().orElse("");
    }

    private static JsonObject repairView(JsonObject x) {
        JsonObject o = x.deepCopy(), c = userById(lng0(x, "creatorId"));
        String t = str(x, "createdTime"), fin = str(x, "repairFinishTime");
        List<Long> ids = longs(x.get("repairKeyUserIdList"));
        obj("statusName", REPAIR[(int) lng0(x, "status")], "reportNumber", "BX" + t.substring(0, 10).replace("-", "") + String.format("%04d", lng0(x, "id")),
                "createdDate", t.substring(0, 10), "buildingStructureName", lng0(x, "positionType") == 2 ? structName(lng0(x, "buildingStructureId")) : str(x, "position"),
                "deviceTypeConfigName", repairTypeName(lng0(x, "deviceTypeConfigId")), "repairKeyUserIdList", ids,
                "repairKeyUserNameList", ids.stream().map(i -> userById(i) == null ? "" : str(userById(i), "userName")).toList(),
                "keyUserId", c.get("userId"), "keyUserName", c.get("userName"), "mobile", c.get("mobile"), "imageUrlList", abs(x.get("imageUrlList")),
                "finishedImageUrlList", abs(x.get("finishedImageUrlList")), "repairFinishDate", fin == null ? null : fin.substring(0, 10))
                .entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        return o;
    }

    private static void route(String path, Function<Req, JsonObject> f) { ROUTES.put(path, f); }

    // ---------------- endpoints ----------------
    static {
        route("/privilege/captcha", r -> {
            String m = str(r.p, "mobile", "phone");
            if (user(m) == null) throw new Fail(1, "该手机号未注册");
            CODES.put(m, digits(6));
            System.out.println("[property-server] captcha for " + m + ": " + CODES.get(m));
            return ok("验证码已发送");
        });
        route("/privilege/auth", r -> {
            String m = str(r.p, "mobile", "phone"), code = str(r.p, "code", "captcha", "smsCode", "verifyCode", "authCode", "password");
            JsonObject u = user(m);
            if (u == null) throw new Fail(1, "该手机号未注册");
            if (code == null || !code.equals(CODES.get(m))) throw new Fail(1, "验证码错误");
            CODES.remove(m);
            TOKENS.put(m, hex(16));
            u.addProperty("appToken", hex(16));
            long def = lng0(u, "defaultBuildingId");
            JsonObject o = buildingOf(u, def);
            o.remove("name");
            obj("token", TOKENS.get(m), "mobile", m, "userId", u.get("userId"), "userName", u.get("userName"), "defaultBuildingId", def,
                    "defaultBuildingName", name("buildings", def), "accid", u.get("accid"), "appToken", u.get("appToken"), "avatar", "", "badge", "0",
                    "status", u.get("status"), "statusName", lng0(u, "status") == 1 ? "正常" : "注销中", "expire_time", System.currentTimeMillis() / 1000 + 30 * 86400,
                    "msg", "登录成功").entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
            return o;
        });
        route("/appBuilding/queryBuildingList", r -> {
            String q = str(r.p, "name", "keyword", "schoolName", "buildingName", "searchName", "search");
            List<JsonObject> l = longs(r.u.get("buildingIds")).stream().map(b -> buildingOf(r.u, b)).filter(o -> q == null || str(o, "name").contains(q)).toList();
            return obj("data", l, "defaultBuildingId", lng0(r.u, "defaultBuildingId"), "mobile", r.u.get("mobile"), "token", TOKENS.get(str(r.u, "mobile")));
        });
        route("/appBuilding/setDefaultBuilding", r -> {
            Long b = lng(r.p, "buildingId");
            if (b == null || !longs(r.u.get("buildingIds")).contains(b)) throw new Fail(1, "无该建筑物权限");
            r.u.addProperty("defaultBuildingId", b);
            return ok("设置成功");
        });
        route("/common/getWeather", r -> {
            JsonObject w = db.getAsJsonObject("weather").deepCopy();
            for (String[] k : new String[][]{{"wd", "WD", "wD"}, {"ws", "WS", "wS"}, {"sd", "SD", "sD"}, {"aqi", "AQI", "aQI"}, {"aqiLevel", "AQILevel", "aQILevel"}}) {
                w.add(k[1], w.get(k[0]));
                w.add(k[2], w.get(k[0]));
            }
            return w;
        });
        route("/notice/queryBuildingNotice", r -> {
            String d = Optional.ofNullable(str(r.p, "date", "time", "day", "createdDate", "noticeDate")).orElse("").replaceAll("[/.]", "-").trim();
            String day = d.length() > 10 ? d.substring(0, 10) : d;
            List<JsonObject> l = inBuilding("notices", r.bid).stream().filter(n -> !day.matches("[\\d-]{2,}") || str(n, "createdTime").substring(0, 10).endsWith(day))
                    .sorted((a, b) -> str(b, "createdTime").compareTo(str(a, "createdTime"))).map(n -> noticeView(n, r.u)).toList();
            return obj("data", l, "totalCount", l.size());
        });
        route("/notice/getBuildingNoticeDetail", r -> obj("data", noticeView(byId("notices", lng(r.p, "id")), r.u)));
        route("/notice/readBuildingNotice", r -> {
            JsonArray read = byId("notices", lng(r.p, "id")).getAsJsonArray("readBy");
            if (!read.contains(r.u.get("userId"))) read.add(r.u.get("userId"));
            return ok("已读");
        });
        route("/appKey/queryKeyUserAppKeyList", r -> obj("data", keys(r.u, r.bid)));
        route("/appKey/getAppKeyPassword", r -> {
            String dev = str(r.p, "appDeviceId", "deviceId");
            JsonObject k = keys(r.u, r.bid).stream().filter(x -> str(x, "deviceId").equals(dev)).findFirst().orElseThrow(() -> new Fail(1, "无该设备钥匙"));
            if (!k.get("isVisitorAccess").getAsBoolean()) throw new Fail(1, "该钥匙不支持访客密码");
            return obj("data", digits(6));
        });
        route("/appKey/reportKeyData", r -> {
            JsonObject rec = r.p.deepCopy();
            rec.remove("token");
            rec.addProperty("receivedTime", now());
            UNLOCKS.add(rec);
            return ok("上报成功");
        });
        route("/appUser/updateURORAInfo", r -> {
            r.u.addProperty("registrationId", str(r.p, "registrationId"));
            return ok("更新成功");
        });
        route("/appUser/getUserDetail", r -> obj("data", obj("userId", r.u.get("userId"), "mobile", r.u.get("mobile"), "userName", r.u.get("userName"),
                "status", r.u.get("status"), "keyUserType", r.u.get("keyUserType"))));
        route("/appUser/userLogoff", r -> {
            r.u.addProperty("status", 2);
            return ok("注销申请已提交");
        });
        route("/appUser/userFeedback", r -> {
            FEEDBACKS.add(obj("mobile", r.u.get("mobile"), "type", lng(r.p, "type"), "description", str(r.p, "description"), "img", str(r.p, "img"), "createdTime", now()));
            return ok("反馈成功");
        });
        route("/common/version", r -> {
            JsonObject v = db.getAsJsonObject("version").deepCopy();
            String cv = str(r.p, "version", "versionName", "versionCode");
            v.addProperty("hasNew", cv == null || newer(str(v, "versionName"), cv) ? 1 : 0);
            v.add("link", abs(arr(List.of(str(v, "link")))).get(0));
            return v;
        });
        route("/device/queryBuildingDevice", r -> {
            String q = str(r.p, "name");
            List<JsonObject> l = inBuilding("devices", r.bid).stream().filter(d -> q == null || str(d, "name").contains(q) || str(d, "code").contains(q))
                    .map(PropertyServer::deviceView).toList();
            return obj("data", page(r.p, l, "buildingDeviceList", new JsonObject()), "mobile", r.u.get("mobile"));
        });
        route("/device/bindBuildingDeviceId", r -> {
            need(r, 3, 4, 5);
            JsonObject d = byId("devices", lng(r.p, "buildingDeviceId", "id"));
            String mac = str(r.p, "mac");
            if (lng0(d, "status") == 2) throw new Fail(1, "设备已绑定");
            if (mac == null || mac.isEmpty()) throw new Fail(1, "设备MAC为空");
            obj("mac", mac.replace(":", "").toUpperCase(Locale.ROOT), "model", str(r.p, "model"), "cipher_id", str(r.p, "cipher_id", "cipherId"),
                    "protocol_version", str(r.p, "protocal_version", "protocol_version", "protocolVersion"), "status", 2, "installTime", now(), "removeTime", "")
                    .entrySet().forEach(e -> d.add(e.getKey(), e.getValue()));
            return ok("绑定成功");
        });
        route("/device/unBindBuildingDeviceId", r -> {
            need(r, 3, 4, 5);
            JsonObject d = byId("devices", lng(r.p, "buildingDeviceId", "id"));
            step(d, 2, 3, "设备未绑定");
            d.addProperty("removeTime", now());
            return ok("解绑成功");
        });
        route("/appBuilding/queryBuildingStructureView", r -> obj("buildingStructureList", List.of(tree(r.bid, lng(r.p, "enterpriseId"),
                Boolean.TRUE.equals(bool(r.p, "excludeRoom")), Boolean.TRUE.equals(bool(r.p, "showAllItem", "isShowAllItem"))))));
        route("/appBuilding/queryEnterpriseView", r -> obj("enterpriseList", inBuilding("enterprises", r.bid).stream()
                .filter(e -> str(r.p, "name") == null || str(e, "name").contains(str(r.p, "name")))
                .map(e -> obj("id", e.get("id"), "name", e.get("name"))).toList()));
        route("/payment/queryPaymentTypeView", r -> obj("dataList", db.get("paymentTypes").deepCopy()));
        route("/payment/queryPaymentStatusView", r -> statusView(PAY));
        route("/refund/queryRefundStatusView", r -> statusView(REFUND));
        route("/repair/queryBuildingRepairReportStatusView", r -> statusView(REPAIR));
        route("/payment/queryMyPayment", r -> bills(r, true, false));
        route("/payment/queryPayment", r -> bills(r, false, false));
        route("/refund/queryMyRefund", r -> bills(r, true, true));
        route("/refund/queryRefund", r -> bills(r, false, true));
        route("/payment/getPaymentDetail", r -> obj("payment", billView(billOf(r, "payments"), false)));
        route("/refund/getRefundDetail", r -> obj("refund", billView(billOf(r, "refunds"), true)));
        route("/payment/uploadPaymentCertificate", r -> {
            need(r, 2);
            JsonObject x = billOf(r, "payments");
            JsonElement imgs = get(r.p, "imageList", "imageUrlList");
            if (imgs == null || !imgs.isJsonArray() || imgs.getAsJsonArray().isEmpty()) throw new Fail(1, "请上传缴费凭证");
            step(x, 1, 2, "该账单不是待缴费状态");
            x.add("imageList", imgs);
            x.addProperty("payTime", now());
            return ok("凭证已提交");
        });
        route("/payment/urgePayment", r -> {
            need(r, 3, 6);
            JsonObject x = billOf(r, "payments");
            if (lng0(x, "status") != 1) throw new Fail(1, "该账单无需催缴");
            x.addProperty("urgeCount", lng0(x, "urgeCount") + 1);
            x.addProperty("urgeTime", now());
            return ok("催缴成功");
        });
        for (String[] a : new String[][]{{"/payment/confirmPayment", "payments", "2", "confirmTime", "已确认收款"},
                {"/refund/confirmRefund", "refunds", "1", "refundTime", "已确认退款"}, {"/refund/confirmCollection", "refunds", "2", "collectionTime", "已确认收款"}}) {
            route(a[0], r -> {
                if (a[0].endsWith("Collection")) need(r, 2);
                else need(r, 3, 6);
                JsonObject x = billOf(r, a[1]);
                int from = Integer.parseInt(a[2]);
                step(x, from, from + 1, "状态已变更，请刷新");
                x.addProperty(a[3], now());
                return ok(a[4]);
            });
        }
        for (String[] a : new String[][]{{"Contract", "contract"}, {"ContractPayment", "payment"}, {"Refund", "refund"}}) {
            String kind = a[1];
            route("/audit/query" + a[0] + "Audit", r -> {
                need(r, 3, 6);
                return page(r.p, inBuilding("audits", r.bid).stream().filter(x -> kind.equals(str(x, "kind"))).map(PropertyServer::auditView)
                        .toList(), "auditList", new JsonObject());
            });
            route("/audit/get" + a[0] + "AuditDetail", r -> {
                JsonObject v = auditView(audit(r, kind));
                v.add("infoList", info("企业名称", str(v, "enterpriseName"), "编号", str(v, "code"), "房间", str(v, "roomName"), "费用类型", str(v, "typeName"),
                        "单价", v.has("unitPrice") ? str(v, "unitPrice") + str(v, "unitName") : null, "签订日期", str(v, "signDate"),
                        "开始日期", str(v, "beginDate"), "结束日期", str(v, "endDate"), "金额", str(v, "amount"), "原因", str(v, "reason"),
                        "审核状态", str(v, "statusName"), "审核人", str(v, "auditor"), "审核时间", str(v, "auditTime")));
                return v;
            });
            route("/audit/confirm" + a[0] + "Audit", r -> {
                need(r, 3, 6);
                JsonObject x = audit(r, kind);
                Boolean pass = bool(r.p, "isPass", "pass");
                String reason = str(r.p, "rejectReason");
                if (pass == null) throw new Fail(1, "请选择审核结果");
                if (!pass && (reason == null || reason.isBlank())) throw new Fail(1, "请填写驳回原因");
                step(x, 1, pass ? 2 : 3, "该记录已审核");
                if (!pass) x.addProperty("rejectReason", reason);
                x.addProperty("auditor", str(r.u, "userName"));
                x.addProperty("auditTime", now());
                return ok(pass ? "审核通过" : "已驳回");
            });
        }
        route("/repair/queryRepairDeviceTypeConfig", r -> obj("repairDeviceTypeConfigList", db.get("repairTypes").deepCopy()));
        route("/repair/createBuildingRepairReport", r -> {
            long pt = Optional.ofNullable(lng(r.p, "positionType")).orElse(2L);
            Long room = lng(r.p, "buildingStructureId"), cfg = lng(r.p, "deviceTypeConfigId");
            if (pt == 2 && (room == null || !under(room, r.bid))) throw new Fail(1, "请选择房间");
            if (pt == 1 && Optional.ofNullable(str(r.p, "position")).orElse("").isBlank()) throw new Fail(1, "请填写报修位置");
            if (cfg == null || repairTypeName(cfg).isEmpty()) throw new Fail(1, "请选择报修项目");
            if (Optional.ofNullable(str(r.p, "content")).orElse("").isBlank()) throw new Fail(1, "请填写报修内容");
            db.getAsJsonArray("repairs").add(obj("id", nextId("repairs"), "buildingId", r.bid, "creatorId", r.u.get("userId"), "positionType", pt,
                    "buildingStructureId", pt == 2 ? room : null, "position", str(r.p, "position"), "deviceTypeConfigId", cfg, "contact", str(r.p, "contact"),
                    "contactPhone", str(r.p, "contactPhone"), "content", str(r.p, "content"), "imageUrlList", get(r.p, "imageUrlList", "imageList"),
                    "status", 1, "createdTime", now()));
            return ok("提交成功");
        });
        route("/repair/queryMyBuildingRepairReport", r -> {
            Long st = lng(r.p, "status");
            return page(r.p, repairs(r).stream().filter(x -> lng0(x, "creatorId") == lng0(r.u, "userId") && (st == null || lng0(x, "status") == st))
                    .map(PropertyServer::repairView).toList(), "buildingRepairReportList", new JsonObject());
        });
        route("/repair/queryBuildingRepairReport", r -> {
            need(r, 3, 4, 5);
            Long st = lng(r.p, "status"), sid = lng(r.p, "buildingStructureId");
            List<JsonObject> base = repairs(r).stream().filter(x -> lng0(x, "status") != 4
                    && (type(r.u) != 5 || longs(x.get("repairKeyUserIdList")).contains(lng0(r.u, "userId")))
                    && (sid == null || sid == 0 || under(lng0(x, "buildingStructureId"), sid))
                    && inDates(r.p, str(x, "createdTime").substring(0, 10), str(x, "createdTime").substring(0, 10))).toList();
            long[] n = new long[4];
            base.forEach(x -> n[(int) lng0(x, "status")]++);
            List<String> days = base.stream().map(x -> str(x, "createdTime").substring(0, 10)).toList();
            JsonObject o = obj("unDispatchRepairCount", n[1], "repairingCount", n[2], "haveRepairedCount", n[3],
                    "beginDate", range(r.p, "beginDate", days, true), "endDate", range(r.p, "endDate", days, false));
            return page(r.p, base.stream().filter(x -> st == null || lng0(x, "status") == st).map(PropertyServer::repairView).toList(),
                    "buildingRepairReportList", o);
        });
        route("/repair/getBuildingRepairReportDetail", r -> obj("buildingRepairReport", repairView(repair(r))));
        route("/repair/queryBuildingRepairKeyUserView", r -> {
            need(r, 3, 4);
            return obj("buildingKeyUserList", objs(db.get("users")).stream().filter(w -> List.of(4, 5).contains(type(w)) && longs(w.get("buildingIds")).contains(r.bid))
                    .map(w -> obj("keyUserId", w.get("userId"), "keyUserName", w.get("userName"), "repairingCount", assigned(r, w, 2), "completeCount", assigned(r, w, 3)))
                    .toList());
        });
        route("/repair/dispatchBuildingRepairReport", r -> {
            need(r, 3, 4);
            JsonObject x = repair(r);
            List<Long> ids = longs(get(r.p, "keyUserIdList", "repairKeyUserIdList"));
            if (ids.isEmpty()) throw new Fail(1, "请选择维修人员");
            if (ids.stream().anyMatch(id -> userById(id) == null || !List.of(4, 5).contains(type(userById(id))))) throw new Fail(1, "维修人员不存在");
            if (lng0(x, "status") != 2) step(x, 1, 2, "该报修单不是待维修状态"); // 2: re-dispatch
            x.add("repairKeyUserIdList", arr(ids));
            x.addProperty("dispatchTime", now());
            return ok("派单成功");
        });
        route("/repair/finishBuildingRepairReport", r -> {
            JsonObject x = repair(r);
            if (!longs(x.get("repairKeyUserIdList")).contains(lng0(r.u, "userId"))) need(r, 3, 4);
            step(x, 2, 3, "该报修单不是维修中状态");
            x.add("finishedImageUrlList", Optional.ofNullable(get(r.p, "finishedImageUrlList")).orElse(new JsonArray()));
            x.addProperty("repairFinishTime", now());
            return ok("维修完成");
        });
        route("/repair/revokeBuildingRepairReport", r -> {
            JsonObject x = repair(r);
            if (lng0(x, "creatorId") != lng0(r.u, "userId")) throw new Fail(1, "只能撤销自己的报修");
            step(x, 1, 4, "只能撤销待维修的报修");
            x.addProperty("revokeTime", now());
            return ok("撤销成功");
        });
        route("/appUser/createBuildingVisitorUser", r -> {
            String nm = str(r.p, "name"), mob = str(r.p, "visitorMobile", "mobileVisitor");
            Long ent = lng(r.p, "enterpriseId");
            if (nm == null || nm.isBlank() || mob == null || mob.isBlank()) throw new Fail(1, "请填写访客姓名和手机号");
            if (ent == null || name("enterprises", ent).isEmpty()) throw new Fail(1, "请选择拜访企业");
            JsonObject v = obj("id", nextId("visitors"), "buildingId", r.bid, "creatorId", r.u.get("userId"), "name", nm, "mobile", mob, "credit", str(r.p, "credit"),
                    "enterpriseId", ent, "roomId", lng(r.p, "roomId"), "reason", str(r.p, "reason"), "enterPassword", digits(6), "exitPassword", digits(6), "createdTime", now());
            db.getAsJsonArray("visitors").add(v);
            return obj("enterPassword", v.get("enterPassword"), "exitPassword", v.get("exitPassword"), "msg", "登记成功");
        });
        route("/appUser/queryBuildingVisitorUser", r -> page(r.p, inBuilding("visitors", r.bid).stream()
                .filter(v -> type(r.u) == 3 || lng0(v, "creatorId") == lng0(r.u, "userId") || r.u.has("enterpriseId") && lng0(v, "enterpriseId") == lng0(r.u, "enterpriseId"))
                .sorted((a, b) -> str(b, "createdTime").compareTo(str(a, "createdTime"))).map(v -> {
                    JsonObject o = v.deepCopy();
                    o.addProperty("roomName", structName(lng0(v, "roomId")));
                    o.addProperty("enterpriseName", name("enterprises", lng0(v, "enterpriseId")));
                    return o;
                }).toList(), "buildingVisitorUserList", new JsonObject()));
    }

    private static long assigned(Req r, JsonObject w, int status) {
        return repairs(r).stream().filter(x -> lng0(x, "status") == status && longs(x.get("repairKeyUserIdList")).contains(lng0(w, "userId"))).count();
    }
}
