// Stands in for the servers' side of the app's wire format: the AES/CBC + Base64.DEFAULT encryption of
// CryptLibHelper/CryptLib (key and IV strings copied into zeroed 32/16-byte buffers), JSON access and HTTP helpers.
package com.beltetix.stubs.server;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;

/**
 * Provides the helpers the server classes share, for both parsing requests and building replies.
 * Encryption uses AES/CBC/PKCS5, with the key and IV strings padded or cut to 32 and 16 bytes, and
 * wraps the Base64 output into 76-character lines. readParams accepts plain JSON, a JSON-quoted
 * string or ciphertext, and tries the given key before an empty one. Query strings and multipart
 * bodies are split apart, with multipart boundaries found by a byte search. The JSON getters take
 * alternative field names and return the first present non-null one. png draws a one-colour image
 * whose colour comes from the name's hash, and Fail carries an error code and a message.
 */
final class Util {
    static final String KEY = "YOUR_DECRYPT_KEY", IV = "YOUR_DECRYPT_IV", AD_KEY = "YOUR_TJAD_KEY", AD_IV = "YOUR_TJAD_IV";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Random RND = new Random();

    private Util() {}

    static byte[] buf(String s, int n) {
        byte[] b = new byte[n], src = s.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(src, 0, b, 0, Math.min(n, src.length));
        return b;
    }

    private static Cipher cipher(int mode, String key, String iv) throws Exception {
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(mode, new SecretKeySpec(buf(key, 32), "AES"), new IvParameterSpec(buf(iv, 16)));
        return c;
    }

    /** Like android.util.Base64.DEFAULT: a '\n' after every 76 characters and at the end. */
    static String encrypt(String plain, String key, String iv) {
        try {
            String b = Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(plain.getBytes(StandardCharsets.UTF_8)));
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < b.length(); i += 76) sb.append(b, i, Math.min(b.length(), i + 76)).append('\n');
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String decrypt(String b64, String key, String iv) throws Exception {
        byte[] raw = Base64.getDecoder().decode(b64.replaceAll("\\s", ""));
        return new String(cipher(Cipher.DECRYPT_MODE, key, iv).doFinal(raw), StandardCharsets.UTF_8);
    }

    /** Plain JSON, a JSON-quoted string, or ciphertext (under key/iv, then an all-zero key as the helper's empty KEY gives). */
    static JsonObject readParams(String s, String key, String iv) {
        s = s == null ? "" : s.trim();
        try {
            if (s.startsWith("\"")) s = JsonParser.parseString(s).getAsString().trim();
            if (s.isEmpty()) return new JsonObject();
            if (s.startsWith("{")) return JsonParser.parseString(s).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Fail(1, "参数格式错误");
        }
        for (String[] k : new String[][]{{key, iv}, {"", ""}}) {
            try {
                return JsonParser.parseString(decrypt(s, k[0], k[1])).getAsJsonObject();
            } catch (Exception ignored) {
            }
        }
        throw new Fail(1, "参数解密失败");
    }

    static Map<String, String> query(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null) return m;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) m.put(dec(kv.substring(0, i)), dec(kv.substring(i + 1)));
        }
        return m;
    }

    private static String dec(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    static byte[] body(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            return in.readAllBytes();
        }
    }

    static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        if (data.length > 0) ex.getResponseBody().write(data);
        ex.close();
    }

    static void send(HttpExchange ex, String type, String text) throws IOException {
        send(ex, 200, type, text.getBytes(StandardCharsets.UTF_8));
    }

    /** Parts of a multipart/form-data body: name, filename (null for fields), type, data. */
    record Part(String name, String filename, String type, byte[] data) {}

    static List<Part> multipart(HttpExchange ex) throws IOException {
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        int bi = ct == null ? -1 : ct.indexOf("boundary=");
        if (bi < 0) throw new Fail(1, "不是multipart请求");
        String boundary = ct.substring(bi + 9).replace("\"", "").split(";")[0].trim();
        byte[] b = body(ex), delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        List<Part> parts = new ArrayList<>();
        int pos = indexOf(b, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < b.length && b[start] == '-' && b[start + 1] == '-') break;
            int next = indexOf(b, delim, start);
            if (next < 0) break;
            int hEnd = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(b, start, hEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(b, hEnd + 4, next - 2);
            String name = null, file = null, type = "application/octet-stream";
            for (String line : head.split("\r\n")) {
                String l = line.toLowerCase(Locale.ROOT);
                if (l.startsWith("content-disposition")) {
                    name = attr(line, "name");
                    file = attr(line, "filename");
                } else if (l.startsWith("content-type")) type = line.substring(line.indexOf(':') + 1).trim();
            }
            parts.add(new Part(name, file, type, data));
            pos = next;
        }
        return parts;
    }

    private static String attr(String line, String a) {
        for (String seg : line.split(";")) {
            seg = seg.trim();
            if (seg.startsWith(a + "=")) return seg.substring(a.length() + 1).replace("\"", "");
        }
        return null;
    }

    private static int indexOf(byte[] b, byte[] p, int from) {
        outer:
        for (int i = from; i <= b.length - p.length; i++) {
            for (int j = 0; j < p.length; j++) if (b[i + j] != p[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** A solid-colour 48x48 PNG (placeholder art served at /img/NAME.png). */
    static byte[] png(String name) {
        try {
            int rgb = name.hashCode() & 0x7f7f7f | 0x404040, w = 48;
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < w; y++) {
                raw.write(0);
                for (int x = 0; x < w; x++) {
                    raw.write(rgb >> 16 & 255);
                    raw.write(rgb >> 8 & 255);
                    raw.write(rgb & 255);
                }
            }
            java.util.zip.Deflater d = new java.util.zip.Deflater();
            d.setInput(raw.toByteArray());
            d.finish();
            byte[] tmp = new byte[65536];
            byte[] z = Arrays.copyOf(tmp, d.deflate(tmp));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 137, 80, 78, 71, 13, 10, 26, 10});
            java.nio.ByteBuffer ihdr = java.nio.ByteBuffer.allocate(13).putInt(w).putInt(w).put((byte) 8).put((byte) 2).put(new byte[3]);
            chunk(out, "IHDR", ihdr.array());
            chunk(out, "IDAT", z);
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        crc.update(t);
        crc.update(data);
        out.write(java.nio.ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(t);
        out.write(data);
        out.write(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    // ---- JSON access; each takes alternative field names (first present, non-null wins) ----
    static JsonElement get(JsonObject o, String... names) {
        for (String n : names) {
            JsonElement e = o.get(n);
            if (e != null && !e.isJsonNull()) return e;
        }
        return null;
    }

    static String str(JsonObject o, String... names) {
        JsonElement e = get(o, names);
        return e == null ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static Long lng(JsonObject o, String... names) {
        String s = str(o, names);
        try {
            return s == null || s.isBlank() ? null : (long) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static long lng0(JsonObject o, String n) {
        Long v = lng(o, n);
        return v == null ? 0 : v;
    }

    static Boolean bool(JsonObject o, String... names) {
        String s = str(o, names);
        return s == null ? null : Boolean.parseBoolean(s) || "1".equals(s);
    }

    static List<JsonObject> objs(JsonElement arr) {
        List<JsonObject> l = new ArrayList<>();
        if (arr != null && arr.isJsonArray()) for (JsonElement e : arr.getAsJsonArray()) l.add(e.getAsJsonObject());
        return l;
    }

    static List<Long> longs(JsonElement arr) {
        List<Long> l = new ArrayList<>();
        if (arr != null && arr.isJsonArray()) for (JsonElement e : arr.getAsJsonArray()) l.add(e.getAsLong());
        return l;
    }

    static JsonArray arr(Collection<?> c) {
        return GSON.toJsonTree(c).getAsJsonArray();
    }

    static String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(RND.nextInt(10));
        return sb.toString();
    }

    static String hex(int bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes; i++) sb.append(String.format("%02x", RND.nextInt(256)));
        return sb.toString();
    }

    /** An error reply: code (not 100) and message. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }
}
