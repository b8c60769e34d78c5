/*
 * Stateless singleton IntentProcessor that passes the intent to Config.prepareIntent and returns
 * that same Intent object.
 */
package no.dravanor.loyaltyapp.components.identity;

import android.content.Intent;

/**
 * Singleton intent processor that prepares intents through {@link Config}.
 */
public final class ValidatingIntentHandler implements IntentProcessor {
    public static final ValidatingIntentHandler INSTANCE = new ValidatingIntentHandler();

    @Override
    public final Intent process(Intent intent) {
        Config.prepareIntent(intent);
        return intent;
    }

    /**
     * Private, so INSTANCE is the only instance.
     */
    private ValidatingIntentHandler() {

    }
}
