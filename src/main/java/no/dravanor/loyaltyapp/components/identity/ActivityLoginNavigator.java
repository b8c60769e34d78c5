/*
 * Keeps the intent passed to handleIntent and, on cancel, starts the login activity with that
 * intent attached, then forgets it.
 */
package no.dravanor.loyaltyapp.components.identity;

import android.app.Activity;
import android.content.Intent;

import no.dravanor.loyaltyapp.components.identity.login.LoginActivity;
import no.dravanor.loyaltyapp.components.identity.session.IntentHandler;

public class ActivityLoginNavigator implements IntentHandler {
    private final Activity activity;
    private Intent pendingIntent;

    public ActivityLoginNavigator(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void handleIntent(Intent intent) {
        pendingIntent = intent;
    }

    @Override
    public void cancel() {
        Intent intent = LoginActivity.createIntent(activity.getApplicationContext(), pendingIntent);
        activity.startActivity(intent);

        // After clearing, a second cancel without a new handleIntent passes null to
        // LoginActivity.createIntent.
        handleIntent(null);
    }
}
