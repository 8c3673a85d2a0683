// Stand-in for the app's customer API server: form-urlencoded POSTs under /customer/ answered in
// the RetrofitResult envelope {status, info, data}, and the files under /imgs/.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StubServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer server;
    private final ExecutorService pool;
    private final Store store;

    private StubServer(HttpServer server, ExecutorService pool, Store store) {
        this.server = server;
        this.pool = pool;
        this.store = store;
    }

    /** Starts on 127.0.0.1 (port 0 = a free port) with a fresh store seeded from seed.json. */
    public static StubServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            ExecutorService pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stubserver");
                t.setDaemon(true);
                return t;
            });
            StubServer stub = new StubServer(http, pool, new Store(loadSeed()));
            http.createContext("/customer/", stub::api);
            http.createContext("/imgs/", stub::file);
            http.setExecutor(pool);
            http.start();
            return stub;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** The last code sent to that phone (for tests; users read it on the console). */
    public String lastCode(String phone) {
        return store.lastCode(phone);
    }

    public static void main(String[] args) {
        StubServer stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Customer API stand-in listening on " + stub.getUrl());
    }

    private static JsonObject loadSeed() throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/stubserver/seed.json")) {
            if (in == null) throw new IOException("seed.json not on the class path");
            return GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        }
    }

    private void api(HttpExchange ex) throws IOException {
        try {
            String name = ex.getRequestURI().getPath().substring("/customer/".length());
            if (!"POST".equals(ex.getRequestMethod())) {
                reply(ex, 405, envelope(405, "请使用 POST", null));
                return;
            }
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + getPort());
            String form = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            JsonElement data;
            try {
                data = store.call(name, parseForm(form), base);
            } catch (IllegalArgumentException e) {
                reply(ex, 200, envelope(Store.BAD_PARAM, "请求格式错误", null));
                return;
            } catch (Store.Refused r) {
                reply(ex, 200, envelope(r.status, r.getMessage(), null));
                return;
            }
            if (data == null) {
                reply(ex, 404, envelope(404, "接口不存在: " + name, null));
            } else {
                reply(ex, 200, envelope(200, "成功", data));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply(ex, 500, envelope(500, "服务器错误", null));
        }
    }

    private void file(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/imgs/".length());
        InputStream in = name.isEmpty() || name.contains("/") || name.contains("..")
                ? null : StubServer.class.getResourceAsStream("/stubserver/imgs/" + name);
        if (in == null || !("GET".equals(ex.getRequestMethod()) || "HEAD".equals(ex.getRequestMethod()))) {
            byte[] body = "Not Found".getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
            ex.sendResponseHeaders(404, body.length);
            ex.getResponseBody().write(body);
            ex.close();
            return;
        }
        byte[] body;
        try (InputStream i = in) {
            body = readAll(i);
        }
        String type = name.endsWith(".png") ? "image/png"
                : name.endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream";
        ex.getResponseHeaders().set("Content-Type", type);
        if ("HEAD".equals(ex.getRequestMethod())) {
            ex.sendResponseHeaders(200, -1);
        } else {
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
        }
        ex.close();
    }

    private static JsonObject envelope(int status, String info, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("info", info);
        if (data != null) o.add("data", data);
        return o;
    }

    private static void reply(HttpExchange ex, int code, JsonObject body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> params = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            params.put(key, value);
        }
        return params;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
