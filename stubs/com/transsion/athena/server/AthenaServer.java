// Small working replacement of the analytics SDK's server (JDK com.sun.net.httpserver on 127.0.0.1):
// answers the global config fetch (304 when the client has the current version), takes event
// uploads (gzip of encrypted lines, the file key sealed under the SDK key) and opens them, and
// answers the domain mapping (each domain to its regional host). Runs and tests point the SDK's hosts here with the system property
// "analytics.host" (see url()).
package com.transsion.athena.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.transsion.ga.AthenaConfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.GZIPInputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONObject;

public class AthenaServer {
    private final HttpServer server;
    /** The events taken, opened. */
    public final List<JSONObject> events = new CopyOnWriteArrayList<>();
    public final AtomicInteger configRequests = new AtomicInteger();
    public final AtomicInteger refusedUploads = new AtomicInteger();
    /** While true, uploads are refused (503). */
    public volatile boolean refuseUploads;
    /** The global config served; its "version" decides 304. */
    public volatile JSONObject globalConfig;

    public AthenaServer() throws Exception {
        globalConfig = new JSONObject().put("pd", 86_400_000L).put("th", 150_000L).put("once", true)
                .put("version", 1).put("npt", -1).put("rt", 0).put("dd", false).put("tz", "UTC").put("geo", 3)
                .put("p", new JSONArray().put("events"));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext(AthenaConfig.GATHER_PATH, this::config);
        server.createContext(AthenaConfig.UPLOAD_PATH.replace("v2", "v3"), this::upload);
        server.createContext("/gslb/", this::domains);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void config(HttpExchange ex) throws IOException {
        configRequests.incrementAndGet();
        String query = ex.getRequestURI().getQuery();
        JSONObject config = globalConfig;
        if (query != null && query.matches("(.*&)?version=" + config.optLong("version") + "(&.*)?")) {
            send(ex, 304, null);
        } else {
            send(ex, 200, config.toString());
        }
    }

    private void upload(HttpExchange ex) throws IOException {
        byte[] body = read(ex.getRequestBody());
        if (refuseUploads) {
            refusedUploads.incrementAndGet();
            send(ex, 503, null);
            return;
        }
        try {
            byte[] text = read(new GZIPInputStream(new java.io.ByteArrayInputStream(body)));
            byte[] fileKey = cipher(Cipher.DECRYPT_MODE, AthenaConfig.KEY.getBytes())
                    .doFinal(Base64.getDecoder().decode(ex.getRequestHeaders().getFirst("x-key")));
            Cipher lines = cipher(Cipher.DECRYPT_MODE, fileKey);
            for (String line : new String(text, StandardCharsets.UTF_8).split("\n")) {
                if (!line.isEmpty()) {
                    byte[] plain = lines.doFinal(Base64.getDecoder().decode(line));
                    events.add(new JSONObject(new String(plain, StandardCharsets.UTF_8)));
                }
            }
            send(ex, 200, "{\"code\":0}");
        } catch (Exception e) {
            send(ex, 400, null);
        }
    }

    private void domains(HttpExchange ex) throws IOException {
        try {
            // each domain is served by the host of its region: "zz-" + domain for region ZZ
            JSONObject pairs = new JSONObject();
            String query = ex.getRequestURI().getQuery();
            for (String domain : query.substring(query.indexOf('=') + 1).split(",")) {
                pairs.put(domain, "zz-" + domain);
            }
            JSONObject data = new JSONObject().put("domainPairs", pairs).put("overrideFlag", false)
                    .put("expireTime", 86_400_000).put("country", "ZZ");
            ex.getResponseHeaders().add("x-client-ip", ex.getRemoteAddress().getAddress().getHostAddress());
            send(ex, 200, new JSONObject().put("code", 200).put("message", "ok").put("data", data).toString());
        } catch (Exception e) {
            send(ex, 400, null);
        }
    }

    private static Cipher cipher(int mode, byte[] key) throws Exception {
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(AthenaConfig.IV.getBytes()));
        return c;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        for (int n; (n = in.read(b)) > 0; ) {
            out.write(b, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String body) throws IOException {
        byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
        ex.close();
    }
}
