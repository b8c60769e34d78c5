/*
 * Keeps one app-level dependency component in a static field for the whole process, built from the
 * Application passed on the first call.
 */
package no.dravanor.loyaltyapp.components.vcs.di;

import android.app.Application;

import no.dravanor.loyaltyapp.components.vcs.di.component.VcsAppComponent;
import no.dravanor.loyaltyapp.components.vcs.di.component.VcsAppComponentImpl;
import no.dravanor.loyaltyapp.components.vcs.di.module.VcsAppModule;

public class VcsComponentHolder {
    private static VcsAppComponent component;

    // Builds the shared app component on first use and reuses it afterwards.
    public static VcsAppComponent getComponent(Application application) {
        // Later calls ignore their application argument; whichever one arrived first backs the
        // component.
        if (component == null) {
            component = VcsAppComponentImpl.builder()
                    .setAppModule(new VcsAppModule(application))
                    .build();
        }
        return component;
    }
}
