/*
 * Stores one Translations instance, replaced on each setTarget call, and resolves keys through it.
 */
package no.dravanor.loyaltyapp.components.identity.delegate;

import no.dravanor.loyaltyapp.components.identity.parsers.Translations;

/** Keeps the last loaded schema translations for the whole app. */
public class DelegateImpl implements Delegate {

    private Translations translations;

    @Override
    public void setTarget(Translations translations) {
        this.translations = translations;
    }

    @Override
    public String resolve(String key) {
        // A null key, or no target set yet, gives null without calling translate.
        if (translations == null || key == null) {
            return null;
        }
        return translations.translate(key);
    }
}
