/*
 * Keeps one process-wide IdentityComponent, built lazily from an IdentityModule3 wrapped around
 * the given Application and returned as the same object on every later call.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import android.app.Application;

import no.dravanor.loyaltyapp.components.identity.injection.IdentityComponent;
import no.dravanor.loyaltyapp.components.identity.injection.IdentityComponentImpl;
import no.dravanor.loyaltyapp.components.identity.di2.IdentityModule3;

public class IdentityComponentHolder {
    /**
     * Set once by getComponent; after that, the Application passed on later calls is ignored.
     */
    private static IdentityComponent component;

    // Builds the component on first use and reuses it afterwards.
    public static IdentityComponent getComponent(Application application) {
        if (component == null) {

            component = IdentityComponentImpl.builder()
                    .setModule(new IdentityModule3(application))
                    .build();
        }

        return component;
    }
}
