/*
 * Supplies the session layer with a handler that keeps the intent it is given and, on cancel,
 * opens the phone verification screen carrying that intent.
 */
package no.dravanor.loyaltyapp.components.identity.states;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import no.dravanor.loyaltyapp.components.identity.session.IntentHandler;
import no.dravanor.loyaltyapp.components.identity.session.PresenterFactory;
import no.dravanor.loyaltyapp.components.identity.states.verifyMsisdn.VerifyMsisdnActivity;

/** Sends a member whose phone number is not verified to the verification screen. */
public class VerifyMsisdnNavigatorFactory implements PresenterFactory {

    @Override
    public IntentHandler createPresenter(AppCompatActivity activity) {
        return new VerifyMsisdnNavigator(activity);
    }

    private static class VerifyMsisdnNavigator implements IntentHandler {
        private final Activity activity;
        private Intent pendingIntent;

        VerifyMsisdnNavigator(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void handleIntent(Intent intent) {
            // Keeps only the latest intent; a later call replaces it.
            pendingIntent = intent;
        }

        @Override
        public void cancel() {
            // If cancel comes before any handleIntent, the verification screen is created with a
            // null intent.
            activity.startActivity(VerifyMsisdnActivity.IntentFactory.createIntent(activity.getApplicationContext(), pendingIntent));
            // Clears the pending intent so a second cancel doesn't carry the same one again.
            handleIntent(null);
        }
    }
}
