// Stand-in for the driver app's backend (the driver REST API, its location API and the country
// calling-code lookup). In-memory state loaded from a seed file; HTTPS on localhost.
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.time.Clock;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * The app's driver backend on https://localhost:PORT/. Start with {@link #start(String)}, stop with
 * {@link #stop()}. Every handler runs under this object's lock.
 *
 * <p>Seed file (JSON): settings{zone?, password_*, token_ttl_seconds, *_refusal_*, ...}, app_version,
 * dispatchers[], drivers[] (phone = login; dispatcher_ids[]; cars[]; optional _devices[]), clients[],
 * trips[] (the API's Trip JSON; driver_id 0 = offered; clients[{id,...}] merged with clients[]),
 * offers[{offer_number, deadline_utc_time, trip_ids[]}], payments[] (object_id = trip id), chat[],
 * calling_codes[]. Times are "now+2h30m", "today+9h", ISO with offset or "yyyy-MM-dd HH:mm:ss" in the
 * server zone (deadline_utc_time in UTC). Keys starting with "_" are never sent.
 */
public final class DriverServer {
    public static final int DEFAULT_PORT = 18443;
    public static final String STORE_PASSWORD = "driverstub";
    public static final String DEFAULT_SEED = "stubs/seed.json";
    public static final String DEFAULT_KEYSTORE = "stubs/server/localhost.p12";

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX");
    private static final DateTimeFormatter PLAIN = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Pattern REL = Pattern.compile("([+-]?)(\\d+)([dhms])");
    /** Allowed forward moves of a trip status (deprecated 3 still leads on). */
    private static final Map<Integer, Set<Integer>> NEXT = Map.of(
            1, Set.of(2), 2, Set.of(9, 3), 3, Set.of(9, 4), 9, Set.of(4), 4, Set.of(5), 5, Set.of(6, 7));
    private static final Set<Integer> ARCHIVE = Set.of(6, 7, 8, 10);

    private final SecureRandom random = new SecureRandom();
    private HttpsServer http;
    private ExecutorService pool;
    private int port;
    private Clock clock = Clock.systemUTC();
    private ZoneId zone = ZoneId.systemDefault();

    private JsonObject settings = new JsonObject();
    private JsonObject appVersion = new JsonObject();
    private JsonArray callingCodes = new JsonArray();
    private final Map<Long, JsonObject> drivers = new LinkedHashMap<>();
    private final Map<Long, JsonObject> dispatchers = new LinkedHashMap<>();
    private final Map<Long, JsonObject> clients = new LinkedHashMap<>();
    private final Map<Long, JsonObject> trips = new LinkedHashMap<>();
    private final Map<String, JsonObject> offers = new LinkedHashMap<>();
    private final Map<Long, JsonObject> payments = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<Long, Pass> passwords = new HashMap<>();
    private final Map<Long, List<JsonObject>> devices = new HashMap<>();
    private final Map<Long, String> rtmTokens = new HashMap<>();
    private final Map<String, String[]> idempotent = new HashMap<>();
    private final Map<Long, byte[]> images = new HashMap<>();
    private final Map<Long, String> imageTypes = new HashMap<>();
    private final List<JsonObject> sms = new ArrayList<>();
    private final List<JsonObject> pushes = new ArrayList<>();
    private final List<JsonObject> pushStatuses = new ArrayList<>();
    private final List<JsonObject> locations = new ArrayList<>();
    private final List<JsonObject> chat = new ArrayList<>();
    private final List<JsonObject> statusLog = new ArrayList<>();
    private final List<JsonObject> fines = new ArrayList<>();
    private final List<String> log = new ArrayList<>();
    private long seq = 1;

    private final List<Route> routes = new ArrayList<>();

    private static final class Session {
        final long driverId; final char kind; final Instant expires;
        Session(long driverId, char kind, Instant expires) { this.driverId = driverId; this.kind = kind; this.expires = expires; }
    }

    private static final class Pass {
        String code; Instant issued; final Deque<Instant> history = new ArrayDeque<>();
    }

    /** An error answered with the API's envelope. */
    public static final class ApiException extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status; final int code;
        ApiException(int status, int code, String message) { super(message); this.status = status; this.code = code; }
    }

    private interface Handler { Object handle(Req r, Matcher m) throws Exception; }

    private static final class Route {
        final String method; final Pattern path; final char auth; final Handler handler;
        Route(String method, String path, char auth, Handler handler) {
            this.method = method; this.path = Pattern.compile(path); this.auth = auth; this.handler = handler;
        }
    }

    private static final class Reply {
        final int status; final String type; final byte[] body;
        Reply(int status, String type, byte[] body) { this.status = status; this.type = type; this.body = body; }
        static Reply json(int status, JsonElement e) {
            return new Reply(status, "application/json; charset=UTF-8", GSON.toJson(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static final class Req {
        String method, path, xuuid, host;
        Map<String, List<String>> query = new HashMap<>();
        Headers headers;
        byte[] body;
        long driverId;
        String q(String k) { List<String> v = query.get(k); return v == null || v.isEmpty() ? null : v.get(0); }
        List<String> qs(String k) { return query.getOrDefault(k, List.of()); }
        JsonElement json() {
            try {
                return JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            } catch (RuntimeException e) {
                throw new ApiException(400, 400, "Body is not valid JSON");
            }
        }
        JsonObject obj() {
            JsonElement e = json();
            if (!e.isJsonObject()) throw new ApiException(400, 400, "A JSON object is expected");
            return e.getAsJsonObject();
        }
    }

    // ------------------------------------------------------------------ start / stop / seed

    /** Starts on {@link #DEFAULT_PORT} (or -Ddriver.server.port) with the given seed file (null = default). */
    public static DriverServer start(String seedPath) throws IOException {
        return start(seedPath, Integer.getInteger("driver.server.port", DEFAULT_PORT));
    }

    public static DriverServer start() throws IOException {
        return start(null);
    }

    public static DriverServer start(String seedPath, int port) throws IOException {
        DriverServer s = new DriverServer();
        s.loadSeed(seedPath);
        s.listen(port);
        return s;
    }

    public DriverServer() {
        routes();
    }

    private void listen(int port) throws IOException {
        try {
            String ks = System.getProperty("driver.server.keystore", DEFAULT_KEYSTORE);
            KeyStore store = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(Paths.get(ks))) {
                store.load(in, STORE_PASSWORD.toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(store, STORE_PASSWORD.toCharArray());
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(kmf.getKeyManagers(), null, null);
            http = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            http.setHttpsConfigurator(new HttpsConfigurator(tls));
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("TLS setup failed", e);
        }
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "driver-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
        this.port = http.getAddress().getPort();
    }

    public void stop() {
        if (http != null) http.stop(0);
        if (pool != null) pool.shutdownNow();
        http = null;
    }

    public int port() { return port; }

    public String baseUrl() { return "https://localhost:" + port + "/"; }

    /** Replaces the whole state with the seed file (null = -Ddriver.server.seed or stubs/seed.json). */
    public void loadSeed(String seedPath) throws IOException {
        Path p = Paths.get(seedPath != null ? seedPath : System.getProperty("driver.server.seed", DEFAULT_SEED));
        try (Reader r = Files.newBufferedReader(p, StandardCharsets.UTF_8)) {
            load(r);
        }
    }

    public synchronized void load(Reader seed) {
        for (Map<?, ?> m : Arrays.asList(drivers, dispatchers, clients, trips, offers, payments, sessions, passwords,
                devices, rtmTokens, idempotent, images, imageTypes)) m.clear();
        for (List<?> l : Arrays.asList(sms, pushes, pushStatuses, locations, chat, statusLog, fines, log)) l.clear();
        JsonObject root = JsonParser.parseReader(seed).getAsJsonObject();
        settings = root.has("settings") ? root.getAsJsonObject("settings") : new JsonObject();
        zone = settings.has("zone") ? ZoneId.of(settings.get("zone").getAsString()) : ZoneId.systemDefault();
        appVersion = root.has("app_version") ? root.getAsJsonObject("app_version") : new JsonObject();
        callingCodes = root.has("calling_codes") ? root.getAsJsonArray("calling_codes") : new JsonArray();
        for (JsonElement e : arr(root, "dispatchers")) dispatchers.put(e.getAsJsonObject().get("id").getAsLong(), e.getAsJsonObject());
        for (JsonElement e : arr(root, "clients")) clients.put(e.getAsJsonObject().get("id").getAsLong(), e.getAsJsonObject());
        for (JsonElement e : arr(root, "drivers")) {
            JsonObject d = e.getAsJsonObject();
            drivers.put(d.get("id").getAsLong(), d);
            for (JsonElement dev : arr(d, "_devices")) devices.computeIfAbsent(d.get("id").getAsLong(), k -> new ArrayList<>()).add(dev.getAsJsonObject());
        }
        for (JsonElement e : arr(root, "trips")) putTrip(e.getAsJsonObject());
        for (JsonElement e : arr(root, "offers")) {
            JsonObject o = e.getAsJsonObject();
            o.addProperty("deadline_utc_time", plainUtc(parseUtc(str(o, "deadline_utc_time"))));
            offers.put(str(o, "offer_number"), o);
            for (JsonElement id : arr(o, "trip_ids")) {
                JsonObject t = trips.get(id.getAsLong());
                if (t != null) t.addProperty("deadline_utc_time", str(o, "deadline_utc_time"));
            }
        }
        for (JsonElement e : arr(root, "payments")) {
            JsonObject p = e.getAsJsonObject();
            for (String k : List.of("created_at", "updated_at", "paid_at")) {
                if (has(p, k)) p.addProperty(k, plain(parseTime(str(p, k))));
            }
            if (!has(p, "created_at")) p.addProperty("created_at", plain(now()));
            if (!has(p, "updated_at")) p.addProperty("updated_at", str(p, "created_at"));
            payments.put(p.get("id").getAsLong(), p);
        }
        for (JsonElement e : arr(root, "chat")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject m = saveMessage(c.get("trip_id").getAsLong(), c.get("user_id").getAsInt(), str(c, "text"), str(c, "image_url"));
            if (has(c, "created_at")) m.addProperty("created_at", isoUtc(parseTime(str(c, "created_at"))));
        }
    }

    // ------------------------------------------------------------------ accessors for tests

    /** Shifts the server's notion of "now" (rules, expiries, stamps); null restores the real clock. */
    public synchronized void setClock(Clock c) { clock = c != null ? c : Clock.systemUTC(); }

    /** The last password code issued for a login (digits of the phone), or null. */
    public synchronized String passwordCode(String login) {
        JsonObject d = driverByLogin(login);
        Pass p = d == null ? null : passwords.get(d.get("id").getAsLong());
        return p == null ? null : p.code;
    }

    /** SMS messages sent so far: {phone, text, sent_at}. */
    public synchronized List<JsonObject> sentSms() { return copies(sms); }

    /** Pushes sent so far (PushResponse shape plus "data"). */
    public synchronized List<JsonObject> sentPushes() { return copies(pushes); }

    /** Push receipts received on push-messages/update-status. */
    public synchronized List<JsonObject> pushReceipts() { return copies(pushStatuses); }

    /** Driver locations received on driver-locations, with "uuid" and "received_at". */
    public synchronized List<JsonObject> receivedLocations() { return copies(locations); }

    /** Status changes accepted: {trip_id, from, to, location, x_uuid, at}. */
    public synchronized List<JsonObject> statusChanges() { return copies(statusLog); }

    /** Fines recorded for refused trips or chains. */
    public synchronized List<JsonObject> fines() { return copies(fines); }

    /** Chat messages of a trip, oldest first (MessageChat shape plus trip_id and id). */
    public synchronized List<JsonObject> chatMessages(long tripId) {
        return copies(chat.stream().filter(c -> c.get("trip_id").getAsLong() == tripId).collect(Collectors.toList()));
    }

    /** "METHOD /path STATUS" for every request served. */
    public synchronized List<String> requestLog() { return new ArrayList<>(log); }

    public synchronized JsonObject trip(long id) { JsonObject t = trips.get(id); return t == null ? null : t.deepCopy(); }

    public synchronized JsonObject payment(long id) { JsonObject p = payments.get(id); return p == null ? null : p.deepCopy(); }

    /** Adds (or replaces) a trip given in the seed's trip shape; returns its id. */
    public synchronized long addTrip(String tripJson) {
        return putTrip(JsonParser.parseString(tripJson).getAsJsonObject()).get("id").getAsLong();
    }

    /** Sets fields of a trip the way a dispatcher would (e.g. {"status":8} or {"is_changed":true}). */
    public synchronized void updateTrip(long id, String patchJson) {
        JsonObject t = trips.get(id);
        if (t == null) throw new IllegalArgumentException("no trip " + id);
        for (Map.Entry<String, JsonElement> e : JsonParser.parseString(patchJson).getAsJsonObject().entrySet()) t.add(e.getKey(), e.getValue());
        putTrip(t);
        t.addProperty("updated_at", iso(now()));
    }

    /** The company confirms a payment the driver entered (payment_status 1). */
    public synchronized void confirmPayment(long id) {
        JsonObject p = payments.get(id);
        p.addProperty("payment_status", 1);
        p.addProperty("paid_at", plain(now()));
        p.addProperty("updated_at", plain(now()));
    }

    /** A client writes in the trip's chat. */
    public synchronized JsonObject addClientMessage(long tripId, String text) {
        JsonObject t = trips.get(tripId);
        JsonArray cl = arr(t, "clients");
        int user = cl.size() > 0 ? cl.get(0).getAsJsonObject().get("id").getAsInt() : 0;
        return saveMessage(tripId, user, text, null).deepCopy();
    }

    /** Sends a push to the driver's last registered device; returns it with "message_id" and the FCM "data". */
    public synchronized JsonObject sendPush(long driverId, int type, Long tripId, String title, String body) {
        JsonObject p = push(driverId, null, type, tripId, title, body).deepCopy();
        strip(p);
        return p;
    }

    /** Ends every session of a login: the next call with its tokens answers 401. */
    public synchronized void expireSessions(String login) {
        long id = driverByLogin(login).get("id").getAsLong();
        sessions.values().removeIf(s -> s.driverId == id);
    }

    public synchronized String rtmToken(long driverId) { return rtmTokens.get(driverId); }

    public synchronized List<JsonObject> devices(long driverId) { return copies(devices.getOrDefault(driverId, List.of())); }

    // ------------------------------------------------------------------ HTTP plumbing

    private void serve(HttpExchange ex) throws IOException {
        Req r = new Req();
        Reply reply;
        try (InputStream in = ex.getRequestBody()) {
            r.method = ex.getRequestMethod();
            r.path = ex.getRequestURI().getRawPath().replaceAll("^/+", "");
            r.headers = ex.getRequestHeaders();
            r.xuuid = r.headers.getFirst("X-UUID");
            r.host = r.headers.getFirst("Host");
            r.body = in.readAllBytes();
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String kv : raw.split("&")) {
                    if (kv.isEmpty()) continue;
                    int i = kv.indexOf('=');
                    String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
                    String v = i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8);
                    r.query.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
                }
            }
            synchronized (this) {
                try {
                    reply = dispatch(r);
                } catch (ApiException e) {
                    reply = error(r, e.status, e.code, e.getMessage());
                }
                log.add(r.method + " /" + r.path + " " + reply.status);
            }
        } catch (Exception e) {
            reply = error(r, 500, 500, String.valueOf(e));
        }
        if (r.xuuid != null) ex.getResponseHeaders().set("X-UUID", r.xuuid);
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Reply dispatch(Req r) throws Exception {
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.path.matcher(r.path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!route.method.equals(r.method)) continue;
            if (route.auth != 'n') r.driverId = authorize(r, route.auth);
            Object out = route.handler.handle(r, m);
            if (out instanceof Reply) return (Reply) out;
            JsonObject env = new JsonObject();
            env.add("result", (JsonElement) out);
            env.add("error", null);
            if (r.xuuid != null) env.addProperty("x-uuid", r.xuuid);
            return Reply.json(200, env);
        }
        throw pathKnown ? new ApiException(405, 405, "Method not allowed") : new ApiException(404, 404, "Page not found");
    }

    private long authorize(Req r, char kind) {
        String h = r.headers.getFirst("Authorization");
        Session s = h != null && h.startsWith("Bearer ") ? sessions.get(h.substring(7).trim()) : null;
        if (s == null || s.kind != kind || s.expires.isBefore(now())) {
            throw new ApiException(401, 401, "Your request was made with invalid credentials.");
        }
        return s.driverId;
    }

    private Reply error(Req r, int status, int code, String message) {
        JsonObject err = new JsonObject();
        err.addProperty("name", reason(status));
        err.addProperty("message", message);
        err.addProperty("code", code);
        err.addProperty("status", status);
        err.addProperty("type", "ApiException");
        JsonObject env = new JsonObject();
        env.add("result", null);
        env.add("error", err);
        if (r.xuuid != null) env.addProperty("x-uuid", r.xuuid);
        return Reply.json(status, env);
    }

    private static String reason(int status) {
        switch (status) {
            case 200: return "OK";
            case 400: return "Bad Request";
            case 401: return "Unauthorized";
            case 404: return "Not Found";
            case 405: return "Method Not Allowed";
            case 429: return "Too Many Requests";
            default: return "Internal Server Error";
        }
    }

    private static ApiException api(int status, int code, String message) { return new ApiException(status, code, message); }

    private void on(String method, String path, char auth, Handler h) { routes.add(new Route(method, path, auth, h)); }

    // ------------------------------------------------------------------ endpoints

    private void routes() {
        on("POST", "driver/auth/password", 'n', (r, m) -> {
            JsonObject d = loginDriver(str(r.obj(), "login"));
            String code = issuePassword(d);
            JsonObject s = new JsonObject();
            s.addProperty("phone", str(d, "phone"));
            s.addProperty("text", "<#> Your password: " + code);
            s.addProperty("sent_at", iso(now()));
            // The SMS is only appended to the sms list that sentSms() returns; no text message
            // reaches the driver's phone, unlike the real backend, which delivers the code by SMS.
            sms.add(s);
            return GSON.toJsonTree("The password has been sent by SMS");
        });
        on("POST", "driver/auth/push-password", 'n', (r, m) -> {
            JsonObject body = r.obj();
            JsonObject d = loginDriver(str(body, "login"));
            JsonObject dev = body.has("device") && body.get("device").isJsonObject() ? body.getAsJsonObject("device") : new JsonObject();
            JsonObject known = device(d.get("id").getAsLong(), str(dev, "hardware_id"));
            if (known == null || str(known, "push_token") == null || str(known, "push_token").isEmpty()) {
                throw api(404, 1215, "The device is not registered for this driver");
            }
            if (str(dev, "push_token") != null && !str(dev, "push_token").isEmpty()) known.add("push_token", dev.get("push_token"));
            String code = issuePassword(d);
            push(d.get("id").getAsLong(), str(known, "push_token"), 25, null, "Password", "Your password: " + code);
            return GSON.toJsonTree("The password has been sent by push");
        });
        on("POST", "driver/auth/auth", 'n', (r, m) -> {
            JsonObject body = r.obj();
            JsonObject d = driverByLogin(str(body, "login"));
            Pass p = d == null ? null : passwords.get(d.get("id").getAsLong());
            String given = str(body, "password");
            if (p == null || p.code == null || !p.code.equals(given)
                    || p.issued.plusSeconds(num("password_ttl_seconds", 600)).isBefore(now())) {
                throw api(400, 400, "Wrong login or password");
            }
            p.code = null;
            long id = d.get("id").getAsLong();
            JsonObject info = body.has("device_info") && body.get("device_info").isJsonObject() ? body.getAsJsonObject("device_info") : new JsonObject();
            if (str(info, "hardware_id") != null) registerDevice(id, info);
            return tokens(id);
        });
        on("POST", "driver/auth/refresh", 'r', (r, m) -> {
            sessions.remove(r.headers.getFirst("Authorization").substring(7).trim());
            return tokens(r.driverId);
        });
        on("POST", "location/auth", 'd', (r, m) -> {
            String token = token();
            long ttl = num("location_token_ttl_seconds", 3600);
            sessions.put(token, new Session(r.driverId, 'l', now().plusSeconds(ttl)));
            JsonObject o = new JsonObject();
            o.addProperty("token", token);
            o.addProperty("token_type", "Bearer");
            o.addProperty("expires_in", ttl);
            return o;
        });
        on("POST", "driver-locations", 'l', (r, m) -> {
            JsonElement e = r.json();
            if (!e.isJsonArray()) throw api(400, 400, "A list of locations is expected");
            List<JsonObject> accepted = new ArrayList<>();
            for (JsonElement x : e.getAsJsonArray()) {
                JsonObject l = x.isJsonObject() ? x.getAsJsonObject() : null;
                JsonObject pt = l == null || !has(l, "point") ? null : l.getAsJsonObject("point");
                if (pt == null || !has(pt, "lat") || !has(pt, "lng") || str(l, "sent_time") == null) {
                    throw api(400, 400, "point.lat, point.lng and sent_time are required");
                }
                if (!has(l, "driver_id") || l.get("driver_id").getAsLong() != r.driverId) {
                    throw api(400, 400, "driver_id does not match the token");
                }
                accepted.add(l.deepCopy());
            }
            JsonArray uuids = new JsonArray();
            for (JsonObject l : accepted) {
                String u = UUID.randomUUID().toString();
                l.addProperty("uuid", u);
                l.addProperty("received_at", iso(now()));
                locations.add(l);
                uuids.add(u);
            }
            JsonObject data = new JsonObject();
            data.add("uuids", uuids);
            JsonObject o = new JsonObject();
            o.add("data", data);
            return Reply.json(200, o);
        });

        on("GET", "driver/trips", 'd', (r, m) -> tripList(r));
        on("GET", "driver/trips/current", 'd', (r, m) -> {
            List<Integer> order = List.of(5, 4, 3, 9);
            return ownTrips(r.driverId).stream().filter(t -> order.contains(status(t)))
                    .min(Comparator.<JsonObject>comparingInt(t -> order.indexOf(status(t))).thenComparing(this::startOf))
                    .map(t -> (JsonElement) out(t, r.qs("relations[]")))
                    .orElseThrow(() -> api(404, 404, "There is no current trip"));
        });
        on("GET", "driver/trips/selfassignment-list", 'd', (r, m) -> selfAssignmentList(r));
        on("POST", "driver/trips/confirm-selfassignment", 'd', (r, m) -> confirmSelfAssignment(r));
        on("GET", "driver/trips/fast-trip/(\\d+)", 'd', (r, m) -> out(fastTrip(r.driverId, Long.parseLong(m.group(1))), r.qs("relations[]")));
        on("PUT", "driver/trips/take-fast-trip/(\\d+)", 'd', (r, m) -> takeFastTrip(r, Long.parseLong(m.group(1))));
        on("GET", "driver/trips/chain/pre-fine/([^/]+)", 'd', (r, m) -> {
            List<JsonObject> chain = chainTrips(r.driverId, dec(m.group(1)));
            return preFine(chain, driver(r.driverId), true);
        });
        on("GET", "driver/trips/chain/([^/]+)", 'd', (r, m) -> {
            List<JsonObject> chain = chainTrips(r.driverId, dec(m.group(1)));
            return page(chain, chain.size(), r.qs("relations[]"));
        });
        on("GET", "driver/trips/pre-fine/(\\d+)", 'd', (r, m) -> {
            JsonObject t = own(r.driverId, Long.parseLong(m.group(1)));
            return preFine(List.of(t), driver(r.driverId), false);
        });
        on("GET", "driver/trips/(\\d+)/waybill/download-pdf", 'd', (r, m) -> {
            JsonObject t = own(r.driverId, Long.parseLong(m.group(1)));
            if (status(t) == 8 || status(t) == 10) throw api(400, 400, "A cancelled trip has no waybill");
            return new Reply(200, "application/pdf", Pdf.page(waybillLines(t, driver(r.driverId), r.q("lang"))));
        });
        on("GET", "driver/trips/(\\d+)", 'd', (r, m) -> out(own(r.driverId, Long.parseLong(m.group(1))), r.qs("relations[]")));
        on("POST", "driver/trips/(\\d+)", 'd', (r, m) -> out(changeStatus(r, Long.parseLong(m.group(1))), r.qs("relations[]")));

        on("GET", "drivers", 'd', (r, m) -> {
            JsonObject d = driver(r.driverId).deepCopy();
            List<String> rel = r.qs("relations[]");
            JsonArray disp = new JsonArray();
            for (JsonElement id : arr(d, "dispatcher_ids")) if (dispatchers.containsKey(id.getAsLong())) disp.add(dispatchers.get(id.getAsLong()));
            strip(d);
            d.remove("dispatcher_ids");
            if (!rel.contains("cars")) d.remove("cars");
            if (rel.contains("dispatchers")) d.add("dispatchers", disp);
            return d;
        });
        on("GET", "dispatchers/(\\d+)", 'd', (r, m) -> {
            JsonObject d = dispatchers.get(Long.parseLong(m.group(1)));
            if (d == null) throw api(404, 404, "Dispatcher not found");
            return d;
        });
        on("GET", "drivers/get-actual-app-version", 'd', (r, m) -> {
            if (!"android".equals(r.q("os"))) throw api(400, 400, "Unknown os");
            return appVersion;
        });
        on("POST", "drivers/current-update-device", 'd', (r, m) -> {
            JsonObject b = r.obj();
            if (str(b, "hardware_id") == null || str(b, "hardware_id").isEmpty()) throw api(400, 400, "hardware_id is required");
            JsonObject dev = registerDevice(r.driverId, b);
            JsonObject o = new JsonObject();
            for (String k : List.of("os", "app_version", "hardware_id", "push_token")) o.add(k, dev.get(k));
            return o;
        });

        on("GET", "payments", 'd', (r, m) -> {
            Set<Long> ids = new HashSet<>();
            for (String s : r.qs("object_ids[]")) ids.add(longParam(s, "object_ids[]"));
            JsonArray a = new JsonArray();
            for (JsonObject p : payments.values()) {
                if (ids.contains(p.get("object_id").getAsLong()) && ownsPayment(r.driverId, p)) a.add(p);
            }
            return a;
        });
        on("GET", "payments/report", 'd', (r, m) -> paymentReport(r));
        on("POST", "payments/(\\d+)", 'd', (r, m) -> {
            JsonObject p = payments.get(Long.parseLong(m.group(1)));
            if (p == null || !ownsPayment(r.driverId, p)) throw api(404, 404, "Payment not found");
            JsonObject b = r.obj();
            double amount;
            try {
                amount = b.get("amount").getAsDouble();
            } catch (RuntimeException e) {
                throw api(400, 400, "amount must be a number");
            }
            if (!(amount > 0)) throw api(400, 400, "amount must be positive");
            int st = p.get("payment_status").getAsInt();
            if (st == 0) throw api(400, 400, "This trip has no payment to enter");
            if (st == 1) throw api(400, 400, "The payment is already confirmed");
            p.addProperty("amount", String.format(Locale.ROOT, "%.2f", amount));
            p.addProperty("payment_status", 2);
            p.addProperty("updated_at", plain(now()));
            return p;
        });

        on("POST", "agora/rtm", 'd', (r, m) -> {
            // The RTM token is a random local string of the form "rtm-" + driver id + 16 hex
            // characters. It is not signed with an Agora app certificate the way real Agora RTM
            // tokens are, so Agora's own RTM service would reject it.
            String t = "rtm-" + r.driverId + "-" + token().substring(0, 16);
            rtmTokens.put(r.driverId, t);
            JsonObject o = new JsonObject();
            o.addProperty("token", t);
            return o;
        });
        on("POST", "agora/chat/history", 'd', (r, m) -> postMessage(r));
        on("GET", "agora/chat/history", 'd', (r, m) -> chatHistory(r));
        on("GET", "agora/chat/image/(\\d+)", 'n', (r, m) -> {
            byte[] b = images.get(Long.parseLong(m.group(1)));
            if (b == null) throw api(404, 404, "Image not found");
            return new Reply(200, imageTypes.get(Long.parseLong(m.group(1))), b);
        });
        on("POST", "push-messages/update-status", 'd', (r, m) -> {
            JsonObject b = r.obj();
            String id = str(b, "message_id");
            JsonObject p = pushes.stream().filter(x -> id != null && id.equals(str(x, "message_id"))
                    && x.get("_driver_id").getAsLong() == r.driverId).findFirst().orElse(null);
            if (p == null) {
                // The app reads this error from a successful body (PushWorker), so it is a 200.
                Reply e = error(r, 400, 400, "message_id is invalid");
                return new Reply(200, e.type, e.body);
            }
            if (!has(b, "status")) throw api(400, 400, "status is required");
            p.addProperty("status", b.get("status").getAsInt());
            p.add("device_date", b.get("device_date"));
            p.addProperty("updated_at", plain(now()));
            JsonObject rec = b.deepCopy();
            rec.addProperty("driver_id", r.driverId);
            rec.addProperty("received_at", iso(now()));
            pushStatuses.add(rec);
            JsonObject o = p.deepCopy();
            strip(o);
            o.remove("data");
            return o;
        });
        on("GET", "navigation-paths", 'd', (r, m) -> {
            double[] a = point(r.q("start_point")), b = point(r.q("finish_point"));
            if (a == null || b == null) throw api(404, 404, "Path not found");
            JsonArray steps = new JsonArray();
            // The path is a straight line cut into 11 evenly spaced points (i = 0 to 10, both ends
            // included), not a road route as a real routing service returns. direction_length is
            // the great-circle distance from meters(); for example, a move of 0.1 degrees of
            // latitude gives about 11119 m.
            for (int i = 0; i <= 10; i++) {
                JsonObject s = new JsonObject();
                s.addProperty("lat", (float) (a[0] + (b[0] - a[0]) * i / 10));
                s.addProperty("lng", (float) (a[1] + (b[1] - a[1]) * i / 10));
                steps.add(s);
            }
            JsonObject o = new JsonObject();
            o.add("steps", steps);
            o.addProperty("direction_length", Math.round(meters(a, b)));
            return o;
        });
        on("GET", "callingcode/(\\d+)", 'n', (r, m) -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : callingCodes) {
                for (JsonElement c : arr(e.getAsJsonObject(), "callingCodes")) if (c.getAsString().equals(m.group(1))) a.add(e);
            }
            if (a.size() == 0) {
                JsonObject nf = new JsonObject();
                nf.addProperty("status", 404);
                nf.addProperty("message", "Not Found");
                return Reply.json(404, nf);
            }
            return Reply.json(200, a);
        });
    }

    // ------------------------------------------------------------------ auth helpers

    private JsonObject loginDriver(String login) {
        JsonObject d = driverByLogin(login);
        if (d == null) throw api(404, 702, "User not found");
        return d;
    }

    private JsonObject driverByLogin(String login) {
        String digits = login == null ? "" : login.replaceAll("\\D", "");
        if (digits.isEmpty()) return null;
        return drivers.values().stream().filter(d -> str(d, "phone").replaceAll("\\D", "").equals(digits)).findFirst().orElse(null);
    }

    private String issuePassword(JsonObject d) {
        Pass p = passwords.computeIfAbsent(d.get("id").getAsLong(), k -> new Pass());
        Instant now = now();
        p.history.removeIf(t -> t.isBefore(now.minusSeconds(3600)));
        if (p.history.size() >= num("password_requests_per_hour", 5)) {
            throw api(429, 802, "Too many password requests, try again in an hour");
        }
        if (!p.history.isEmpty() && p.history.getLast().plusSeconds(num("password_resend_seconds", 60)).isAfter(now)) {
            throw api(429, 801, "A password was requested less than a minute ago");
        }
        p.code = String.valueOf(100000 + random.nextInt(900000));
        p.issued = now;
        p.history.addLast(now);
        return p.code;
    }

    private JsonObject tokens(long driverId) {
        String access = token(), refresh = token();
        sessions.put(access, new Session(driverId, 'd', now().plusSeconds(num("token_ttl_seconds", 86400))));
        sessions.put(refresh, new Session(driverId, 'r', now().plusSeconds(30L * 86400)));
        JsonObject o = new JsonObject();
        o.addProperty("token", access);
        o.addProperty("refresh_token", refresh);
        return o;
    }

    private String token() {
        byte[] b = new byte[24];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    private JsonObject device(long driverId, String hardwareId) {
        if (hardwareId == null) return null;
        return devices.getOrDefault(driverId, List.of()).stream().filter(d -> hardwareId.equals(str(d, "hardware_id"))).findFirst().orElse(null);
    }

    private JsonObject registerDevice(long driverId, JsonObject info) {
        JsonObject dev = device(driverId, str(info, "hardware_id"));
        if (dev == null) {
            dev = new JsonObject();
            devices.computeIfAbsent(driverId, k -> new ArrayList<>()).add(dev);
        }
        for (String k : List.of("hardware_id", "push_token", "lang", "os", "app_version")) {
            if (has(info, k)) dev.add(k, info.get(k));
            else if (!dev.has(k)) dev.add(k, null);
        }
        dev.addProperty("updated_at", iso(now()));
        return dev;
    }

    private JsonObject push(long driverId, String pushToken, int type, Long tripId, String title, String body) {
        if (pushToken == null) {
            List<JsonObject> devs = devices.getOrDefault(driverId, List.of());
            for (JsonObject d : devs) if (str(d, "push_token") != null && !str(d, "push_token").isEmpty()) pushToken = str(d, "push_token");
        }
        long id = seq++;
        JsonObject p = new JsonObject();
        p.addProperty("id", id);
        p.addProperty("push_token", pushToken);
        // The push is only recorded in pushes, which sentPushes() returns; nothing is sent to
        // Firebase Cloud Messaging, so no device receives it. The message_id is made up here from
        // the local sequence number and a random long.
        p.addProperty("message_id", "0:" + id + "%" + Long.toHexString(random.nextLong()));
        p.addProperty("is_send", pushToken != null);
        p.addProperty("status", 0);
        p.addProperty("trip_id", tripId == null ? 0 : tripId);
        p.addProperty("type", type);
        p.addProperty("type_user", 1);
        p.addProperty("body", body);
        p.addProperty("title", title);
        p.addProperty("os", "android");
        p.add("error", null);
        p.add("device_date", null);
        p.addProperty("created_at", plain(now()));
        p.addProperty("updated_at", plain(now()));
        p.addProperty("_driver_id", driverId);
        JsonObject data = new JsonObject();
        data.addProperty("type", String.valueOf(type));
        data.addProperty("title", title);
        data.addProperty("body", body);
        if (tripId != null) data.addProperty("trip_id", String.valueOf(tripId));
        p.add("data", data);
        pushes.add(p);
        return p;
    }

    // ------------------------------------------------------------------ trips

    private JsonObject putTrip(JsonObject t) {
        if (!has(t, "id") || !has(t, "start_time")) throw new IllegalArgumentException("a trip needs id and start_time");
        Instant start = parseTime(str(t, "start_time"));
        t.addProperty("start_time", iso(start));
        t.addProperty("utc_time", isoUtc(start));
        for (String k : List.of("created_at", "updated_at")) t.addProperty(k, iso(has(t, k) ? parseTime(str(t, k)) : now()));
        for (String k : List.of("flight_arrival_date", "flight_actual_date")) if (has(t, k)) t.addProperty(k, plain(parseTime(str(t, k))));
        if (has(t, "deadline_utc_time")) t.addProperty("deadline_utc_time", plainUtc(parseUtc(str(t, "deadline_utc_time"))));
        if (!has(t, "uid")) t.addProperty("uid", UUID.randomUUID().toString());
        if (!has(t, "number")) t.addProperty("number", "T-" + t.get("id").getAsLong());
        for (String k : List.of("viewed", "toll_road", "is_fast_booking", "is_cancellation_restricted", "is_changed", "vip")) {
            if (!has(t, k)) t.addProperty(k, false);
        }
        for (String k : List.of("adults_amount", "children_amount")) if (!has(t, k)) t.addProperty(k, 0);
        if (!has(t, "driver_id")) t.addProperty("driver_id", 0);
        if (!has(t, "status")) t.addProperty("status", 1);
        if (!has(t, "type")) t.addProperty("type", 1);
        if (!has(t, "routes")) t.add("routes", new JsonArray());
        JsonArray cl = new JsonArray();
        for (JsonElement e : arr(t, "clients")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject base = clients.get(c.get("id").getAsLong());
            JsonObject merged = base == null ? new JsonObject() : base.deepCopy();
            for (Map.Entry<String, JsonElement> x : c.entrySet()) merged.add(x.getKey(), x.getValue());
            if (!merged.has("viewer")) merged.addProperty("viewer", false);
            if (!merged.has("client_active_chat")) merged.addProperty("client_active_chat", false);
            cl.add(merged);
        }
        t.add("clients", cl);
        trips.put(t.get("id").getAsLong(), t);
        return t;
    }

    private JsonObject out(JsonObject t, List<String> relations) {
        JsonObject o = t.deepCopy();
        strip(o);
        for (String rel : List.of("car_class", "cost", "chain")) if (!relations.contains(rel)) o.remove(rel);
        return o;
    }

    private List<JsonObject> ownTrips(long driverId) {
        return trips.values().stream().filter(t -> t.get("driver_id").getAsLong() == driverId).collect(Collectors.toList());
    }

    private JsonObject own(long driverId, long id) {
        JsonObject t = trips.get(id);
        if (t == null || t.get("driver_id").getAsLong() != driverId) throw api(404, 404, "Trip not found");
        return t;
    }

    private JsonObject tripList(Req r) {
        Integer limit = intParam(r.q("limit"), "limit"), page = intParam(r.q("page"), "page");
        if ((limit != null && (limit < 1 || limit > 500)) || (page != null && page < 0)) throw api(400, 400, "Wrong pagination");
        Set<Integer> statuses = new HashSet<>();
        for (String s : r.qs("status[]")) statuses.add(intParam(s, "status[]"));
        Set<Long> ids = new HashSet<>();
        for (String s : r.qs("ids[]")) ids.add(longParam(s, "ids[]"));
        Integer type = intParam(r.q("type"), "type");
        Instant updated = blank(r.q("updated_at")) ? null : parseTime(r.q("updated_at"));
        Instant from = blank(r.q("start_time_from")) ? null : parseTime(r.q("start_time_from"));
        Instant to = blank(r.q("start_time_to")) ? null : parseTime(r.q("start_time_to"));
        Comparator<JsonObject> order = Comparator.comparing(this::startOf).thenComparing(t -> t.get("id").getAsLong());
        List<JsonObject> found = ownTrips(r.driverId).stream()
                .filter(t -> statuses.isEmpty() || statuses.contains(status(t)))
                .filter(t -> ids.isEmpty() || ids.contains(t.get("id").getAsLong()))
                .filter(t -> type == null || t.get("type").getAsInt() == type)
                .filter(t -> updated == null || parseTime(str(t, "updated_at")).isAfter(updated))
                .filter(t -> from == null || !startOf(t).isBefore(from))
                .filter(t -> to == null || !startOf(t).isAfter(to))
                .sorted("desc".equalsIgnoreCase(r.q("trip_sort")) ? order.reversed() : order)
                .collect(Collectors.toList());
        int total = found.size();
        if (limit != null) {
            int p = page == null ? 0 : page;
            found = found.subList(Math.min(total, p * limit), Math.min(total, p * limit + limit));
        }
        return page(found, total, r.qs("relations[]"));
    }

    private JsonObject page(List<JsonObject> items, int count, List<String> relations) {
        JsonArray a = new JsonArray();
        for (JsonObject t : items) a.add(out(t, relations));
        JsonObject o = new JsonObject();
        o.add("items", a);
        o.addProperty("count", count);
        return o;
    }

    private JsonObject changeStatus(Req r, long id) {
        JsonObject t = own(r.driverId, id);
        JsonObject b = r.obj();
        Integer to = has(b, "status") ? b.get("status").getAsInt() : null;
        int from = status(t);
        JsonObject d = driver(r.driverId);
        if (to != null && to == 13) {
            refuse(t, d, r.xuuid);
        } else if (to != null && to != from) {
            if (!NEXT.getOrDefault(from, Set.of()).contains(to)) throw api(400, 650, "Incorrect order of status change");
            long toStart = startOf(t).getEpochSecond() - now().getEpochSecond();
            if (to == 2 && toStart > 48 * 3600) throw api(400, 651, "A trip can be accepted at most 48 hours before it begins");
            if (to == 4 && toStart > 2 * 3600) throw api(400, 652, "Arrival can be set at most 2 hours before the trip begins");
            if (to == 5 && toStart > 3600) throw api(400, 653, "A trip can be started at most 1 hour before it begins");
            if ((to == 6 || to == 7) && toStart > 0) throw api(400, 654, "A trip cannot be finished before it begins");
            if ((to == 4 || to == 5) && ownTrips(r.driverId).stream().anyMatch(o -> o != t && (status(o) == 4 || status(o) == 5))) {
                throw api(400, 655, "Complete all active trips first");
            }
            t.addProperty("status", to);
            if (to == 6 || to == 7) createPayment(t);
        }
        if (has(b, "viewed")) t.addProperty("viewed", b.get("viewed").getAsBoolean());
        t.addProperty("updated_at", iso(now()));
        if (to != null && to != from) {
            JsonObject e = new JsonObject();
            e.addProperty("trip_id", id);
            e.addProperty("from", from);
            e.addProperty("to", status(t));
            e.add("location", b.get("location"));
            e.addProperty("x_uuid", r.xuuid);
            e.addProperty("at", iso(now()));
            statusLog.add(e);
        }
        return t;
    }

    /** Status 13: the driver refuses one trip, or with X-UUID = chain uuid the whole chain. */
    private void refuse(JsonObject t, JsonObject d, String xuuid) {
        JsonObject chain = has(t, "chain") ? t.getAsJsonObject("chain") : null;
        if (xuuid == null) {
            if (chain != null && bool(chain, "is_successful") && !bool(chain, "deleted")) {
                throw api(400, 656, "A trip of a chain is refused with its chain");
            }
            JsonObject fine = preFine(List.of(t), d, false);
            cancel(List.of(t), fine, null);
            return;
        }
        if (chain == null || !xuuid.equals(str(chain, "uuid"))) throw api(400, 400, "X-UUID is not the chain of this trip");
        if (bool(chain, "deleted") && ARCHIVE.contains(status(t))) return; // this chain was already refused
        List<JsonObject> all = chainTrips(t.get("driver_id").getAsLong(), xuuid);
        cancel(all, preFine(all, d, true), xuuid);
    }

    private void cancel(List<JsonObject> list, JsonObject fine, String chainUuid) {
        int cost = fine.get("cost").getAsInt();
        for (JsonObject t : list) {
            t.addProperty("status", cost > 0 ? 10 : 8);
            t.addProperty("updated_at", iso(now()));
            if (chainUuid != null) t.getAsJsonObject("chain").addProperty("deleted", true);
        }
        JsonObject f = fine.deepCopy();
        f.addProperty("driver_id", list.get(0).get("driver_id").getAsLong());
        f.add("trip_ids", GSON.toJsonTree(list.stream().map(t -> t.get("id").getAsLong()).collect(Collectors.toList())));
        f.addProperty("chain_uuid", chainUuid);
        f.addProperty("at", iso(now()));
        fines.add(f);
    }

    /** The fine for refusing these trips, or 656 / 659 when they cannot be refused. */
    private JsonObject preFine(List<JsonObject> list, JsonObject d, boolean asChain) {
        if (!selfAssigning(d)) throw api(400, 656, "Cancellation is not available");
        double sum = 0;
        String currency = null;
        for (JsonObject t : list) {
            JsonObject chain = has(t, "chain") ? t.getAsJsonObject("chain") : null;
            if (asChain && (chain == null || !bool(chain, "is_successful") || bool(chain, "deleted"))) {
                throw api(400, 656, "Cancellation is not available");
            }
            if ((status(t) != 1 && status(t) != 2) || bool(t, "is_fast_booking") || bool(t, "is_cancellation_restricted")) {
                throw api(400, 656, "Cancellation is not available");
            }
            long toStart = startOf(t).getEpochSecond() - now().getEpochSecond();
            if (bool(t, "is_changed") || toStart < num("min_refusal_hours", 6) * 3600) {
                throw api(400, 659, "The trip cannot be cancelled at this time");
            }
            JsonObject cost = has(t, "cost") ? t.getAsJsonObject("cost") : new JsonObject();
            double base = has(cost, "driver_cost") ? cost.get("driver_cost").getAsDouble() : has(cost, "total_cost") ? cost.get("total_cost").getAsDouble() : 0;
            if (toStart < num("free_refusal_hours", 48) * 3600) sum += base * num("refusal_fine_percent", 30) / 100.0;
            if (currency == null) currency = str(cost, "currency");
        }
        JsonObject o = new JsonObject();
        o.addProperty("cost", (int) Math.round(sum));
        o.addProperty("currency", currency == null ? "EUR" : currency);
        return o;
    }

    private List<JsonObject> chainTrips(long driverId, String uuid) {
        List<JsonObject> l = ownTrips(driverId).stream()
                .filter(t -> has(t, "chain") && uuid.equals(str(t.getAsJsonObject("chain"), "uuid")) && status(t) != 8 && status(t) != 10)
                .sorted(Comparator.comparing(this::startOf)).collect(Collectors.toList());
        if (l.isEmpty()) throw api(404, 404, "Chain not found");
        return l;
    }

    private void createPayment(JsonObject t) {
        long tripId = t.get("id").getAsLong();
        if (payments.values().stream().anyMatch(p -> p.get("object_id").getAsLong() == tripId)) return;
        long id = payments.keySet().stream().mapToLong(Long::longValue).max().orElse(0) + 1;
        JsonObject p = new JsonObject();
        p.addProperty("id", id);
        p.addProperty("type", 1);
        p.addProperty("object_id", tripId);
        p.add("amount", null);
        p.addProperty("created_at", plain(now()));
        p.add("paid_at", null);
        JsonObject cost = has(t, "cost") ? t.getAsJsonObject("cost") : new JsonObject();
        p.addProperty("trip_currency", str(cost, "currency") == null ? "EUR" : str(cost, "currency"));
        p.addProperty("updated_at", plain(now()));
        p.addProperty("payment_status", has(t, "_cash") && !bool(t, "_cash") ? 0 : 2);
        payments.put(id, p);
    }

    private boolean ownsPayment(long driverId, JsonObject p) {
        JsonObject t = trips.get(p.get("object_id").getAsLong());
        return t != null && t.get("driver_id").getAsLong() == driverId;
    }

    private JsonArray paymentReport(Req r) {
        Instant from = blank(r.q("date_from")) ? null : parseTime(r.q("date_from"));
        Instant to = blank(r.q("date_to")) ? null : parseTime(r.q("date_to"));
        Map<String, double[]> byCurrency = new TreeMap<>();
        for (JsonObject p : payments.values()) {
            if (!ownsPayment(r.driverId, p)) continue;
            Instant s = startOf(trips.get(p.get("object_id").getAsLong()));
            if ((from != null && s.isBefore(from)) || (to != null && s.isAfter(to))) continue;
            double[] acc = byCurrency.computeIfAbsent(str(p, "trip_currency"), k -> new double[3]);
            if (str(p, "amount") != null) {
                acc[0]++;
                acc[1] += Double.parseDouble(str(p, "amount"));
            } else if (p.get("payment_status").getAsInt() != 0) {
                acc[2]++;
            }
        }
        JsonArray a = new JsonArray();
        for (Map.Entry<String, double[]> e : byCurrency.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("count_with_amount", (int) e.getValue()[0]);
            o.addProperty("total_sum", String.format(Locale.ROOT, "%.2f", e.getValue()[1]));
            o.addProperty("count_without_amount", (int) e.getValue()[2]);
            o.addProperty("currency", e.getKey());
            a.add(o);
        }
        return a;
    }

    // ------------------------------------------------------------------ self-assignment and fast trips

    private boolean selfAssigning(JsonObject d) {
        for (JsonElement id : arr(d, "dispatcher_ids")) {
            JsonObject disp = dispatchers.get(id.getAsLong());
            if (disp != null && bool(disp, "is_selfassignment_driver") && !bool(disp, "deleted")) return true;
        }
        return false;
    }

    private void mayTakeWork(JsonObject d) {
        if (!selfAssigning(d) || (has(d, "blocked_status") && d.get("blocked_status").getAsInt() != 0)) {
            throw api(400, 1101, "Self-assignment is not available for this driver");
        }
    }

    private boolean available(JsonObject t) {
        return t.get("driver_id").getAsLong() == 0 && status(t) == 1;
    }

    private JsonObject selfAssignmentList(Req r) {
        mayTakeWork(driver(r.driverId));
        if (blank(r.q("utc_time"))) throw api(400, 400, "utc_time is required");
        Instant device;
        try {
            device = LocalDateTime.parse(r.q("utc_time"), PLAIN).toInstant(ZoneOffset.UTC);
        } catch (RuntimeException e) {
            throw api(400, 400, "utc_time must be yyyy-MM-dd HH:mm:ss");
        }
        if (Math.abs(device.getEpochSecond() - now().getEpochSecond()) > num("device_time_tolerance_seconds", 300)) {
            throw api(400, 903, "The device time is wrong");
        }
        Integer limit = intParam(r.q("limit"), "limit");
        double[] here = point(r.q("location"));
        List<JsonObject> open = new ArrayList<>();
        for (JsonObject o : offers.values()) {
            if (parseUtc(str(o, "deadline_utc_time")).isBefore(now())) continue;
            List<JsonObject> ts = offerTrips(o);
            if (!ts.isEmpty() && ts.stream().allMatch(this::available)) open.add(o);
        }
        Comparator<JsonObject> byDeadline = Comparator.comparing(o -> str(o, "deadline_utc_time"));
        open.sort(here == null ? byDeadline : Comparator.<JsonObject>comparingDouble(o -> distance(here, offerTrips(o).get(0))).thenComparing(byDeadline));
        JsonArray items = new JsonArray();
        for (JsonObject o : open.subList(0, limit == null ? open.size() : Math.min(Math.max(limit, 0), open.size()))) {
            JsonObject item = new JsonObject();
            item.addProperty("offer_number", str(o, "offer_number"));
            item.addProperty("deadline_utc_time", str(o, "deadline_utc_time"));
            JsonArray ts = new JsonArray();
            for (JsonObject t : offerTrips(o)) ts.add(out(t, r.qs("relations[]")));
            item.add("trips", ts);
            items.add(item);
        }
        JsonObject res = new JsonObject();
        res.add("items", items);
        return res;
    }

    private List<JsonObject> offerTrips(JsonObject o) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement id : arr(o, "trip_ids")) if (trips.containsKey(id.getAsLong())) l.add(trips.get(id.getAsLong()));
        l.sort(Comparator.comparing(this::startOf));
        return l;
    }

    private Object confirmSelfAssignment(Req r) {
        if (blank(r.xuuid)) throw api(400, 400, "X-UUID header is required");
        String[] done = idempotent.get(r.xuuid);
        if (done != null) return new Reply(Integer.parseInt(done[0]), "application/json; charset=UTF-8", done[1].getBytes(StandardCharsets.UTF_8));
        Reply reply;
        try {
            JsonObject b = r.obj();
            if (!has(b, "car_id") || !has(b, "trip_ids") || arr(b, "trip_ids").size() == 0) throw api(400, 400, "trip_ids and car_id are required");
            JsonObject d = driver(r.driverId);
            mayTakeWork(d);
            JsonObject car = usableCar(d, b.get("car_id").getAsLong());
            Set<Long> ids = new HashSet<>();
            for (JsonElement e : arr(b, "trip_ids")) ids.add(e.getAsLong());
            if (!ids.stream().allMatch(trips::containsKey)) throw api(404, 404, "Trip not found");
            JsonObject offer = offers.values().stream()
                    .filter(o -> offerTrips(o).stream().map(t -> t.get("id").getAsLong()).collect(Collectors.toSet()).equals(ids))
                    .findFirst().orElseThrow(() -> api(400, 400, "The trips are not one offer"));
            if (parseUtc(str(offer, "deadline_utc_time")).isBefore(now())) throw api(400, 1217, "The offer has expired");
            if (!offerTrips(offer).stream().allMatch(this::available)) throw api(400, 1104, "The trips have been taken by another driver");
            for (JsonObject t : offerTrips(offer)) assign(t, r.driverId, car);
            JsonObject env = new JsonObject();
            env.addProperty("result", true);
            env.add("error", null);
            env.addProperty("x-uuid", r.xuuid);
            reply = Reply.json(200, env);
        } catch (ApiException e) {
            reply = error(r, e.status, e.code, e.getMessage());
        }
        idempotent.put(r.xuuid, new String[]{String.valueOf(reply.status), new String(reply.body, StandardCharsets.UTF_8)});
        return reply;
    }

    private JsonObject usableCar(JsonObject d, long carId) {
        for (JsonElement e : arr(d, "cars")) {
            JsonObject c = e.getAsJsonObject();
            int v = c.get("verified_status").getAsInt();
            if (c.get("id").getAsLong() == carId && (v == 2 || v == 5)) return c;
        }
        throw api(400, 1105, "The car cannot be used for this trip");
    }

    private void assign(JsonObject t, long driverId, JsonObject car) {
        t.addProperty("driver_id", driverId);
        t.addProperty("status", 2);
        t.addProperty("viewed", false);
        t.addProperty("_car_id", car.get("id").getAsLong());
        t.addProperty("updated_at", iso(now()));
        if (has(t, "chain")) t.getAsJsonObject("chain").addProperty("is_successful", true);
    }

    private JsonObject fastTrip(long driverId, long id) {
        JsonObject t = trips.get(id);
        if (t == null || !bool(t, "is_fast_booking")) throw api(404, 404, "Trip not found");
        long owner = t.get("driver_id").getAsLong();
        if (owner != 0 && owner != driverId) throw api(404, 404, "Trip not found");
        if (owner == 0 && has(t, "deadline_utc_time") && parseUtc(str(t, "deadline_utc_time")).isBefore(now())) {
            throw api(400, 400, "The offer has expired");
        }
        return t;
    }

    private JsonElement takeFastTrip(Req r, long id) {
        JsonObject t = trips.get(id);
        if (t == null || !bool(t, "is_fast_booking")) throw api(404, 404, "Trip not found");
        long owner = t.get("driver_id").getAsLong();
        if (owner == r.driverId) return GSON.toJsonTree(true);
        if (owner != 0 || status(t) != 1) throw api(400, 1104, "The trip has been taken by another driver");
        if (has(t, "deadline_utc_time") && parseUtc(str(t, "deadline_utc_time")).isBefore(now())) throw api(400, 400, "The offer has expired");
        JsonObject b = r.obj();
        if (!has(b, "car_id")) throw api(400, 400, "car_id is required");
        JsonObject d = driver(r.driverId);
        if (has(d, "blocked_status") && d.get("blocked_status").getAsInt() != 0) throw api(400, 1101, "The driver is blocked");
        assign(t, r.driverId, usableCar(d, b.get("car_id").getAsLong()));
        return GSON.toJsonTree(true);
    }

    // ------------------------------------------------------------------ chat

    private JsonElement postMessage(Req r) {
        Map<String, Multipart.Part> parts = Multipart.parse(r.body, r.headers.getFirst("Content-Type"));
        Multipart.Part idPart = parts.get("trip_id");
        if (idPart == null) throw api(400, 400, "trip_id is required");
        JsonObject t = own(r.driverId, longParam(idPart.text().trim(), "trip_id"));
        if (ARCHIVE.contains(status(t))) throw api(400, 400, "The chat of this trip is closed");
        String text = parts.containsKey("text") ? parts.get("text").text() : "";
        Multipart.Part image = parts.get("image");
        if (text.trim().isEmpty() && (image == null || image.data.length == 0)) throw api(400, 400, "text or image is required");
        String url = null;
        if (image != null && image.data.length > 0) {
            long imageId = seq++;
            images.put(imageId, image.data);
            imageTypes.put(imageId, image.type == null ? "application/octet-stream" : image.type);
            url = "https://" + (r.host == null ? "localhost:" + port : r.host) + "/agora/chat/image/" + imageId;
        }
        JsonObject m = saveMessage(t.get("id").getAsLong(), (int) r.driverId, text, url).deepCopy();
        m.remove("id");
        m.remove("trip_id");
        return m;
    }

    private JsonObject saveMessage(long tripId, int userId, String text, String imageUrl) {
        JsonObject m = new JsonObject();
        m.addProperty("id", seq++);
        m.addProperty("trip_id", tripId);
        m.addProperty("user_id", userId);
        m.addProperty("text", text);
        if (imageUrl == null) {
            m.add("image", null);
        } else {
            JsonObject img = new JsonObject();
            img.addProperty("image_url", imageUrl);
            m.add("image", img);
        }
        m.addProperty("created_at", isoUtc(now()));
        chat.add(m);
        return m;
    }

    private JsonObject chatHistory(Req r) {
        if (blank(r.q("trip_id"))) throw api(400, 400, "trip_id is required");
        long tripId = own(r.driverId, longParam(r.q("trip_id"), "trip_id")).get("id").getAsLong();
        Instant until = blank(r.q("utc_time_to")) ? null : parseUtc(r.q("utc_time_to"));
        Integer page = intParam(r.q("page"), "page");
        int p = page == null ? 0 : page;
        if (p < 0) throw api(400, 400, "Wrong pagination");
        int size = (int) num("chat_page_size", 20);
        Comparator<JsonObject> order = Comparator.<JsonObject, Instant>comparing(m -> parseTime(str(m, "created_at"))).thenComparing(m -> m.get("id").getAsLong());
        List<JsonObject> all = chat.stream().filter(m -> m.get("trip_id").getAsLong() == tripId)
                .filter(m -> until == null || !parseTime(str(m, "created_at")).isAfter(until))
                .sorted("-created_at".equals(r.q("sort")) ? order.reversed() : order).collect(Collectors.toList());
        JsonArray items = new JsonArray();
        for (JsonObject m : all.subList(Math.min(all.size(), p * size), Math.min(all.size(), p * size + size))) {
            JsonObject c = m.deepCopy();
            c.remove("id");
            c.remove("trip_id");
            items.add(c);
        }
        JsonObject o = new JsonObject();
        o.add("items", items);
        o.addProperty("current_page", p);
        o.addProperty("page_count", (all.size() + size - 1) / size);
        return o;
    }

    // ------------------------------------------------------------------ waybill

    private List<String> waybillLines(JsonObject t, JsonObject d, String lang) {
        List<String> l = new ArrayList<>();
        l.add("Waybill No. " + str(t, "number"));
        l.add("Trip start: " + plain(startOf(t)) + "   Status: " + status(t));
        l.add("Driver: " + str(d, "first_name") + " " + str(d, "last_name") + ", " + str(d, "phone"));
        long carId = has(t, "_car_id") ? t.get("_car_id").getAsLong() : -1;
        for (JsonElement e : arr(d, "cars")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("id").getAsLong() == carId || (carId < 0 && bool(c, "is_main"))) {
                l.add("Car: " + str(c.getAsJsonObject("brand"), "name") + " " + str(c.getAsJsonObject("model"), "name") + ", " + str(c, "number"));
            }
        }
        l.add("Passengers: " + (has(t, "amount_passengers") ? t.get("amount_passengers").getAsInt() : 0));
        for (JsonElement e : arr(t, "clients")) l.add("Client: " + str(e.getAsJsonObject(), "name"));
        int n = 1;
        for (JsonElement e : arr(t, "routes")) {
            JsonObject rt = e.getAsJsonObject();
            JsonObject city = has(rt, "city") ? rt.getAsJsonObject("city") : null;
            l.add((n++) + ". " + str(rt, "address") + (city == null ? "" : ", " + str(city, "name_en")));
        }
        l.add("Language: " + (lang == null ? "en" : lang) + "   Issued: " + plain(now()));
        return l;
    }

    // ------------------------------------------------------------------ small helpers

    private Instant now() { return clock.instant(); }

    private JsonObject driver(long id) { return drivers.get(id); }

    private int status(JsonObject t) { return t.get("status").getAsInt(); }

    private Instant startOf(JsonObject t) { return parseTime(str(t, "start_time")); }

    private long num(String setting, long def) {
        return has(settings, setting) ? settings.get(setting).getAsLong() : def;
    }

    /** "now+2h30m", "today+9h", ISO with offset, or "yyyy-MM-dd HH:mm:ss" in the server zone. */
    private Instant parseTime(String s) {
        try {
            s = s.trim();
            if (s.startsWith("now") || s.startsWith("today")) {
                boolean today = s.startsWith("today");
                Instant base = today ? LocalDate.now(clock.withZone(zone)).atStartOfDay(zone).toInstant() : now();
                Matcher m = REL.matcher(s.substring(today ? 5 : 3));
                long sec = 0;
                String sign = "+";
                while (m.find()) {
                    long n = Long.parseLong(m.group(2)) * Map.of("d", 86400L, "h", 3600L, "m", 60L, "s", 1L).get(m.group(3));
                    if (!m.group(1).isEmpty()) sign = m.group(1); // "now-1h30m": the sign holds for the parts after it
                    sec += sign.equals("-") ? -n : n;
                }
                return base.plusSeconds(sec);
            }
            if (s.contains("T")) return OffsetDateTime.parse(s).toInstant();
            return LocalDateTime.parse(s.length() > 19 ? s.substring(0, 19) : s, PLAIN).atZone(zone).toInstant();
        } catch (RuntimeException e) {
            throw api(400, 400, "Wrong date: " + s);
        }
    }

    /** Like parseTime, but a plain "yyyy-MM-dd HH:mm:ss" is read as UTC. */
    private Instant parseUtc(String s) {
        if (s != null && !s.contains("T") && !s.startsWith("now") && !s.startsWith("today")) {
            try {
                return LocalDateTime.parse(s.length() > 19 ? s.substring(0, 19) : s, PLAIN).toInstant(ZoneOffset.UTC);
            } catch (RuntimeException e) {
                throw api(400, 400, "Wrong date: " + s);
            }
        }
        return parseTime(s);
    }

    private String iso(Instant i) { return OffsetDateTime.ofInstant(i, zone).format(ISO); }

    private static String isoUtc(Instant i) { return i.atOffset(ZoneOffset.UTC).format(ISO); }

    private String plain(Instant i) { return LocalDateTime.ofInstant(i, zone).format(PLAIN); }

    private static String plainUtc(Instant i) { return LocalDateTime.ofInstant(i, ZoneOffset.UTC).format(PLAIN); }

    private static boolean has(JsonObject o, String k) { return o != null && o.has(k) && !o.get(k).isJsonNull(); }

    private static String str(JsonObject o, String k) { return has(o, k) ? o.get(k).getAsString() : null; }

    private static boolean bool(JsonObject o, String k) { return has(o, k) && o.get(k).getAsBoolean(); }

    private static boolean blank(String s) { return s == null || s.trim().isEmpty(); }

    private static JsonArray arr(JsonObject o, String k) {
        return has(o, k) && o.get(k).isJsonArray() ? o.getAsJsonArray(k) : new JsonArray();
    }

    private static void strip(JsonObject o) {
        for (String k : new ArrayList<>(o.keySet())) if (k.startsWith("_")) o.remove(k);
    }

    private static List<JsonObject> copies(List<JsonObject> l) {
        List<JsonObject> c = new ArrayList<>();
        for (JsonObject o : l) c.add(o.deepCopy());
        return Collections.unmodifiableList(c);
    }

    private static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    private static Integer intParam(String s, String name) {
        if (blank(s)) return null;
        try {
            return Integer.valueOf(s.trim());
        } catch (NumberFormatException e) {
            throw api(400, 400, name + " must be a number");
        }
    }

    private static long longParam(String s, String name) {
        try {
            return Long.parseLong(s.trim());
        } catch (RuntimeException e) {
            throw api(400, 400, name + " must be a number");
        }
    }

    /** "lat,lng" or "(lat,lng)"; null when missing or malformed. */
    private static double[] point(String s) {
        if (blank(s)) return null;
        String[] p = s.replaceAll("[()\\s]", "").split(",");
        try {
            return p.length == 2 ? new double[]{Double.parseDouble(p[0]), Double.parseDouble(p[1])} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static double meters(double[] a, double[] b) {
        double la1 = Math.toRadians(a[0]), la2 = Math.toRadians(b[0]);
        double h = Math.pow(Math.sin((la2 - la1) / 2), 2)
                + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(Math.toRadians(b[1] - a[1]) / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    private static double distance(double[] here, JsonObject t) {
        JsonArray rs = arr(t, "routes");
        JsonObject loc = rs.size() > 0 && has(rs.get(0).getAsJsonObject(), "location") ? rs.get(0).getAsJsonObject().getAsJsonObject("location") : null;
        return loc == null ? Double.MAX_VALUE : meters(here, new double[]{loc.get("lat").getAsDouble(), loc.get("lng").getAsDouble()});
    }

    /** Runs the server until killed: java stub.server.DriverServer [seed] [port]. */
    public static void main(String[] args) throws Exception {
        DriverServer s = start(args.length > 0 ? args[0] : null, args.length > 1 ? Integer.parseInt(args[1]) : DEFAULT_PORT);
        System.out.println("driver server on " + s.baseUrl());
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------ multipart/form-data

    static final class Multipart {
        static final class Part {
            String filename, type;
            byte[] data;
            String text() { return new String(data, StandardCharsets.UTF_8); }
        }

        static Map<String, Part> parse(byte[] body, String contentType) {
            Matcher bm = contentType == null ? null : Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
            if (bm == null || !bm.find()) throw api(400, 400, "multipart/form-data is expected");
            byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
            Map<String, Part> parts = new HashMap<>();
            int at = indexOf(body, delim, 0);
            while (at >= 0) {
                int begin = at + delim.length;
                if (begin + 1 < body.length && body[begin] == '-' && body[begin + 1] == '-') break;
                int next = indexOf(body, delim, begin);
                if (next < 0) break;
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), begin);
                if (headEnd < 0 || headEnd > next) break;
                String head = new String(body, begin, headEnd - begin, StandardCharsets.UTF_8);
                Part p = new Part();
                p.data = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
                Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(head);
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                Matcher type = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(head);
                if (file.find()) p.filename = file.group(1);
                if (type.find()) p.type = type.group(1).trim();
                if (name.find()) parts.put(name.group(1), p);
                at = next;
            }
            return parts;
        }

        private static int indexOf(byte[] a, byte[] b, int from) {
            outer:
            for (int i = from; i <= a.length - b.length; i++) {
                for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
                return i;
            }
            return -1;
        }
    }

    // ------------------------------------------------------------------ one-page PDF

    static final class Pdf {
        /** A one-page A4 PDF (PDF 1.4, Helvetica) with the lines as text; non-Latin-1 chars become '?'. */
        static byte[] page(List<String> lines) {
            StringBuilder c = new StringBuilder("BT\n/F1 16 Tf\n50 790 Td\n20 TL\n");
            for (int i = 0; i < lines.size(); i++) {
                if (i == 1) c.append("/F1 11 Tf\n16 TL\n");
                String s = lines.get(i);
                c.append('(').append(escape(s.length() > 95 ? s.substring(0, 95) : s)).append(") Tj T*\n");
            }
            c.append("ET\n");
            byte[] stream = c.toString().getBytes(StandardCharsets.ISO_8859_1);
            String[] objs = {
                    "<< /Type /Catalog /Pages 2 0 R >>",
                    "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                    "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                    "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>",
                    "<< /Length " + stream.length + " >>\nstream\n" + new String(stream, StandardCharsets.ISO_8859_1) + "endstream"};
            StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
            int[] offsets = new int[objs.length];
            for (int i = 0; i < objs.length; i++) {
                offsets[i] = pdf.length();
                pdf.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
            }
            int xref = pdf.length();
            pdf.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
            for (int o : offsets) pdf.append(String.format("%010d 00000 n \n", o));
            pdf.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
            return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
        }

        private static String escape(String s) {
            StringBuilder b = new StringBuilder();
            for (char ch : s.toCharArray()) {
                if (ch == '(' || ch == ')' || ch == '\\') b.append('\\');
                b.append(ch < 32 || ch > 255 ? '?' : ch);
            }
            return b.toString();
        }
    }
}
