// Stand-in for the club's backend server (NOT the real server): a small in-memory replacement,
// written from the app's own Retrofit calls, that tests and local runs can talk to over plain HTTP.
package loyaltybackend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One HTTP server on 127.0.0.1 that answers every API of the app by full path, so every config base URL
 * of the app can point at {@link #baseUrl()} (see the route tables in the *Routes classes).
 */
public final class StubBackend {

    private final HttpServer server;
    private final ExecutorService executor;
    private final Store store;
    private final List<Route> routes = new ArrayList<>();
    private volatile boolean verbose;

    private StubBackend(HttpServer server, Store store) {
        this.server = server;
        this.store = store;
        this.executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-backend");
            t.setDaemon(true);
            return t;
        });
        IdentityRoutes.register(this);
        OffersRoutes.register(this);
        RewardsRoutes.register(this);
        ParkingRoutes.register(this);
        ContentRoutes.register(this);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
    }

    // ---------------------------------------------------------------- public API for tests and main

    /** Starts the stand-in on 127.0.0.1:port (0 = any free port) with the bundled data.json. */
    public static StubBackend start(int port) {
        return start(port, Store.readBundledData());
    }

    /** Starts the stand-in with the given data file contents (same layout as data.json). */
    public static StubBackend start(int port, String dataJson) {
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            StubBackend backend = new StubBackend(server, new Store(dataJson));
            server.start();
            return backend;
        } catch (IOException e) {
            throw new IllegalStateException("Cannot start the stand-in backend on port " + port, e);
        }
    }

    /** http://127.0.0.1:PORT, no trailing slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The club slug from data.json (used in the identity, pusher, offers and rewards paths). */
    public String clubSlug() {
        return store.slug;
    }

    /** Every e-mail / SMS the server "sent" (nothing leaves the process), oldest first. */
    public List<OutboxMessage> getOutbox() {
        synchronized (store) { return new ArrayList<>(store.outbox); }
    }

    /** The newest one-time code of the given kind sent to the recipient (e-mail or MSISDN), or null. */
    public String getLatestCode(String recipient, String kind) {
        OutboxMessage m = getLatestMessage(recipient, kind);
        return m == null ? null : m.getCode();
    }

    /** The newest message of the given kind sent to the recipient (e-mail or MSISDN), or null. */
    public OutboxMessage getLatestMessage(String recipient, String kind) {
        synchronized (store) {
            for (int i = store.outbox.size() - 1; i >= 0; i--) {
                OutboxMessage m = store.outbox.get(i);
                if (m.getKind().equals(kind) && m.getRecipient().equalsIgnoreCase(recipient)) return m;
            }
            return null;
        }
    }

    /** Push tokens stored through the pusher API. */
    public List<PushToken> getPushTokens() {
        synchronized (store) { return new ArrayList<>(store.pushTokens); }
    }

    /** Analytics events stored through the DMP tracker API and the offers click events. */
    public List<AnalyticsEvent> getAnalyticsEvents() {
        synchronized (store) { return new ArrayList<>(store.events); }
    }

    /** Lifetime of newly issued access tokens. */
    public void setTokenTtlSeconds(long seconds) {
        synchronized (store) { store.tokenTtlSeconds = seconds; }
    }

    /** Moves the server's clock forward (token expiry, offer activation, reward countdowns, car expiry). */
    public void advanceClock(long seconds) {
        synchronized (store) { store.clockOffsetMs += seconds * 1000L; }
    }

    /** Adds a points correction for the member with this e-mail or MSISDN (joins the programme if needed). */
    public void grantPoints(String emailOrMsisdn, int points) {
        synchronized (store) {
            Store.Member m = store.findMember(emailOrMsisdn);
            if (m == null) throw new IllegalArgumentException("No member " + emailOrMsisdn);
            if (!m.rewardsMember) store.joinRewards(m);
            store.addTransaction(m, "correction", points, null, null);
        }
    }

    /** Logs every request to stdout. */
    public StubBackend verbose(boolean on) {
        this.verbose = on;
        return this;
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        StubBackend backend = start(port).verbose(true);
        if (args.length > 1) backend.setTokenTtlSeconds(Long.parseLong(args[1]));
        System.out.println("Stand-in backend listening on " + backend.baseUrl() + " (club " + backend.clubSlug() + ")");
        Runtime.getRuntime().addShutdownHook(new Thread(backend::stop));
    }

    // ---------------------------------------------------------------- records the tests read

    /** A message the server would have e-mailed or texted. */
    public static final class OutboxMessage {
        private final String channel, recipient, kind, code, subject, body, link, createdAt;
        OutboxMessage(String channel, String recipient, String kind, String code, String subject, String body, String link,
                      String createdAt) {
            this.channel = channel; this.recipient = recipient; this.kind = kind; this.code = code;
            this.subject = subject; this.body = body; this.link = link; this.createdAt = createdAt;
        }
        /** "email" or "sms". */
        public String getChannel() { return channel; }
        public String getRecipient() { return recipient; }
        /** one_time_password, password_reset, registration_password, email_verification, msisdn_verification, welcome. */
        public String getKind() { return kind; }
        /** The token / password in the message, null for plain messages. */
        public String getCode() { return code; }
        public String getSubject() { return subject; }
        public String getBody() { return body; }
        /** The link into the app the message carries beside its code (magic link, reset, verification), or null. */
        public String getLink() { return link; }
        public String getCreatedAt() { return createdAt; }
        @Override public String toString() {
            return channel + " to " + recipient + ": " + kind + (code == null ? "" : " " + code) + (link == null ? "" : " " + link);
        }
    }

    /** A push token registered by the app. */
    public static final class PushToken {
        private final int memberId;
        private final String token, platform, appInstallationId, firebaseProjectSlug, updatedAt;
        PushToken(int memberId, String token, String platform, String appInstallationId, String firebaseProjectSlug, String updatedAt) {
            this.memberId = memberId; this.token = token; this.platform = platform;
            this.appInstallationId = appInstallationId; this.firebaseProjectSlug = firebaseProjectSlug; this.updatedAt = updatedAt;
        }
        public int getMemberId() { return memberId; }
        public String getToken() { return token; }
        public String getPlatform() { return platform; }
        public String getAppInstallationId() { return appInstallationId; }
        public String getFirebaseProjectSlug() { return firebaseProjectSlug; }
        public String getUpdatedAt() { return updatedAt; }
        @Override public String toString() { return "PushToken(" + memberId + ", " + token + ")"; }
    }

    /** An analytics event received by the server. */
    public static final class AnalyticsEvent {
        private final String source, type, createdAt, json;
        private final Integer memberId;
        AnalyticsEvent(String source, Integer memberId, String type, String createdAt, String json) {
            this.source = source; this.memberId = memberId; this.type = type; this.createdAt = createdAt; this.json = json;
        }
        /** "dmp" (POST v1/members/me/events/mobile) or "offers" (offers_clicked). */
        public String getSource() { return source; }
        /** Null for events sent without a session. */
        public Integer getMemberId() { return memberId; }
        public String getType() { return type; }
        public String getCreatedAt() { return createdAt; }
        /** The event as received, as JSON text. */
        public String getJson() { return json; }
        @Override public String toString() { return source + ":" + type + " " + json; }
    }

    // ---------------------------------------------------------------- routing

    interface Handler {
        Object handle(Call call);
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names;
        final Handler handler;
        Route(String method, Pattern pattern, List<String> names, Handler handler) {
            this.method = method; this.pattern = pattern; this.names = names; this.handler = handler;
        }
    }

    /** Registers a handler; "{name}" in the template matches one path segment. First match wins. */
    void route(String method, String template, Handler handler) {
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\\{(\\w+)}").matcher(template);
        StringBuilder regex = new StringBuilder();
        int last = 0;
        while (m.find()) {
            regex.append(Pattern.quote(template.substring(last, m.start()))).append("([^/]+)");
            names.add(m.group(1));
            last = m.end();
        }
        regex.append(Pattern.quote(template.substring(last)));
        routes.add(new Route(method, Pattern.compile(regex.toString()), names, handler));
    }

    private void handle(HttpExchange ex) {
        int status;
        String body;
        try {
            String path = ex.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
            if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
            Object result;
            int sent = getOutbox().size();
            try {
                result = dispatch(ex, path);
            } catch (Halt h) {
                result = h.reply;
            } catch (com.google.gson.JsonParseException | IllegalStateException | ClassCastException | NumberFormatException e) {
                result = Reply.error(400, "bad_request", "Malformed request: " + e.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                result = Reply.error(500, "server_error", String.valueOf(e));
            }
            Reply reply = result instanceof Reply ? (Reply) result : new Reply(200, (JsonElement) result);
            status = reply.status;
            body = reply.text != null ? reply.text : reply.body == null ? "{}" : Store.GSON.toJson(reply.body);
            if (verbose) System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status);
            // run by hand, the messages the request "sent" are shown (their links open the app)
            if (verbose) getOutbox().stream().skip(sent).forEach(m -> System.out.println("  sent " + m));
            byte[] bytes = reply.png != null ? reply.png : body.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", reply.contentType != null ? reply.contentType : "application/json; charset=utf-8");
            ex.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        } catch (IOException e) {
            if (verbose) System.out.println("I/O error: " + e);
        } finally {
            ex.close();
        }
    }

    private Object dispatch(HttpExchange ex, String path) throws IOException {
        boolean pathKnown = false;
        for (Route r : routes) {
            Matcher m = r.pattern.matcher(path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!r.method.equals(ex.getRequestMethod())) continue;
            Map<String, String> params = new LinkedHashMap<>();
            for (int i = 0; i < r.names.size(); i++) params.put(r.names.get(i), decodePathSegment(m.group(i + 1)));
            Call call = new Call(ex.getRequestMethod(), path, params, parseQuery(ex.getRequestURI().getRawQuery()),
                    ex.getRequestHeaders(), readBody(ex.getRequestBody()), store);
            synchronized (store) {
                return r.handler.handle(call);
            }
        }
        return pathKnown ? Reply.error(405, "method_not_allowed", ex.getRequestMethod() + " " + path)
                : Reply.error(404, "not_found", "No such endpoint: " + path);
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }

    /** Percent-decoding without turning '+' into a space (path segments keep a leading '+' of an MSISDN). */
    private static String decodePathSegment(String raw) {
        return URLDecoder.decode(raw.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    private static Map<String, List<String>> parseQuery(String raw) {
        Map<String, List<String>> query = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return query;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            query.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return query;
    }

    // ---------------------------------------------------------------- request / reply helpers

    /** One request as the handlers see it. */
    static final class Call {
        final String method, path, body;
        final Map<String, String> params;
        final Map<String, List<String>> query;
        final Headers headers;
        final Store store;
        private JsonObject json;

        Call(String method, String path, Map<String, String> params, Map<String, List<String>> query,
             Headers headers, String body, Store store) {
            this.method = method; this.path = path; this.params = params; this.query = query;
            this.headers = headers; this.body = body; this.store = store;
        }

        String param(String name) { return params.get(name); }

        int intParam(String name) {
            try {
                return Integer.parseInt(params.get(name));
            } catch (NumberFormatException e) {
                throw Halt.of(404, "not_found", name + " must be a number");
            }
        }

        String query(String name) {
            List<String> v = query.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        List<String> queryAll(String name) {
            List<String> v = query.get(name);
            return v == null ? Collections.emptyList() : v;
        }

        int queryInt(String name, int def) {
            String v = query(name);
            return v == null || v.isEmpty() ? def : Integer.parseInt(v);
        }

        boolean queryBool(String name) {
            return "true".equalsIgnoreCase(query(name)) || "1".equals(query(name));
        }

        /** A path ("/files/...") names a file this server holds: its full URL; any other URL stays as it is. */
        String fullUrl(String url) {
            return url != null && url.startsWith("/") ? "http://" + header("Host") + url : url;
        }

        /** Files ({"url": ...}, one or a list) as the app gets them: their paths made full URLs. */
        JsonElement fullUrls(JsonElement files) {
            if (files == null || files.isJsonNull()) return files;
            JsonElement copy = files.deepCopy();
            for (JsonElement f : copy.isJsonArray() ? copy.getAsJsonArray() : List.of(copy)) {
                JsonObject file = f.getAsJsonObject();
                if (file.has("url")) file.addProperty("url", fullUrl(file.get("url").getAsString()));
            }
            return copy;
        }

        String header(String name) {
            String v = headers.getFirst(name);
            return v == null || v.isBlank() ? null : v.trim();
        }

        /** The JSON body as an object ({} when the body is empty). */
        JsonObject json() {
            if (json == null) {
                if (body == null || body.isBlank()) json = new JsonObject();
                else {
                    JsonElement e = JsonParser.parseString(body);
                    if (!e.isJsonObject()) throw Halt.of(400, "bad_request", "JSON object expected");
                    json = e.getAsJsonObject();
                }
            }
            return json;
        }

        /** The club in the path ({club} or {slug}) must be the one in data.json. */
        Call club() {
            String slug = params.containsKey("club") ? params.get("club") : params.get("slug");
            if (!store.slug.equals(slug)) throw Halt.of(404, "loyalty_club_not_found", "Unknown loyalty club " + slug);
            return this;
        }

        /** The app's client credentials: at least one of the headers (or query parameters) must be present. */
        Call client(String... names) {
            for (String n : names) if (header(n) != null || (query(n) != null && !query(n).isEmpty())) return this;
            throw Halt.of(401, "missing_client_authorization", "Missing " + String.join(" / ", names));
        }

        /** The member behind the bearer token: 401 without one, 460 for an unknown or expired one. */
        Store.Member member() {
            return store.authenticate(header("Authorization"), true);
        }

        /** Like {@link #member()} but null when no Authorization header is sent. */
        Store.Member optionalMember() {
            return store.authenticate(header("Authorization"), false);
        }
    }

    /** A reply with a status other than 200 (or a JSON body of any status). */
    static final class Reply {
        final int status;
        final JsonElement body;
        Reply(int status, JsonElement body) { this.status = status; this.body = body; }
        String text, contentType; // a file's body and type instead of JSON (articles' files)
        byte[] png; // a picture's body instead of text

        /** A picture of one colour (#RRGGBB), as PNG. */
        static Reply png(String color, int width, int height) {
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = image.createGraphics();
            g.setColor(java.awt.Color.decode(color));
            g.fillRect(0, 0, width, height);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                javax.imageio.ImageIO.write(image, "png", out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            Reply r = new Reply(200, null);
            r.contentType = "image/png";
            r.png = out.toByteArray();
            return r;
        }

        static Reply file(String contentType, String text) {
            Reply r = new Reply(200, null);
            r.contentType = contentType;
            r.text = text;
            return r;
        }

        static Reply error(int status, String code, String message) {
            JsonObject o = new JsonObject();
            o.addProperty("error", code);
            o.addProperty("message", message);
            return new Reply(status, o);
        }

        static Reply created(JsonElement body) { return new Reply(201, body); }
    }

    /** Thrown by handlers to answer with an error right away. */
    static final class Halt extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final transient Reply reply;
        Halt(Reply reply) {
            super(null, null, false, false);
            this.reply = reply;
        }

        static Halt of(int status, String code, String message) { return new Halt(Reply.error(status, code, message)); }

        /** 422 with {"errors": {...}} as the app's identity / parking error parsers read it. */
        static Halt invalid(JsonObject errors) {
            JsonObject o = new JsonObject();
            o.add("errors", errors);
            return new Halt(new Reply(422, o));
        }
    }
}
