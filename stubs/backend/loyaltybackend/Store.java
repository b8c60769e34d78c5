// Stand-in for the club's backend server (NOT the real server): the in-memory state it works on,
// seeded from data.json (club, member schema, translations, offers, rewards, parking, messages, articles, app version).
package loyaltybackend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

final class Store {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX").withZone(ZoneOffset.UTC);
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    private static final Pattern MSISDN = Pattern.compile("^\\+?[0-9]{8,15}$");
    private static final SecureRandom RANDOM = new SecureRandom();

    final JsonObject data;
    final JsonObject club;
    final String slug;
    final String defaultLanguage;
    final JsonObject schema;

    long tokenTtlSeconds;
    long clockOffsetMs;

    final Map<Integer, Member> members = new LinkedHashMap<>();
    final Map<String, Token> accessTokens = new HashMap<>();
    final Map<String, Token> refreshTokens = new HashMap<>();
    final Map<String, Code> codes = new HashMap<>();
    final List<StubBackend.OutboxMessage> outbox = new ArrayList<>();
    final List<StubBackend.PushToken> pushTokens = new ArrayList<>();
    final List<StubBackend.AnalyticsEvent> events = new ArrayList<>();
    final Map<String, Integer> offerLinks = new LinkedHashMap<>();
    final Map<Integer, Integer> offerUsesTotal = new HashMap<>();
    final Map<Integer, Integer> rewardsSold = new HashMap<>();
    private int nextMemberId = 1, nextCarId = 1;

    Store(String dataJson) {
        data = JsonParser.parseString(dataJson).getAsJsonObject();
        club = data.getAsJsonObject("club");
        slug = club.get("slug").getAsString();
        defaultLanguage = club.get("default_language").getAsString();
        schema = data.getAsJsonObject("member_schema");
        tokenTtlSeconds = club.has("token_ttl_seconds") ? club.get("token_ttl_seconds").getAsLong() : 3600;
        for (JsonElement e : arr(data, "members")) seedMember(e.getAsJsonObject());
    }

    /** data.json from the test classpath, or from stubs/backend/loyaltybackend/ when run from the repo root. */
    static String readBundledData() {
        try (InputStream in = Store.class.getResourceAsStream("/loyaltybackend/data.json")) {
            if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            for (Path p : List.of(Path.of("stubs/backend/loyaltybackend/data.json"), Path.of("loyaltybackend/data.json"))) {
                if (Files.exists(p)) return Files.readString(p);
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read data.json", e);
        }
        throw new IllegalStateException("data.json not found on the classpath (/loyaltybackend/data.json) nor under stubs/backend/");
    }

    // ---------------------------------------------------------------- state classes

    static final class Member {
        int id, personId;
        String email, msisdn, password;
        String emailStatus = "unverified", smsStatus = "unverified";
        JsonObject properties = new JsonObject();
        JsonObject consents = new JsonObject();
        final Set<Integer> likedOffers = new LinkedHashSet<>();
        final Map<Integer, Integer> offerUses = new HashMap<>();
        final Map<Integer, Long> offerActiveUntil = new HashMap<>();
        boolean rewardsMember;
        long rewardsSince;
        int balance, earnedTotal;
        final List<Transaction> transactions = new ArrayList<>();
        final List<Purchase> purchases = new ArrayList<>();
        final List<Car> cars = new ArrayList<>();
        long createdAt;
    }

    static final class Token {
        final String value;
        final int memberId;
        final long createdAt, expiresAt;
        String pairedToken;
        Token(String value, int memberId, long createdAt, long expiresAt) {
            this.value = value; this.memberId = memberId; this.createdAt = createdAt; this.expiresAt = expiresAt;
        }
    }

    static final class Code {
        final String value;
        final Integer memberId;
        final long expiresAt;
        Code(String value, Integer memberId, long expiresAt) { this.value = value; this.memberId = memberId; this.expiresAt = expiresAt; }
    }

    static final class Transaction {
        String type, achievementType;
        int amount;
        Integer ruleId;
        long date;
    }

    static final class Purchase {
        int rewardId;
        Integer left;
        long activeUntil;
        long purchasedAt;
    }

    static final class Car {
        int id;
        String registrationNumber, color, make, country;
        long expiresAt, createdAt, updatedAt;
    }

    // ---------------------------------------------------------------- time

    long now() {
        return System.currentTimeMillis() + clockOffsetMs;
    }

    static String iso(long ms) {
        return ISO.format(Instant.ofEpochMilli(ms));
    }

    static long parseIso(String s) {
        return OffsetDateTime.parse(s).toInstant().toEpochMilli();
    }

    // ---------------------------------------------------------------- members and tokens

    Member newMember(String email, String msisdn) {
        Member m = new Member();
        m.id = nextMemberId++;
        m.personId = 1000 + m.id;
        m.email = email;
        m.msisdn = msisdn;
        m.createdAt = now();
        members.put(m.id, m);
        return m;
    }

    private void seedMember(JsonObject s) {
        Member m = newMember(lower(str(s, "email")), normalizeMsisdn(str(s, "msisdn")));
        m.password = str(s, "password");
        if (s.has("properties")) m.properties = s.getAsJsonObject("properties").deepCopy();
        if (m.email != null) m.properties.addProperty("email", m.email);
        if (m.msisdn != null) m.properties.addProperty("msisdn", m.msisdn);
        if (s.has("consents")) for (Map.Entry<String, JsonElement> c : s.getAsJsonObject("consents").entrySet()) {
            m.consents.add(c.getKey(), consent(c.getValue().getAsBoolean()));
        }
        m.emailStatus = s.has("email_status") ? str(s, "email_status") : m.emailStatus;
        m.smsStatus = s.has("sms_status") ? str(s, "sms_status") : m.smsStatus;
        if (s.has("rewards_points")) {
            joinRewards(m);
            addTransaction(m, "correction", s.get("rewards_points").getAsInt(), null, null);
        }
        for (JsonElement e : arr(s, "cars")) {
            JsonObject c = e.getAsJsonObject();
            Car car = newCar(m, str(c, "registration_number"), str(c, "color"), str(c, "make"));
            car.expiresAt = now() + c.get("expires_in_days").getAsLong() * 86_400_000L;
        }
    }

    JsonObject consent(boolean status) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("updated_at", iso(now()));
        return o;
    }

    Member findByEmail(String email) {
        if (email == null) return null;
        for (Member m : members.values()) if (email.equalsIgnoreCase(m.email)) return m;
        return null;
    }

    Member findByMsisdn(String msisdn) {
        String n = normalizeMsisdn(msisdn);
        if (n == null) return null;
        for (Member m : members.values()) if (n.equals(m.msisdn)) return m;
        return null;
    }

    Member findMember(String emailOrMsisdn) {
        return emailOrMsisdn.contains("@") ? findByEmail(emailOrMsisdn) : findByMsisdn(emailOrMsisdn);
    }

    /** "+47 900 00 001", "004790000001" and "4790000001" all become "+4790000001". */
    static String normalizeMsisdn(String s) {
        if (s == null) return null;
        String d = s.replaceAll("[^0-9]", "");
        if (d.isEmpty()) return s.trim();
        return "+" + (d.startsWith("00") && !s.trim().startsWith("+") ? d.substring(2) : d);
    }

    static boolean validEmail(String s) {
        return s != null && EMAIL.matcher(s).matches();
    }

    static boolean validMsisdn(String s) {
        return s != null && MSISDN.matcher(s).matches();
    }

    JsonObject issueTokens(Member m) {
        long now = now();
        Token access = new Token(randomHex(32), m.id, now, now + tokenTtlSeconds * 1000L);
        Token refresh = new Token(randomHex(32), m.id, now, Long.MAX_VALUE);
        access.pairedToken = refresh.value;
        refresh.pairedToken = access.value;
        accessTokens.put(access.value, access);
        refreshTokens.put(refresh.value, refresh);
        return obj("access_token", access.value, "token_type", "Bearer", "expires_in", tokenTtlSeconds,
                "refresh_token", refresh.value, "created_at", now / 1000, "resource_owner_id", m.id);
    }

    void revokeTokens(int memberId) {
        accessTokens.values().removeIf(t -> t.memberId == memberId);
        refreshTokens.values().removeIf(t -> t.memberId == memberId);
    }

    Member authenticate(String authorization, boolean required) {
        if (authorization == null) {
            if (required) throw StubBackend.Halt.of(401, "unauthorized", "Authorization header missing");
            return null;
        }
        String value = authorization.regionMatches(true, 0, "Bearer ", 0, 7) ? authorization.substring(7).trim() : authorization;
        Token t = accessTokens.get(value);
        if (t == null || !members.containsKey(t.memberId)) throw StubBackend.Halt.of(460, "invalid_token", "Unknown access token");
        if (t.expiresAt <= now()) throw StubBackend.Halt.of(460, "token_expired", "The access token has expired");
        return members.get(t.memberId);
    }

    static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    // ---------------------------------------------------------------- one-time codes and the outbox

    /** Creates a code for recipient, valid ttlSeconds, and puts the message carrying it into the outbox. */
    String issueCode(String kind, String channel, String recipient, Integer memberId, long ttlSeconds, String subject) {
        String code = channel.equals("sms") ? String.format("%06d", RANDOM.nextInt(1_000_000)) : randomHex(12);
        codes.put(kind + "|" + recipient.toLowerCase(), new Code(code, memberId, now() + ttlSeconds * 1000L));
        String link = appLink(kind, channel, recipient, code);
        outbox.add(new StubBackend.OutboxMessage(channel, recipient, kind, code, subject,
                subject + ": " + code + (link == null ? "" : "\n" + link), link, iso(now())));
        return code;
    }

    /**
     * The link into the app a code's message carries, on the club's app-link base (club.app_link_base_url, a host and
     * slug the app's link handling opens): the path names the screen that reads the link's query; null for codes typed in.
     */
    String appLink(String kind, String channel, String recipient, String code) {
        String base = str(club, "app_link_base_url"), to = URLEncoder.encode(recipient, StandardCharsets.UTF_8);
        if (base == null) return null;
        switch (kind) {
            case "one_time_password": return channel.equals("email") ? base + "/magic-link?otp=" + code : null;
            case "password_reset": return base + "/set-password?email=" + to + "&token=" + code;
            case "email_verification": return base + "/verify-email?email=" + to + "&token=" + code;
            case "msisdn_verification": return base + "/verify-msisdn?msisdn=" + to + "&token=" + code;
            default: return null;
        }
    }

    /** Checks and uses up a code; null when it is wrong, unknown or expired. */
    Code consumeCode(String kind, String recipient, String value) {
        if (recipient == null || value == null) return null;
        String key = kind + "|" + recipient.toLowerCase();
        Code c = codes.get(key);
        if (c == null || !c.value.equals(value) || c.expiresAt <= now()) return null;
        codes.remove(key);
        return c;
    }

    void send(String channel, String recipient, String kind, String code, String subject, String body) {
        outbox.add(new StubBackend.OutboxMessage(channel, recipient, kind, code, subject, body, null, iso(now())));
    }

    // ---------------------------------------------------------------- rewards bookkeeping

    JsonObject rewardsProgram() {
        return data.getAsJsonObject("rewards_program");
    }

    void joinRewards(Member m) {
        m.rewardsMember = true;
        m.rewardsSince = now();
        for (JsonElement e : arr(rewardsProgram(), "achievements")) {
            JsonObject a = e.getAsJsonObject();
            if ("rewards_membership_granted".equals(str(a, "type"))) {
                addTransaction(m, "achievement", a.get("points").getAsInt(), "rewards_membership_granted", a.get("id").getAsInt());
            }
        }
    }

    /** Grants the points of the achievement rule of this type, if the club has one and the member takes part. */
    void achieve(Member m, String achievementType) {
        if (!m.rewardsMember) return;
        for (JsonElement e : arr(rewardsProgram(), "achievements")) {
            JsonObject a = e.getAsJsonObject();
            if (achievementType.equals(str(a, "type"))) {
                addTransaction(m, "achievement", a.get("points").getAsInt(), achievementType, a.get("id").getAsInt());
            }
        }
    }

    void addTransaction(Member m, String type, int amount, String achievementType, Integer ruleId) {
        Transaction t = new Transaction();
        t.type = type;
        t.amount = amount;
        t.achievementType = achievementType;
        t.ruleId = ruleId;
        t.date = now();
        m.transactions.add(t);
        m.balance += amount;
        if (amount > 0) m.earnedTotal += amount;
    }

    /** The member's level number: the highest level whose threshold the earned points reach. */
    int level(Member m) {
        int level = 0;
        for (JsonElement e : arr(rewardsProgram().getAsJsonObject("levels_program"), "levels")) {
            JsonObject l = e.getAsJsonObject();
            if (m.earnedTotal >= l.get("points_threshold").getAsInt()) level = Math.max(level, l.get("no").getAsInt());
        }
        return level;
    }

    // ---------------------------------------------------------------- parking bookkeeping

    Car newCar(Member m, String registrationNumber, String color, String make) {
        Car c = new Car();
        c.id = nextCarId++;
        c.registrationNumber = registrationNumber;
        c.color = color;
        c.make = make;
        c.country = "NO";
        c.createdAt = c.updatedAt = now();
        c.expiresAt = now() + data.getAsJsonObject("parking").getAsJsonObject("configuration").get("car_validity_days").getAsLong() * 86_400_000L;
        m.cars.add(c);
        return c;
    }

    // ---------------------------------------------------------------- languages

    /** The requested language if the club has it, else the club's default language. */
    String language(String requested) {
        if (requested != null) {
            String l = requested.split("[-_,;]")[0].trim().toLowerCase();
            if (l.equals("no")) l = "nb"; // Norwegian as the app's language list names it: written Norwegian is Bokmål
            for (JsonElement e : arr(club, "languages")) if (e.getAsString().equals(l)) return l;
        }
        return defaultLanguage;
    }

    /** A text that may be given per language ({"en": "...", "nb": "..."}) in data.json. */
    JsonElement localized(JsonElement e, String language) {
        if (e == null || !e.isJsonObject()) return e == null ? JsonNull.INSTANCE : e;
        JsonObject o = e.getAsJsonObject();
        if (o.has(language)) return o.get(language);
        return o.has(defaultLanguage) ? o.get(defaultLanguage) : JsonNull.INSTANCE;
    }

    /** The section of data.json "translations" for a language, falling back to the default language. */
    JsonObject translations(String language, String section) {
        JsonObject all = data.getAsJsonObject("translations");
        JsonObject forLanguage = all.has(language) ? all.getAsJsonObject(language) : all.getAsJsonObject(defaultLanguage);
        JsonElement s = forLanguage.get(section);
        if (s == null) s = all.getAsJsonObject(defaultLanguage).get(section);
        return s == null ? new JsonObject() : s.getAsJsonObject().deepCopy();
    }

    // ---------------------------------------------------------------- JSON helpers

    static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) o.add((String) keyValues[i], json(keyValues[i + 1]));
        return o;
    }

    static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        return GSON.toJsonTree(v);
    }

    static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String lower(String s) {
        return s == null ? null : s.trim().toLowerCase();
    }

    /** Adds {"property": key, "error": code} to errors.properties[key] (the identity error parsers' layout). */
    static void propertyError(JsonObject errors, String key, String code) {
        if (!errors.has("properties")) errors.add("properties", new JsonObject());
        JsonObject props = errors.getAsJsonObject("properties");
        if (!props.has(key)) props.add(key, new JsonArray());
        props.getAsJsonArray(key).add(obj("property", key, "error", code));
    }

    /** Adds {"error": code, "error_type": type} to errors[field]. */
    static void fieldError(JsonObject errors, String field, String code, String type) {
        if (!errors.has(field)) errors.add(field, new JsonArray());
        errors.getAsJsonArray(field).add(obj("error", code, "error_type", type));
    }
}
