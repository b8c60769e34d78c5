/*
 * Keeps the intent from handleIntent and, on cancel, shows a PostAuthDialog carrying it, then
 * clears the stored intent.
 */
package no.dravanor.loyaltyapp.components.identity;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import no.dravanor.loyaltyapp.components.identity.session.IntentHandler;

public class DialogLoginNavigator implements IntentHandler {
    private final AppCompatActivity activity;
    private Intent pendingIntent;

    public DialogLoginNavigator(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleIntent(Intent intent) {
        pendingIntent = intent;
    }

    @Override
    public void cancel() {
        PostAuthDialog.newInstance(pendingIntent).showIn(activity);
        // The dialog already holds the intent in its arguments, so clearing here does not affect
        // it.
        handleIntent(null);
    }
}
