// Plain stand-in for the ad SDK's ad server (com.cloud.hisavana's ssp), on 127.0.0.1 with JDK
// com.sun.net.httpserver. POST /ssp/v2/ad answers any code seat with one placeholder image ad
// (or with no ad after setFill(false)); GET /material/ad.png serves the placeholder image, a
// plain solid-colour PNG; GET /track/... records tracking hits (or answers 503 after
// setTrackingAvailable(false)); GET /landing is the click target.
// start() points the SDK's ad url here (system property hisavana.ad.server).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class SspAdServer {

    public static final String PROPERTY = "hisavana.ad.server";

    private final HttpServer http;
    private final String base;
    private final List<String> adRequests = new CopyOnWriteArrayList<>();
    private final List<String> trackingHits = new CopyOnWriteArrayList<>();
    private volatile boolean fill = true;
    private volatile boolean trackingAvailable = true;
    private final AtomicInteger materialRequests = new AtomicInteger();

    private SspAdServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        http.createContext("/ssp/v2/ad", this::ad);
        http.createContext("/material/ad.png", ex -> {
            materialRequests.incrementAndGet();
            send(ex, 200, "image/png", png(320, 100, 0x2F, 0x80, 0xED));
        });
        http.createContext("/track/", ex -> {
            if (!trackingAvailable) {
                send(ex, 503, "text/plain", new byte[0]);
                return;
            }
            trackingHits.add(ex.getRequestURI().getPath());
            send(ex, 200, "text/plain", new byte[0]);
        });
        http.createContext("/landing", ex -> send(ex, 200, "text/html",
                "<html><body>Placeholder landing page</body></html>".getBytes(StandardCharsets.UTF_8)));
        http.start();
    }

    public static SspAdServer start() throws IOException {
        SspAdServer server = new SspAdServer();
        System.setProperty(PROPERTY, server.base);
        return server;
    }

    public void stop() {
        System.clearProperty(PROPERTY);
        http.stop(0);
    }

    /** With false the server answers every ad request with no ad. */
    public void setFill(boolean fill) {
        this.fill = fill;
    }

    /** With false the tracking urls answer 503 and record nothing. */
    public void setTrackingAvailable(boolean available) {
        this.trackingAvailable = available;
    }

    /** How often the placeholder image was fetched. */
    public int materialRequests() {
        return materialRequests.get();
    }

    /** The code seat ids asked for, in order. */
    public List<String> adRequests() {
        return adRequests;
    }

    /** Paths of the tracking requests received, e.g. /track/show/{code seat id}. */
    public List<String> trackingHits() {
        return trackingHits;
    }

    private void ad(HttpExchange ex) throws IOException {
        JsonObject request = JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(),
                StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject seat = request.getAsJsonObject("codeSeat");
        String seatId = seat.get("id").getAsString();
        int seatType = seat.get("type").getAsInt();
        adRequests.add(seatId);
        JsonObject data = new JsonObject();
        data.addProperty("codeSeatId", seatId);
        data.addProperty("codeSeatType", seatType);
        data.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS Z").format(new Date()));
        JsonArray ads = new JsonArray();
        if (fill) {
            JsonObject ad = new JsonObject();
            ad.addProperty("adCreativeId", 1001L);
            ad.addProperty("codeSeatId", seatId);
            ad.addProperty("adType", seatType);
            ad.addProperty("dspType", 1);
            ad.addProperty("materialType", 1);
            ad.addProperty("firstPrice", 0.5);
            ad.addProperty("adImgUrl", base + "/material/ad.png");
            ad.addProperty("clickUrl", base + "/landing");
            ad.add("showTrackingUrls", urls(base + "/track/show/" + seatId));
            ad.add("clickTrackingUrls", urls(base + "/track/click/" + seatId));
            JsonObject title = new JsonObject();
            title.addProperty("text", "Placeholder ad");
            JsonObject nativeObject = new JsonObject();
            nativeObject.add("title", title);
            ad.add("nativeObject", nativeObject);
            ads.add(ad);
        }
        data.add("ads", ads);
        JsonObject body = new JsonObject();
        body.addProperty("code", 0);
        body.addProperty("message", "ok");
        body.add("data", data);
        send(ex, 200, "application/json", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static JsonArray urls(String url) {
        JsonArray array = new JsonArray();
        array.add(url);
        return array;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** A solid-colour RGB PNG. */
    private static byte[] png(int width, int height, int r, int g, int b) throws IOException {
        byte[] raw = new byte[height * (1 + width * 3)];
        for (int y = 0, i = 0; y < height; y++) {
            raw[i++] = 0;
            for (int x = 0; x < width; x++) {
                raw[i++] = (byte) r;
                raw[i++] = (byte) g;
                raw[i++] = (byte) b;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!deflater.finished()) {
            idat.write(buf, 0, deflater.deflate(buf));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        writeInt(ihdr, width);
        writeInt(ihdr, height);
        ihdr.write(new byte[]{8, 2, 0, 0, 0});
        chunk(out, "IHDR", ihdr.toByteArray());
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String kind, byte[] data) throws IOException {
        writeInt(out, data.length);
        byte[] k = kind.getBytes(StandardCharsets.US_ASCII);
        out.write(k);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(k);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }
}
