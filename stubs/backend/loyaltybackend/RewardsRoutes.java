// Stand-in for the club's backend server (NOT the real server): the rewards programme (join, leave, status,
// achievements, the reward shop with points, stock and level checks, purchased rewards and their use).
package loyaltybackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import loyaltybackend.StubBackend.Call;
import loyaltybackend.StubBackend.Halt;
import loyaltybackend.StubBackend.Reply;
import loyaltybackend.Store.Member;
import loyaltybackend.Store.Purchase;
import loyaltybackend.Store.Transaction;

import static loyaltybackend.Store.arr;
import static loyaltybackend.Store.obj;
import static loyaltybackend.Store.str;

/** RewardsApi under {RewardsConfig.apiBaseUrl}/v3/{slug}/. 480 = not in the programme, 422 = purchase refused. */
final class RewardsRoutes {

    private static final String CLIENT = "X-Client-Authorization";
    static final int NOT_IN_PROGRAMME = 480;

    private RewardsRoutes() {
    }

    static void register(StubBackend b) {
        String me = "/v3/{slug}/members/me/rewards-program/";
        b.route("POST", me + "join", RewardsRoutes::join);
        b.route("DELETE", me + "leave", RewardsRoutes::leave);
        b.route("GET", me + "status", RewardsRoutes::status);
        b.route("GET", me + "status/achievements_summary", RewardsRoutes::achievementsSummary);
        b.route("GET", me + "rewards", RewardsRoutes::rewards);
        b.route("GET", me + "rewards/purchased", RewardsRoutes::purchased);
        b.route("POST", me + "rewards/{id}/purchase", RewardsRoutes::purchase);
        b.route("POST", me + "rewards/{id}/use", RewardsRoutes::use);
        b.route("GET", "/v3/{slug}/rewards-program/info", RewardsRoutes::info);
    }

    private static String lang(Call c) {
        return c.store.language(c.header("Accept-Language"));
    }

    /** The member, who must have joined the programme. */
    private static Member participant(Call c) {
        Member m = c.club().client(CLIENT).member();
        if (!m.rewardsMember) throw Halt.of(NOT_IN_PROGRAMME, "not_in_rewards_program", "The member has not joined the rewards programme");
        return m;
    }

    private static Object join(Call c) {
        Member m = c.club().client(CLIENT).member();
        if (!m.rewardsMember) c.store.joinRewards(m);
        return obj("membership", true, "balance", m.balance);
    }

    private static Object leave(Call c) {
        Member m = participant(c);
        m.rewardsMember = false;
        m.balance = 0;
        m.earnedTotal = 0;
        m.transactions.clear();
        m.purchases.clear();
        return obj("membership", false);
    }

    private static Object info(Call c) {
        c.club().client(CLIENT);
        Store s = c.store;
        JsonObject program = s.rewardsProgram();
        JsonArray achievements = new JsonArray();
        for (JsonElement e : arr(program, "achievements")) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            a.add("name", s.localized(a.get("name"), lang(c)));
            achievements.add(a);
        }
        JsonObject levels = program.getAsJsonObject("levels_program").deepCopy();
        for (JsonElement l : arr(levels, "levels")) l.getAsJsonObject().add("name", s.localized(l.getAsJsonObject().get("name"), lang(c)));
        return obj("reward_activation_time", program.get("reward_activation_time"), "achievements", achievements, "levels_program", levels);
    }

    private static Object status(Call c) {
        Member m = c.club().client(CLIENT).member();
        int page = Math.max(1, c.queryInt("page", 1)), perPage = Math.max(1, c.queryInt("per_page", 10));
        List<Transaction> newestFirst = new ArrayList<>(m.transactions);
        java.util.Collections.reverse(newestFirst);
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(newestFirst.size(), page * perPage); i++) {
            Transaction t = newestFirst.get(i);
            items.add(obj("type", t.type, "date", Store.iso(t.date), "amount", t.amount, "expired_at", null,
                    "details", obj("achievement_type", t.achievementType, "grant_type", null, "rule_id", t.ruleId)));
        }
        return obj("membership", m.rewardsMember, "balance", m.balance, "earned_points_total", m.earnedTotal,
                "level", c.store.level(m), "transactions", items,
                "pagination_info", obj("total_pages", (newestFirst.size() + perPage - 1) / perPage, "total_count", newestFirst.size()),
                "membership_started_at", m.rewardsMember ? Store.iso(m.rewardsSince) : null);
    }

    private static Object achievementsSummary(Call c) {
        Member m = participant(c);
        Store s = c.store;
        Map<String, int[]> byType = new LinkedHashMap<>(), byMonth = new LinkedHashMap<>();
        Map<Integer, int[]> byRule = new LinkedHashMap<>();
        for (Transaction t : m.transactions) {
            if (!"achievement".equals(t.type)) continue;
            add(byType.computeIfAbsent(t.achievementType, k -> new int[2]), t.amount);
            if (t.ruleId != null) add(byRule.computeIfAbsent(t.ruleId, k -> new int[2]), t.amount);
            ZonedDateTime d = Instant.ofEpochMilli(t.date).atZone(ZoneOffset.UTC);
            add(byMonth.computeIfAbsent(d.getYear() + "-" + d.getMonthValue(), k -> new int[2]), t.amount);
        }
        JsonArray types = new JsonArray(), months = new JsonArray(), rules = new JsonArray();
        byType.forEach((type, v) -> types.add(obj("type", type, "times_achieved", v[0], "total_amount_earned", v[1])));
        byMonth.forEach((ym, v) -> months.add(obj("year", Integer.parseInt(ym.split("-")[0]), "month", Integer.parseInt(ym.split("-")[1]),
                "achievements_made", v[0], "total_amount_earned", v[1])));
        byRule.forEach((rule, v) -> {
            JsonObject a = achievement(s, rule);
            rules.add(obj("type", str(a, "type"), "times_achieved", v[0], "total_amount_earned", v[1], "rule_id", rule,
                    "rule_name", s.localized(a.get("name"), lang(c))));
        });
        return obj("achievements_by_type", types, "achievements_by_month", months, "achievements_by_rule", rules);
    }

    private static void add(int[] counter, int amount) {
        counter[0]++;
        counter[1] += amount;
    }

    private static JsonObject achievement(Store s, int id) {
        for (JsonElement e : arr(s.rewardsProgram(), "achievements")) if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        return new JsonObject();
    }

    // ---------------------------------------------------------------- shop

    private static JsonObject reward(Store s, int id) {
        for (JsonElement e : arr(s.rewardsProgram(), "rewards")) if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        throw Halt.of(404, "not_found", "No reward " + id);
    }

    private static Integer remainingStock(Store s, JsonObject r) {
        if (!r.has("stock") || r.get("stock").isJsonNull()) return null;
        return Math.max(0, r.get("stock").getAsInt() - s.rewardsSold.getOrDefault(r.get("id").getAsInt(), 0));
    }

    private static JsonObject rewardJson(Call c, JsonObject r) {
        Store s = c.store;
        return obj("id", r.get("id"), "name", s.localized(r.get("name"), lang(c)), "description", s.localized(r.get("description"), lang(c)),
                "price", r.get("price"), "remaining_stock", remainingStock(s, r), "required_member_level", r.get("required_member_level"),
                "files", c.fullUrls(arr(r, "files")), "available_until", r.get("available_until"));
    }

    private static boolean available(Store s, JsonObject r) {
        String until = str(r, "available_until");
        return until == null || Store.parseIso(until) > s.now();
    }

    private static Object rewards(Call c) {
        participant(c);
        JsonArray list = new JsonArray();
        for (JsonElement e : arr(c.store.rewardsProgram(), "rewards")) {
            if (available(c.store, e.getAsJsonObject())) list.add(rewardJson(c, e.getAsJsonObject()));
        }
        return obj("rewards", list);
    }

    private static Object purchase(Call c) {
        Member m = participant(c);
        Store s = c.store;
        JsonObject r = reward(s, c.intParam("id"));
        int price = r.get("price").getAsInt();
        Integer stock = remainingStock(s, r);
        if (!available(s, r)) throw Halt.of(422, "not_available", "The reward is no longer available");
        if (stock != null && stock <= 0) throw Halt.of(422, "global_limit_exceeded", "Global limit exceeded");
        if (s.level(m) < r.get("required_member_level").getAsInt()) throw Halt.of(422, "level_too_low", "Member level is not high enough");
        if (m.balance < price) throw Halt.of(422, "not_enough_points", "Not enough points");
        // a member's purchased reward is one per reward (the app knows it by the reward's id): buying it again adds its uses
        int uses = r.has("uses_per_purchase") ? r.get("uses_per_purchase").getAsInt() : 1;
        Purchase p = purchaseOf(m, r.get("id").getAsInt());
        if (p == null) {
            p = new Purchase();
            p.rewardId = r.get("id").getAsInt();
            p.left = 0;
            m.purchases.add(p);
        }
        p.left += uses;
        p.purchasedAt = s.now();
        s.rewardsSold.merge(p.rewardId, 1, Integer::sum);
        s.addTransaction(m, "reward_purchase", -price, null, null);
        return Reply.created(purchaseJson(c, p));
    }

    private static JsonObject purchaseJson(Call c, Purchase p) {
        JsonObject json = rewardJson(c, reward(c.store, p.rewardId));
        json.remove("available_until");
        json.addProperty("purchased_at", Store.iso(p.purchasedAt));
        json.add("usage", usage(c.store, p));
        return json;
    }

    private static JsonObject usage(Store s, Purchase p) {
        boolean active = p.activeUntil > s.now();
        return obj("left", p.left, "usable", (p.left == null || p.left > 0) && !active,
                "active_until", p.activeUntil == 0 ? "" : Store.iso(p.activeUntil));
    }

    private static Object purchased(Call c) {
        Member m = participant(c);
        JsonArray list = new JsonArray();
        for (Purchase p : m.purchases) list.add(purchaseJson(c, p));
        return obj("rewards", list);
    }

    private static Purchase purchaseOf(Member m, int rewardId) {
        return m.purchases.stream().filter(x -> x.rewardId == rewardId).findFirst().orElse(null);
    }

    /** Uses a purchased reward (the id is its reward's id): it is active for reward_activation_time seconds. */
    private static Object use(Call c) {
        Member m = participant(c);
        Store s = c.store;
        int id = c.intParam("id");
        Purchase p = purchaseOf(m, id);
        if (p == null) throw Halt.of(404, "not_found", "No purchased reward " + id);
        if (p.activeUntil > s.now()) throw Halt.of(422, "already_active", "The reward is already active");
        if (p.left != null && p.left <= 0) throw Halt.of(422, "usage_limit_reached", "Usage limit reached");
        if (p.left != null) p.left--;
        p.activeUntil = s.now() + s.rewardsProgram().get("reward_activation_time").getAsLong() * 1000L;
        return obj("usage", usage(s, p));
    }
}
