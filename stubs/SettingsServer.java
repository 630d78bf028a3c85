/*
 * Stand-in for the crash-settings server, which is not to be had here: serves the settings JSON
 * it is started with over HTTP on this machine (127.0.0.1, a free port) at /settings.
 */
package unnamed;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class SettingsServer implements AutoCloseable {
    private final HttpServer server;

    public SettingsServer(String json) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/settings", exchange -> {
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/settings";
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
