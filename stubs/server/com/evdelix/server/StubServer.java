// Stand-in for the app's backend (its hosts in the code are placeholders that can't be reached):
// a small in-memory HTTP server on 127.0.0.1 for the launcher and the tests.
package com.evdelix.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * The backend stand-in. Routes by request path only (repeated slashes collapsed), so any host the
 * app's HTTP layer rewrites to {@link #baseUrl()} lands here. Parameters are read from the form
 * body first, then the query string; values still holding a {@code %s} placeholder count as absent.
 * Replies are the app's envelope: {@code {"code":200,"message":..,"data":..}} or
 * {@code {"code":500,"message":..}}; an unknown token gets {@link #relogin()}.
 *
 * <pre>
 * StubServer server = new StubServer().start();
 * prefs("nativeData").putString(" ", server.baseUrl());
 * ...
 * server.lastCode("13800000000", "4");   // SMS code issued for phone + type
 * server.tokenFor("13800000001");        // a valid token for a data.json account
 * server.stop();
 * </pre>
 *
 * JDK 17's HttpServer itself answers 400 to a request target starting with "//" or holding a stray
 * '%' (the app's "//appUser/..." paths and "?phone=%s" queries), so the app's base-URL rewrite
 * collapses repeated slashes and escapes stray '%' as "%25".
 *
 * Each area registers its routes in its own class (AccountRoutes, ShopRoutes, HomeRoutes,
 * ContentRoutes). Starting content comes from {@code stubs/server/data.json}.
 */
public class StubServer {

    /** Data file, relative to the working directory (the project root under Maven). */
    public static final String DATA_FILE = "stubs/server/data.json";

    /** A route: gets the request, returns the reply object (usually {@link #ok} / {@link #fail}). */
    public interface Route {
        Object handle(Req req) throws Exception;
    }

    /** Thrown by a route (or {@link Req#user()}) to answer with this body at once. */
    public static class Reply extends RuntimeException {
        public final Object body;

        public Reply(Object body) {
            super(String.valueOf(body), null, false, false);
            this.body = body;
        }
    }

    private final Map<String, Route> routes = new HashMap<>();
    private final File dataFile;
    private HttpServer http;
    private ExecutorService executor;
    private String baseUrl;

    /** Starting content (data.json), with "${base}" replaced by the base URL once started. */
    public JSONObject data = new JSONObject(true);
    /** Free per-area state for the route classes (key it by your area's name). */
    public final Map<String, Object> state = new ConcurrentHashMap<>();

    // accounts (AccountRoutes works on these; other areas look users up through them)
    public final List<JSONObject> users = new ArrayList<>();
    public final Map<String, String> tokens = new HashMap<>();   // token -> userId
    /** SMS codes issued, key phone + "|" + type. */
    public final Map<String, String> smsCodes = new HashMap<>();
    private int nextId = 1;

    public StubServer() {
        this(new File(System.getProperty("user.dir"), DATA_FILE));
    }

    public StubServer(File dataFile) {
        this.dataFile = dataFile;
        new AccountRoutes().register(this);
        new ShopRoutes().register(this);
        new HomeRoutes().register(this);
        new ContentRoutes().register(this);
    }

    // ------------------------------------------------------------------ life cycle

    /** Binds 127.0.0.1 on a free port, loads the data file and starts serving. */
    public synchronized StubServer start() {
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
            baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
            loadData();
            http.createContext("/", this::exchange);
            executor = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            });
            http.setExecutor(executor);
            http.start();
            return this;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
            http = null;
        }
    }

    /** "http://127.0.0.1:PORT/" */
    public String baseUrl() {
        return baseUrl;
    }

    /** Adds a route for a path such as "/appUser/login.do". A later registration replaces it. */
    public void route(String path, Route route) {
        if (routes.put(normalize(path), route) != null) {
            System.err.println("[stub-server] route registered twice, the later one wins: " + path);
        }
    }

    private void loadData() throws IOException {
        if (!dataFile.isFile()) {
            return;
        }
        String text = new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8);
        text = text.replace("${base}", baseUrl);
        data = JSON.parseObject(text, Feature.OrderedField);
        // the seed videos are dated back from now (the newest now, their spacing kept), so that
        // the app's "last 20 days" window holds them on any day
        long newest = 0;
        for (JSONObject v : list("videos")) {
            newest = Math.max(newest, v.getLongValue("gmtModified"));
        }
        long shift = System.currentTimeMillis() - newest;
        for (JSONObject v : list("videos")) {
            v.put("gmtModified", v.getLongValue("gmtModified") + shift);
            v.put("gmtModifiedStr", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(v.getLongValue("gmtModified"))));
        }
        JSONArray seedUsers = data.getJSONArray("users");
        if (seedUsers != null) {
            for (int i = 0; i < seedUsers.size(); i++) {
                addUser(seedUsers.getJSONObject(i));
            }
        }
    }

    // ------------------------------------------------------------------ accounts (shared)

    /** Adds an account; fills userId/userName when missing. Returns the stored object. */
    public synchronized JSONObject addUser(JSONObject user) {
        JSONObject u = new JSONObject(true);
        u.putAll(user);
        if (u.getString("userId") == null) {
            u.put("userId", newId());
        }
        if (u.getString("userName") == null) {
            u.put("userName", u.getString("phone"));
        }
        users.add(u);
        return u;
    }

    /** Adds a plain account with this phone (= user name) and password. */
    public JSONObject addUser(String phone, String password) {
        JSONObject u = new JSONObject(true);
        u.put("phone", phone);
        u.put("password", password);
        return addUser(u);
    }

    public synchronized JSONObject userByToken(String token) {
        String id = token == null ? null : tokens.get(token);
        return id == null ? null : findUser("userId", id);
    }

    /** First account whose field equals the value (fields: userId, userName, phone, openId...). */
    public synchronized JSONObject findUser(String field, String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        for (JSONObject u : users) {
            if (value.equals(u.getString(field))) {
                return u;
            }
        }
        return null;
    }

    /** Issues a new token for the account (older tokens stay valid until logout). */
    public synchronized String newToken(JSONObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.getString("userId"));
        return token;
    }

    /** A fresh token for the account with this phone (tests put it in pref "token"); null if none. */
    public synchronized String tokenFor(String phone) {
        JSONObject u = findUser("phone", phone);
        return u == null ? null : newToken(u);
    }

    /** The last SMS code issued for this phone and type (the stand-in sends no SMS), or null. */
    public synchronized String lastCode(String phone, String type) {
        return smsCodes.get(phone + "|" + type);
    }

    // ------------------------------------------------------------------ uploaded files

    private final Map<String, JSONObject> files = new HashMap<>();
    private final Map<String, byte[]> fileBytes = new HashMap<>();

    /** Keeps an upload; returns {attachmentId, attachmentUrl, fileName}, the URL served by this server. */
    public synchronized JSONObject saveFile(byte[] bytes, String fileName) {
        String id = newId();
        JSONObject f = new JSONObject(true);
        f.put("attachmentId", id);
        f.put("attachmentUrl", baseUrl + "files/" + id);
        f.put("fileName", fileName);
        files.put(id, f);
        fileBytes.put(id, bytes);
        return f;
    }

    /** The upload with this attachment id, or null. */
    public synchronized JSONObject file(String attachmentId) {
        return files.get(attachmentId);
    }

    private final Map<String, byte[]> objects = new HashMap<>();

    /** The object an OSS upload put at /bucket/key (the OSSClient stand-in's PUT), or null. */
    public synchronized byte[] object(String path) {
        return objects.get(normalize(path));
    }

    private synchronized void putObject(String path, byte[] bytes) {
        objects.put(path, bytes);
    }

    /** A new numeric id, unique within this server. */
    public synchronized String newId() {
        return String.valueOf(1000 + nextId++);
    }

    // ------------------------------------------------------------------ replies

    /** {"code":200,"success":true,"message":"成功","data":data} */
    public static JSONObject ok(Object data) {
        return ok(data, "成功");
    }

    public static JSONObject ok(Object data, String message) {
        JSONObject o = new JSONObject(true);
        o.put("code", 200);
        o.put("success", true);   // BindPhoneActivity reads it on every reply
        o.put("message", message);
        o.put("data", data);
        return o;
    }

    /** {"code":500,"message":message} */
    public static JSONObject fail(String message) {
        return code(500, message);
    }

    public static JSONObject code(int code, String message) {
        JSONObject o = new JSONObject(true);
        o.put("code", code);
        o.put("success", code == 200);
        o.put("message", message);
        return o;
    }

    /**
     * A stale token: {"error":{"code":302,...}} (OkHttpHelper's automatic re-login) and
     * {"hasError":true,"errors":[{"code":"302",...}]} (what the screens and presenters read).
     */
    public static JSONObject relogin() {
        JSONObject e = new JSONObject(true);
        e.put("code", 302);
        e.put("message", "登录失效");
        JSONObject first = new JSONObject(true);
        first.put("code", "302");
        first.put("message", "登录失效");
        JSONArray errors = new JSONArray();
        errors.add(first);
        JSONObject o = new JSONObject(true);
        o.put("error", e);
        o.put("hasError", true);
        o.put("errors", errors);
        return o;
    }

    /** pageNo is 1-based; pageNo/pageSize below 1 give the whole list. */
    public static <T> List<T> page(List<T> list, int pageNo, int pageSize) {
        if (pageNo < 1 || pageSize < 1) {
            return new ArrayList<>(list);
        }
        return slice(list, (pageNo - 1) * pageSize, pageSize);
    }

    /** count items from offset (0-based). */
    public static <T> List<T> slice(List<T> list, int offset, int count) {
        int from = Math.max(0, Math.min(offset, list.size()));
        int to = Math.max(from, Math.min(list.size(), from + Math.max(0, count)));
        return new ArrayList<>(list.subList(from, to));
    }

    /** Items of data.json's top-level array under key, as objects ([] when absent). */
    public List<JSONObject> list(String key) {
        List<JSONObject> out = new ArrayList<>();
        JSONArray a = data.getJSONArray(key);
        if (a != null) {
            for (int i = 0; i < a.size(); i++) {
                out.add(a.getJSONObject(i));
            }
        }
        return out;
    }

    // ------------------------------------------------------------------ request

    /** One request: path, method, parameters (form body first, then query) and uploaded files. */
    public final class Req {
        public final String method;
        public final String path;
        public final Map<String, List<String>> query = new LinkedHashMap<>();
        public final Map<String, List<String>> form = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public final Map<String, String> fileNames = new LinkedHashMap<>();
        public final Map<String, List<String>> headers;

        Req(String method, String path, Map<String, List<String>> headers) {
            this.method = method;
            this.path = path;
            this.headers = headers;
        }

        public StubServer server() {
            return StubServer.this;
        }

        /** The value from the form body, else the query; placeholders ("%s", "%") count as absent. */
        public String param(String name) {
            String v = first(form.get(name));
            return v != null ? v : first(query.get(name));
        }

        public String param(String name, String def) {
            String v = param(name);
            return v == null ? def : v;
        }

        /** The first present of several names. */
        public String any(String... names) {
            for (String n : names) {
                String v = param(n);
                if (v != null) {
                    return v;
                }
            }
            return null;
        }

        public int intParam(String name, int def) {
            String v = param(name);
            try {
                return v == null ? def : Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** True when the parameter is missing or blank. */
        public boolean blank(String name) {
            String v = param(name);
            return v == null || v.trim().isEmpty();
        }

        /** The account of the "token" parameter; a missing or unknown token answers 302 (re-login). */
        public JSONObject user() {
            return user(param("token"));
        }

        /** The account of the "token" parameter, or null (for endpoints a guest may call too). */
        public JSONObject optUser() {
            return userByToken(param("token"));
        }

        public JSONObject user(String token) {
            JSONObject u = userByToken(token);
            if (u == null) {
                throw new Reply(relogin());
            }
            return u;
        }

        private String first(List<String> values) {
            if (values == null) {
                return null;
            }
            for (String v : values) {
                if (v != null && !v.contains("%s") && !"%".equals(v)) {
                    return v;
                }
            }
            return null;
        }

        @Override
        public String toString() {
            return method + " " + path + " query=" + query + " form=" + form + " files=" + fileNames;
        }
    }

    // ------------------------------------------------------------------ HTTP

    static String normalize(String path) {
        String p = path.replaceAll("/{2,}", "/");
        return p.startsWith("/") ? p : "/" + p;
    }

    private void exchange(HttpExchange ex) throws IOException {
        byte[] out;
        String type = "application/json;charset=utf-8";
        int status = 200;
        try {
            String path = normalize(ex.getRequestURI().getRawPath());
            path = decode(path);
            Req req = new Req(ex.getRequestMethod(), path, ex.getRequestHeaders());
            parseQuery(ex.getRequestURI().getRawQuery(), req.query);
            byte[] body = readAll(ex.getRequestBody());
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            if (ct != null && ct.toLowerCase().startsWith("multipart/")) {
                parseMultipart(body, ct, req);
            } else if (body.length > 0) {
                parseQuery(new String(body, StandardCharsets.UTF_8), req.form);
            }
            if (path.startsWith("/img/")) {
                out = image(path.substring(5));
                type = "image/png";
            } else if (path.startsWith("/files/") && fileBytes(path.substring(7)) != null) {
                out = fileBytes(path.substring(7));
                type = "application/octet-stream";
            } else if ("PUT".equals(req.method)) {
                putObject(path, body);   // an OSS upload: kept under /bucket/key and served back
                out = new byte[0];
            } else if (object(path) != null) {
                out = object(path);
                type = "application/octet-stream";
            } else {
                Route route = routes.get(path);
                Object reply;
                if (route == null) {
                    System.err.println("[stub-server] no route: " + req);
                    // no envelope and no error object: OkHttpHelper shows "404,该接口不存在"
                    JSONObject o = new JSONObject(true);
                    o.put("status", 404);
                    o.put("path", path);
                    reply = o;
                    status = 404;
                } else {
                    try {
                        synchronized (this) {
                            reply = route.handle(req);
                        }
                    } catch (Reply r) {
                        reply = r.body;
                    }
                }
                String text = reply instanceof String ? (String) reply
                        : JSON.toJSONString(reply, SerializerFeature.WriteMapNullValue,
                        SerializerFeature.DisableCircularReferenceDetect);
                out = text.getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            e.printStackTrace();
            out = JSON.toJSONString(fail("服务器错误: " + e)).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** A small solid-colour PNG for any /img/NAME, its colour taken from the name. */
    private static byte[] image(String name) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color c = Color.getHSBColor((name.hashCode() & 0xffff) / 65536f, 0.5f, 0.85f);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                img.setRGB(x, y, c.getRGB());
            }
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ImageIO.write(img, "png", bos);
        return bos.toByteArray();
    }

    private synchronized byte[] fileBytes(String id) {
        return fileBytes.get(id);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;   // a bare '%' etc.: keep as sent
        }
    }

    static void parseQuery(String raw, Map<String, List<String>> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            into.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    private static void parseMultipart(byte[] body, String contentType, Req req) {
        String boundary = null;
        for (String part : contentType.split(";")) {
            part = part.trim();
            if (part.startsWith("boundary=")) {
                boundary = part.substring(9).replace("\"", "");
            }
        }
        if (boundary == null) {
            return;
        }
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;   // closing delimiter
            }
            start += 2;   // CRLF
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) {
                break;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int dataStart = headerEnd + 4;
            int dataEnd = Math.max(dataStart, next - 2);   // CRLF before the delimiter
            byte[] value = new byte[dataEnd - dataStart];
            System.arraycopy(body, dataStart, value, 0, value.length);
            String name = headerParam(headers, "name");
            String fileName = headerParam(headers, "filename");
            if (name != null) {
                if (fileName != null) {
                    req.files.put(name, value);
                    req.fileNames.put(name, fileName);
                } else {
                    req.form.computeIfAbsent(name, x -> new ArrayList<>())
                            .add(new String(value, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String headerParam(String headers, String key) {
        for (String line : headers.split("\r\n")) {
            if (!line.toLowerCase().startsWith("content-disposition")) {
                continue;
            }
            for (String p : line.split(";")) {
                p = p.trim();
                if (p.startsWith(key + "=")) {
                    String v = p.substring(key.length() + 1);
                    if (v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2) {
                        v = v.substring(1, v.length() - 1);
                    }
                    return v;
                }
            }
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
