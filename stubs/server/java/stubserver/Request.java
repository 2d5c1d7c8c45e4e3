// Replacement for the app's REST backend, which can't be had: one parsed HTTP request
// (path params, query, headers, and a JSON, multipart or url-encoded body).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** What a {@link Handler} sees of a request. Missing values are null, never exceptions. */
public final class Request {

    /** A file part of a multipart/form-data body. */
    public static final class FilePart {
        public final String filename;
        public final String contentType;
        public final byte[] data;

        FilePart(String filename, String contentType, byte[] data) {
            this.filename = filename;
            this.contentType = contentType;
            this.data = data;
        }
    }

    private final String method;
    private final String path;
    private final Map<String, String> pathParams;
    private final Map<String, String> query;
    private final Map<String, List<String>> headers; // keys lower-case
    private final byte[] body;
    private final JsonElement jsonBody;                // null unless the body is JSON
    private final Map<String, String> fields = new LinkedHashMap<>();
    private final Map<String, FilePart> files = new LinkedHashMap<>();

    Request(String method, String path, Map<String, String> pathParams, String rawQuery,
            Map<String, List<String>> headers, byte[] body) {
        this.method = method;
        this.path = path;
        this.pathParams = pathParams;
        this.query = parseUrlEncoded(rawQuery);
        Map<String, List<String>> h = new LinkedHashMap<>();
        headers.forEach((k, v) -> h.put(k.toLowerCase(Locale.ROOT), v));
        this.headers = h;
        this.body = body == null ? new byte[0] : body;

        String type = header("Content-Type");
        String lower = type == null ? "" : type.toLowerCase(Locale.ROOT);
        String text = new String(this.body, StandardCharsets.UTF_8).trim();
        if (lower.startsWith("multipart/")) {
            parseMultipart(type);
            jsonBody = null;
        } else if (lower.startsWith("application/x-www-form-urlencoded")) {
            fields.putAll(parseUrlEncoded(text));
            jsonBody = null;
        } else if (lower.contains("json") || (lower.isEmpty()
                && (text.startsWith("{") || text.startsWith("[")))) {
            jsonBody = text.isEmpty() ? null : new JsonParser().parse(text);
        } else {
            jsonBody = null;
        }
    }

    /** HTTP method, upper case. */
    public String method() { return method; }

    /** Request path without the leading slash, e.g. "api/memberships/en". */
    public String uri() { return path; }

    /** A {name} segment of the route pattern. */
    public String path(String name) { return pathParams.get(name); }

    /** A query-string parameter. */
    public String query(String name) { return query.get(name); }

    /** A header, case-insensitive (first value). */
    public String header(String name) {
        List<String> v = headers.get(name.toLowerCase(Locale.ROOT));
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    /** The JSON body if it is an object, else an empty object (never null). */
    public JsonObject json() {
        return jsonBody != null && jsonBody.isJsonObject() ? jsonBody.getAsJsonObject() : new JsonObject();
    }

    /** The JSON body as parsed (object, array, ...), or null if there is no JSON body. */
    public JsonElement jsonElement() { return jsonBody; }

    /** A text field of a multipart/form-data or x-www-form-urlencoded body. */
    public String field(String name) { return fields.get(name); }

    /** A file part of a multipart/form-data body, by its part name. */
    public FilePart file(String name) { return files.get(name); }

    /** All text fields (read-only). */
    public Map<String, String> fields() { return Collections.unmodifiableMap(fields); }

    /** The raw body bytes. */
    public byte[] body() { return body; }

    /**
     * A value from the JSON body (primitives as their string form, objects/arrays as JSON
     * text), else a form field, else a query parameter; null if none has it.
     */
    public String param(String name) {
        JsonElement e = json().get(name);
        if (e != null && !e.isJsonNull()) {
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        String f = fields.get(name);
        return f != null ? f : query.get(name);
    }

    /** The caller's token: header "apitoken", else param "api_token". */
    public String token() {
        String t = header("apitoken");
        return t != null && !t.isEmpty() ? t : param("api_token");
    }

    // ---- parsing ----

    static Map<String, String> parseUrlEncoded(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    private static final Pattern BOUNDARY = Pattern.compile("boundary=(\"([^\"]+)\"|[^;\\s]+)", Pattern.CASE_INSENSITIVE);
    private static final Pattern NAME = Pattern.compile("[;\\s]name=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);

    /** Splits a multipart body on its boundary; parts with a filename become files, others fields. */
    private void parseMultipart(String contentType) {
        Matcher bm = BOUNDARY.matcher(contentType);
        if (!bm.find()) return;
        String boundary = bm.group(2) != null ? bm.group(2) : bm.group(1);
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break; // closing
            start = skipCrlf(start);
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int end = next;                                   // drop the CRLF before the delimiter
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') end -= 2;
            else if (end >= 1 && body[end - 1] == '\n') end -= 1;
            readPart(start, Math.max(start, end));
            pos = next;
        }
    }

    private int skipCrlf(int i) {
        if (i < body.length && body[i] == '\r') i++;
        if (i < body.length && body[i] == '\n') i++;
        return i;
    }

    private void readPart(int start, int end) {
        byte[] sep = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int h = indexOf(body, sep, start);
        if (h < 0 || h > end) {
            sep = "\n\n".getBytes(StandardCharsets.ISO_8859_1);
            h = indexOf(body, sep, start);
            if (h < 0 || h > end) return;
        }
        int dataStart = h + sep.length;
        String head = new String(body, start, h - start, StandardCharsets.UTF_8);
        String disposition = null, type = null;
        for (String line : head.split("\r?\n")) {
            int c = line.indexOf(':');
            if (c < 0) continue;
            String k = line.substring(0, c).trim().toLowerCase(Locale.ROOT);
            if (k.equals("content-disposition")) disposition = line.substring(c + 1).trim();
            if (k.equals("content-type")) type = line.substring(c + 1).trim();
        }
        if (disposition == null) return;
        Matcher nm = NAME.matcher(";" + disposition);
        if (!nm.find()) return;
        String name = nm.group(1);
        byte[] data = Arrays.copyOfRange(body, dataStart, Math.max(dataStart, end));
        Matcher fm = FILENAME.matcher(disposition);
        if (fm.find()) {
            files.put(name, new FilePart(fm.group(1), type, data));
        } else {
            fields.put(name, new String(data, StandardCharsets.UTF_8));
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
