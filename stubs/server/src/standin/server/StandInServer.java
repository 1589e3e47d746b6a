// Stand-in for the supervision server that can't be had: one in-process HTTP server (com.sun.net.httpserver) that
// answers both of the app's addresses, UrlConstant.server_url (/Api/{Controller}/{action}) and
// UrlConstant.resource_server_url (/Api/Upload/Supervision, /Uploads/..., /Rank/...), from in-memory tables
// loaded from the seed JSON files in stubs/server/seed.
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StandInServer {

    /** Answers one route. */
    public interface Endpoint {
        Reply handle(Request request) throws IOException;
    }

    /** The endpoint-specific code of one area of the app; it registers its routes with on()/onPublic(). */
    public interface Area {
        void register(StandInServer server);
    }

    /** Every area with endpoint-specific code. A new area file adds one line here. */
    private static final List<Area> AREAS = List.of(
            new AccountEndpoints(),
            new DataEndpoints(),
            new ResourceEndpoints(),
            new PickerEndpoints(),
            new InspectionEndpoints(),
            new SamplingEndpoints(),
            new SteeringEndpoints(),
            new VisitEndpoints(),
            new RandomCheckEndpoints(),
            new FeastEndpoints(),
            new ImportantEndpoints(),
            new EnterpriseEndpoints(),
            new LedgerEndpoints(),
            new StatisticsEndpoints(),
            new YZDrugEndpoints(),
            new CameraEndpoints(),
            new RiskRatingEndpoints(),
            new SupervisionPlanEndpoints());

    /** Seed folder, relative to the project basedir unless the system property standin.seed names another. */
    public static final String SEED_DIR = System.getProperty("standin.seed", "stubs/server/seed");
    /** Seed text may name the server's own address as {{base_url}}; it is replaced at load and when served. */
    public static final String BASE_URL_MARK = "{{base_url}}";

    private static StandInServer shared;

    private final HttpServer http;
    private final Path seedDir = Paths.get(SEED_DIR);
    private final Path uploadDir;
    private final Map<String, List<JSONObject>> tables = new ConcurrentHashMap<>();
    private final Map<String, JSONObject> documents = new ConcurrentHashMap<>();
    /** token -> username */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, Endpoint> routes = new HashMap<>();
    private final Set<String> publicRoutes = new HashSet<>();

    private StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        uploadDir = Files.createTempDirectory("standin-uploads");
        loadSeeds();
        for (Area area : AREAS) {
            area.register(this);
        }
        http.createContext("/", this::exchange);
        http.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "standin-server");
            thread.setDaemon(true);
            return thread;
        }));
        http.start();
    }

    /**
     * The one server of this JVM (tests): on 127.0.0.1 at a free port, with the system properties server_url and
     * resource_server_url set to it, so UrlConstant picks it up when it loads. Its threads are daemons.
     */
    public static synchronized StandInServer startShared() {
        if (shared == null) {
            StandInServer[] started = new StandInServer[1];
            RuntimeException[] failure = new RuntimeException[1];
            // Threads inherit daemon status: started from a daemon thread, the HTTP dispatcher lets the JVM exit.
            Thread starter = new Thread(() -> {
                try {
                    started[0] = start(0);
                } catch (RuntimeException e) {
                    failure[0] = e;
                }
            });
            starter.setDaemon(true);
            starter.start();
            try {
                starter.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new IllegalStateException(e);
            }
            if (failure[0] != null) {
                throw failure[0];
            }
            shared = started[0];
            System.setProperty("server_url", shared.baseUrl());
            System.setProperty("resource_server_url", shared.baseUrl());
        }
        return shared;
    }

    /** A new server on 127.0.0.1 at port (0 = a free port). */
    public static StandInServer start(int port) {
        try {
            return new StandInServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server could not start", e);
        }
    }

    public void stop() {
        http.stop(0);
        synchronized (StandInServer.class) {
            if (shared == this) {
                shared = null;
            }
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** The live rows of a table (one per controller, e.g. "Enterprise"); an unknown name gives a new empty table. */
    public List<JSONObject> table(String name) {
        return tables.computeIfAbsent(name, key -> new CopyOnWriteArrayList<>());
    }

    /** The names of all tables, sorted. */
    public List<String> tableNames() {
        return tables.keySet().stream().sorted().toList();
    }

    /** A seed file holding one JSON object (e.g. "Dictionary"), or null. */
    public JSONObject document(String name) {
        return documents.get(name);
    }

    /** A valid token for a manager (e.g. "admin"), as if that user had logged in. */
    public String token(String username) {
        if (manager(username) == null) {
            throw new IllegalArgumentException("no manager " + username + " in table Manager");
        }
        for (Map.Entry<String, String> entry : tokens.entrySet()) {
            if (entry.getValue().equals(username)) {
                return entry.getKey();
            }
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, username);
        return token;
    }

    /** A fresh token for username (each login gets its own). */
    String newToken(String username) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, username);
        return token;
    }

    /** The manager row a token belongs to, or null. */
    public JSONObject user(String token) {
        String username = token == null ? null : tokens.get(token);
        return username == null ? null : manager(username);
    }

    public JSONObject manager(String username) {
        for (JSONObject row : table("Manager")) {
            if (username.equals(row.getString("username"))) {
                return row;
            }
        }
        return null;
    }

    /** Route "Controller/action" (or "Controller/*") under /Api, checked for a token; or a raw path like "/Rank/Index" (a path ending in "/" is a prefix). */
    public void on(String route, Endpoint endpoint) {
        routes.put(route, endpoint);
    }

    /** As on(), for /Api routes the app calls without a token. */
    public void onPublic(String route, Endpoint endpoint) {
        routes.put(route, endpoint);
        publicRoutes.add(route);
    }

    public Path seedDir() {
        return seedDir;
    }

    public Path uploadDir() {
        return uploadDir;
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /**
     * Every *.json file of the seed folder (// comments allowed): an array becomes the table of that name, an object a
     * document. "Table.area.json" adds its rows to Table, so several areas can seed one table.
     */
    private void loadSeeds() throws IOException {
        if (!Files.isDirectory(seedDir)) {
            throw new IOException("seed folder not found: " + seedDir.toAbsolutePath() + " (system property standin.seed)");
        }
        List<Path> sorted = new ArrayList<>();
        try (DirectoryStream<Path> files = Files.newDirectoryStream(seedDir, "*.json")) {
            files.forEach(sorted::add);
        }
        sorted.sort(null);
        for (Path file : sorted) {
            String name = file.getFileName().toString().replaceFirst("\\..*$", "");
            String text = dates(Files.readString(file, StandardCharsets.UTF_8).replace(BASE_URL_MARK, baseUrl()));
            Object value = JSON.parse(text, Feature.OrderedField, Feature.AllowComment);
            if (value instanceof JSONArray array) {
                List<JSONObject> rows = table(name);
                for (int i = 0; i < array.size(); i++) {
                    rows.add(array.getJSONObject(i));
                }
            } else if (value instanceof JSONObject object) {
                documents.put(name, object);
            }
        }
    }

    private static final Pattern DATE_MARK = Pattern.compile("\\{\\{today([+-]\\d+)?}}");

    /** Seed dates relative to the day the server starts: {{today}}, {{today-3}}, {{today+20}} (yyyy-MM-dd), {{year}}. */
    static String dates(String text) {
        Matcher mark = DATE_MARK.matcher(text.replace("{{year}}", String.valueOf(LocalDate.now().getYear())));
        StringBuilder out = new StringBuilder();
        while (mark.find()) {
            long days = mark.group(1) == null ? 0 : Long.parseLong(mark.group(1).replace("+", ""));
            mark.appendReplacement(out, LocalDate.now().plusDays(days).toString());
        }
        return mark.appendTail(out).toString();
    }

    private void exchange(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Request request = new Request(this, exchange);
            if (Boolean.getBoolean("standin.log")) {
                System.err.println("standin: " + request.method + " " + request.path + " " + request.params.keySet());
            }
            synchronized (this) {
                reply = route(request);
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.fail(500, "stand-in server error: " + e);
        }
        byte[] body = reply.body;
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Reply route(Request request) throws IOException {
        if (request.controller != null) {
            String key = request.controller + "/" + request.action;
            String wildcard = request.controller + "/*";
            Endpoint endpoint = routes.containsKey(key) ? routes.get(key) : routes.get(wildcard);
            boolean open = publicRoutes.contains(routes.containsKey(key) ? key : wildcard);
            if (!open && request.user == null) {
                return Reply.fail(401, "登录已失效，请重新登录");
            }
            return endpoint != null ? endpoint.handle(request) : Generic.handle(request);
        }
        Endpoint endpoint = routes.get(request.path);
        if (endpoint == null) {
            String best = null;
            for (String route : routes.keySet()) {
                if (route.startsWith("/") && route.endsWith("/") && request.path.startsWith(route)
                        && (best == null || route.length() > best.length())) {
                    best = route;
                }
            }
            endpoint = best == null ? null : routes.get(best);
        }
        return endpoint != null ? endpoint.handle(request) : Reply.html(404, "<h1>404</h1>" + request.path);
    }

    /** Runs the server on its own: the port is the argument (default 8080). */
    public static void main(String[] args) {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stand-in supervision server on " + server.baseUrl() + " (seed " + server.seedDir.toAbsolutePath() + ")");
    }
}
