package no.dravanor.loyaltyapp.components.identity;

import android.app.Activity;

import app.common.actions.Action;
import app.common.actions.ActionDispatcher;
import app.common.actions.AuthAction;

import no.dravanor.loyaltyapp.components.identity.session.IntentHandler;
import no.dravanor.loyaltyapp.components.identity.session.SessionController;

/**
 * Action handler that intercepts actions which require auth, and redirects to the login screen
 * if auth is required but there is no session.
 */
public class AuthActionHandler implements ActionDispatcher.ActionHandler {

    private Activity activity;
    private SessionController authState;
    private IntentHandler launcher;

    /**
     * Constructor.
     *
     * @param activity     The current activity.
     * @param authState    Auth state component, allows us to query whether there is a session or not.
     * @param launcher     Component that takes the action's intent and starts the login flow.
     */
    public AuthActionHandler(Activity activity, SessionController authState, IntentHandler launcher) {
        this.activity = activity;
        this.authState = authState;
        this.launcher = launcher;
    }

    @Override
    public void handle(Action action) {
        if (action instanceof AuthAction) {
            AuthAction auth = (AuthAction) action;
            // Only an AuthAction that requires auth and finds no session is redirected. Every
            // other action runs directly below.
            if (auth.requiresAuth() && authState.getSession() == null) {
                launcher.handleIntent(auth.buildIntent(activity));
                // The intent must be stored before cancel(), because the shown navigators start
                // login with whatever intent is pending.
                launcher.cancel();
                return;
            }
        }

        action.perform(activity);
    }
}
