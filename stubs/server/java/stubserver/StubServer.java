// Replacement for the app's REST backend, which can't be had: a small HTTP server (JDK
// com.sun.net.httpserver + Gson) that keeps all data in one JSON state loaded from seed/*.json
// and answers the app's api/... calls from that state and the request.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

/**
 * The stub backend. Tests call {@link #start(int)} with {@link #PORT} and {@link #reset()}
 * between tests; {@link #main(String[])} runs it alone.
 *
 * <p>Every answer is HTTP 200 with the handler's JSON (business outcomes travel in the body's
 * {@code code}), 404 when no route matches, 500 when a handler throws.
 */
public final class StubServer {

    public static final int PORT = 18765;
    public static final int OK = 200;
    /** The app's "suspended user" code (ProfileFragment, MyCardFragment, packages...). */
    public static final int SUSPENDED = 632;

    private static final Map<Integer, StubServer> RUNNING = new HashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();

    private final HttpServer http;
    private final ExecutorService executor;
    private final List<Route> routes = new ArrayList<>();
    private JsonObject state = new JsonObject();
    /** Uploaded files by the path of the URL that the server handed back for them. */
    private final Map<String, Request.FilePart> uploads = new HashMap<>();
    private volatile boolean verbose = Boolean.getBoolean("stubserver.verbose");

    // ---------------------------------------------------------------- modules
    /** Registers every module's endpoints. One line per module. */
    private void registerModules() {
        register(new AuthRoutes());
        register(new ShopRoutes());
        register(new PaymentRoutes());
        register(new VoucherRoutes());
        register(new MapRoutes());
        register(new ProfileRoutes());
    }
    // ------------------------------------------------------------------------

    private StubServer(int port) throws IOException {
        registerModules();
        reset();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts a server on 127.0.0.1:port (0: any free port), or returns the one already running there. */
    public static synchronized StubServer start(int port) {
        StubServer s = RUNNING.get(port);
        if (s != null) return s;
        try {
            s = new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start stub server on port " + port, e);
        }
        RUNNING.put(s.port(), s);
        return s;
    }

    public void stop() {
        synchronized (StubServer.class) {
            RUNNING.remove(port(), this);
        }
        http.stop(0);
        executor.shutdownNow();
    }

    /** The port actually bound (differs from the requested one only for port 0). */
    public int port() { return http.getAddress().getPort(); }

    /** "http://127.0.0.1:PORT/" */
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
        StubServer s = start(port);
        s.verbose = true;
        System.out.println("stub server running at " + s.baseUrl() + " (seed: " + seedDir() + ")");
    }

    // ---------------------------------------------------------------- routing

    private static final class Route {
        final String method;
        final String[] segs;
        final Handler handler;

        Route(String method, String[] segs, Handler handler) {
            this.method = method;
            this.segs = segs;
            this.handler = handler;
        }
    }

    /** Adds one module's endpoints. */
    public void register(Routes module) {
        module.register(this);
    }

    /**
     * Maps e.g. ("POST", "api/login") or ("GET", "api/package/{lang}/{id}/{country}") to a
     * handler. When several patterns match, the one with more literal segments wins. The same
     * method+pattern twice is an error.
     */
    public synchronized void route(String method, String pattern, Handler h) {
        String m = method.toUpperCase(Locale.ROOT);
        String[] segs = split(pattern);
        for (Route r : routes) {
            if (r.method.equals(m) && Arrays.equals(r.segs, segs)) {
                throw new IllegalStateException("route registered twice: " + m + " " + pattern);
            }
        }
        routes.add(new Route(m, segs, h));
    }

    private static String[] split(String path) {
        String p = path;
        while (p.startsWith("/")) p = p.substring(1);
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p.isEmpty() ? new String[0] : p.split("/", -1);
    }

    private void serve(HttpExchange ex) throws IOException {
        int status;
        JsonObject out;
        String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        String rawPath = ex.getRequestURI().getRawPath();
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            String[] rawSegs = split(rawPath);
            String[] segs = new String[rawSegs.length];
            for (int i = 0; i < rawSegs.length; i++) {
                segs[i] = URLDecoder.decode(rawSegs[i].replace("+", "%2B"), StandardCharsets.UTF_8);
            }
            synchronized (this) {
                Route best = null;
                Map<String, String> bestParams = null;
                int bestLiterals = -1;
                for (Route r : routes) {
                    if (!r.method.equals(method) || r.segs.length != segs.length) continue;
                    Map<String, String> params = new LinkedHashMap<>();
                    int literals = 0;
                    boolean match = true;
                    for (int i = 0; i < segs.length && match; i++) {
                        String p = r.segs[i];
                        if (p.startsWith("{") && p.endsWith("}")) {
                            params.put(p.substring(1, p.length() - 1), segs[i]);
                        } else if (p.equals(segs[i])) {
                            literals++;
                        } else {
                            match = false;
                        }
                    }
                    if (match && literals > bestLiterals) {
                        best = r;
                        bestParams = params;
                        bestLiterals = literals;
                    }
                }
                if (best == null) {
                    if (method.equals("GET") && servePicture(ex, String.join("/", segs))) return;
                    status = 404;
                    out = fail(404, "no route for " + method + " " + rawPath);
                } else {
                    Request req = new Request(method, String.join("/", segs), bestParams,
                            ex.getRequestURI().getRawQuery(), ex.getRequestHeaders(), body);
                    out = best.handler.handle(req);
                    if (out == null) out = fail(500, "handler returned nothing");
                    status = 200;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = fail(500, String.valueOf(e));
        }
        if (verbose) System.out.println(method + " " + ex.getRequestURI() + " -> " + status + " " + out.get("code"));
        byte[] bytes = out.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /**
     * A GET that no route takes: an uploaded file's URL answers its bytes; any other URL of a
     * picture that the state names, the seed's placeholder.png. False for anything else (a 404).
     * Runs holding the server lock.
     */
    private boolean servePicture(HttpExchange ex, String path) throws IOException {
        Request.FilePart picture = uploads.get(path);
        if (picture == null && names(state, Pattern.compile("https?://[^/]+/" + Pattern.quote(path)))) {
            picture = new Request.FilePart("placeholder.png", "image/png",
                    Files.readAllBytes(new File(seedDir(), "placeholder.png").toPath()));
        }
        if (picture == null) return false;
        if (verbose) System.out.println("GET " + ex.getRequestURI() + " -> 200 " + picture.data.length + " bytes");
        ex.getResponseHeaders().set("Content-Type", picture.contentType == null ? "application/octet-stream" : picture.contentType);
        ex.sendResponseHeaders(200, picture.data.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(picture.data);
        }
        return true;
    }

    /** Whether a string in this JSON matches the URL. */
    private static boolean names(JsonElement e, Pattern url) {
        if (e.isJsonPrimitive()) return url.matcher(e.getAsString()).matches();
        boolean found = false;
        if (e.isJsonArray()) for (JsonElement c : e.getAsJsonArray()) found |= names(c, url);
        if (e.isJsonObject()) for (Map.Entry<String, JsonElement> c : e.getAsJsonObject().entrySet()) found |= names(c.getValue(), url);
        return found;
    }

    /** Keeps an uploaded file, so that a GET of url (a URL of this server) answers its bytes. */
    public synchronized void keepUpload(String url, Request.FilePart file) {
        uploads.put(url.substring(baseUrl().length()), file);
    }

    // ---------------------------------------------------------------- state

    /**
     * The seed folder: system property {@code stubserver.seed}, else {@code stubs/server/seed}
     * under the working directory or the nearest parent that has it.
     */
    static File seedDir() {
        String prop = System.getProperty("stubserver.seed");
        if (prop != null && !prop.isEmpty()) return new File(prop);
        for (File d = new File("").getAbsoluteFile(); d != null; d = d.getParentFile()) {
            File f = new File(d, "stubs/server/seed");
            if (f.isDirectory()) return f;
        }
        return new File("stubs/server/seed");
    }

    /**
     * Reloads the state from every seed/*.json file (sorted by name). Top-level keys are
     * collections; the same key in two files is concatenated (arrays) or merged (objects).
     */
    public synchronized void reset() {
        File dir = seedDir();
        File[] files = dir.listFiles((d, n) -> n.endsWith(".json"));
        if (files == null) throw new IllegalStateException("seed folder not found: " + dir.getAbsolutePath());
        Arrays.sort(files);
        JsonObject merged = new JsonObject();
        for (File f : files) {
            JsonElement e;
            try (Reader r = Files.newBufferedReader(f.toPath(), StandardCharsets.UTF_8)) {
                e = new JsonParser().parse(r);
            } catch (Exception ex) {
                throw new IllegalStateException("bad seed file " + f + ": " + ex.getMessage(), ex);
            }
            if (!e.isJsonObject()) throw new IllegalStateException("seed file is not an object: " + f);
            for (Map.Entry<String, JsonElement> c : e.getAsJsonObject().entrySet()) {
                JsonElement have = merged.get(c.getKey());
                JsonElement add = c.getValue();
                if (have == null) {
                    merged.add(c.getKey(), add);
                } else if (have.isJsonArray() && add.isJsonArray()) {
                    have.getAsJsonArray().addAll(add.getAsJsonArray());
                } else if (have.isJsonObject() && add.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> k : add.getAsJsonObject().entrySet()) {
                        if (have.getAsJsonObject().has(k.getKey())) {
                            throw new IllegalStateException("seed key " + c.getKey() + "." + k.getKey() + " defined twice (" + f + ")");
                        }
                        have.getAsJsonObject().add(k.getKey(), k.getValue());
                    }
                } else {
                    throw new IllegalStateException("seed collection " + c.getKey() + " clashes in " + f);
                }
            }
        }
        state = merged;
        uploads.clear();
    }

    /** The whole live state. Change it only inside handlers or while synchronized on the server. */
    public synchronized JsonObject state() { return state; }

    /** A top-level array collection, created empty if missing. */
    public synchronized JsonArray array(String collection) {
        JsonElement e = state.get(collection);
        if (e == null || !e.isJsonArray()) {
            e = new JsonArray();
            state.add(collection, e);
        }
        return e.getAsJsonArray();
    }

    /** The element of an array collection whose "id" equals id, or null. */
    public synchronized JsonObject byId(String collection, int id) {
        for (JsonElement e : array(collection)) {
            if (e.isJsonObject() && intOf(e.getAsJsonObject(), "id", Integer.MIN_VALUE) == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** 1 + the largest "id" in an array collection (1 if empty). */
    public synchronized int nextId(String collection) {
        int max = 0;
        for (JsonElement e : array(collection)) {
            if (e.isJsonObject()) max = Math.max(max, intOf(e.getAsJsonObject(), "id", 0));
        }
        return max + 1;
    }

    /** A fresh random 60-character token. */
    public String newToken() {
        String abc = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        StringBuilder sb = new StringBuilder(60);
        for (int i = 0; i < 60; i++) sb.append(abc.charAt(RANDOM.nextInt(abc.length())));
        return sb.toString();
    }

    // ---------------------------------------------------------------- accounts

    /**
     * The account whose "api_token" equals token, or null if none or if it is deactivated
     * ("active": false). Suspended accounts ARE returned: check {@link #isSuspended}.
     */
    public synchronized JsonObject accountByToken(String token) {
        if (token == null || token.isEmpty()) return null;
        for (JsonElement e : array("accounts")) {
            JsonObject a = e.getAsJsonObject();
            if (token.equals(strOf(a, "api_token")) && isActive(a)) return a;
        }
        return null;
    }

    /** The account with this email (case-insensitive), deactivated ones included; null if none. */
    public synchronized JsonObject accountByEmail(String email) {
        if (email == null) return null;
        for (JsonElement e : array("accounts")) {
            JsonObject a = e.getAsJsonObject();
            if (email.trim().equalsIgnoreCase(strOf(a, "email"))) return a;
        }
        return null;
    }

    public static boolean isActive(JsonObject account) {
        return !account.has("active") || account.get("active").getAsBoolean();
    }

    public static boolean isSuspended(JsonObject account) {
        return account.has("suspended") && account.get("suspended").getAsBoolean();
    }

    /** The membership's public view {"id","name","price"} with name in lang, or null. */
    public synchronized JsonObject membership(int id, String lang) {
        JsonObject m = byId("memberships", id);
        if (m == null) return null;
        JsonObject out = new JsonObject();
        out.addProperty("id", id);
        out.addProperty("name", localized(m.get("name"), lang));
        out.addProperty("price", intOf(m, "price", 0));
        return out;
    }

    /** {@link #publicUser(JsonObject, String)} in English. */
    public JsonObject publicUser(JsonObject account) {
        return publicUser(account, "en");
    }

    /**
     * The user as the app's {@code login.model.dto.User} reads it. Keys, exactly:
     * {@code id} (int), {@code name} (string), {@code email} (string), {@code image}
     * (URL string or null), {@code points} (int), {@code code} (member-card string, shown as
     * QR), {@code membership_id} (int: 14 gold, 17 platinum), {@code membership}
     * ({"id":int,"name":string in lang,"price":int} or null).
     * Never includes password, api_token, setting, active, suspended, verified.
     */
    public synchronized JsonObject publicUser(JsonObject account, String lang) {
        JsonObject u = new JsonObject();
        u.addProperty("id", intOf(account, "id", 0));
        u.addProperty("name", strOf(account, "name"));
        u.addProperty("email", strOf(account, "email"));
        String image = strOf(account, "image");
        if (image == null) u.add("image", JsonNull.INSTANCE); else u.addProperty("image", image);
        u.addProperty("points", intOf(account, "points", 0));
        u.addProperty("code", strOf(account, "code"));
        int mid = intOf(account, "membership_id", 0);
        u.addProperty("membership_id", mid);
        JsonObject m = membership(mid, lang);
        u.add("membership", m == null ? JsonNull.INSTANCE : m);
        return u;
    }

    // ---------------------------------------------------------------- small helpers

    /** {"code":200} */
    public static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("code", OK);
        return o;
    }

    /** {"code":code,"message":message} */
    public static JsonObject fail(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        return o;
    }

    /** {"code":632,"message":...}: the answer for a suspended account. */
    public static JsonObject suspended() {
        return fail(SUSPENDED, "Your account is suspended, please contact our technical support.");
    }

    /** A string field, or null if missing/null. */
    public static String strOf(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** An int field (numbers or numeric strings), or def. */
    public static int intOf(JsonObject o, String key, int def) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull() || !e.isJsonPrimitive()) return def;
        try {
            return e.getAsInt();
        } catch (NumberFormatException ex) {
            return def;
        }
    }

    /**
     * A localised seed value: a plain string, or an object of language → string
     * (e.g. {"en":"Gold Membership","ar":"..."}), falling back to "en", then any.
     */
    public static String localized(JsonElement value, String lang) {
        if (value == null || value.isJsonNull()) return null;
        if (!value.isJsonObject()) return value.getAsString();
        JsonObject m = value.getAsJsonObject();
        if (lang != null && m.has(lang)) return m.get(lang).getAsString();
        if (m.has("en")) return m.get("en").getAsString();
        for (Map.Entry<String, JsonElement> e : m.entrySet()) return e.getValue().getAsString();
        return null;
    }
}
