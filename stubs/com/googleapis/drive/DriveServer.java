// Replacement of Google Drive (the Drive v3 REST API of www.googleapis.com) on 127.0.0.1, on the JDK
// HTTP server: files.create (resumable upload, or metadata only), files.list (q with =, !=, contains,
// in parents, and/or/not and brackets; pageSize, pageToken), files.get (metadata, or the bytes with
// alt=media) and about.get (storage quota). Each bearer token is one drive; a request without one is
// answered 401. Files are kept in memory. The client reaches it through the drive.root.url property.
package com.googleapis.drive;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

public final class DriveServer {
    private static final long QUOTA_LIMIT = 15L << 30;
    private static final String FILES = "/drive/v3/files";
    private static final String UPLOAD = "/upload/drive/v3/files";

    private final HttpServer server;
    private final Map<String, Map<String, JsonObject>> metadata = new HashMap<>();
    private final Map<String, byte[]> contents = new HashMap<>();
    private final Map<String, Upload> uploads = new HashMap<>();

    private static final class Upload {
        final String token;
        final JsonObject file;
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

        Upload(String token, JsonObject file) {
            this.token = token;
            this.file = file;
        }
    }

    private static final class HttpError extends Exception {
        final int code;

        HttpError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private DriveServer(HttpServer server) {
        this.server = server;
        server.createContext("/", this::handle);
    }

    public static DriveServer start() throws IOException {
        DriveServer drive = new DriveServer(HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0));
        drive.server.start();
        return drive;
    }

    public String rootUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            if (auth == null || !auth.startsWith("Bearer ") || auth.length() == 7) {
                throw new HttpError(401, "Login Required.");
            }
            String token = auth.substring(7);
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            InputStream in = exchange.getRequestBody();
            if ("gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
                in = new GZIPInputStream(in);
            }
            byte[] body = in.readAllBytes();
            synchronized (this) {
                if (path.equals(UPLOAD) && method.equals("POST") && "resumable".equals(query.get("uploadType"))) {
                    startUpload(exchange, token, body);
                } else if (path.equals(UPLOAD) && method.equals("PUT") && query.containsKey("upload_id")) {
                    continueUpload(exchange, token, query.get("upload_id"), body);
                } else if (path.equals(FILES) && method.equals("POST")) {
                    send(exchange, 200, create(token, parseObject(body), null, null));
                } else if (path.equals(FILES) && method.equals("GET")) {
                    send(exchange, 200, list(token, query));
                } else if (path.startsWith(FILES + "/") && method.equals("GET")) {
                    get(exchange, token, path.substring(FILES.length() + 1), query);
                } else if (path.equals("/drive/v3/about") && method.equals("GET")) {
                    send(exchange, 200, about(token));
                } else {
                    throw new HttpError(404, "Not Found: " + method + " " + path);
                }
            }
        } catch (HttpError e) {
            JsonObject error = new JsonObject();
            error.addProperty("code", e.code);
            error.addProperty("message", e.getMessage());
            JsonObject wrapper = new JsonObject();
            wrapper.add("error", error);
            send(exchange, e.code, wrapper);
        } catch (RuntimeException e) {
            exchange.sendResponseHeaders(500, -1);
        } finally {
            exchange.close();
        }
    }

    private void startUpload(HttpExchange exchange, String token, byte[] body) throws IOException, HttpError {
        JsonObject file = parseObject(body);
        if (!file.has("mimeType")) {
            String type = exchange.getRequestHeaders().getFirst("X-Upload-Content-Type");
            file.addProperty("mimeType", type != null ? type : "application/octet-stream");
        }
        String id = UUID.randomUUID().toString().replace("-", "");
        uploads.put(id, new Upload(token, file));
        String host = exchange.getRequestHeaders().getFirst("Host");
        exchange.getResponseHeaders().add("Location", "http://" + host + UPLOAD + "?uploadType=resumable&upload_id=" + id);
        exchange.sendResponseHeaders(200, -1);
    }

    private void continueUpload(HttpExchange exchange, String token, String uploadId, byte[] body) throws IOException, HttpError {
        Upload upload = uploads.get(uploadId);
        if (upload == null || !upload.token.equals(token)) {
            throw new HttpError(404, "Upload session not found");
        }
        String range = exchange.getRequestHeaders().getFirst("Content-Range");
        Matcher m = range == null ? null : Pattern.compile("bytes (\\*|(\\d+)-(\\d+))/(\\*|\\d+)").matcher(range);
        if (m == null || !m.matches()) {
            throw new HttpError(400, "Invalid Content-Range: " + range);
        }
        if (m.group(2) != null && Long.parseLong(m.group(2)) == upload.bytes.size()) {
            upload.bytes.write(body);
        }
        long total = m.group(4).equals("*") ? -1 : Long.parseLong(m.group(4));
        if (total >= 0 && upload.bytes.size() >= total) {
            uploads.remove(uploadId);
            byte[] content = upload.bytes.toByteArray();
            send(exchange, 200, create(token, upload.file, content, upload.file.get("mimeType").getAsString()));
            return;
        }
        if (upload.bytes.size() > 0) {
            exchange.getResponseHeaders().add("Range", "bytes=0-" + (upload.bytes.size() - 1));
        }
        exchange.sendResponseHeaders(308, -1);
    }

    private JsonObject create(String token, JsonObject request, byte[] content, String mimeType) {
        JsonObject file = new JsonObject();
        String id = UUID.randomUUID().toString().replace("-", "");
        String now = Instant.now().truncatedTo(ChronoUnit.MILLIS).toString();
        file.addProperty("kind", "drive#file");
        file.addProperty("id", id);
        file.addProperty("name", request.has("name") ? request.get("name").getAsString() : "Untitled");
        file.addProperty("mimeType", mimeType != null ? mimeType
                : request.has("mimeType") ? request.get("mimeType").getAsString() : "application/octet-stream");
        JsonArray parents = request.has("parents") ? request.getAsJsonArray("parents") : new JsonArray();
        if (parents.size() == 0) {
            parents.add("root");
        }
        file.add("parents", parents);
        file.addProperty("trashed", false);
        file.addProperty("createdTime", now);
        file.addProperty("modifiedTime", now);
        if (content != null) {
            file.addProperty("size", String.valueOf(content.length));
            contents.put(id, content);
        }
        metadata.computeIfAbsent(token, t -> new LinkedHashMap<>()).put(id, file);
        return file;
    }

    private JsonObject list(String token, Map<String, String> query) throws HttpError {
        Predicate<JsonObject> filter = query.containsKey("q") ? new QueryParser(query.get("q")).parse() : f -> true;
        List<JsonObject> matching = new ArrayList<>();
        for (JsonObject file : metadata.getOrDefault(token, new LinkedHashMap<>()).values()) {
            if (filter.test(file)) {
                matching.add(file);
            }
        }
        int pageSize = Math.min(1000, Math.max(1, Integer.parseInt(query.getOrDefault("pageSize", "100"))));
        int from;
        try {
            from = Integer.parseInt(query.getOrDefault("pageToken", "0"));
        } catch (NumberFormatException e) {
            throw new HttpError(400, "Invalid pageToken");
        }
        JsonArray files = new JsonArray();
        for (int i = from; i < Math.min(matching.size(), from + pageSize); i++) {
            files.add(matching.get(i));
        }
        JsonObject result = new JsonObject();
        result.addProperty("kind", "drive#fileList");
        result.addProperty("incompleteSearch", false);
        if (from + pageSize < matching.size()) {
            result.addProperty("nextPageToken", String.valueOf(from + pageSize));
        }
        result.add("files", files);
        return result;
    }

    private void get(HttpExchange exchange, String token, String id, Map<String, String> query) throws IOException, HttpError {
        JsonObject file = metadata.getOrDefault(token, new LinkedHashMap<>()).get(id);
        if (file == null) {
            throw new HttpError(404, "File not found: " + id + ".");
        }
        if (!"media".equals(query.get("alt"))) {
            send(exchange, 200, file);
            return;
        }
        byte[] content = contents.get(id);
        if (content == null) {
            throw new HttpError(403, "Only files with binary content can be downloaded.");
        }
        exchange.getResponseHeaders().add("Content-Type", file.get("mimeType").getAsString());
        exchange.sendResponseHeaders(200, content.length == 0 ? -1 : content.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(content);
        }
    }

    private JsonObject about(String token) {
        long usage = 0;
        for (String id : metadata.getOrDefault(token, new LinkedHashMap<>()).keySet()) {
            byte[] content = contents.get(id);
            usage += content == null ? 0 : content.length;
        }
        JsonObject quota = new JsonObject();
        quota.addProperty("limit", String.valueOf(QUOTA_LIMIT));
        quota.addProperty("usage", String.valueOf(usage));
        quota.addProperty("usageInDrive", String.valueOf(usage));
        JsonObject about = new JsonObject();
        about.addProperty("kind", "drive#about");
        about.add("storageQuota", quota);
        return about;
    }

    /** A files.list query: or of ands of (possibly negated) terms, with brackets. */
    private static final class QueryParser {
        private static final Pattern TOKEN = Pattern.compile("\\s*('(?:[^'\\\\]|\\\\.)*'|\\(|\\)|!=|=|[A-Za-z]+)");
        private final List<String> tokens = new ArrayList<>();
        private int pos;

        QueryParser(String q) throws HttpError {
            Matcher m = TOKEN.matcher(q);
            int end = 0;
            while (m.lookingAt()) {
                tokens.add(m.group(1));
                end = m.end();
                m.region(end, q.length());
            }
            if (!q.substring(end).trim().isEmpty()) {
                throw new HttpError(400, "Invalid Value: q");
            }
        }

        Predicate<JsonObject> parse() throws HttpError {
            Predicate<JsonObject> result = or();
            if (pos != tokens.size()) {
                throw new HttpError(400, "Invalid Value: q");
            }
            return result;
        }

        private boolean accept(String word) {
            if (pos < tokens.size() && tokens.get(pos).equalsIgnoreCase(word)) {
                pos++;
                return true;
            }
            return false;
        }

        private String next() throws HttpError {
            if (pos >= tokens.size()) {
                throw new HttpError(400, "Invalid Value: q");
            }
            return tokens.get(pos++);
        }

        private Predicate<JsonObject> or() throws HttpError {
            Predicate<JsonObject> result = and();
            while (accept("or")) {
                result = result.or(and());
            }
            return result;
        }

        private Predicate<JsonObject> and() throws HttpError {
            Predicate<JsonObject> result = not();
            while (accept("and")) {
                result = result.and(not());
            }
            return result;
        }

        private Predicate<JsonObject> not() throws HttpError {
            if (accept("not")) {
                return not().negate();
            }
            if (accept("(")) {
                Predicate<JsonObject> inner = or();
                if (!accept(")")) {
                    throw new HttpError(400, "Invalid Value: q");
                }
                return inner;
            }
            String first = next();
            if (first.startsWith("'")) {
                String value = literal(first);
                if (!accept("in") || !accept("parents")) {
                    throw new HttpError(400, "Invalid Value: q");
                }
                return f -> f.getAsJsonArray("parents").contains(new JsonPrimitive(value));
            }
            String field = first;
            String op = next().toLowerCase();
            String raw = next();
            if (!field.equals("name") && !field.equals("mimeType") && !field.equals("trashed")) {
                throw new HttpError(400, "Invalid Value: q (" + field + ")");
            }
            String value = raw.startsWith("'") ? literal(raw) : raw;
            switch (op) {
                case "=":
                    return f -> f.get(field).getAsString().equals(value);
                case "!=":
                    return f -> !f.get(field).getAsString().equals(value);
                case "contains":
                    return f -> f.get(field).getAsString().contains(value);
                default:
                    throw new HttpError(400, "Invalid Value: q (" + op + ")");
            }
        }

        private static String literal(String quoted) {
            return quoted.substring(1, quoted.length() - 1).replaceAll("\\\\(.)", "$1");
        }
    }

    private static JsonObject parseObject(byte[] body) throws HttpError {
        if (body.length == 0) {
            return new JsonObject();
        }
        try {
            JsonElement element = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (element.isJsonObject()) {
                return element.getAsJsonObject();
            }
        } catch (RuntimeException ignored) {
        }
        throw new HttpError(400, "Invalid JSON payload received.");
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                query.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private static void send(HttpExchange exchange, int code, JsonObject json) throws IOException {
        byte[] body = json.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
