// Stand-in for the club's backend server (NOT the real server): parking (the member's cars, plate look-up,
// renew / edit / delete, car colours and configuration, parking benefits, mobile-app translations).
package loyaltybackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import loyaltybackend.StubBackend.Call;
import loyaltybackend.StubBackend.Halt;
import loyaltybackend.StubBackend.Reply;
import loyaltybackend.Store.Car;
import loyaltybackend.Store.Member;

import static loyaltybackend.Store.arr;
import static loyaltybackend.Store.fieldError;
import static loyaltybackend.Store.obj;
import static loyaltybackend.Store.str;

/** Parking LoyaltyApi under {LoyaltyConfig.baseUrl}/ (all paths start at the host: v1/..., v4/...). */
final class ParkingRoutes {

    private static final String[] CLIENT = {"X-Api-Key", "X-Client-Authorization"};

    private ParkingRoutes() {
    }

    static void register(StubBackend b) {
        b.route("GET", "/v1/members/me/cars", c -> carsJson(c.client(CLIENT).member().cars));
        b.route("POST", "/v1/members/me/cars", ParkingRoutes::create);
        b.route("POST", "/v1/members/me/cars/lookup", ParkingRoutes::lookup);
        b.route("PUT", "/v1/members/me/cars/{id}/renew", c -> {
            Member m = c.client(CLIENT).member();
            Car car = car(c, m);
            car.expiresAt = c.store.now() + validityDays(c.store) * 86_400_000L;
            car.updatedAt = c.store.now();
            return obj("car", carJson(car));
        });
        b.route("PUT", "/v1/members/me/cars/{id}", ParkingRoutes::update);
        b.route("DELETE", "/v1/members/me/cars/{id}", c -> {
            Member m = c.client(CLIENT).member();
            Car car = car(c, m);
            m.cars.remove(car);
            return obj("car", carJson(car));
        });
        b.route("GET", "/v1/members/me/benefits", ParkingRoutes::benefits);
        b.route("GET", "/v1/cars/configuration", c -> obj("configuration", parking(c.client(CLIENT).store).getAsJsonObject("configuration").deepCopy()));
        b.route("GET", "/v1/cars/colors", c -> obj("colors", arr(parking(c.client(CLIENT).store), "colors").deepCopy()));
        b.route("GET", "/v4/loyalty_clubs/translations", ParkingRoutes::translations);
    }

    private static JsonObject parking(Store s) {
        return s.data.getAsJsonObject("parking");
    }

    private static long validityDays(Store s) {
        return parking(s).getAsJsonObject("configuration").get("car_validity_days").getAsLong();
    }

    static JsonObject carJson(Car car) {
        return obj("id", car.id, "country", car.country, "registration_number", car.registrationNumber, "color", car.color,
                "make", car.make, "expires_at", Store.iso(car.expiresAt), "created_at", Store.iso(car.createdAt),
                "updated_at", Store.iso(car.updatedAt));
    }

    private static JsonObject carsJson(List<Car> cars) {
        JsonArray list = new JsonArray();
        for (Car car : cars) list.add(carJson(car));
        return obj("cars", list, "pagination_info", pagination(cars.size()));
    }

    private static JsonObject pagination(int count) {
        return obj("total_count", count, "per_page", Math.max(count, 1), "total_pages", 1, "current_page", 1, "next_page", 1,
                "prev_page", null, "is_first_page", true, "is_last_page", true, "is_out_of_range", false);
    }

    private static Car car(Call c, Member m) {
        int id = c.intParam("id");
        for (Car car : m.cars) if (car.id == id) return car;
        throw Halt.of(404, "not_found", "No car " + id);
    }

    /** Plates are kept upper-case, letters and digits only. */
    private static String plate(String raw) {
        return raw == null ? null : raw.replaceAll("[^\\p{L}0-9]", "").toUpperCase();
    }

    private static JsonObject body(Call c) {
        JsonObject car = c.json().getAsJsonObject("car");
        if (car == null) throw Halt.of(400, "bad_request", "car missing");
        return car;
    }

    /** Validates plate, colour, the member's car limit and duplicates; errors as {"errors": {field: [...]}}. */
    private static void check(Call c, Member m, Car self, String plate, JsonObject body) {
        Store s = c.store;
        JsonObject errors = new JsonObject();
        if (plate == null || plate.length() < 2 || plate.length() > 10) {
            fieldError(errors, "registration_number", "is_not_valid", "invalid");
        } else {
            for (Member other : s.members.values()) {
                for (Car car : other.cars) {
                    if (car != self && car.registrationNumber.equals(plate)) {
                        fieldError(errors, "registration_number", "has_already_been_taken",
                                other == m ? "already_registered" : "registered_by_another_member");
                    }
                }
            }
        }
        String color = str(body, "color");
        if (color != null && !knownColor(s, color)) fieldError(errors, "color", "is_not_valid", "unknown_color");
        int max = parking(s).getAsJsonObject("configuration").get("maximum_cars_per_member").getAsInt();
        if (self == null && m.cars.size() >= max) fieldError(errors, "base", "maximum_cars_reached", "maximum_cars_per_member");
        if (errors.size() > 0) throw Halt.invalid(errors);
    }

    private static boolean knownColor(Store s, String color) {
        for (JsonElement e : arr(parking(s), "colors")) if (str(e.getAsJsonObject(), "name").equalsIgnoreCase(color)) return true;
        return false;
    }

    private static Object create(Call c) {
        Member m = c.client(CLIENT).member();
        JsonObject body = body(c);
        String plate = plate(str(body, "registration_number"));
        check(c, m, null, plate, body);
        Car car = c.store.newCar(m, plate, str(body, "color"), str(body, "make"));
        if (str(body, "country") != null) car.country = str(body, "country");
        return Reply.created(obj("car", carJson(car)));
    }

    private static Object update(Call c) {
        Member m = c.client(CLIENT).member();
        Car car = car(c, m);
        JsonObject body = body(c);
        String plate = body.has("registration_number") ? plate(str(body, "registration_number")) : car.registrationNumber;
        check(c, m, car, plate, body);
        car.registrationNumber = plate;
        if (body.has("color")) car.color = str(body, "color");
        if (body.has("make")) car.make = str(body, "make");
        if (body.has("country") && str(body, "country") != null) car.country = str(body, "country");
        car.updatedAt = c.store.now();
        return obj("car", carJson(car));
    }

    /** Finds make and colour of a plate in the vehicle registry of data.json (404 when unknown). */
    private static Object lookup(Call c) {
        c.client(CLIENT).member();
        String plate = plate(str(body(c), "registration_number"));
        if (plate == null || plate.length() < 2 || plate.length() > 10) {
            JsonObject errors = new JsonObject();
            fieldError(errors, "registration_number", "is_not_valid", "invalid");
            throw Halt.invalid(errors);
        }
        for (JsonElement e : arr(parking(c.store), "registry")) {
            JsonObject v = e.getAsJsonObject();
            if (plate.equals(plate(str(v, "registration_number")))) {
                return obj("car", obj("registration_number", plate, "make", v.get("make"), "color", v.get("color"), "country", v.get("country")));
            }
        }
        throw Halt.of(404, "not_found", "No vehicle with registration number " + plate);
    }

    /** Benefits that need a car are active while the member has a car that has not expired. */
    private static Object benefits(Call c) {
        Member m = c.client(CLIENT).member();
        Store s = c.store;
        boolean validCar = m.cars.stream().anyMatch(car -> car.expiresAt > s.now());
        String lang = s.language(c.header("X-Locale"));
        JsonArray list = new JsonArray();
        for (JsonElement e : arr(parking(s), "benefits")) {
            JsonObject b = e.getAsJsonObject();
            boolean needsCar = b.has("requires_valid_car") && b.get("requires_valid_car").getAsBoolean();
            list.add(obj("id", b.get("id"), "type", b.get("type"), "identifier", b.get("identifier"),
                    "name", s.localized(b.get("name"), lang), "description", s.localized(b.get("description"), lang),
                    "active", !needsCar || validCar, "conditions", s.localized(b.get("conditions"), lang),
                    "image", b.get("image") instanceof JsonObject ? obj("url", c.fullUrl(str(b.getAsJsonObject("image"), "url"))) : null));
        }
        return obj("benefits", list, "pagination_info", pagination(list.size()));
    }

    private static Object translations(Call c) {
        c.client(CLIENT);
        String lang = c.store.language(c.header("X-Locale"));
        List<String> attributes = c.queryAll("attributes[]").isEmpty() ? List.of("mobile_app") : c.queryAll("attributes[]");
        JsonObject translations = new JsonObject();
        for (String a : attributes) translations.add(a, c.store.translations(lang, a));
        return obj("locale", lang, "translations", translations);
    }
}
