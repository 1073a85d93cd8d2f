package localserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import okhttp3.MultipartReader;
import okio.Buffer;
import okio.Okio;

/**
 * Stand-in for the backup/restore server that app/backup/api/BackupApi talks to (it can't be had
 * here). It keeps what it is sent, in memory, and gives it back:
 * GET store gives a store token; POST store_file (multipart: token, key, query, data) keeps the data
 * under the token and key; POST complete_store (mailAddress, storeToken) gives a restore password
 * for that address, valid two days; POST restore (mailAddress, restorePassword) gives a restore
 * token; POST restore_file (key, restoreToken) gives the data kept under that key.
 * Started by the test or run that needs it, on the host and port of the setting
 * R.string.backup_server_url.
 */
public final class BackupServer {
    private final HttpServer server;
    private final Gson gson = new Gson();
    private final Map<String, Map<String, byte[]>> files = new HashMap<>();
    private final Map<String, String> passwords = new HashMap<>();

    public BackupServer(String baseUrl) throws IOException {
        URI uri = URI.create(baseUrl);
        String path = uri.getPath().endsWith("/") ? uri.getPath() : uri.getPath() + "/";
        server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        server.createContext(path, exchange -> {
            try {
                handle(exchange, exchange.getRequestURI().getPath().substring(path.length()));
            } catch (Exception e) {
                send(exchange, 500, "{\"message\":\"" + e + "\"}");
            }
        });
    }

    public BackupServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The files kept for a store token (key to data), or null. */
    public synchronized Map<String, byte[]> filesOf(String storeToken) {
        return files.get(storeToken);
    }

    private synchronized void handle(HttpExchange exchange, String endpoint) throws IOException {
        byte[] body = readAll(exchange.getRequestBody());
        switch (endpoint) {
            case "store": {
                String token = UUID.randomUUID().toString();
                files.put(token, new HashMap<>());
                send(exchange, 200, "{\"storeToken\":\"" + token + "\"}");
                return;
            }
            case "store_file": {
                Map<String, byte[]> parts = readParts(exchange, body);
                String token = new String(parts.getOrDefault("token", new byte[0]), StandardCharsets.UTF_8);
                Map<String, byte[]> kept = files.get(token);
                if (kept == null || !parts.containsKey("key") || !parts.containsKey("data")) {
                    send(exchange, 400, "{\"message\":\"unknown store token or missing part\"}");
                    return;
                }
                kept.put(new String(parts.get("key"), StandardCharsets.UTF_8), parts.get("data"));
                send(exchange, 200, "{\"message\":\"stored\"}");
                return;
            }
            case "complete_store": {
                JsonObject request = json(body);
                String mail = string(request, "mailAddress");
                String token = string(request, "storeToken");
                if (mail.isEmpty() || !files.containsKey(token)) {
                    send(exchange, 400, "{\"message\":\"mail address and store token needed\"}");
                    return;
                }
                String password = String.format(Locale.ROOT, "%08d", new Random().nextInt(100000000));
                passwords.put(mail + "\n" + password, token);
                String expires = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT)
                        .format(new Date(System.currentTimeMillis() + 2L * 24 * 3600 * 1000));
                send(exchange, 200, "{\"restorePassword\":\"" + password + "\",\"expiredDateTime\":\"" + expires + "\"}");
                return;
            }
            case "restore": {
                JsonObject request = json(body);
                String token = passwords.get(string(request, "mailAddress") + "\n" + string(request, "restorePassword"));
                if (token == null) {
                    send(exchange, 404, "{\"message\":\"no backup for this address and password\"}");
                    return;
                }
                send(exchange, 200, "{\"restoreToken\":\"" + token + "\"}");
                return;
            }
            case "restore_file": {
                JsonObject request = json(body);
                Map<String, byte[]> kept = files.get(string(request, "restoreToken"));
                byte[] data = kept == null ? null : kept.get(string(request, "key"));
                if (data == null) {
                    send(exchange, 404, "{\"message\":\"no such file\"}");
                    return;
                }
                exchange.sendResponseHeaders(200, data.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(data);
                }
                return;
            }
            default:
                send(exchange, 404, "{\"message\":\"unknown endpoint\"}");
        }
    }

    private Map<String, byte[]> readParts(HttpExchange exchange, byte[] body) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String boundary = type.substring(type.indexOf("boundary=") + "boundary=".length());
        Map<String, byte[]> parts = new HashMap<>();
        try (MultipartReader reader = new MultipartReader(new Buffer().write(body), boundary)) {
            MultipartReader.Part part;
            while ((part = reader.nextPart()) != null) {
                String disposition = part.headers().get("Content-Disposition");
                int at = disposition.indexOf("name=\"") + 6;
                String name = disposition.substring(at, disposition.indexOf('"', at));
                parts.put(name, Okio.buffer(part.body()).readByteArray());
            }
        }
        return parts;
    }

    private JsonObject json(byte[] body) {
        JsonObject object = gson.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
        return object != null ? object : new JsonObject();
    }

    private static String string(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : "";
    }

    static byte[] readAll(InputStream in) throws IOException {
        Buffer buffer = new Buffer();
        buffer.readFrom(in);
        return buffer.readByteArray();
    }

    static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
