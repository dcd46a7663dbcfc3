// Stand-in for the app's backend, which can't be had: a small HTTP server that keeps what the app sends and answers from it and from a seed.
package server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Serves the paths of onemap.peldavio.com.gjonemap.ApiUrls on 127.0.0.1.
 * Settings (system properties): stub.port (default 8090, or the first argument),
 * stub.seed (seed folder, default stubs/server/seed), stub.data (data folder, default target/stub-data).
 * Requests are form posts, query strings or multipart bodies; "token" routes answer code 402 for an
 * unknown or expired token and 403 for a cancelled user; "sign" is not checked.
 */
public class StubServer {

    /** Every module's endpoints: a new part adds its Routes class here. */
    static final List<Routes> ROUTES = Arrays.asList(
            new AccountRoutes(),
            new FileRoutes(),
            new MapRoutes(),
            new StatisticalRoutes(),
            new EngineeringRoutes(),
            new RoadRoutes(),
            new PlanRoutes(),
            new ReportRoutes(),
            new AnytimeRoutes(),
            new MaintainSafeRoutes(),
            new ConstructRoutes(),
            new AssessRoutes(),
            new MaintainRoutes(),
            new CollectionRoutes(),
            new RoadLongRoutes(),
            new FerryRoutes());

    private final Map<String, Routes.Handler> open = new LinkedHashMap<>();
    private final Map<String, Routes.Handler> secured = new LinkedHashMap<>();
    private final Map<String, Routes.Handler> prefixes = new LinkedHashMap<>();
    private final State state;
    private HttpServer http;
    private ExecutorService executor;

    public StubServer(State state) {
        this.state = state;
        for (Routes r : ROUTES) {
            r.register(this);
        }
    }

    /**
     * A path that needs a live token (form, query or multipart field "token"). Each path has one handler: where
     * several modules send to one path, the module that registers it picks the answer from the request.
     */
    public void route(String path, Routes.Handler handler) {
        if (secured.put(path, handler) != null) {
            throw new IllegalStateException("path registered twice: " + path);
        }
    }

    /** A path open without a token (login, app info, downloads). */
    public void open(String path, Routes.Handler handler) {
        open.put(path, handler);
    }

    /** Every path under a prefix, without a token; the handler reads the remainder in req.rest. */
    public void prefix(String prefix, Routes.Handler handler) {
        prefixes.put(prefix, handler);
    }

    public State state() {
        return state;
    }

    /** Starts on 127.0.0.1 at the port (0 = a free port) with the settings' folders. */
    public static StubServer start(int port) throws IOException {
        State state = new State(new File(System.getProperty("stub.seed", "stubs/server/seed")),
                new File(System.getProperty("stub.data", "target/stub-data")));
        StubServer server = new StubServer(state);
        server.listen(port);
        return server;
    }

    public void listen(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        executor = Executors.newCachedThreadPool();
        http.setExecutor(executor);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** http://127.0.0.1:port/ — the value for the app's gjonemap.server setting. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        String path = ex.getRequestURI().getPath();
        try {
            Request req = new Request(ex, state);
            reply = dispatch(req);
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.envelope(500, "服务器异常: " + e, null);
        }
        System.out.println("[stub] " + ex.getRequestMethod() + " " + path + " -> " + reply.status);
        for (Map.Entry<String, String> h : reply.headers.entrySet()) {
            ex.getResponseHeaders().set(h.getKey(), h.getValue());
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Reply dispatch(Request req) throws Exception {
        Routes.Handler h = open.get(req.path);
        if (h != null) {
            return h.handle(req);
        }
        h = secured.get(req.path);
        if (h != null) {
            JsonObject user = state.tokenUser(req.param("token"));
            if (user == null) {
                return Reply.envelope(402, "登录已超时，请重新登录", null);
            }
            if (State.cancelled(user)) {
                return Reply.envelope(403, "账号已注销，请联系管理员", null);
            }
            req.user = user;
            return h.handle(req);
        }
        for (Map.Entry<String, Routes.Handler> p : prefixes.entrySet()) {
            if (req.path.startsWith(p.getKey())) {
                req.rest = req.path.substring(p.getKey().length());
                return p.getValue().handle(req);
            }
        }
        return Reply.notFound(req.path);
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("stub.port", "8090"));
        StubServer server = start(port);
        System.out.println("Stub server on " + server.baseUrl() + " (seed " + server.state.seedDir
                + ", data " + server.state.dataDir + ")");
    }
}
