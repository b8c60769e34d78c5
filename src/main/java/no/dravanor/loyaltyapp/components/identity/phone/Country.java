/*
 * Describes a selectable phone country as a language code, an ISO region code and a flag drawable,
 * with constants for the supported markets. The international calling code is not stored; it is
 * looked up in libphonenumber by region code on each use. That code drives the sort order, the
 * "+NN" label and the display name. Equality and hashing use only the region code and the flag, so
 * two instances that differ only in language are equal. indexOfLanguage picks a default entry from
 * a list by matching the language a LocaleProvider reports.
 */
package no.dravanor.loyaltyapp.components.identity.phone;

import android.annotation.SuppressLint;
import android.util.Log;

import java.util.List;
import java.util.Locale;

import app.common.LocaleProvider;

import no.dravanor.loyaltyapp.components.identity.DrawableIds;

public final class Country implements Comparable<Country> {

    /* United States */
    public static final Country US_ENGLISH_LOCALE = new Country("en", "US", DrawableIds.flag_us);

    /* Scandinavian Countries */
    public static final Country NORWAY = new Country("no", "NO", DrawableIds.flag_no);
    public static final Country SWEDEN = new Country("sv", "SE", DrawableIds.flag_se);
    public static final Country DENMARK = new Country("da", "DK", DrawableIds.flag_dk);
    public static final Country FINLAND = new Country("fi", "FI", DrawableIds.flag_fi);

    /* Asian Countries */
    public static final Country HONG_KONG = new Country("zh", "HK", DrawableIds.flag_hk);
    public static final Country SINGAPORE = new Country("zh", "SG", DrawableIds.flag_sg);
    public static final Country CHINA = new Country("zh", "CN", DrawableIds.flag_cn);
    public static final Country THAILAND = new Country("th", "TH", DrawableIds.flag_th);
    public static final Country MALAYSIA = new Country("ms", "MY", DrawableIds.flag_my);
    public static final Country INDONESIA = new Country("id", "ID", DrawableIds.flag_id);

    /* Other Countries */
    public static final Country POLAND = new Country("pl", "PL", DrawableIds.flag_pl);
    public static final Country SWITZERLAND = new Country("de", "CH", DrawableIds.flag_ch);
    public static final Country MACAU = new Country("zh", "MO", DrawableIds.flag_mo);
    public static final Country UNITED_ARAB_EMIRATES = new Country("ar", "AE", DrawableIds.flag_ae);
    public static final Country TAIWAN = new Country("zh", "TW", DrawableIds.flag_tw);
    public static final Country ESTONIA = new Country("et", "EE", DrawableIds.flag_ee);
    public static final Country UNITED_KINGDOM = new Country("en", "GB", DrawableIds.flag_gb);
    public static final Country LATVIA = new Country("lv", "LV",  DrawableIds.flag_lv);
    public static final Country RUSSIA = new Country("ru", "RU", DrawableIds.flag_ru);

    /* Germany */
    public static final Country GERMANY = new Country("de", "DE", DrawableIds.flag_de);

    /* France */
    public static final Country FRANCE_FR = new Country("fr", "FR", DrawableIds.flag_fr);

    /* Italy */
    public static final Country ITALY_IT = new Country("it", "IT", DrawableIds.flag_it);

    /* Austria */
    public static final Country AUSTRIA = new Country("de", "AT", DrawableIds.flag_at);

    /* Liechtenstein */
    public static final Country LIECHTENSTEIN_DE = new Country("de", "LI", DrawableIds.flag_li);

    /* Belarus */
    public static final Country BELARUS = new Country("be", "BY", DrawableIds.flag_by);

    /* Ukraine */
    public static final Country UKRAINE = new Country("uk", "UA", DrawableIds.flag_ua);

    /* Lithuania */
    public static final Country LITHUANIA_LT = new Country("lt", "LT", DrawableIds.flag_lt);

    /* Ireland */
    public static final Country IRELAND_EN = new Country("en", "IE", DrawableIds.flag_ie);

    /* Spain */
    public static final Country SPAIN = new Country("es", "ES", DrawableIds.flag_es);

    /* Australia */
    public static final Country AUSTRALIA = new Country("en", "AU", DrawableIds.flag_au);

    /* Czech Republic */
    public static final Country CZECH_REPUBLIC = new Country("cs", "CZ", DrawableIds.flag_cz);

    /* Slovakia */
    public static final Country SLOVAKIA = new Country("sk", "SK", DrawableIds.flag_sk);

    /* Portugal */
    public static final Country PORTUGAL = new Country("pt", "PT", DrawableIds.flag_pt);

    private final String country;
    private final int flagResId;
    private final String language;

    /**
     * The arguments come in the order language, region, flag. The two codes are used to build a
     * Locale and to query libphonenumber.
     */
    public Country(String language, String country, int flagResId) {
        this.country = country;
        this.flagResId = flagResId;
        this.language = language;
    }

    private int getCallingCode() {
        // libphonenumber returns 0 for a region it does not know, which would then sort first and
        // be shown as "+0".
        return com.google.i18n.phonenumbers.PhoneNumberUtil.getInstance().getCountryCodeForRegion(getCountry());
    }

    /**
     * Returns the index of the first entry whose language matches, ignoring case; for example, a
     * provider language "SV" matches SWEDEN's "sv". With no match it logs and returns 0, and it
     * also returns 0 for an empty list.
     */
    public static int indexOfLanguage(final LocaleProvider provider, List<Country> available) {
        String language = provider.getLanguage();
        for (int i = 0; i < available.size(); i++) {
            if (available.get(i).getLanguage().equalsIgnoreCase(language)) {
                return i;
            }
        }
        Log.e("Country Resource", "Requested language is unavailable. The first language from the list has been chosen!");
        return 0;
    }

    @Override
    public int compareTo(Country country) {
        // Orders entries by calling code: NORWAY (47) minus SWEDEN (46) gives 1, so Sweden sorts
        // first.
        return getCallingCode() - country.getCallingCode();
    }

    @SuppressLint("DefaultLocale")
    public String getCallingCodeWithPlus() {
        // Example: NORWAY gives "+47".
        return String.format("+%s", getCallingCodeText());
    }

    @SuppressLint("DefaultLocale")
    public String getDisplayName() {
        // The same locale is used as both subject and display locale, so NORWAY gives "+47 - "
        // followed by the country name written in Norwegian.
        Locale myLocale = new Locale(getLanguage(), getCountry());
        String displayCountry = myLocale.getDisplayCountry(myLocale);
        return String.format("%s - %s", getCallingCodeWithPlus(), displayCountry);
    }

    @SuppressLint("DefaultLocale")
    public String getCallingCodeText() {
        return String.format("%d", getCallingCode());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null) {
            return false;
        }

        if (Country.class != obj.getClass()) {
            return false;
        }

        Country country = (Country) obj;

        // Language is not compared: an instance with the same region and flag but a different
        // language still counts as equal.
        return flagResId == country.flagResId && this.country.equals(country.country);
    }

    public String getLanguage() {
        return language;
    }

    public String getCountry() {
        return country;
    }

    public int getFlagResId() {
        return flagResId;
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals, so equal countries get the same hash.
        return country.hashCode()*31 + flagResId;
    }

    public String getLanguageDisplayName() {
        // Gives the language name in that language itself; for example, SWEDEN yields Swedish
        // written in Swedish.
        Locale myLocale = new Locale(getLanguage(), getCountry());
        return myLocale.getDisplayLanguage(myLocale);
    }

    @Override
    public String toString() {
        // Returns only the region code, for example "NO" for NORWAY.
        return getCountry();
    }
}
