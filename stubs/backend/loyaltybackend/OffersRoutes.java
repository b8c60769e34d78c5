// Stand-in for the club's backend server (NOT the real server): offers (list, filter, like, use with usage
// limits, carbon offset), offer tag translations, offer click events and offer links.
package loyaltybackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import loyaltybackend.StubBackend.Call;
import loyaltybackend.StubBackend.Halt;
import loyaltybackend.Store.Member;

import static loyaltybackend.Store.arr;
import static loyaltybackend.Store.fieldError;
import static loyaltybackend.Store.lower;
import static loyaltybackend.Store.obj;
import static loyaltybackend.Store.str;

/** OffersApi, TranslatorApi and LinksApi under {offers AppConfig.baseUrl}/ (paths carry v3/{slug}/ or v1/). */
final class OffersRoutes {

    private static final String CLIENT = "X-Client-Authorization";

    private OffersRoutes() {
    }

    static void register(StubBackend b) {
        String v3 = "/v3/{slug}/";
        b.route("GET", v3 + "members/me/offers/meta", OffersRoutes::meta);
        b.route("GET", v3 + "members/me/offers", OffersRoutes::list);
        b.route("GET", v3 + "members/me/offers/{id}", c -> {
            Member m = c.club().client(CLIENT).member();
            return obj("offer", offerJson(c, m, offer(c, c.intParam("id"), c.queryBool("preview"))));
        });
        b.route("PUT", v3 + "members/me/offers/{id}/{action}", OffersRoutes::like);
        b.route("POST", v3 + "members/me/offers/{id}/use", c -> {
            Member m = c.club().client(CLIENT).member();
            return use(c, m, offer(c, c.intParam("id"), false));
        });
        b.route("GET", "/v1/members/me/carbon_offset", c -> {
            Member m = c.client(CLIENT).member();
            return obj("offer", offerJson(c, m, carbonOffer(c.store)));
        });
        b.route("POST", "/v1/members/me/carbon_offset/checkin", c -> use(c, c.client(CLIENT).member(), carbonOffer(c.store)));
        b.route("POST", v3 + "offers/events/offers_clicked", OffersRoutes::clicked);
        b.route("GET", v3 + "translations", OffersRoutes::translations);
        b.route("POST", v3 + "links/offer_page/generate", OffersRoutes::link);
    }

    private static JsonObject offers(Store s) {
        return s.data.getAsJsonObject("offers");
    }

    private static JsonObject carbonOffer(Store s) {
        JsonObject o = offers(s).getAsJsonObject("carbon_offset");
        if (o == null) throw Halt.of(404, "not_found", "The club has no carbon offset offer");
        return o;
    }

    /** The offer with this id; unpublished offers only in preview. */
    private static JsonObject offer(Call c, int id, boolean preview) {
        for (JsonElement e : arr(offers(c.store), "items")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("id").getAsInt() == id && (preview || published(o))) return o;
        }
        throw Halt.of(404, "not_found", "No offer " + id);
    }

    /** The offer with this id, the club's carbon offset offer among them (like, link). */
    private static JsonObject anyOffer(Call c, int id) {
        JsonObject carbon = offers(c.store).getAsJsonObject("carbon_offset");
        return carbon != null && id(carbon) == id ? carbon : offer(c, id, false);
    }

    private static boolean published(JsonObject o) {
        return !o.has("published") || o.get("published").getAsBoolean();
    }

    // ---------------------------------------------------------------- offer as the app reads it

    static JsonObject offerJson(Call c, Member m, JsonObject o) {
        Store s = c.store;
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (!e.getKey().equals("authorization_token") && !e.getKey().equals("total_stock")) out.add(e.getKey(), e.getValue().deepCopy());
        }
        for (String k : new String[]{"external_url", "usable_since", "usable_until"}) if (!out.has(k)) out.add(k, null);
        for (String k : new String[]{"collection_ids", "tags", "shops", "files"}) if (!out.has(k)) out.add(k, new JsonArray());
        out.add("files", c.fullUrls(out.get("files")));
        if (!out.has("usage_authorization_token_required")) out.addProperty("usage_authorization_token_required", false);
        if (!out.has("display")) out.add("display", offers(s).get("display").deepCopy());
        out.addProperty("liked", m.likedOffers.contains(o.get("id").getAsInt()));
        out.add("usage", usage(s, m, o));
        return out;
    }

    private static JsonObject usage(Store s, Member m, JsonObject o) {
        return obj("usable", unusableReason(s, m, o) == null, "max_uses", o.get("max_uses"), "uses_left", usesLeft(m, o),
                "active_until", m.offerActiveUntil.containsKey(id(o)) ? Store.iso(m.offerActiveUntil.get(id(o))) : null);
    }

    private static int id(JsonObject o) {
        return o.get("id").getAsInt();
    }

    private static Integer usesLeft(Member m, JsonObject o) {
        if (!o.has("max_uses") || o.get("max_uses").isJsonNull()) return null;
        return Math.max(0, o.get("max_uses").getAsInt() - m.offerUses.getOrDefault(id(o), 0));
    }

    /** Null when the member can use the offer now, else why not. */
    private static String unusableReason(Store s, Member m, JsonObject o) {
        long now = s.now();
        String since = str(o, "usable_since"), until = str(o, "usable_until");
        if (since != null && Store.parseIso(since) > now) return "not_started";
        if (until != null && Store.parseIso(until) < now) return "expired";
        if (o.has("total_stock") && s.offerUsesTotal.getOrDefault(id(o), 0) >= o.get("total_stock").getAsInt()) return "sold_out";
        Integer left = usesLeft(m, o);
        if (left != null && left <= 0) return "no_uses_left";
        Long activeUntil = m.offerActiveUntil.get(id(o));
        if (activeUntil != null && activeUntil > now) return "already_active";
        return null;
    }

    // ---------------------------------------------------------------- list, meta

    private static List<JsonObject> visible(Store s, boolean preview) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement e : arr(offers(s), "items")) if (preview || published(e.getAsJsonObject())) result.add(e.getAsJsonObject());
        return result;
    }

    /** The member behind the token; a guest (no token) may ask for the preview only. */
    private static Member viewer(Call c) {
        Member m = c.club().client(CLIENT).optionalMember();
        if (m != null) return m;
        if (!c.queryBool("preview")) return c.member();
        return new Member();
    }

    private static Object meta(Call c) {
        Member m = viewer(c);
        TreeSet<String> tags = new TreeSet<>(), shops = new TreeSet<>();
        for (JsonObject o : visible(c.store, c.queryBool("preview"))) {
            for (JsonElement t : arr(o, "tags")) tags.add(t.getAsString());
            for (JsonElement t : arr(o, "shops")) shops.add(t.getAsString());
        }
        return obj("tags", tags, "shops", shops, "collections", arr(offers(c.store), "collections").deepCopy(),
                "activated_seconds_time", offers(c.store).get("activated_seconds_time"), "member_id", m.id);
    }

    private static Object list(Call c) {
        Member m = viewer(c);
        Store s = c.store;
        List<String> tags = c.queryAll("tags[]"), shops = c.queryAll("shops[]"), collections = c.queryAll("collection_ids[]");
        String campaign = c.query("campaign_id"), search = lower(c.query("search"));
        boolean liked = c.queryBool("liked");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : visible(s, c.queryBool("preview"))) {
            if (!tags.isEmpty() && !anyIn(arr(o, "tags"), tags)) continue;
            if (!shops.isEmpty() && !anyIn(arr(o, "shops"), shops)) continue;
            if (!collections.isEmpty() && !anyIn(arr(o, "collection_ids"), collections)) continue;
            if (campaign != null && !campaign.isEmpty() && !campaign.equals(str(o, "campaign_id"))) continue;
            if (liked && !m.likedOffers.contains(id(o))) continue;
            if (search != null && !search.isBlank() && !matches(o, search)) continue;
            found.add(offerJson(c, m, o));
        }
        found.sort(order(c.query("order_by"), collections.size() == 1 ? collectionOrder(s, collections.get(0)) : new JsonArray()));
        int perPage = Math.max(1, c.queryInt("per_page", 100)), page = Math.max(1, c.queryInt("page_no", 1));
        JsonArray pageItems = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(found.size(), page * perPage); i++) pageItems.add(found.get(i));
        int totalPages = (found.size() + perPage - 1) / perPage;
        return obj("offers", pageItems, "pagination_info", obj("current_page", page, "per_page", perPage,
                "total_count", found.size(), "total_pages", totalPages, "is_last_page", page >= totalPages));
    }

    private static boolean anyIn(JsonArray values, List<String> wanted) {
        for (JsonElement v : values) if (wanted.contains(v.getAsString())) return true;
        return false;
    }

    private static boolean matches(JsonObject o, String search) {
        for (String k : new String[]{"title", "subtitle", "description", "tags", "shops"}) {
            JsonElement v = o.get(k);
            if (v != null && v.toString().toLowerCase().contains(search)) return true;
        }
        return false;
    }

    private static JsonArray collectionOrder(Store s, String collectionId) {
        for (JsonElement e : arr(offers(s), "collections")) {
            if (str(e.getAsJsonObject(), "id").equals(collectionId)) return arr(e.getAsJsonObject(), "offers_order");
        }
        return new JsonArray();
    }

    /** Implements order_by such as "usable DESC, collection_position ASC, usable_until ASC"; nulls last, then by id. */
    private static Comparator<JsonObject> order(String orderBy, JsonArray collectionOrder) {
        Comparator<JsonObject> cmp = (a, b) -> 0;
        if (orderBy != null) {
            for (String part : orderBy.split(",")) {
                String[] p = part.trim().split("\\s+");
                if (p[0].isEmpty()) continue;
                boolean desc = p.length > 1 && p[1].equalsIgnoreCase("DESC");
                cmp = cmp.thenComparing((a, b) -> compare(sortValue(a, p[0], collectionOrder), sortValue(b, p[0], collectionOrder), desc));
            }
        }
        return cmp.thenComparingInt(OffersRoutes::id);
    }

    private static Comparable<?> sortValue(JsonObject o, String field, JsonArray collectionOrder) {
        if (field.equals("usable")) return o.getAsJsonObject("usage").get("usable").getAsBoolean();
        if (field.equals("collection_position")) {
            for (int i = 0; i < collectionOrder.size(); i++) if (collectionOrder.get(i).getAsInt() == id(o)) return i;
            return null;
        }
        JsonElement v = o.get(field);
        if (v == null || !v.isJsonPrimitive()) return null;
        JsonPrimitive p = v.getAsJsonPrimitive();
        if (p.isNumber()) return p.getAsDouble();
        if (p.isBoolean()) return p.getAsBoolean();
        try {
            return Store.parseIso(p.getAsString());
        } catch (DateTimeParseException e) {
            return p.getAsString();
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Comparable a, Comparable b, boolean desc) {
        if (a == null || b == null) return a == b ? 0 : a == null ? 1 : -1;
        int r = a.getClass() == b.getClass() ? a.compareTo(b) : a.toString().compareTo(b.toString());
        return desc ? -r : r;
    }

    // ---------------------------------------------------------------- like, use

    private static Object like(Call c) {
        Member m = c.club().client(CLIENT).member();
        JsonObject o = anyOffer(c, c.intParam("id"));
        String action = c.param("action");
        if (action.equals("like")) m.likedOffers.add(id(o));
        else if (action.equals("unlike")) m.likedOffers.remove(id(o));
        else throw Halt.of(404, "not_found", "Unknown offer action " + action);
        return obj("id", id(o), "liked", m.likedOffers.contains(id(o)));
    }

    private static Object use(Call c, Member m, JsonObject o) {
        Store s = c.store;
        boolean tokenRequired = o.has("usage_authorization_token_required") && o.get("usage_authorization_token_required").getAsBoolean();
        if (tokenRequired && !String.valueOf(str(o, "authorization_token")).equals(str(c.json(), "authorization_token"))) {
            JsonObject errors = new JsonObject();
            fieldError(errors, "authorization_token", "invalid", "wrong_code");
            throw Halt.invalid(errors);
        }
        String reason = unusableReason(s, m, o);
        if (reason != null) {
            JsonObject errors = new JsonObject();
            fieldError(errors, "offer", "not_usable", reason);
            throw Halt.invalid(errors);
        }
        m.offerUses.merge(id(o), 1, Integer::sum);
        s.offerUsesTotal.merge(id(o), 1, Integer::sum);
        m.offerActiveUntil.put(id(o), s.now() + offers(s).get("activated_seconds_time").getAsLong() * 1000L);
        s.achieve(m, "offer_used");
        return obj("authorized", true, "usage", usage(s, m, o));
    }

    // ---------------------------------------------------------------- events, translations, links

    private static Object clicked(Call c) {
        c.club().client(CLIENT);
        Member m = c.optionalMember();
        JsonArray events = arr(c.json(), "events");
        if (!c.json().has("events")) throw Halt.of(400, "bad_request", "events missing");
        for (JsonElement e : events) {
            JsonObject ev = e.getAsJsonObject();
            offer(c, ev.get("offer_id").getAsInt(), true);
            c.store.events.add(new StubBackend.AnalyticsEvent("offers", m == null ? null : m.id, "offers_clicked",
                    str(ev, "created_at"), Store.GSON.toJson(ev)));
        }
        return obj("received", events.size());
    }

    private static Object translations(Call c) {
        c.club().client(CLIENT);
        String lang = c.store.language(c.query("language"));
        JsonObject known = c.store.translations(lang, "offer_tags"), tags = new JsonObject();
        for (JsonObject o : visible(c.store, true)) {
            for (JsonElement t : arr(o, "tags")) {
                String tag = t.getAsString();
                tags.addProperty(tag, known.has(tag) ? known.get(tag).getAsString() : tag.substring(0, 1).toUpperCase() + tag.substring(1));
            }
        }
        return obj("language", lang, "tags", tags);
    }

    private static Object link(Call c) {
        c.club().client(CLIENT);
        JsonObject params = c.json().getAsJsonObject("link_params");
        if (params == null || !params.has("offer_id")) throw Halt.of(400, "bad_request", "link_params.offer_id missing");
        int offerId = id(anyOffer(c, params.get("offer_id").getAsInt()));
        String code = null;
        for (Map.Entry<String, Integer> e : c.store.offerLinks.entrySet()) if (e.getValue() == offerId) code = e.getKey();
        if (code == null) {
            code = Store.randomHex(4);
            c.store.offerLinks.put(code, offerId);
        }
        return obj("url", str(c.store.club, "link_base_url") + "/o/" + code, "offer_id", offerId);
    }
}
