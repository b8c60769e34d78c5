/*
 * Handles an incoming Intent and can cancel the work it started.
 */
package no.dravanor.loyaltyapp.components.identity.session;

import android.content.Intent;

public interface IntentHandler {

    void handleIntent(Intent intent);

    void cancel();
}
