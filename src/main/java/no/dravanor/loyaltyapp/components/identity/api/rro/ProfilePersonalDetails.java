/*
 * Wraps an ordered map of member profile properties, seeded from a UserProfileRRO, and reads typed
 * values out of it. Most getters go through the generic get, which casts to whatever the caller
 * expects. Birthday is converted from a "yyyy-MM-dd" string to a Date. getProperties hands out the
 * live map, and request bodies hold it directly, so edits made after building a body show up in
 * that body.
 */
package no.dravanor.loyaltyapp.components.identity.api.rro;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;

public class ProfilePersonalDetails {
    private static final String dateFormat = "yyyy-MM-dd";
    /**
     * One formatter is shared by all instances. Locale.US fixes the parsing rules whatever the
     * device locale is, while the time zone stays the device default.
     */
    private static final DateFormat dateFormatter = new SimpleDateFormat(dateFormat, Locale.US);

    /**
     * A LinkedHashMap keeps keys in insertion order, and that is the order in which they are
     * serialized.
     */
    private final HashMap<String, Object> properties = new LinkedHashMap<>();


    public ProfilePersonalDetails() {
        this(new UserProfileRRO());

    }

    /**
     * Package-private, so building from a raw profile goes through this package, e.g.
     * UserProfileRRO.getPersonalDetails. The entries are copied, so later edits here leave the
     * source map untouched.
     */
    ProfilePersonalDetails(UserProfileRRO rro) {
        properties.putAll(rro.getProperties());
    }

    public HashMap<String, Object> getProperties() {
        return properties;
    }

    /**
     * Returns this so additions can be chained; an existing key is overwritten.
     */
    public ProfilePersonalDetails addProperty(String key, String value) {
        properties.put(key, value);
        return this;
    }

    /**
     * Unchecked cast: the caller's target type decides the return type. A mismatch, such as
     * reading a number as String, throws ClassCastException at the call site, not here.
     */
    public <T> T get(String key) {
        // Special treatment for birthday to allow being saved as Date or String but always returned as Date
        if (key.equals("birthday")) {
            Object obj = properties.get("birthday");
            Date date = null;

            if (obj != null) {
                if (obj instanceof String) {
                    try {
                        date = dateFormatter.parse((String)obj);


                        // Shift the parsed date forward by two hours
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(dateFormatter.parse((String) obj));
                        // Worked example: "1990-05-17" parses to midnight of that day in the
                        // default time zone and is returned as 02:00 the same day.
                        calendar.setTimeInMillis(calendar.getTimeInMillis() + 1000 * 60 * 60 * 2);
                        date = calendar.getTime();
                    } catch (ParseException e) {
                        // A malformed string leaves date null, so the caller gets null rather than
                        // an exception.
                        e.printStackTrace();
                    }
                } else if (obj instanceof Date) {
                    // A Date stored through set is returned as it is, with no shift.
                    date = (Date)obj;
                }
            }

            // Any other type under "birthday", such as a number, also gives null.
            return (T)date;
        } else {
            return (T)properties.get(key);
        }
    }

    /**
     * Uses the same unchecked cast, so a non-string value under key throws ClassCastException
     * here.
     */
    public String getString(String key) {
        return get(key);
    }

    /**
     * Joins first and last name with a space, uses either one alone when the other is missing, and
     * falls back to full_name only when that result is empty. E.g. first "X" with last null gives
     * "X", and all three missing gives "".
     */
    public String getFullName() {
        String firstName = getUserFirstName();
        String lastName = getUserLastName();
        String fullName = getString("full_name");

        String result = "";
        if (firstName != null) {
            result += firstName;

            if (lastName != null) {
                result += " " + lastName;
            }
        } else if (lastName != null) {
            result += lastName;
        }

        if (result.isEmpty() && fullName != null) {
            result += fullName;
        }

        return result;
    }

    public String getUserFirstName() {
        return getString("first_name");
    }

    public String getUserLastName() {
        return getString("last_name");
    }

    public String getGenderApiName() {
        return get("gender");
    }

    public Gender getGender() {
        return Gender.fromApiName(getGenderApiName());
    }

    public Date getBirthday() {
        // For a string birthday this is the two-hour-shifted Date from get.
        Date o = get("birthday");
        return o;
    }

    public void set(String key, Object value) {
        properties.put(key, value);
    }

    public void remove(String key) {
        properties.remove(key);
    }

    // Merge any properties set in input into profile but maintain properties not mentioned
    // Input will override if need be
    public ProfilePersonalDetails merge(ProfilePersonalDetails details) {
        // Changes and returns this instance. Values are taken by reference, not deep-copied, and
        // details itself is not changed.
        properties.putAll(details.properties);
        return this;
    }
}
