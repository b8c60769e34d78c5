/*
 * Turns one intent into another, returned to the caller.
 */
package no.dravanor.loyaltyapp.components.identity;

import android.content.Intent;

public interface IntentProcessor {

    Intent process(Intent uri);
}
