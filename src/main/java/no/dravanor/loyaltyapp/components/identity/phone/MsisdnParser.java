/*
 * Parses user-entered phone numbers against a sorted list of country phone patterns and serves
 * them as a CountryRepository. The Builder collects patterns, makes the first one added the
 * selected default, and sorts them on build. Each lookup parses the input once per pattern with
 * libphonenumber, keeps valid numbers whose national digits fit that pattern, then picks one
 * candidate by country code. The public get methods turn failures into null.
 */
package no.dravanor.loyaltyapp.components.identity.phone;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.Phonenumber;
import no.dravanor.loyaltyapp.components.identity.session.LoginCredentials;

public final class MsisdnParser implements CountryRepository {
    private final com.google.i18n.phonenumbers.PhoneNumberUtil phoneUtil;
    /**
     * Filled and sorted only by Builder.build; its order is the order in which candidates are
     * tried and chosen.
     */
    private final List<PhonePattern> formats;
    private PhonePattern defaultFormat;

    private MsisdnParser() {
        formats = new ArrayList<>();
        phoneUtil = com.google.i18n.phonenumbers.PhoneNumberUtil.getInstance();
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static CountryRepository createDefault() {
        return newBuilder()
                .addDefaultFormats()
                .build();
    }

    /**
     * Checks if the given Phone matches the given format pattern.
     */
    private boolean matchesFormat(LoginCredentials msisdn, PhonePattern format) {
        Pattern pattern = format.getPattern();
        String password = msisdn.getPassword();

        // matches requires the whole national number string to fit the pattern, not just a part of
        // it.
        return pattern.matcher(password).matches();
    }

    /**
     * Potential numbers to match a given MSISDN.
     */
    private List<LoginCredentials> parseCandidates(String msisdn) {
        List<LoginCredentials> candidates = new ArrayList<>(formats.size());
        for (PhonePattern format : formats) {
            try {
                // Each format is tried with its own region, so one input can give one candidate
                // per format.
                String regionCode = format.getCountry().getCountry();
                Phonenumber.PhoneNumber number = phoneUtil.parse(msisdn, regionCode);
                PhoneNumber candidate = new PhoneNumber(number);
                // A number must be valid for libphonenumber and fit its format's pattern to be
                // kept.
                if (phoneUtil.isValidNumber(candidate) && matchesFormat(candidate, format))
                    candidates.add(candidate);
            } catch (NumberParseException ignored) {
                // A parse failure only skips this format; the rest are still tried.
                Log.e("MsisdnParser", "Number cannot be parsed: " + ignored.toString());
            }
        }

        return candidates;
    }

    @Override
    public PhonePattern getSelected() {
        return defaultFormat;
    }

    @Override
    public List<PhonePattern> getAll() {
        return formats;
    }

    @Override
    public no.dravanor.loyaltyapp.components.identity.session.LoginCredentials getByCountryCode(String countryCode) {
        try {
            // Adds a leading plus when missing, so "47" and "+47" both become 47; non-digits or a
            // value too large for an int cause NumberFormatException and null.
            if (!countryCode.matches("^[\\+]\\d+")) {
                countryCode = "+" + countryCode;
            }
            Phonenumber.PhoneNumber number = new Phonenumber.PhoneNumber()
                    .setCountryCode(Integer.parseInt(countryCode.substring(1)));
            return new PhoneNumber(number);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public no.dravanor.loyaltyapp.components.identity.session.LoginCredentials getByLanguageCode(String phoneNumber) {
        try {
            return findValidNumber(phoneNumber);
        } catch (PhoneNumberException e) {
            return null;
        } catch (InvalidPhoneException e) {
            return null;
        }
    }

    @Override
    public no.dravanor.loyaltyapp.components.identity.session.LoginCredentials getByLocale(String phoneNumber, String primaryPhoneNumber) {
        try {
            // The second argument is compared to candidate country codes, which have no plus, for
            // example "46".
            return findAlternativeNumber(phoneNumber, primaryPhoneNumber);
        } catch (PhoneNumberException e) {
            return null;
        } catch (InvalidPhoneException e) {
            return null;
        }
    }

    public no.dravanor.loyaltyapp.components.identity.session.LoginCredentials findValidNumber(
            String phoneNumber) throws PhoneNumberException, InvalidPhoneException {
        List<LoginCredentials> possibles = parseCandidates(phoneNumber);

        if (possibles.size() > 0) {
            String validCountryCode = null;
            try {
                // Country code of the number when read as an international one
                Phonenumber.PhoneNumber validNumber = com.google.i18n.phonenumbers.PhoneNumberUtil.getInstance().parse("+" + phoneNumber, "");
                validCountryCode = String.valueOf(validNumber.getCountryCode());
            } catch (NumberParseException e) {
                e.printStackTrace();
                // An input that cannot be read as international fails even when candidates were
                // found.
                throw new InvalidPhoneException("Invalid number: " + phoneNumber);
            }

            for (LoginCredentials i : possibles) {
                // Returns the first candidate, in sorted format order, whose country code equals
                // the one read above; if that is 47, the first candidate with country code 47
                // wins.
                if (i.getUsername().equals(validCountryCode))
                    return i;
            }
            throw new InvalidPhoneException("Invalid number: " + phoneNumber);
        } else {
            Log.e("MsisdnParser", "invalid number: " + phoneNumber);
            throw new InvalidPhoneException("Invalid number: " + phoneNumber);
        }
    }

    public no.dravanor.loyaltyapp.components.identity.session.LoginCredentials findAlternativeNumber(
            String phoneNumber, String countryCode) throws PhoneNumberException, InvalidPhoneException {

        if (phoneNumber.startsWith("+")) {
            throw new InvalidPhoneException("Invalid number: " + phoneNumber);
        }
        List<LoginCredentials> possibles = parseCandidates(phoneNumber);
        if (possibles.size() > 0) {
            try {
                for (LoginCredentials i : possibles) {
                    // A candidate whose country code plus national digits equal the input is
                    // skipped, so an input that already begins with a country code is not returned
                    // as is.
                    if (phoneNumber.equals(i.getMsisdn())) {
                        continue;
                    }
                    // Example: input "91234567" with code "47" returns a candidate with country
                    // code 47, since its msisdn "4791234567" differs from the input.
                    if (i.getUsername().equals(countryCode))
                        return i;
                }
                throw new InvalidPhoneException("Invalid number: " + phoneNumber);
            } catch (InvalidPhoneException ignored) {
                ignored.printStackTrace();
                throw new InvalidPhoneException("Invalid number: " + phoneNumber);
            }
        } else {
            Log.e("MsisdnParser", "invalid number: " + phoneNumber);
            throw new InvalidPhoneException("Invalid number: " + phoneNumber);
        }
    }

    /**
     * Builds MsisdnParser instances.
     */
    public static class Builder {
        private final MsisdnParser parser;
        private final Set<PhonePattern> formatSet;

        private Builder() {
            formatSet = new HashSet<>();
            parser = new MsisdnParser();
        }

        private void reset() {

        }

        public Builder addDefaultFormats() {
            addFormat(PhonePattern.NORWAY_PATTERN);
            addFormat(PhonePattern.SWEDEN_PATTERN);
            return this;
        }

        /**
         * Adds a format to the builder.
         */
        public Builder addFormat(PhonePattern format) {
            // The first format added becomes the selected default, even when later formats sort
            // before it.
            if (parser.defaultFormat == null)
                parser.defaultFormat = format;
            // Kept in a set, so formats that are equal collapse to one entry.
            formatSet.add(format);
            return this;
        }

        /**
         * Builds a new MsisdnParser of the given formats.
         */
        public CountryRepository build() {
            // The builder owns a single parser, so every build call returns that same instance
            // with the set's formats appended to its list.
            parser.formats.addAll(formatSet);
            // Sorting uses PhonePattern's natural order, which decides which candidate wins in the
            // find methods.
            Collections.sort(parser.formats);
            reset();
            return parser;
        }
    }
}
