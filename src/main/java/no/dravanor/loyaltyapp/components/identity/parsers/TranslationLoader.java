/*
 * Contract for turning a JSON string into a Translations lookup.
 */
package no.dravanor.loyaltyapp.components.identity.parsers;

public interface TranslationLoader {
    Translations load(String jsonString);
}
