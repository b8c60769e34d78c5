/*
 * Static entry point: initialize stores the application's VCS component, and isEnabled asks that
 * component's storage whether an update check is due.
 */
package no.dravanor.loyaltyapp.components.vcs;

import android.app.Application;

import java.util.Objects;

import no.dravanor.loyaltyapp.components.vcs.di.VcsComponentHolder;
import no.dravanor.loyaltyapp.components.vcs.di.component.VcsAppComponent;

public class Vcs {
    private static VcsAppComponent instance = null;

    public static void initialize(Application application) {
        instance = VcsComponentHolder.getComponent(application);
    }

    public static boolean isEnabled() {
        // Throws NullPointerException with this message if initialize was never called.
        Objects.requireNonNull(instance, "Please initialize VCS in App.java onCreate() with Vcs.initialize(app) if you want to use this!");
        return instance.getStorage().shouldCheckForUpdate();
    }
}
