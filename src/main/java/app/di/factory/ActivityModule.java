/*
 * Holds the activity for an activity-level graph and builds its identity intent handler through
 * the app config.
 */
package app.di.factory;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import offers.AppConfig;

import no.dravanor.loyaltyapp.components.identity.session.IntentHandler;

public final class ActivityModule {

    private final AppCompatActivity activity;

    public ActivityModule(Activity activity) {
        // Callers must pass an AppCompatActivity; any other Activity subclass makes this cast
        // throw ClassCastException at construction.
        this.activity = (AppCompatActivity) activity;
    }

    public final AppCompatActivity getActivity() {
        return activity;
    }

    public final IntentHandler createIdentity(AppConfig config) {
        return config.intentHandlerFactory().createPresenter(activity);
    }
}
