/*
 * Lookup contract for phone countries: the selected pattern, all patterns, and LoginCredentials
 * found by country code, language code or both.
 */
package no.dravanor.loyaltyapp.components.identity.phone;

import java.util.List;

import no.dravanor.loyaltyapp.components.identity.session.LoginCredentials;

/**
 * Provides country / locale information
 */
public interface CountryRepository {
    PhonePattern getSelected();

    List<PhonePattern> getAll();

    LoginCredentials getByCountryCode(String country);

    LoginCredentials getByLanguageCode(String language);

    LoginCredentials getByLocale(String country, String language);

}
