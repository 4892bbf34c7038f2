package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stands in for the meeting SDK's backend (login and feedback): a loopback HTTP server. A login
 * (POST /api/login, the SDK's LoginByTokenParams) needs a client id, an account and a token
 * (authCode); each account gets its own call number and ids, kept while the server runs. Feedback
 * (POST /api/feedback) is kept in {@link #feedback}. POST /api/faces answers the faces of its faceIds
 * that the face library ({@link #faces}) holds. start() sets the system property
 * meeting.server, which NemoSDK puts in place of the backend's address.
 * Run alone: java -cp CLASSPATH server.MeetingServer [port].
 */
public final class MeetingServer {
    private static final Gson gson = new Gson();

    private final HttpServer http;
    private final AtomicLong nextId = new AtomicLong(1000);
    private final Map<String, JsonObject> accounts = new ConcurrentHashMap<>();
    public final List<JsonObject> feedback = new CopyOnWriteArrayList<>();
    /** The face library: face id -> its faceId, name and position (job title). */
    public final Map<Long, JsonObject> faces = new ConcurrentHashMap<>();

    private MeetingServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
        System.setProperty("meeting.server", url());
    }

    public static MeetingServer start() throws IOException {
        return new MeetingServer(0);
    }

    public static void main(String[] args) throws IOException {
        MeetingServer server = new MeetingServer(args.length > 0 ? Integer.parseInt(args[0]) : 8081);
        System.out.println("meeting server at " + server.url() + " (run the app with -Dmeeting.server=" + server.url() + ")");
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        System.clearProperty("meeting.server");
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject body = gson.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
        JsonObject reply;
        if ("/api/login".equals(exchange.getRequestURI().getPath())) {
            reply = login(body, exchange.getRequestHeaders().getFirst("clientId"));
        } else if ("/api/feedback".equals(exchange.getRequestURI().getPath())) {
            feedback.add(body);
            reply = result(null, null);
        } else if ("/api/faces".equals(exchange.getRequestURI().getPath())) {
            reply = result(null, null);
            JsonArray known = new JsonArray();
            body.getAsJsonArray("faceIds").forEach(id -> {
                if (faces.containsKey(id.getAsLong())) {
                    known.add(faces.get(id.getAsLong()));
                }
            });
            reply.add("data", known);
        } else {
            reply = result("404", "no such api");
        }
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonObject result(String errorCode, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", String.valueOf(errorCode == null));
        reply.addProperty("errorCode", errorCode);
        reply.addProperty("message", message);
        return reply;
    }

    private JsonObject login(JsonObject params, String clientId) {
        if (clientId == null || clientId.isEmpty() || "null".equals(clientId)) {
            return result("401", "invalid client id");
        }
        if (!params.has("authCode") || params.get("authCode").getAsString().isEmpty()) {
            return result("401", "invalid token");
        }
        if (!params.has("account") || params.get("account").getAsString().isEmpty()) {
            return result("400", "no account");
        }
        JsonObject account = accounts.computeIfAbsent(params.get("account").getAsString(), name -> {
            long id = nextId.incrementAndGet();
            JsonObject data = new JsonObject();
            data.addProperty("userId", id);
            data.addProperty("deviceId", id);
            data.addProperty("deviceType", 2);
            data.addProperty("callNumber", String.valueOf(900000 + id));
            data.addProperty("securityKey", UUID.randomUUID().toString());
            data.addProperty("matrixApplicationServer", url());
            data.add("userConfig", new JsonObject());
            JsonObject serverConfig = new JsonObject();
            serverConfig.addProperty("feedbackUrl", "/api/feedback");
            data.add("serverConfig", serverConfig);
            return data;
        });
        account.addProperty("displayName", params.has("deviceDisplayName") ? params.get("deviceDisplayName").getAsString() : "");
        JsonObject reply = result(null, null);
        reply.add("data", account);
        return reply;
    }
}
