// Stands in for the lock vendor's key service behind the Bluetooth library's LockManager.syncUserKeys(appKey, userId,
// token): hands out the lock keys that the property server's data gives the user (the same keys as
// /appKey/queryKeyUserAppKeyList, devices bound = status 2). Address: system property propertymanager.keyServer.
//
//   POST /lockKeys   body JSON {"appKey":..,"userId":..,"token":..} or form appKey=..&userId=..&token=..
//   GET  /lockKeys?appKey=..&userId=..&token=..
//   userId = the login's accid, token = the login's appToken (both from /privilege/auth).
//   -> {"code":0,"msg":"success","data":[{"keyId":"1-2","mac":"AA:BB:CC:DD:EE:FF","lockName":"A座大门",
//        "authCode":"<32 hex = 16 bytes>","lockDataId":"A001","buildingId":1,"buildingDeviceId":1,"keyType":1,
//        "startTime":"2024-01-01 00:00:00","endTime":"" (empty = never expires)}]}
//   code 1 = a parameter missing, code 2 = unknown user or token (HTTP status is 200 in both cases).
package com.beltetix.stubs.server;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.*;

import static com.beltetix.stubs.server.Util.*;

public final class KeyServer {
    private static HttpServer server;
    private static int requests;

    private KeyServer() {}

    public static synchronized int start(int port) throws IOException {
        stop();
        requests = 0;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/lockKeys", KeyServer::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /** How many key requests were answered (any outcome). */
    public static synchronized int requestCount() { return requests; }

    private static void handle(HttpExchange ex) throws IOException {
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        String body = new String(body(ex), StandardCharsets.UTF_8).trim();
        if (body.startsWith("{")) JsonParser.parseString(body).getAsJsonObject().entrySet().forEach(e -> { if (e.getValue().isJsonPrimitive()) q.put(e.getKey(), e.getValue().getAsString()); });
        else q.putAll(query(body));
        String appKey = q.get("appKey"), userId = q.get("userId"), token = q.get("token");
        JsonObject out = new JsonObject();
        JsonArray data = new JsonArray();
        List<JsonObject> keys = null;
        synchronized (KeyServer.class) { requests++; }
        if (isEmpty(appKey) || isEmpty(userId) || isEmpty(token)) out.addProperty("code", 1);
        else out.addProperty("code", (keys = PropertyServer.lockKeys(userId, token)) == null ? 2 : 0);
        out.addProperty("msg", List.of("success", "missing appKey, userId or token", "unknown user or token").get(out.get("code").getAsInt()));
        if (keys != null) for (JsonObject k : keys) {
            JsonObject o = new JsonObject();
            o.add("keyId", k.get("appKeyId"));
            o.addProperty("mac", str(k, "mac").replaceAll("(..)(?!$)", "$1:"));
            o.add("lockName", k.get("name"));
            for (String f : new String[]{"authCode", "lockDataId", "buildingId", "buildingDeviceId", "keyType"}) o.add(f, k.get(f));
            o.add("startTime", k.get("beginTime"));
            o.add("endTime", k.get("endTime"));
            data.add(o);
        }
        out.add("data", data);
        System.out.println("[key-server] " + userId + " -> " + out.get("code") + ", " + data.size() + " keys");
        send(ex, "application/json;charset=utf-8", GSON.toJson(out));
    }

    private static boolean isEmpty(String s) { return s == null || s.isEmpty(); }
}
