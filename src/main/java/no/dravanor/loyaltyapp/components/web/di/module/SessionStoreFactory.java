/*
 * Supplies the app settings that ApplicationModule reads from the Application through
 * WebDependencies.
 */
package no.dravanor.loyaltyapp.components.web.di.module;

import app.common.AppSettings;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SessionStoreFactory implements Factory<AppSettings> {
    private final ApplicationModule module;

    public SessionStoreFactory(ApplicationModule applicationModule) {
        this.module = applicationModule;
    }

    public static Factory<AppSettings> create(ApplicationModule applicationModule) {
        return new SessionStoreFactory(applicationModule);
    }

    /**
     * Asks the module on every get and throws with this message on null. The core component caches
     * the first result, and the game component reads it through the core component.
     */
    @Override // javax.inject.Provider
    public AppSettings get() {
        AppSettings provideSessionStore = this.module.provideSessionStore();
        Preconditions.checkNotNull(provideSessionStore, "Cannot return null from a non-@Nullable @Provides method");
        return provideSessionStore;
    }
}
