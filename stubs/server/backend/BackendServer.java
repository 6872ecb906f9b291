/*
 * Stand-in for the AusCashier app's backend server: the host http://api.cashier.example and the
 * fixed-IP host that CashierApi.queryPayInfo names (http://192.168.1.36:84). Used for runs and
 * tests only. It listens on 127.0.0.1; the app reaches it through the http.proxyHost/proxyPort
 * settings, so request lines arrive in absolute form and only the URI path is matched.
 */
package backend;

import backend.State.Order;
import backend.Wire.Reply;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Start with {@link #start(int)} (port 0 = any free port); {@link #state()} gives the data and the
 * payer's side ({@link State#payOrder}, {@link State#payByAuthCode}, {@link State#failOrder}).
 * <p>HTTP, besides the app's API (POST, AES/Base64 XML, see {@link Wire}):
 * <ul>
 * <li>GET the update URL's path (e.g. /download/AusCashier.apk): the APK file;</li>
 * <li>POST /payer/pay, /payer/scan, /payer/fail (each with orderid=, shorturl= or authcode=;
 * fail also takes state=PAYERROR|CLOSED and msg=), POST to a QR's shorturl (= /payer/pay),
 * /payer/settle (merid=), /payer/withdrawal (trano=, approve=1|0); GET /payer/orders lists the
 * orders. Parameters may be in the query string or a form body; replies are plain text, 409 when
 * the order is not in a fitting state.</li>
 * </ul>
 */
public final class BackendServer {
    private final HttpServer http;
    private final ExecutorService pool;
    private final State state;
    private final Handlers handlers;
    private volatile boolean verbose;

    private BackendServer(HttpServer http, State state) {
        this.http = http;
        this.state = state;
        this.handlers = new Handlers(state);
        this.pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-http");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
    }

    /** Starts on 127.0.0.1:port with the default seed (see {@link #defaultSeed}). */
    public static BackendServer start(int port) throws IOException {
        return start(port, (Path) null);
    }

    /** Starts on 127.0.0.1:port with the given seed file (null = the default seed). */
    public static BackendServer start(int port, Path seed) throws IOException {
        return start(port, State.fromSeed(seed == null ? defaultSeed() : loadSeed(Files.newInputStream(seed))));
    }

    /** Starts on 127.0.0.1:port serving a state built by the caller. */
    public static BackendServer start(int port, State state) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        BackendServer server = new BackendServer(http, state);
        http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public State state() {
        return state;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Logs each request to stderr. */
    public BackendServer verbose(boolean on) {
        verbose = on;
        return this;
    }

    /** args: [port [seed-file]]. Prints the port, then serves until killed. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        Path seed = args.length > 1 ? Paths.get(args[1]) : null;
        BackendServer server = start(port, seed).verbose(true);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println(server.port());
        System.out.flush();
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------ seed

    /**
     * The default seed: the file named by system property backend.seed, else the classpath resource
     * /seed.properties or /backend/seed.properties, else stubs/server/seed.properties under the
     * working directory or one of its parents.
     */
    public static Properties defaultSeed() throws IOException {
        String prop = System.getProperty("backend.seed");
        if (prop != null && !prop.isEmpty()) return loadSeed(Files.newInputStream(Paths.get(prop)));
        for (String res : new String[] {"/seed.properties", "/backend/seed.properties"}) {
            InputStream in = BackendServer.class.getResourceAsStream(res);
            if (in != null) return loadSeed(in);
        }
        for (Path dir = Paths.get("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
            Path p = dir.resolve("stubs/server/seed.properties");
            if (Files.isRegularFile(p)) return loadSeed(Files.newInputStream(p));
        }
        throw new IOException("seed.properties not found (set -Dbackend.seed=<file>)");
    }

    static Properties loadSeed(InputStream in) throws IOException {
        Properties p = new Properties();
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            p.load(r);
        }
        return p;
    }

    // ------------------------------------------------------------------ HTTP

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            byte[] body = readAll(ex.getRequestBody());
            if (path.startsWith("/payer/")) {
                payer(ex, path, method, body);
            } else if ("GET".equals(method) && path.equals(URI.create(state.versionUrl).getPath())) {
                byte[] apk;
                synchronized (state) {
                    apk = state.apk;
                }
                ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
                send(ex, 200, apk);
            } else if ("POST".equals(method)) {
                api(ex, path, new String(body, StandardCharsets.US_ASCII));
            } else {
                send(ex, 404, "not found\n".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, ("error: " + e + "\n").getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String path, String body) throws IOException {
        String xml = body.trim().isEmpty() ? null : Wire.decrypt(body);
        Map<String, String> params = xml == null ? new LinkedHashMap<>() : Wire.parseParams(xml);
        Reply reply;
        try {
            reply = handlers.handle(path, params); // no side effects without parameters
            if (reply != null && xml == null) reply = new Reply("65");
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = new Reply("99");
        }
        if (reply == null) {
            send(ex, 404, "not found\n".getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (verbose) {
            String op = params.containsKey("typemthod") ? params.get("typemthod")
                    : params.containsKey("funname") ? params.get("funname") + "/" + params.get("paymethod") : "";
            System.err.println("POST " + path + " " + op + " -> " + reply.flag());
        }
        ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        send(ex, 200, Wire.encrypt(reply.toXml()).getBytes(StandardCharsets.US_ASCII));
    }

    private void payer(HttpExchange ex, String path, String method, byte[] body) throws IOException {
        Map<String, String> p = form(ex.getRequestURI().getRawQuery());
        p.putAll(form(new String(body, StandardCharsets.UTF_8)));
        String text;
        int status = 200;
        String key = p.containsKey("orderid") ? p.get("orderid") : p.containsKey("shorturl") ? p.get("shorturl")
                : p.get("authcode");
        if (path.startsWith("/payer/qr/")) { // the QR's shorturl itself: POST to it pays
            key = "http://api.cashier.example" + path;
            path = "/payer/pay";
        }
        try {
            if (path.equals("/payer/orders")) {
                text = listOrders();
            } else if (!"POST".equals(method)) {
                status = 405;
                text = "use POST";
            } else if (path.equals("/payer/pay")) {
                text = describe(state.payOrder(key));
            } else if (path.equals("/payer/scan")) {
                text = describe(state.scan(key));
            } else if (path.equals("/payer/fail")) {
                text = describe(state.failOrder(key, p.get("state"), p.get("msg")));
            } else if (path.equals("/payer/settle")) {
                State.Withdrawal w = state.settle(p.get("merid"));
                text = w == null ? "nothing to settle" : "settled " + w.trano + " " + State.money(w.amountCents);
            } else if (path.equals("/payer/withdrawal")) {
                State.Withdrawal w = state.completeWithdrawal(p.get("trano"), !"0".equals(p.get("approve")));
                text = w.trano + " examflag " + w.examflag;
            } else {
                status = 404;
                text = "not found";
            }
        } catch (IllegalStateException e) {
            status = 409;
            text = e.getMessage();
        }
        if (verbose) System.err.println(method + " " + path + " " + p + " -> " + status + " " + text);
        ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        send(ex, status, (text + "\n").getBytes(StandardCharsets.UTF_8));
    }

    private String listOrders() {
        StringBuilder sb = new StringBuilder();
        synchronized (state) {
            for (Order o : state.orders.values()) sb.append(describe(o)).append('\n');
        }
        return sb.length() == 0 ? "no orders" : sb.toString().trim();
    }

    private static String describe(Order o) {
        return o.orderId + " " + State.money(o.amountCents) + " " + o.method + " " + o.state
                + (o.authCode == null ? "" : " authcode=" + o.authCode)
                + (o.shortUrl == null ? "" : " shorturl=" + o.shortUrl);
    }

    private static Map<String, String> form(String text) {
        Map<String, String> out = new LinkedHashMap<>();
        if (text == null) return out;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                try {
                    out.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8").trim(),
                            URLDecoder.decode(pair.substring(eq + 1), "UTF-8").trim());
                } catch (IOException ignored) {
                    // UTF-8 is always there
                }
            }
        }
        return out;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, byte[] body) throws IOException {
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
