/*
 * Replaces the app's REST backend (the server behind R.string.api_base_url, every path of
 * network/api/*.java), which can't be had, and the Tencent IM message relay used by the TIM
 * replacement in stubs/com/tencent (im/send, im/history, im/poll), plus the Qiniu upload host
 * (POST upload, R.string.upload_host) and the H5 pages the app opens (h5/...).
 * A small HTTP server (JDK com.sun.net.httpserver + Gson), state in memory, seeded from
 * stubs/backend/seed.json. Start: BackendServer.main (port 18080 or args[0]); tests call
 * BackendServer.ensureStarted() (through TestBackend) and read sent captchas with lastCaptcha(mobile).
 * Errors: HTTP 499 {errCode, errMessage, errLevel}, 400 bad request, 401 missing or unknown X-Auth-Token.
 * Seed users: A advisee u1 / 13800000001 / token "token-a", B advisor u2 / 13800000002 / token "token-b"
 * (tokens from sign-in work as well). Orders follow network/model/OrderState: 00 created -> 20 paid
 * (couponPay, or alipayInfo then alipayNotify) -> 30 advisor proposed times (or 92 rejected) -> 40 advisee
 * picked a time -> 50 call created -> 90 service ended (then comment); 93 cancelled by the advisee
 * before the call. A step out of order is refused with 499 errCode 4099.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {

    /** One server per port in this class loader; other class loaders of the same JVM reach it over HTTP (test/...). */
    private static final Map<Integer, BackendServer> RUNNING = new HashMap<>();
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    final int port;
    final String base;
    private HttpServer http;
    private Api api;
    private final List<Route> routes = new ArrayList<>();

    private BackendServer(int port) {
        this.port = port;
        this.base = "http://localhost:" + port + "/";
    }

    /** Starts the server on the port (or returns the one already running there in this JVM). */
    public static synchronized BackendServer start(int port) {
        BackendServer running = RUNNING.get(port);
        if (running != null && (running.api == null || running.http != null)) {
            return running;
        }
        BackendServer server = new BackendServer(port);
        try {
            server.http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        } catch (BindException e) {
            // Another class loader of this JVM (or another process) serves the port already:
            // talk to it over HTTP.
            if (!server.ping()) {
                throw new IllegalStateException("port " + port + " is taken by something else", e);
            }
            RUNNING.put(port, server);
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        server.api = new Api(server, Seed.load(server.base));
        server.api.register();
        server.http.createContext("/", server::handle);
        server.http.setExecutor(Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "backend-" + port);
            t.setDaemon(true);
            return t;
        }));
        server.http.start();
        RUNNING.put(port, server);
        log("backend replacement listening on " + server.base);
        return server;
    }

    /** Starts the server on 18080 once per JVM and returns it. */
    public static BackendServer ensureStarted() {
        return start(18080);
    }

    /** The last captcha sent to this mobile (SMS or voice), or null. */
    public String lastCaptcha(String mobile) {
        if (api != null) {
            return api.lastCaptcha(mobile);
        }
        String answer = call("GET", "test/captcha?mobile=" + enc(mobile));
        return answer == null || answer.isEmpty() ? null : answer;
    }

    /**
     * What Alipay's server does after a real payment: marks the order (which asked for its Alipay
     * info) paid. The Alipay stand-in never calls it; only tests do. True when the order was paid.
     */
    public boolean alipayNotify(String orderId) {
        return "success".equals(call("POST", "alipay/notify?orderId=" + enc(orderId)));
    }

    /** Drops all state and reads seed.json again. */
    public void reset() {
        if (api != null) {
            synchronized (api) {
                api.reset(Seed.load(base));
            }
        } else {
            call("POST", "test/reset");
        }
    }

    public void stop() {
        synchronized (BackendServer.class) {
            RUNNING.remove(port);
        }
        if (http != null) {
            stopLocal();
        } else {
            call("POST", "test/stop");
        }
    }

    /** Stops this class loader's server; from inside a request (test/stop) on another thread. */
    void stopLocal() {
        HttpServer h = http;
        http = null;
        if (h != null) {
            if (Thread.currentThread().getName().startsWith("backend-")) {
                new Thread(() -> h.stop(0), "stopper").start();
            } else {
                h.stop(0);
            }
        }
    }

    public int getPort() {
        return port;
    }

    public static void main(String[] args) {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        log("press Ctrl-C to stop");
        try {
            Thread.currentThread().join();
        } catch (InterruptedException ignored) {
        }
    }

    static void log(String line) {
        System.out.println("[backend] " + line);
    }

    // ---------------------------------------------------------------- routing

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{(\\w+)(\\*)?\\}").matcher(path);
            StringBuffer sb = new StringBuffer();
            while (m.find()) {
                names.add(m.group(1));
                m.appendReplacement(sb, m.group(2) != null ? "(.+)" : "([^/]+)");
            }
            m.appendTail(sb);
            pattern = Pattern.compile(sb.toString());
        }
    }

    void on(String method, String path, Handler handler) {
        routes.add(new Route(method, path, handler));
    }

    /** A request as the handlers see it. */
    static final class Req {
        String method;
        String path;
        final Map<String, String> params = new HashMap<>();
        final Map<String, List<String>> query = new LinkedHashMap<>();
        Map<String, List<String>> headers;
        byte[] body;
        private JsonElement json;

        String p(String name) {
            return params.get(name);
        }

        String q(String name) {
            List<String> v = query.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        List<String> qs(String name) {
            List<String> v = query.get(name);
            return v == null ? new ArrayList<>() : v;
        }

        int qi(String name, int def) {
            try {
                return q(name) == null ? def : Integer.parseInt(q(name));
            } catch (NumberFormatException e) {
                throw new ApiError(400, 0, "bad number " + name, "ERROR");
            }
        }

        String header(String name) {
            for (Map.Entry<String, List<String>> e : headers.entrySet()) {
                if (e.getKey() != null && e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) {
                    return e.getValue().get(0);
                }
            }
            return null;
        }

        /** The body as a JSON object; 400 when it is missing or not JSON. */
        JsonObject json() {
            if (json == null) {
                try {
                    json = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
                } catch (RuntimeException e) {
                    throw new ApiError(400, 0, "body is not JSON", "ERROR");
                }
            }
            if (!json.isJsonObject()) {
                throw new ApiError(400, 0, "a JSON object is expected", "ERROR");
            }
            return json.getAsJsonObject();
        }
    }

    /** An answer with its own status, type or bytes. */
    static final class Resp {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] body = new byte[0];
        final Map<String, String> headers = new HashMap<>();

        static Resp status(int status) {
            Resp r = new Resp();
            r.status = status;
            return r;
        }

        static Resp bytes(String type, byte[] body) {
            Resp r = new Resp();
            r.type = type;
            r.body = body;
            return r;
        }
    }

    /** An error answer: 499 with the app's error body, or a plain status. */
    static final class ApiError extends RuntimeException {
        final int status;
        final int code;
        final String level;

        ApiError(int status, int code, String message, String level) {
            super(message);
            this.status = status;
            this.code = code;
            this.level = level;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Resp resp;
        Req r = new Req();
        try {
            r.method = ex.getRequestMethod().toUpperCase();
            String raw = ex.getRequestURI().getRawPath();
            r.path = URLDecoder.decode(raw.replace("+", "%2B"), "UTF-8").replaceAll("^/+", "");
            parseQuery(ex.getRequestURI().getRawQuery(), r.query);
            r.headers = ex.getRequestHeaders();
            r.body = readAll(ex.getRequestBody());
            resp = dispatch(r);
        } catch (ApiError e) {
            resp = error(e);
        } catch (Exception e) {
            e.printStackTrace();
            resp = error(new ApiError(500, 500, String.valueOf(e), "ERROR"));
        }
        log(r.method + " /" + r.path + (r.query.isEmpty() ? "" : "?" + ex.getRequestURI().getRawQuery()) + " -> " + resp.status);
        ex.getResponseHeaders().set("Content-Type", resp.type);
        for (Map.Entry<String, String> h : resp.headers.entrySet()) {
            ex.getResponseHeaders().set(h.getKey(), h.getValue());
        }
        boolean noBody = "HEAD".equals(r.method) || resp.status == 204 || resp.status == 304;
        ex.sendResponseHeaders(resp.status, noBody ? -1 : resp.body.length);
        if (!noBody) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(resp.body);
            }
        }
        ex.close();
    }

    private Resp dispatch(Req r) throws Exception {
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(r.path);
            if (!m.matches()) {
                continue;
            }
            pathKnown = true;
            if (!route.method.equals(r.method)) {
                continue;
            }
            for (int i = 0; i < route.names.size(); i++) {
                r.params.put(route.names.get(i), m.group(i + 1));
            }
            Object result;
            String text;
            synchronized (api) {
                result = route.handler.handle(r);
                // serialised under the lock: the result may be live state that another request changes
                text = result == null ? "{}" : result instanceof String ? (String) result
                        : result instanceof Resp ? null : GSON.toJson(result);
            }
            if (result instanceof Resp) {
                return (Resp) result;
            }
            Resp resp = new Resp();
            resp.body = text.getBytes(StandardCharsets.UTF_8);
            if (result instanceof String) {
                resp.type = "text/plain; charset=utf-8";
            }
            return resp;
        }
        if (pathKnown) {
            return error(new ApiError(405, 405, "method not allowed", "ERROR"));
        }
        return error(new ApiError(404, 404, "no such path: " + r.path, "ERROR"));
    }

    private static Resp error(ApiError e) {
        Resp resp = Resp.status(e.status);
        JsonObject body = new JsonObject();
        body.addProperty("errCode", e.code);
        body.addProperty("errMessage", e.getMessage());
        body.addProperty("errLevel", e.level);
        resp.body = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        return resp;
    }

    static void parseQuery(String raw, Map<String, List<String>> into) throws IOException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static String enc(String s) {
        try {
            return URLEncoder.encode(s == null ? "" : s, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Plain HTTP call to a server of this JVM started by another class loader (or another process). */
    private String call(String method, String path) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
            c.setRequestMethod(method);
            c.setConnectTimeout(2000);
            c.setReadTimeout(5000);
            if ("POST".equals(method)) {
                c.setDoOutput(true);
                c.getOutputStream().write("{}".getBytes(StandardCharsets.UTF_8));
            }
            if (c.getResponseCode() != 200) {
                return null;
            }
            try (InputStream in = c.getInputStream()) {
                return new String(readAll(in), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            return null;
        }
    }

    private boolean ping() {
        return "backend".equals(call("GET", "test/ping"));
    }

    /** Reads seed.json: stubs/backend/seed.json next to the sources, or the copy on the class path. */
    static final class Seed {
        static JsonObject load(String base) {
            String text = null;
            String[] candidates = {System.getProperty("backend.seed", ""), "stubs/backend/seed.json", "../stubs/backend/seed.json"};
            for (String c : candidates) {
                File f = new File(c);
                if (!c.isEmpty() && f.isFile()) {
                    try (InputStream in = new FileInputStream(f)) {
                        text = new String(readAll(in), StandardCharsets.UTF_8);
                        break;
                    } catch (IOException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
            if (text == null) {
                InputStream in = BackendServer.class.getResourceAsStream("seed.json");
                if (in == null) {
                    throw new IllegalStateException("seed.json not found (run from the project root or set -Dbackend.seed)");
                }
                try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                    StringBuilder sb = new StringBuilder();
                    char[] buf = new char[4096];
                    int n;
                    while ((n = reader.read(buf)) > 0) {
                        sb.append(buf, 0, n);
                    }
                    text = sb.toString();
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
            return new JsonParser().parse(text.replace("{base}", base)).getAsJsonObject();
        }
    }
}
