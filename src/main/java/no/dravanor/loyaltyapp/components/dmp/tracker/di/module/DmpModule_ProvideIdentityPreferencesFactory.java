/*
 * Dagger factory for the identity SharedPreferences. Each get() resolves the context and opens the
 * private identity file through the module.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.di.module;

import android.content.Context;
import android.content.SharedPreferences;

public final class DmpModule_ProvideIdentityPreferencesFactory implements dagger.internal.Factory<SharedPreferences> {
    private final DmpModule module;
    private final javax.inject.Provider<Context> contextProvider;

    public DmpModule_ProvideIdentityPreferencesFactory(DmpModule dmpModule, javax.inject.Provider<Context> contextProvider) {
        this.module = dmpModule;
        this.contextProvider = contextProvider;
    }

    public static dagger.internal.Factory<SharedPreferences> create(DmpModule dmpModule, javax.inject.Provider<Context> contextProvider) {
        return new DmpModule_ProvideIdentityPreferencesFactory(dmpModule, contextProvider);
    }

    @Override
    public SharedPreferences get() {
        // The context comes from the memoized context binding, so this file is opened through the
        // same context as the super-properties file.
        SharedPreferences provideIdentityPreferences = this.module.provideIdentityPreferences(this.contextProvider.get());
        // A null from the module fails here with this message rather than inside UidStore.
        dagger.internal.Preconditions.checkNotNull(provideIdentityPreferences, "Cannot return null from a non-@Nullable @Provides method");
        return (SharedPreferences) provideIdentityPreferences;
    }
}
