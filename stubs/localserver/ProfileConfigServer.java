package localserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the profile-config server that app/profile2 downloads from through
 * ApiProvider.profileLanguageApiInterface (it can't be had here). It keeps the files it is sent
 * (PUT path, or put() from the test or run that starts it) and gives them back on GET path, with
 * the time they were kept as Last-Modified. Started on the host and port of the setting
 * R.string.profile_server_url.
 */
public final class ProfileConfigServer {
    private final HttpServer server;
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, Long> keptAt = new HashMap<>();

    public ProfileConfigServer(String baseUrl) throws IOException {
        URI uri = URI.create(baseUrl);
        String path = uri.getPath().endsWith("/") ? uri.getPath() : uri.getPath() + "/";
        server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        server.createContext(path, exchange -> {
            String name = exchange.getRequestURI().getPath().substring(path.length());
            if ("PUT".equals(exchange.getRequestMethod())) {
                put(name, BackupServer.readAll(exchange.getRequestBody()));
                BackupServer.send(exchange, 200, "{}");
                return;
            }
            byte[] data;
            long at;
            synchronized (this) {
                data = files.get(name);
                at = keptAt.getOrDefault(name, 0L);
            }
            if (data == null) {
                BackupServer.send(exchange, 404, "{\"message\":\"no such file\"}");
                return;
            }
            java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", java.util.Locale.US);
            format.setTimeZone(java.util.TimeZone.getTimeZone("GMT"));
            exchange.getResponseHeaders().set("Last-Modified", format.format(new java.util.Date(at)));
            exchange.sendResponseHeaders(200, data.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(data);
            }
        });
    }

    public synchronized ProfileConfigServer put(String path, byte[] data) {
        files.put(path, data);
        keptAt.put(path, System.currentTimeMillis());
        return this;
    }

    public ProfileConfigServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }
}
