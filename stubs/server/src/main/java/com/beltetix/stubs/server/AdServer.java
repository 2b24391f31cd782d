// Stands in for the ad server that ApiService names (http://dsp.example:9091/website/keyApp/...): serves the ads of
// ads.json (positions 20 launch, 21 unlock) and their images (/img/NAME.png), and records show and click reports.
// Request body = the params' JSON encrypted as CryptLibHelper.getTjAdEncryptParams (plain JSON also accepted);
// replies are plain {"code":0,"msg":..,"data":"<same encryption of a JSON array>"} as MyAdverCallBack reads them.
package com.beltetix.stubs.server;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.*;

import static com.beltetix.stubs.server.Util.*;

public final class AdServer {
    private static final String PREFIX = "/website/keyApp/";
    private static HttpServer server;
    private static String base = "";
    private static JsonArray ads;
    private static final List<JsonObject> SHOWS = new ArrayList<>(), CLICKS = new ArrayList<>();

    private AdServer() {}

    public static synchronized int start(int port) throws IOException {
        stop();
        try (var r = new InputStreamReader(AdServer.class.getResourceAsStream("ads.json"), StandardCharsets.UTF_8)) {
            ads = JsonParser.parseReader(r).getAsJsonArray();
        }
        SHOWS.clear();
        CLICKS.clear();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", AdServer::handle);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /** Show reports received (each the decrypted request JSON). */
    public static synchronized List<JsonObject> shows() { return new ArrayList<>(SHOWS); }

    public static synchronized List<JsonObject> clicks() { return new ArrayList<>(CLICKS); }

    public static synchronized int showCount() { return SHOWS.size(); }

    public static synchronized int clickCount() { return CLICKS.size(); }

    private static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", png(path));
                return;
            }
            String body = new String(body(ex), StandardCharsets.UTF_8);
            JsonObject reply = new JsonObject();
            synchronized (AdServer.class) {
                JsonObject p;
                try {
                    p = readParams(body, AD_KEY, AD_IV);
                } catch (RuntimeException e) {
                    p = null;
                }
                System.out.println("[ad-server] " + path + " " + p);
                String op = path.startsWith(PREFIX) ? path.substring(PREFIX.length()) : "";
                reply.addProperty("code", p == null || !List.of("queryAdData", "queryAdDataList", "uploadAppStatistic", "uploadAppClickStatistic").contains(op) ? 1 : 0);
                reply.addProperty("msg", reply.get("code").getAsInt() == 0 ? "success" : "bad request");
                String data = "";
                if (reply.get("code").getAsInt() == 0) {
                    if (op.equals("uploadAppStatistic")) SHOWS.add(p);
                    else if (op.equals("uploadAppClickStatistic")) CLICKS.add(p);
                    else data = Util.encrypt(GSON.toJson(query(p)), AD_KEY, AD_IV);
                }
                reply.addProperty("data", data);
            }
            send(ex, "application/json;charset=utf-8", GSON.toJson(reply));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Positions asked for (appPositionIdList or appPositionId; none = all), materials of the request's building or of all (buildingId 0). */
    private static JsonArray query(JsonObject p) throws Exception {
        Set<Long> pos = new HashSet<>(longs(get(p, "appPositionIdList")));
        Long one = lng(p, "appPositionId"), bid = lng(p, "buildingId");
        if (one != null) pos.add(one);
        JsonArray out = new JsonArray();
        for (JsonObject a : objs(ads)) {
            if (!pos.isEmpty() && !pos.contains(lng0(a, "appPositionId"))) continue;
            JsonObject o = a.deepCopy();
            JsonArray mats = new JsonArray();
            for (JsonObject m : objs(o.get("advMatList"))) {
                if (lng0(m, "buildingId") != 0 && (bid == null || lng0(m, "buildingId") != bid)) continue;
                JsonObject mi = m.getAsJsonObject("materialInfo");
                String url = base + str(mi, "matUrl");
                byte[] img = png(str(mi, "matUrl"));
                mi.addProperty("matUrl", url);
                mi.addProperty("matSize", img.length);
                mi.addProperty("matMD5", HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(img)));
                mats.add(m);
            }
            o.add("advMatList", mats);
            out.add(o);
        }
        return out;
    }
}
