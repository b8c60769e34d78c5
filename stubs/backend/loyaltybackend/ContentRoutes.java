// Stand-in for the club's backend server (NOT the real server): club settings and the notification centre's
// message history, articles (loyalty categories and scraper news), the app-version check, the games and DMP analytics events.
package loyaltybackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import loyaltybackend.StubBackend.Call;
import loyaltybackend.StubBackend.Halt;
import loyaltybackend.StubBackend.OutboxMessage;
import loyaltybackend.StubBackend.Reply;
import loyaltybackend.Store.Member;

import static loyaltybackend.Store.arr;
import static loyaltybackend.Store.obj;
import static loyaltybackend.Store.str;

/**
 * Notification-centre LoyaltyApi under {NotificationConfig.apiBaseUrl}/, articles under the host of
 * ArticleApiConfig.apiBaseUrl, VcsApi under VcsConfig.apiBaseUrl, DmpService under TrackerConfig.apiBaseUrl.
 */
final class ContentRoutes {

    private static final String[] CLIENT = {"X-Api-Key", "X-Client-Authorization"};

    private ContentRoutes() {
    }

    static void register(StubBackend b) {
        b.route("GET", "/v3/loyalty_clubs/{slug}", ContentRoutes::clubSettings);
        b.route("GET", "/v1/members/me/messages_history", ContentRoutes::messages);
        b.route("GET", "/mobile/categories", ContentRoutes::categories);
        b.route("GET", "/api/news", ContentRoutes::news);
        b.route("GET", "/mobile/news", ContentRoutes::news);
        b.route("GET", "/files/{name}", ContentRoutes::file);
        b.route("GET", "/mobile/app-version/{platform}/{version}", ContentRoutes::appVersion);
        b.route("POST", "/v1/members/me/events/mobile", ContentRoutes::dmpEvents);
        b.route("GET", "/v3/games", c -> games(c, null));
        b.route("GET", "/v3/members/me/games", c -> games(c, c.member()));
        b.route("GET", "/games/{game}", ContentRoutes::gamePage);
    }

    // ---------------------------------------------------------------- notification centre

    private static Object clubSettings(Call c) {
        c.club().client(CLIENT);
        JsonObject club = c.store.club;
        JsonObject out = obj("id", club.get("id"), "slug", club.get("slug"), "name", club.get("name"),
                "default_language", club.get("default_language"), "languages", club.get("languages"));
        if (!"false".equalsIgnoreCase(c.query("with_mobile_settings"))) out.add("mobile_app_setting", club.get("mobile_app_setting").deepCopy());
        return out;
    }

    /** The club's broadcast messages plus the messages the server sent to this member, newest first. */
    private static Object messages(Call c) {
        Member m = c.client(CLIENT).member();
        Store s = c.store;
        String lang = s.language(c.header("X-Locale") != null ? c.header("X-Locale") : c.header("Accept-Language"));
        List<String> types = c.queryAll("types[]");
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : arr(s.data, "messages")) {
            JsonObject msg = e.getAsJsonObject();
            if (Store.parseIso(str(msg, "created_at")) > s.now()) continue;
            all.add(obj("id", msg.get("id"), "subject", s.localized(msg.get("subject"), lang), "content", s.localized(msg.get("content"), lang),
                    "type", msg.get("type"), "created_at", msg.get("created_at"), "url", msg.get("url")));
        }
        for (int i = 0; i < s.outbox.size(); i++) {
            OutboxMessage o = s.outbox.get(i);
            boolean mine = o.getRecipient().equalsIgnoreCase(String.valueOf(m.email)) || o.getRecipient().equals(m.msisdn);
            if (mine && o.getCode() == null) {
                all.add(obj("id", "outbox-" + (i + 1), "subject", o.getSubject(), "content", o.getBody(), "type", o.getChannel(),
                        "created_at", o.getCreatedAt(), "url", null));
            }
        }
        all.removeIf(msg -> !types.isEmpty() && !types.contains(str(msg, "type")));
        all.sort(Comparator.comparingLong((JsonObject msg) -> Store.parseIso(str(msg, "created_at"))).reversed());
        int page = Math.max(1, c.queryInt("page_no", 1)), perPage = Math.max(1, c.queryInt("per_page", 10));
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(all.size(), page * perPage); i++) items.add(all.get(i));
        int totalPages = Math.max(1, (all.size() + perPage - 1) / perPage);
        return obj("pagination_info", obj("total_pages", totalPages, "is_last_page", page >= totalPages, "current_page", page),
                "messages", items);
    }

    // ---------------------------------------------------------------- articles

    private static JsonObject article(Call c, JsonObject a, String lang, String imageKey) {
        Store s = c.store;
        return obj("id", a.get("id"), "title", s.localized(a.get("title"), lang), "lead", s.localized(a.get("lead"), lang),
                "eventStartDate", a.get("eventStartDate"), "eventEndDate", a.get("eventEndDate"), "time", a.get("time"),
                "place", a.get("place"), "url", c.fullUrl(str(a, "url")),
                imageKey, c.fullUrls(a.get("thumbnail")));
    }

    /** A file this server holds (files in data.json): an article's document, a parking benefit's logo, a picture. */
    private static Object file(Call c) {
        JsonObject files = c.store.data.getAsJsonObject("files");
        if (files == null || !files.has(c.param("name"))) throw Halt.of(404, "not_found", "No such file: " + c.param("name"));
        JsonObject f = files.getAsJsonObject(c.param("name"));
        if (f.has("color")) return Reply.png(str(f, "color"), f.get("width").getAsInt(), f.get("height").getAsInt());
        return Reply.file(str(f, "type"), str(f, "content"));
    }

    private static boolean shown(JsonObject a, Member m) {
        return m != null || !a.has("members_only") || !a.get("members_only").getAsBoolean();
    }

    /** Categories of one menu item (all without menuItem); members-only articles need a session. */
    private static Object categories(Call c) {
        c.client("X-Api-Key");
        Member m = c.optionalMember();
        Store s = c.store;
        String lang = s.language(c.header("X-Language")), menuItem = c.query("menuItem");
        JsonArray data = new JsonArray();
        for (JsonElement e : arr(s.data.getAsJsonObject("articles"), "categories")) {
            JsonObject cat = e.getAsJsonObject();
            if (menuItem != null && !menuItem.isEmpty() && !menuItem.equals(str(cat, "menu_item"))) continue;
            JsonArray articles = new JsonArray();
            for (JsonElement a : arr(cat, "articles")) if (shown(a.getAsJsonObject(), m)) articles.add(article(c, a.getAsJsonObject(), lang, "thumbnail"));
            data.add(obj("id", cat.get("id"), "name", s.localized(cat.get("name"), lang), "articles", articles));
        }
        return obj("data", data);
    }

    /** The scraper's news feed (also served by the loyalty API under /mobile/news): every public article, newest event first. */
    private static Object news(Call c) {
        c.client("api_key", "X-Api-Key");
        Store s = c.store;
        String lang = s.language(c.header("X-Language"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : arr(s.data.getAsJsonObject("articles"), "categories")) {
            for (JsonElement a : arr(e.getAsJsonObject(), "articles")) {
                if (shown(a.getAsJsonObject(), null)) list.add(article(c, a.getAsJsonObject(), lang, "list_image"));
            }
        }
        list.sort(Comparator.comparing((JsonObject a) -> String.valueOf(str(a, "eventStartDate"))).reversed());
        JsonArray news = new JsonArray();
        list.forEach(news::add);
        return obj("news", news);
    }

    // ---------------------------------------------------------------- app version

    /** Compares the app's version with the club's latest and minimum version: forced, optional or none. */
    private static Object appVersion(Call c) {
        c.client("X-Api-Key");
        Store s = c.store;
        JsonObject v = s.data.getAsJsonObject("app_version").getAsJsonObject(c.param("platform"));
        if (v == null) throw Halt.of(404, "not_found", "Unknown platform " + c.param("platform"));
        String version = c.param("version");
        String status = compare(version, str(v, "minimum")) < 0 ? "forced" : compare(version, str(v, "latest")) < 0 ? "optional" : "none";
        String lang = s.language(c.header("X-Language"));
        JsonObject texts = v.getAsJsonObject("texts").has(status) ? v.getAsJsonObject("texts").getAsJsonObject(status) : new JsonObject();
        return obj("update", !status.equals("none"), "data", obj("version", v.get("latest"), "status", status,
                "activeUpdate", !status.equals("none"), "title", s.localized(texts.get("title"), lang),
                "content", s.localized(texts.get("content"), lang), "url", v.get("url"),
                "ok", s.localized(texts.get("ok"), lang), "cancel", s.localized(texts.get("cancel"), lang)));
    }

    /** Numeric comparison of dotted versions; "2.10.0-debug" counts as 2.10.0. */
    static int compare(String a, String b) {
        String[] x = a.split("[^0-9]+"), y = b.split("[^0-9]+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0, q = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (p != q) return Long.compare(p, q);
        }
        return 0;
    }

    // ---------------------------------------------------------------- games (web component's GameApi)

    /**
     * The club's games (client key and club slug headers, as the web component's interceptor sends them): all of
     * them with a fresh game token for a member, the guest games without one. Game URLs are on this server.
     */
    private static Object games(Call c, Member m) {
        c.client("X-Client-Authorization");
        if (!c.store.slug.equals(c.header("X-Loyalty-Club-Slug"))) throw Halt.of(404, "loyalty_club_not_found", "Unknown loyalty club");
        JsonArray games = new JsonArray();
        for (JsonElement e : arr(c.store.data, "games")) {
            JsonObject g = e.getAsJsonObject();
            if (m == null && !g.get("guest").getAsBoolean()) continue;
            games.add(obj("id", g.get("id"), "name", g.get("name"), "url", c.fullUrl(str(g, "path"))));
        }
        String token = null;
        if (m != null) {
            token = "game-" + java.util.UUID.randomUUID();
            gameTokens(c.store).addProperty(token, m.id);
        }
        return obj("token", token, "games", games);
    }

    /** A game's page: members-only games need the game token the list gave ("Authorization: Bearer <token>"). */
    private static Object gamePage(Call c) {
        for (JsonElement e : arr(c.store.data, "games")) {
            JsonObject g = e.getAsJsonObject();
            if (!str(g, "path").equals("/games/" + c.param("game"))) continue;
            String auth = c.header("Authorization");
            JsonElement player = auth == null ? null : gameTokens(c.store).get(auth.replaceFirst("^Bearer ", ""));
            if (player == null && !g.get("guest").getAsBoolean()) throw Halt.of(401, "unauthorized", "Members only");
            return obj("game", g.get("name"), "player", player);
        }
        throw Halt.of(404, "not_found", "No such game");
    }

    private static JsonObject gameTokens(Store s) {
        if (!s.data.has("game_tokens")) s.data.add("game_tokens", new JsonObject());
        return s.data.getAsJsonObject("game_tokens");
    }

    // ---------------------------------------------------------------- analytics

    /** Stores a bulk of tracker events; events without a session are kept without a member. */
    private static Object dmpEvents(Call c) {
        c.client("X-Client-Authorization");
        Member m = c.optionalMember();
        JsonElement bulk = c.json().get("bulk");
        if (bulk == null || !bulk.isJsonArray()) throw Halt.of(400, "bad_request", "bulk missing");
        for (JsonElement e : bulk.getAsJsonArray()) {
            if (!e.isJsonObject() || str(e.getAsJsonObject(), "event_type") == null) throw Halt.of(400, "bad_request", "event_type missing");
        }
        for (JsonElement e : bulk.getAsJsonArray()) {
            JsonObject ev = e.getAsJsonObject();
            c.store.events.add(new StubBackend.AnalyticsEvent("dmp", m == null ? null : m.id, str(ev, "event_type"),
                    str(ev, "created_at"), Store.GSON.toJson(ev)));
        }
        return obj("received", bulk.getAsJsonArray().size());
    }
}
