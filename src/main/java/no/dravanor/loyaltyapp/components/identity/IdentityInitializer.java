/*
 * Keeps a static IdentityComponent obtained for the application, and initialize must run first.
 * isInitialized then throws if it has not run; otherwise it returns the consents-check
 * persistence's shouldPromptConsents result, not whether setup happened.
 */
package no.dravanor.loyaltyapp.components.identity;

import android.app.Application;

import no.dravanor.loyaltyapp.components.identity.di.IdentityComponentHolder;
import no.dravanor.loyaltyapp.components.identity.injection.IdentityComponent;

public class IdentityInitializer {
    private static IdentityComponent identityComponent;

    public static void initialize(Application application) {
        identityComponent = IdentityComponentHolder.getComponent(application);
    }

    public static boolean isInitialized() {
        if(identityComponent == null) throw new IllegalStateException("Please initialize Identity in App.java onCreate() with Identity.initialize(app) if you want to use this!");
        return identityComponent.consentsCheckStatusPersistence().shouldPromptConsents();
    }
}
