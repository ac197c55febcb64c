// Stand-in for the servers the app talks to (the concierge REST API and the shell's own web API),
// which can't be had here. One HTTP server on 127.0.0.1 answers the endpoints that the jobs call from
// an in-memory store seeded by the files in stubs/standin-data/ (one a part); what a job sends changes
// what later calls return.
// start() sets the system property "standin.url", the setting that points the app's base URLs here.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class StandInServer {

    /** One endpoint: reads the request's parameters (query, body, then headers) and the store, may change the store, returns the JSON body. */
    public interface Route {
        Object answer(Map<String, String> params, JsonObject store);
    }

    /** An answer with its own status or headers (the shell's web API reports its result in a "ResultCode" header). */
    public static final class Reply {
        final int status;
        final Object body;
        final Map<String, String> headers = new LinkedHashMap<>();

        public Reply(int status, Object body) {
            this.status = status;
            this.body = body;
        }

        public Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    private static StandInServer running;

    private final HttpServer server;
    private final JsonObject store;
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final Gson gson = new Gson();
    private final AtomicInteger answering = new AtomicInteger();
    private volatile long lastAnswered = System.currentTimeMillis();

    private StandInServer(JsonObject seed) throws IOException {
        store = seed;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            answering.incrementAndGet();
            try {
                handle(exchange);
            } finally {
                lastAnswered = System.currentTimeMillis();
                answering.decrementAndGet();
            }
        });
        server.start();
    }

    /** Starts the server once (seeded from stubs/standin-data/*.json) and points the app at it. */
    public static synchronized StandInServer start() {
        if (running == null) {
            try {
                JsonObject seed = new JsonObject();
                File[] parts = new File(System.getProperty("standin.root", "."), "stubs/standin-data").listFiles();
                for (File part : parts == null ? new File[0] : parts) {
                    String text = new String(Files.readAllBytes(part.toPath()), StandardCharsets.UTF_8);
                    JsonParser.parseString(text).getAsJsonObject().entrySet().forEach(e -> seed.add(e.getKey(), e.getValue()));
                }
                running = new StandInServer(seed);
                Routes.register(running);
            } catch (IOException e) {
                throw new IllegalStateException("stand-in server did not start", e);
            }
            System.setProperty("standin.url", running.url());
        }
        return running;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public JsonObject store() {
        return store;
    }

    /** True when no request is open and the last one was answered at least ms ago. */
    public boolean quietFor(long ms) {
        return answering.get() == 0 && System.currentTimeMillis() - lastAnswered >= ms;
    }

    /** Adds an endpoint; path is matched without the query string, e.g. "/api/user/login";
     *  a segment written {name} matches any value and hands it on as the parameter "name". */
    public void route(String path, Route route) {
        routes.put(path, route);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String text = new String(body, StandardCharsets.UTF_8);
        if (type != null && type.contains("json") && text.trim().startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
        } else if (type == null || type.contains("form-urlencoded")) {
            parseForm(text, params);
        }
        exchange.getRequestHeaders().forEach((name, values) -> params.putIfAbsent(name, values.get(0)));
        Route route = routes.get(path);
        for (Map.Entry<String, Route> e : routes.entrySet()) {
            if (route != null) break;
            String[] want = e.getKey().split("/"), got = path.split("/");
            if (!e.getKey().contains("{") || want.length != got.length) continue;
            Map<String, String> found = new LinkedHashMap<>();
            for (int i = 0; i < want.length && found != null; i++) {
                if (want[i].startsWith("{")) found.put(want[i].substring(1, want[i].length() - 1), got[i]);
                else if (!want[i].equals(got[i])) found = null;
            }
            if (found != null) {
                params.putAll(found);
                route = e.getValue();
            }
        }
        int status = 200;
        String answer;
        if (route == null) {
            status = 404;
            answer = "{\"result\":false,\"message\":\"no stand-in for " + path + "\"}";
        } else {
            Object result;
            synchronized (store) {
                result = route.answer(params, store);
            }
            if (result instanceof Reply) {
                Reply reply = (Reply) result;
                status = reply.status;
                reply.headers.forEach((name, value) -> exchange.getResponseHeaders().set(name, value));
                result = reply.body;
            }
            answer = result instanceof String ? (String) result : gson.toJson(result);
        }
        byte[] out = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        boolean empty = status == 204 || out.length == 0;
        exchange.sendResponseHeaders(status, empty ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            if (!empty) os.write(out);
        }
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.put(key, value);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
