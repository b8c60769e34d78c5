// Stand-in for the club's backend server (NOT the real server): identity (members, log-in, one-time codes,
// verification), the member-schema translator and the pusher's app tokens.
package loyaltybackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeParseException;
import java.util.LinkedHashMap;
import java.util.Map;

import loyaltybackend.StubBackend.Call;
import loyaltybackend.StubBackend.Halt;
import loyaltybackend.StubBackend.Reply;
import loyaltybackend.Store.Member;

import static loyaltybackend.Store.arr;
import static loyaltybackend.Store.fieldError;
import static loyaltybackend.Store.lower;
import static loyaltybackend.Store.obj;
import static loyaltybackend.Store.propertyError;
import static loyaltybackend.Store.str;

/**
 * IdentityApi under {Config.apiBaseUrl}/v3/loyalty_clubs/{club}/, SchemaTranslatorApi under
 * {Config.translatorApiBaseUrl}/loyalty_clubs/{club}/, PusherApi under {PusherConfig.apiBaseUrl}/v3/{club}/.
 */
final class IdentityRoutes {

    private static final String CLIENT = "X-Client-Authorization";
    private static final long OTP_TTL = 15 * 60, RESET_TTL = 60 * 60, VERIFY_TTL = 24 * 60 * 60;
    private static final int MIN_PASSWORD = 6;

    private IdentityRoutes() {
    }

    static void register(StubBackend b) {
        String id = "/v3/loyalty_clubs/{club}/";
        b.route("POST", id + "members/oauth/token", IdentityRoutes::token);
        b.route("GET", id + "members/by_msisdn/{msisdn}/public_info", c -> publicInfo(c, msisdn(c.club().client(CLIENT))));
        b.route("GET", id + "members/by_email/{email}/public_info", c -> publicInfo(c, email(c.club().client(CLIENT))));
        b.route("POST", id + "members", IdentityRoutes::createMember);
        b.route("GET", id + "members/me", c -> user(c.club().client(CLIENT).member()));
        b.route("PUT", id + "members/me", IdentityRoutes::updateMember);
        b.route("DELETE", id + "members/me", IdentityRoutes::deleteMember);
        b.route("GET", id + "member_schema", c -> c.club().client(CLIENT).store.schema.deepCopy());
        b.route("PUT", id + "members/by_email/{email}/reset_password", IdentityRoutes::resetPassword);
        b.route("POST", id + "members/by_email/{email}/send_one_time_password", c -> sendOneTimePassword(c, email(c.club().client(CLIENT)), "email"));
        b.route("POST", id + "members/by_msisdn/{msisdn}/send_one_time_password", c -> sendOneTimePassword(c, msisdn(c.club().client(CLIENT)), "sms"));
        b.route("POST", id + "members/by_email/{email}/send_password_reset_token", IdentityRoutes::sendPasswordReset);
        b.route("POST", id + "members/by_msisdn/{msisdn}/send_registration_password", IdentityRoutes::sendRegistrationPassword);
        b.route("PUT", id + "members/me/channels/send_verification_email", IdentityRoutes::sendVerificationEmail);
        b.route("PUT", id + "members/channels/msisdn/{msisdn}/send_verification", IdentityRoutes::sendVerificationSms);
        b.route("PUT", id + "members/channels/email/{email}/verify", c -> verify(c, email(c.club().client(CLIENT)), "email_verification"));
        b.route("PUT", id + "members/channels/msisdn/{msisdn}/verify", c -> verify(c, msisdn(c.club().client(CLIENT)), "msisdn_verification"));

        b.route("GET", "/loyalty_clubs/{club}/translations", IdentityRoutes::translations);
        b.route("GET", "/loyalty_clubs/{club}/terms_translations", IdentityRoutes::terms);

        b.route("POST", "/v3/{club}/members/me/app_tokens", IdentityRoutes::appToken);
    }

    // ---------------------------------------------------------------- path identifiers

    private static String email(Call c) {
        String email = lower(c.param("email"));
        if (!Store.validEmail(email)) {
            JsonObject errors = new JsonObject();
            fieldError(errors, "email", "invalid_email", "invalid_email");
            throw Halt.invalid(errors);
        }
        return email;
    }

    private static String msisdn(Call c) {
        String msisdn = Store.normalizeMsisdn(c.param("msisdn"));
        if (!Store.validMsisdn(msisdn)) {
            JsonObject errors = new JsonObject();
            fieldError(errors, "msisdn", "invalid_phone_number", "invalid_phone_number");
            throw Halt.invalid(errors);
        }
        return msisdn;
    }

    private static Member find(Store s, String emailOrMsisdn) {
        return emailOrMsisdn.contains("@") ? s.findByEmail(emailOrMsisdn) : s.findByMsisdn(emailOrMsisdn);
    }

    // ---------------------------------------------------------------- log-in and member lookup

    private static Object publicInfo(Call c, String identifier) {
        Member m = find(c.store, identifier);
        // a member without a password can't log in with one: the app sends such a member a magic link
        boolean hasPassword = m != null && m.password != null;
        return obj("exists", m != null, "has_password", hasPassword, "can_login", hasPassword);
    }

    private static Object token(Call c) {
        c.club().client(CLIENT);
        Store s = c.store;
        JsonObject body = c.json();
        String grant = str(body, "grant_type");
        if ("refresh_token".equals(grant)) {
            Store.Token refresh = s.refreshTokens.remove(String.valueOf(str(body, "refresh_token")));
            if (refresh == null || !s.members.containsKey(refresh.memberId)) {
                throw Halt.of(401, "invalid_grant", "Unknown refresh token");
            }
            s.accessTokens.remove(refresh.pairedToken);
            return s.issueTokens(s.members.get(refresh.memberId));
        }
        if (!"password".equals(grant)) throw Halt.of(400, "unsupported_grant_type", "grant_type must be password or refresh_token");
        String type = str(body, "identifier_type"), identifier = str(body, "identifier"), password = str(body, "password");
        if (identifier == null || password == null) throw Halt.of(400, "invalid_request", "identifier and password are required");
        Member m = "msisdn".equals(type) ? s.findByMsisdn(identifier)
                : "id".equals(type) ? s.members.get(parseIntOr(identifier, -1)) : s.findByEmail(identifier);
        if (m == null) throw Halt.of(461, "invalid_grant", "Wrong identifier or password");
        boolean ok = password.equals(m.password);
        boolean bySms = "msisdn".equals(type);
        if (!ok && s.consumeCode("one_time_password", bySms ? m.msisdn : String.valueOf(m.email), password) != null) {
            ok = true; // a one-time password (magic link / SMS code) also proves the channel
            if (bySms) m.smsStatus = "verified"; else m.emailStatus = "verified";
        }
        if (!ok && bySms && s.consumeCode("registration_password", m.msisdn, password) != null) {
            ok = true;
            m.password = password;
            m.smsStatus = "verified";
        }
        // 461: the credentials are refused (the app reads it as a wrong password, code or an expired link)
        if (!ok) throw Halt.of(461, "invalid_grant", "Wrong identifier or password");
        return s.issueTokens(m);
    }

    private static int parseIntOr(String s, int def) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static JsonObject user(Member m) {
        return obj("id", m.id, "person_id", m.personId, "sms_status", m.smsStatus, "email_status", m.emailStatus,
                "properties", m.properties.deepCopy(), "consents", m.consents.deepCopy());
    }

    // ---------------------------------------------------------------- registration and profile

    private static Object createMember(Call c) {
        c.club().client(CLIENT);
        Store s = c.store;
        JsonObject body = c.json();
        JsonObject props = body.has("properties") && body.get("properties").isJsonObject()
                ? body.getAsJsonObject("properties").deepCopy() : new JsonObject();
        String email = lower(str(props, "email"));
        String msisdn = Store.normalizeMsisdn(str(props, "msisdn"));
        String password = str(body, "password"), registrationPassword = str(body, "registration_password");
        JsonObject errors = new JsonObject();
        if (email != null) props.addProperty("email", email);
        if (msisdn != null) props.addProperty("msisdn", msisdn);
        if (email == null && msisdn == null) propertyError(errors, "email", "not_contain_required_property");
        checkChannels(s, null, email, msisdn, errors);
        if (password != null && password.length() < MIN_PASSWORD) propertyError(errors, "password", "minimum_string_length");
        validate(s, props, props, false, errors);
        Map<String, Boolean> consents = consents(s, body.get("consents"), true, errors);
        if (password == null && registrationPassword != null) {
            if (msisdn == null || s.consumeCode("registration_password", msisdn, registrationPassword) == null) {
                fieldError(errors, "msisdn", "is_not_valid", "invalid_registration_password");
            }
        }
        if (errors.size() > 0) throw Halt.invalid(errors);

        Member m = s.newMember(email, msisdn);
        m.properties = props;
        m.password = password != null ? password : registrationPassword;
        if (password == null && registrationPassword != null) m.smsStatus = "verified";
        consents.forEach((k, v) -> m.consents.add(k, s.consent(v)));
        String name = str(props, "first_name") == null ? "" : " " + str(props, "first_name");
        if (email != null) {
            s.send("email", email, "welcome", null, "Welcome to " + str(s.club, "name"), "Hi" + name + ", welcome to the club!");
            s.issueCode("email_verification", "email", email, m.id, VERIFY_TTL, "Confirm your e-mail address");
        } else {
            s.send("sms", msisdn, "welcome", null, "Welcome to " + str(s.club, "name"), "Hi" + name + ", welcome to the club!");
        }
        return Reply.created(obj("id", m.id, "person_id", m.personId));
    }

    private static Object updateMember(Call c) {
        c.club().client(CLIENT);
        Member m = c.member();
        Store s = c.store;
        JsonObject body = c.json();
        boolean partial = body.has("validate_partially") && !body.get("validate_partially").isJsonNull()
                && body.get("validate_partially").getAsBoolean();
        JsonObject props = body.has("properties") && body.get("properties").isJsonObject()
                ? body.getAsJsonObject("properties").deepCopy() : null;
        JsonObject errors = new JsonObject();
        JsonObject merged = m.properties.deepCopy();
        String email = m.email, msisdn = m.msisdn;
        if (props != null) {
            if (props.has("email") && !props.get("email").isJsonNull()) {
                email = lower(str(props, "email"));
                props.addProperty("email", email);
            }
            if (props.has("msisdn") && !props.get("msisdn").isJsonNull()) {
                msisdn = Store.normalizeMsisdn(str(props, "msisdn"));
                props.addProperty("msisdn", msisdn);
            }
            // a property that comes as null is left as it is, as the club's server does (the app's profile form
            // sends its list pickers, interests and licence plates, as null)
            for (Map.Entry<String, JsonElement> e : props.entrySet()) {
                if (!e.getValue().isJsonNull()) merged.add(e.getKey(), e.getValue());
            }
            checkChannels(s, m, email, msisdn, errors);
            validate(s, props, merged, partial, errors);
        }
        Map<String, Boolean> consents = consents(s, body.get("consents"), false, errors);
        if (errors.size() > 0) throw Halt.invalid(errors);

        if (props != null) {
            m.properties = merged;
            if (email != null && !email.equals(m.email)) {
                m.email = email;
                m.emailStatus = "unverified";
                s.issueCode("email_verification", "email", email, m.id, VERIFY_TTL, "Confirm your e-mail address");
            }
            if (msisdn != null && !msisdn.equals(m.msisdn)) {
                m.msisdn = msisdn;
                m.smsStatus = "unverified";
            }
        }
        consents.forEach((k, v) -> m.consents.add(k, s.consent(v)));
        return user(m);
    }

    private static Object deleteMember(Call c) {
        c.club().client(CLIENT);
        Member m = c.member();
        Store s = c.store;
        s.revokeTokens(m.id);
        s.pushTokens.removeIf(t -> t.getMemberId() == m.id);
        s.members.remove(m.id);
        return obj("id", m.id, "deleted", true);
    }

    /** The e-mail and MSISDN must be well-formed and not belong to another member. */
    private static void checkChannels(Store s, Member self, String email, String msisdn, JsonObject errors) {
        if (email != null) {
            Member other = s.findByEmail(email);
            if (!Store.validEmail(email)) fieldError(errors, "email", "invalid_email", "invalid_email");
            else if (other != null && other != self) fieldError(errors, "email", "duplicated_email_in_community", "duplicated_member");
        }
        if (msisdn != null) {
            Member other = s.findByMsisdn(msisdn);
            if (!Store.validMsisdn(msisdn)) fieldError(errors, "msisdn", "invalid_phone_number", "invalid_phone_number");
            else if (other != null && other != self) fieldError(errors, "msisdn", "duplicated_member", "duplicated_member");
        }
    }

    /** Checks the given properties against the member schema; without partial, the required ones too. */
    private static void validate(Store s, JsonObject given, JsonObject merged, boolean partial, JsonObject errors) {
        JsonObject defs = s.schema.getAsJsonObject("properties");
        for (Map.Entry<String, JsonElement> e : given.entrySet()) {
            if (!defs.has(e.getKey())) {
                // a null value only says "no value": the app sends its form's link rows (terms) as null
                if (!e.getValue().isJsonNull()) propertyError(errors, e.getKey(), "contained_undefined_properties");
            } else if (!e.getValue().isJsonNull()) {
                String code = check(s, defs.getAsJsonObject(e.getKey()), e.getValue());
                if (code != null) propertyError(errors, e.getKey(), code);
            }
        }
        if (partial) return;
        for (JsonElement r : arr(s.schema, "required")) {
            JsonElement v = merged.get(r.getAsString());
            boolean empty = v == null || v.isJsonNull() || v.isJsonPrimitive() && v.getAsString().isBlank()
                    || v.isJsonArray() && v.getAsJsonArray().size() == 0;
            if (empty) propertyError(errors, r.getAsString(), "not_contain_required_property");
        }
    }

    /** The error code for one property value, or null when it fits its definition. */
    private static String check(Store s, JsonObject def, JsonElement v) {
        String type = String.valueOf(str(def, "type"));
        if (type.equals("array")) {
            if (!v.isJsonArray()) return "type_not_match";
            JsonArray a = v.getAsJsonArray();
            if (def.has("min_items") && a.size() < def.get("min_items").getAsInt()) return "less_item_than_minimum";
            if (def.has("max_items") && a.size() > def.get("max_items").getAsInt()) return "more_item_than_maximum";
            JsonObject items = def.has("items") ? def.getAsJsonObject("items") : new JsonObject();
            for (JsonElement item : a) {
                String code = check(s, items, item);
                if (code != null) return code;
                if (items.has("options") && !contains(arr(items, "options"), item)) return "value_not_match";
            }
            return null;
        }
        if (type.equals("integer") || type.equals("number")) {
            if (!v.isJsonPrimitive() || !v.getAsJsonPrimitive().isNumber()) return "type_not_match";
            if (type.equals("integer") && v.getAsDouble() != Math.rint(v.getAsDouble())) return "type_not_match";
        } else if (type.equals("boolean")) {
            if (!v.isJsonPrimitive() || !v.getAsJsonPrimitive().isBoolean()) return "type_not_match";
        } else if (type.equals("string")) {
            if (!v.isJsonPrimitive() || !v.getAsJsonPrimitive().isString()) return "type_not_match";
            String x = v.getAsString(), format = str(def, "format");
            if ("email".equals(format) && !Store.validEmail(x)) return "invalid_email";
            if ("msisdn".equals(format) && !Store.validMsisdn(Store.normalizeMsisdn(x))) return "invalid_phone_number";
            if ("date".equals(format)) {
                try {
                    LocalDate date = LocalDate.parse(x);
                    LocalDate today = LocalDate.ofInstant(Instant.ofEpochMilli(s.now()), ZoneOffset.UTC);
                    if (date.isAfter(today)) return "is_not_valid";
                    if (def.has("min_years_since") && date.isAfter(today.minusYears(def.get("min_years_since").getAsInt()))) {
                        return "is_not_valid";
                    }
                } catch (DateTimeParseException e) {
                    return "invalid_date_format";
                }
            }
            if (def.has("min_length") && x.length() < def.get("min_length").getAsInt()) return "minimum_string_length";
            if (def.has("max_length") && x.length() > def.get("max_length").getAsInt()) return "maximum_string_length";
            if (def.has("pattern") && !x.matches(str(def, "pattern"))) return "the_regex_not_match";
        }
        if (def.has("values") && !contains(arr(def, "values"), v)) return "value_not_match";
        return null;
    }

    private static boolean contains(JsonArray options, JsonElement v) {
        for (JsonElement o : options) if (o.getAsString().equals(v.getAsString())) return true;
        return false;
    }

    /** Consents as {"key": {"status": bool}} or {"key": bool}; at registration the required ones must be given. */
    private static Map<String, Boolean> consents(Store s, JsonElement given, boolean registration, JsonObject errors) {
        JsonObject defs = s.schema.getAsJsonObject("consents");
        Map<String, Boolean> result = new LinkedHashMap<>();
        if (given != null && given.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : given.getAsJsonObject().entrySet()) {
                JsonElement v = e.getValue();
                JsonElement status = v.isJsonObject() ? v.getAsJsonObject().get("status") : v;
                if (!defs.has(e.getKey())) propertyError(errors, e.getKey(), "contained_undefined_properties");
                else if (status == null || !status.isJsonPrimitive() || !status.getAsJsonPrimitive().isBoolean()) {
                    propertyError(errors, e.getKey(), "type_not_match");
                } else result.put(e.getKey(), status.getAsBoolean());
            }
        }
        if (registration) {
            for (Map.Entry<String, JsonElement> d : defs.entrySet()) {
                JsonElement required = d.getValue().getAsJsonObject().get("required");
                if (required != null && required.getAsBoolean() && !Boolean.TRUE.equals(result.get(d.getKey()))) {
                    propertyError(errors, d.getKey(), "not_contain_required_property");
                }
            }
        }
        return result;
    }

    // ---------------------------------------------------------------- one-time codes

    private static Object sendOneTimePassword(Call c, String recipient, String channel) {
        Member m = find(c.store, recipient);
        if (m == null) throw Halt.of(404, "member_not_found", "No member with " + recipient);
        c.store.issueCode("one_time_password", channel, recipient, m.id, OTP_TTL, "Your log-in code");
        return obj("status", "sent", "channel", channel);
    }

    private static Object sendPasswordReset(Call c) {
        String email = email(c.club().client(CLIENT));
        Member m = c.store.findByEmail(email);
        if (m == null) throw Halt.of(404, "member_not_found", "No member with " + email);
        c.store.issueCode("password_reset", "email", email, m.id, RESET_TTL, "Reset your password");
        return obj("status", "sent", "channel", "email");
    }

    private static Object resetPassword(Call c) {
        String email = email(c.club().client(CLIENT));
        Store s = c.store;
        Member m = s.findByEmail(email);
        if (m == null) throw Halt.of(404, "member_not_found", "No member with " + email);
        JsonObject body = c.json();
        String password = str(body, "password");
        JsonObject errors = new JsonObject();
        if (password == null || password.length() < MIN_PASSWORD) propertyError(errors, "password", "minimum_string_length");
        if (errors.size() == 0 && s.consumeCode("password_reset", email, str(body, "token")) == null) {
            fieldError(errors, "token", "is_not_valid", "invalid_token");
        }
        if (errors.size() > 0) throw Halt.invalid(errors);
        m.password = password;
        m.emailStatus = "verified";
        s.revokeTokens(m.id);
        return obj("status", "password_changed");
    }

    private static Object sendRegistrationPassword(Call c) {
        String msisdn = msisdn(c.club().client(CLIENT));
        Member m = c.store.findByMsisdn(msisdn);
        if (m != null && m.password != null) {
            JsonObject errors = new JsonObject();
            fieldError(errors, "msisdn", "duplicated_member", "duplicated_member");
            throw Halt.invalid(errors);
        }
        c.store.issueCode("registration_password", "sms", msisdn, m == null ? null : m.id, RESET_TTL, "Your password");
        return obj("status", "sent", "channel", "sms");
    }

    private static Object sendVerificationEmail(Call c) {
        c.club().client(CLIENT);
        Member m = c.member();
        if (m.email == null) {
            JsonObject errors = new JsonObject();
            fieldError(errors, "email", "not_contain_required_property", "missing_email");
            throw Halt.invalid(errors);
        }
        if ("verified".equals(m.emailStatus)) return obj("status", "already_verified");
        c.store.issueCode("email_verification", "email", m.email, m.id, VERIFY_TTL, "Confirm your e-mail address");
        return obj("status", "sent");
    }

    private static Object sendVerificationSms(Call c) {
        String msisdn = msisdn(c.club().client(CLIENT));
        Member m = c.member();
        Member other = c.store.findByMsisdn(msisdn);
        if (other != null && other != m) {
            JsonObject errors = new JsonObject();
            fieldError(errors, "msisdn", "duplicated_member", "duplicated_member");
            throw Halt.invalid(errors);
        }
        c.store.issueCode("msisdn_verification", "sms", msisdn, m.id, VERIFY_TTL, "Your verification code");
        return obj("status", "sent", "channel", "sms");
    }

    /** Verifying a channel with the code sent to it; an MSISDN becomes the member's number. */
    private static Object verify(Call c, String recipient, String kind) {
        Member m = c.member();
        Store.Code code = c.store.consumeCode(kind, recipient, str(c.json(), "token"));
        if (code == null || code.memberId == null || code.memberId != m.id) {
            JsonObject errors = new JsonObject();
            fieldError(errors, "token", "is_not_valid", "invalid_token");
            throw Halt.invalid(errors);
        }
        if (kind.equals("email_verification")) {
            m.emailStatus = "verified";
        } else {
            m.msisdn = recipient;
            m.properties.addProperty("msisdn", recipient);
            m.smsStatus = "verified";
        }
        return user(m);
    }

    // ---------------------------------------------------------------- translator and pusher

    private static Object translations(Call c) {
        c.club().client("X-Readonly-Token");
        String lang = c.store.language(c.query("language"));
        return obj("language", lang,
                "schema", obj("translations", c.store.translations(lang, "schema")),
                "consents", obj("translations", c.store.translations(lang, "consents")));
    }

    private static Object terms(Call c) {
        c.club().client("X-Readonly-Token");
        String lang = c.store.language(c.query("language"));
        JsonObject t = c.store.translations(lang, "terms");
        return obj("community_terms_translation", obj("community_id", c.store.club.get("id"), "id", t.get("id"),
                "language", lang, "terms", t.get("html")));
    }

    private static Object appToken(Call c) {
        c.club().client(CLIENT);
        Member m = c.member();
        JsonObject body = c.json();
        String token = str(body, "token"), installation = str(body, "app_installation_id");
        if (token == null || token.isBlank()) {
            JsonObject errors = new JsonObject();
            fieldError(errors, "token", "not_contain_required_property", "blank");
            throw Halt.invalid(errors);
        }
        String platform = str(body, "platform") == null ? "android" : str(body, "platform");
        c.store.pushTokens.removeIf(t -> t.getToken().equals(token) || installation != null && installation.equals(t.getAppInstallationId()));
        c.store.pushTokens.add(new StubBackend.PushToken(m.id, token, platform, installation,
                str(body, "firebase_project_slug"), Store.iso(c.store.now())));
        return Reply.created(obj("token", token, "platform", platform, "app_installation_id", installation, "member_id", m.id));
    }
}
