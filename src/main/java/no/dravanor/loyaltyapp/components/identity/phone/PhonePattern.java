/*
 * Pairs a Country with the regular expression its local phone numbers are checked against. Only
 * Norway and Sweden are kept as constants. Ordering uses the country's calling code, and equality
 * and hashing use the country alone, so the expression never affects comparisons or lookups.
 */
package no.dravanor.loyaltyapp.components.identity.phone;

import java.util.regex.Pattern;

public final class PhonePattern implements Comparable<PhonePattern> {

    /**
     * Matches exactly eight digits that start with 4 or 9: "41234567" matches and "31234567" does
     * not.
     */
    public static final PhonePattern NORWAY_PATTERN = new PhonePattern(Country.NORWAY, Pattern.compile("^[49]{1}[0-9]{7}$"));
    /**
     * An optional leading 0, then 7, then one of 0, 2, 3, 6 or 9, then seven more digits: both
     * "0701234567" and "701234567" match.
     */
    public static final PhonePattern SWEDEN_PATTERN = new PhonePattern(Country.SWEDEN, Pattern.compile("^0?7(0|2|3|6|9)\\d{7}$"));

    // Patterns for the other countries are compiled here but not kept.
    static {
        Pattern.compile("^\\(?([0-9]{3})\\)?[-.\\s]?([0-9]{3})[-.\\s]?([0-9]{4})$");
        Pattern.compile("^(2[0-9]|3[0-1]|4[0-2]|5[0-3]|6[0-1]|71|81|9[1-3])\\d{6}$");
        Pattern.compile("^0?(4[0-9]|457|50)\\d{7}$");
        Pattern.compile(".+");
        Pattern.compile(".+");
        Pattern.compile(".+");
        Pattern.compile(".+");
        Pattern.compile(".+");
        Pattern.compile(".+");
        Pattern.compile(".+");
        Pattern.compile(".+");
        Pattern.compile(".+");
        Pattern.compile(".+");
        Pattern.compile(".+");
        Pattern.compile(".+");
        Pattern.compile(".+");
        Pattern.compile(".+");
        Pattern.compile(".+");
        Pattern.compile(".+");
        Pattern.compile(".+");
        Pattern.compile(".+");
        Pattern.compile(".+");
        Pattern.compile(".+");
        Pattern.compile(".+");
        Pattern.compile(".+");
        Pattern.compile(".+");
        Pattern.compile(".+");
        Pattern.compile(".+");
        Pattern.compile(".+");
        Pattern.compile(".+");
        Pattern.compile(".+");
        Pattern.compile(".+");
    }

    private final Country country;
    private final Pattern pattern;

    public PhonePattern(Country country, Pattern pattern) {
        this.country = country;
        this.pattern = pattern;
    }

    @Override
    public int compareTo(PhonePattern phonePattern) {
        // Example: NORWAY_PATTERN compared with SWEDEN_PATTERN gives 47 - 46 = 1, so Sweden sorts
        // first.
        return getCountry().compareTo(phonePattern.getCountry());
    }

    public Country getCountry() {
        return country;
    }

    public Pattern getPattern() {
        return pattern;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null) {
            return false;
        }

        if (PhonePattern.class != obj.getClass()) {
            return false;
        }

        PhonePattern phonePattern = (PhonePattern) obj;

        // Two patterns for the same country are equal even when their expressions differ.
        return country.equals(phonePattern.country);
    }

    @Override
    public int hashCode() {
        return country.hashCode();
    }

    @Override
    public String toString() {
        // Example: NORWAY_PATTERN prints "NO -> ^[49]{1}[0-9]{7}$".
        return String.format("%s -> %s", getCountry().getCountry(), getPattern().pattern());
    }
}
