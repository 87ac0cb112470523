// Small working replacement of the app's account server (https://s5.api-server.example), on
// 127.0.0.1 with JDK com.sun.net.httpserver. It serves POST /api/v1/account/send-email: checks the
// request, puts the mail (to the address in "receive", with the text in "content") into its outbox
// and answers {"code":0,"message":"ok","data":true}; "data" is false when the address is not an
// e-mail address or the mail has no content. It also stands in for the action server
// (https://t5.api-server.example): POST /api/Action/Handle records each usage event of the report's
// "data" array with the device it came from and answers {"code":0,"message":"ok","data":n}, n the
// events recorded (400 for a report without events). start() points the app's URLs here
// (system properties album.api.s5 and album.api.t5).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;

public class AccountServer {

    public static final String PROPERTY = "album.api.s5";
    public static final String ACTION_PROPERTY = "album.api.t5";
    private static final Pattern ADDRESS = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    /** A mail the server has sent. */
    public static final class Mail {
        public final String to;
        public final String content;

        Mail(String to, String content) {
            this.to = to;
            this.content = content;
        }
    }

    /** A usage event the action server has recorded. */
    public static final class Action {
        public final String deviceId;
        public final int type;
        public final String eventType;
        public final String pageName;
        public final String clickName;

        Action(String deviceId, int type, String eventType, String pageName, String clickName) {
            this.deviceId = deviceId;
            this.type = type;
            this.eventType = eventType;
            this.pageName = pageName;
            this.clickName = clickName;
        }
    }

    private final HttpServer http;
    private final List<Action> actions = new CopyOnWriteArrayList<>();
    private final List<Mail> outbox = new CopyOnWriteArrayList<>();
    private final List<String> addressesAsked = new CopyOnWriteArrayList<>();

    private AccountServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/api/v1/account/send-email", this::sendEmail);
        http.createContext("/api/Action/Handle", this::handleAction);
        http.start();
    }

    public static AccountServer start() throws IOException {
        AccountServer server = new AccountServer();
        System.setProperty(PROPERTY, server.baseUrl());
        System.setProperty(ACTION_PROPERTY, server.baseUrl());
        return server;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** The mails sent so far. */
    public List<Mail> outbox() {
        return outbox;
    }

    /** Every "receive" address that reached the server, sent or refused. */
    public List<String> addressesAsked() {
        return addressesAsked;
    }

    public void stop() {
        http.stop(0);
        System.clearProperty(PROPERTY);
        System.clearProperty(ACTION_PROPERTY);
    }

    /** The usage events recorded so far, in the order received. */
    public List<Action> actions() {
        return actions;
    }

    private void sendEmail(HttpExchange exchange) throws IOException {
        JsonObject request = readPost(exchange);
        if (request == null) {
            return;
        }
        String to = request.has("receive") ? request.get("receive").getAsString().trim() : "";
        String content = request.has("content") ? request.get("content").getAsString() : "";
        addressesAsked.add(to);
        boolean sent = ADDRESS.matcher(to).matches() && !content.isEmpty();
        if (sent) {
            outbox.add(new Mail(to, content));
        }
        answer(exchange, 200, "{\"code\":0,\"message\":\"" + (sent ? "ok" : "invalid address")
                + "\",\"data\":" + sent + "}");
    }

    private void handleAction(HttpExchange exchange) throws IOException {
        JsonObject request = readPost(exchange);
        if (request == null) {
            return;
        }
        JsonArray data = request.has("data") && request.get("data").isJsonArray()
                ? request.getAsJsonArray("data") : new JsonArray();
        if (data.size() == 0) {
            answer(exchange, 400, "{\"code\":400,\"message\":\"no events\"}");
            return;
        }
        String device = text(request, "deviceId");
        for (JsonElement element : data) {
            JsonObject event = element.getAsJsonObject();
            actions.add(new Action(device, event.has("type") ? event.get("type").getAsInt() : 0,
                    text(event, "eventType"), text(event, "pageName"), text(event, "clickName")));
        }
        answer(exchange, 200, "{\"code\":0,\"message\":\"ok\",\"data\":" + data.size() + "}");
    }

    private static String text(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : "";
    }

    /** The JSON body of a POST, or null after answering a wrong method or a body that is not JSON. */
    private static JsonObject readPost(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            answer(exchange, 405, "{\"code\":405,\"message\":\"method not allowed\"}");
            return null;
        }
        try {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            return JsonParser.parseString(body).getAsJsonObject();
        } catch (RuntimeException e) {
            answer(exchange, 400, "{\"code\":400,\"message\":\"bad request\"}");
            return null;
        }
    }

    private static void answer(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
