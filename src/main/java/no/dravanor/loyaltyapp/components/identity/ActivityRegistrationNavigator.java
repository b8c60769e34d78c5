/*
 * Starts the registration activity for result from the given activity, prefilled with either an
 * email address or phone login credentials.
 */
package no.dravanor.loyaltyapp.components.identity;

import android.app.Activity;
import android.content.Intent;

import no.dravanor.loyaltyapp.components.identity.registration.RegistrationActivity;
import no.dravanor.loyaltyapp.components.identity.session.LoginCredentials;

public class ActivityRegistrationNavigator implements RegistrationNavigator {
    private final Activity activity;

    public ActivityRegistrationNavigator(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void startRegistration(String email) {
        Intent intent = RegistrationActivity.buildEmailIntent(activity, email);
        // Both overloads use request code 1, so the result reaches the activity's onActivityResult
        // with requestCode 1 whichever path started it.
        activity.startActivityForResult(intent, 1);
    }

    @Override
    public void startRegistration(LoginCredentials credentials) {
        Intent intent = RegistrationActivity.buildMsisdnIntent(activity, credentials);
        activity.startActivityForResult(intent, 1);
    }
}
