// Stand-in for the app's back end: the HTTP server (JDK com.sun.net.httpserver), routing, token check and JSON replies.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Listens on 127.0.0.1, answers the paths of the app's Retrofit interfaces from an in-memory {@link Store}
 * seeded from seed.json. Usage in tests: {@code StubServer s = StubServer.startOnFreePort(); s.baseUrl(); s.stop();}
 */
public class StubServer {

    /** Paths reachable without a token, as the app's AuthInterceptor excludes them, plus the config lookup and files. */
    private static final String[] PUBLIC = {"api/user/login", "api/user/forgot_password", "api/company/validate", "config", "api/config"};

    final Store store;
    final Map<String, String> tokens = new HashMap<>();
    private final HttpServer http;
    // Eight: a chat socket's long poll holds one while it waits (see ChatRelay).
    private final ExecutorService executor = Executors.newFixedThreadPool(8);
    private final List<Route> routes = new ArrayList<>();
    private final String baseUrl;
    boolean verbose;
    /** The chat relay that /socket.io/ is handed on to, once one is started. */
    volatile ChatRelay chat;
    /** Tests' hooks by path, run as such a request arrives, before it is answered: what happens while the app waits on it. */
    public final Map<String, Runnable> onRequest = new java.util.concurrent.ConcurrentHashMap<>();

    public StubServer(int port) throws IOException {
        this(port, null);
    }

    /** Binds 127.0.0.1:port (0 = a free port) and loads the seed (seedPath, or the default lookup in {@link Store#load}). */
    public StubServer(int port, String seedPath) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.createContext("/socket.io/", ex -> {
            ChatRelay relay = chat;
            if (relay != null) relay.forward(ex);
            else {
                ex.sendResponseHeaders(404, -1);
                ex.close();
            }
        });
        http.setExecutor(executor);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        try {
            store = Store.load(seedPath, baseUrl);
        } catch (IOException | RuntimeException e) {
            http.stop(0);
            throw e;
        }
        Routes.register(this);
        JobRoutes.register(this);
        SalesRoutes.register(this);
    }

    /** Starts serving and returns the base URL, e.g. http://127.0.0.1:PORT/ */
    public String start() {
        http.start();
        return baseUrl;
    }

    public static StubServer startOnFreePort() throws IOException {
        StubServer server = new StubServer(0);
        server.start();
        return server;
    }

    public String baseUrl() {
        return baseUrl;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    // ---- routing ----

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    private record Route(String method, String[] segs, Handler handler) {
        int params() {
            int n = 0;
            for (String s : segs) if (s.startsWith("{")) n++;
            return n;
        }
    }

    void on(String method, String path, Handler handler) {
        routes.add(new Route(method, path.split("/"), handler));
    }

    /** A failed call: answered with the status and {"type":"error","message":...}. */
    static final class HttpError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** A reply that is not JSON (a file, a PDF). */
    record Raw(String contentType, byte[] bytes) {
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            Req r = new Req(ex, baseUrl);
            Object result = dispatch(r);
            if (result instanceof Raw raw) {
                out = raw.bytes();
                type = raw.contentType();
            } else {
                JsonElement json = result instanceof JsonElement je ? je : J.ok();
                synchronized (store) {
                    json = store.expand(json, 0);
                }
                out = new Gson().toJson(json).getBytes(StandardCharsets.UTF_8);
            }
        } catch (HttpError e) {
            status = e.status;
            out = new Gson().toJson(J.error(e.getMessage())).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = new Gson().toJson(J.error(String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        if (verbose) System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Object dispatch(Req r) throws Exception {
        Route best = null;
        boolean pathKnown = false;
        for (Route route : routes) {
            if (!matches(route.segs(), r.segs)) continue;
            pathKnown = true;
            if (route.method().equals(r.method) && (best == null || route.params() < best.params())) best = route;
        }
        if (best == null) throw new HttpError(pathKnown ? 405 : 404, "No endpoint " + r.method + " /" + r.path);
        for (int i = 0; i < best.segs().length; i++) {
            String s = best.segs()[i];
            if (s.startsWith("{")) r.params.put(s.substring(1, s.length() - 1), r.segs[i]);
        }
        if (!r.path.startsWith("files/") && !isPublic(r.path)) {
            String auth = r.header("Authorization");
            String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
            synchronized (store) {
                String uid = token == null ? null : tokens.get(token);
                r.user = uid == null ? null : store.get("users", uid);
            }
            if (r.user == null) throw new HttpError(401, "Unauthorized");
            r.token = token;
        }
        Runnable hook = onRequest.get(r.path);
        if (hook != null) hook.run();
        synchronized (store) {
            return best.handler().handle(r);
        }
    }

    private static boolean isPublic(String path) {
        for (String p : PUBLIC) if (p.equals(path)) return true;
        return false;
    }

    private static boolean matches(String[] pattern, String[] segs) {
        if (pattern.length != segs.length) return false;
        for (int i = 0; i < pattern.length; i++) {
            if (!pattern[i].startsWith("{") && !pattern[i].equals(segs[i])) return false;
        }
        return true;
    }

    String newToken(String userUid) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, userUid);
        return token;
    }

    // ---- one request ----

    /** What a handler reads: path parameters, query, body (JSON or multipart) and the signed-in user. */
    static final class Req {
        final String method;
        final String path;
        final String[] segs;
        final String baseUrl;
        final Map<String, String> query = new LinkedHashMap<>();
        final Map<String, String> params = new HashMap<>();
        final byte[] body;
        private final HttpExchange ex;
        JsonObject user;
        String token;
        private JsonObject json;
        private Map<String, Multipart.Part> parts;

        Req(HttpExchange ex, String baseUrl) throws IOException {
            this.ex = ex;
            this.baseUrl = baseUrl;
            method = ex.getRequestMethod();
            String raw = ex.getRequestURI().getRawPath();
            while (raw.startsWith("/")) raw = raw.substring(1);
            while (raw.endsWith("/")) raw = raw.substring(0, raw.length() - 1);
            segs = raw.split("/", -1);
            for (int i = 0; i < segs.length; i++) segs[i] = URLDecoder.decode(segs[i].replace("+", "%2B"), StandardCharsets.UTF_8);
            path = String.join("/", segs);
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) {
                for (String pair : q.split("&")) {
                    if (pair.isEmpty()) continue;
                    int eq = pair.indexOf('=');
                    String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                    String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                    query.putIfAbsent(k, v);
                }
            }
            body = ex.getRequestBody().readAllBytes();
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        /** Query value, "" when absent. */
        String q(String key) {
            String v = query.get(key);
            return v == null ? "" : v;
        }

        int qi(String key, int def) {
            try {
                return Integer.parseInt(q(key).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        String p(String key) {
            return params.get(key);
        }

        String userUid() {
            return J.s(user, "user_uid");
        }

        /** The body as a JSON object: parsed JSON, or the text fields of a multipart/form body; {} when empty. */
        @SuppressWarnings("deprecation") // JsonParser.parse, kept for Gson releases before 2.8.6
        JsonObject json() {
            if (json != null) return json;
            String ct = header("Content-Type");
            if (ct != null && (ct.startsWith("multipart/") || ct.startsWith("application/x-www-form-urlencoded"))) {
                json = new JsonObject();
                if (ct.startsWith("multipart/")) {
                    for (Multipart.Part part : parts().values()) {
                        if (part.filename() == null) json.addProperty(part.name(), part.text());
                    }
                } else {
                    for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                        int eq = pair.indexOf('=');
                        if (eq > 0) json.addProperty(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                                URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                    }
                }
                return json;
            }
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.isEmpty()) return json = new JsonObject();
            try {
                JsonElement e = new JsonParser().parse(text);
                json = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            } catch (RuntimeException e) {
                throw new HttpError(400, "Body is not JSON");
            }
            return json;
        }

        /** The body's object under key when wrapped ({"job": {...}}), else the body itself. */
        JsonObject unwrap(String key) {
            JsonObject b = json();
            return b.has(key) && b.get(key).isJsonObject() ? b.getAsJsonObject(key) : b;
        }

        Map<String, Multipart.Part> parts() {
            if (parts == null) parts = Multipart.parse(header("Content-Type"), body);
            return parts;
        }
    }
}
