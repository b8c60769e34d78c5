package no.dravanor.loyaltyapp.components.identity.delegate;

import no.dravanor.loyaltyapp.components.identity.parsers.Translations;

/** Resolves keys of the member schema (field names, options, consents) to the loaded translations. */
public interface Delegate {

    /** Replaces the translations keys are resolved against. */
    void setTarget(Translations translations);

    /** The translation of the key, or null when there is none. */
    String resolve(String key);
}
