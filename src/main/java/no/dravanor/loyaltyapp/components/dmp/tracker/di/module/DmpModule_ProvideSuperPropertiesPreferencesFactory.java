/*
 * Dagger factory for the super-properties SharedPreferences. Each get() resolves the context and
 * opens that private file through the module, separate from the identity file.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.di.module;

import android.content.Context;
import android.content.SharedPreferences;

public final class DmpModule_ProvideSuperPropertiesPreferencesFactory implements dagger.internal.Factory<SharedPreferences> {
    private final DmpModule module;
    private final javax.inject.Provider<Context> contextProvider;

    public DmpModule_ProvideSuperPropertiesPreferencesFactory(DmpModule dmpModule, javax.inject.Provider<Context> contextProvider) {
        this.module = dmpModule;
        this.contextProvider = contextProvider;
    }

    public static dagger.internal.Factory<SharedPreferences> create(DmpModule dmpModule, javax.inject.Provider<Context> contextProvider) {
        return new DmpModule_ProvideSuperPropertiesPreferencesFactory(dmpModule, contextProvider);
    }

    @Override
    public SharedPreferences get() {
        // The context comes from the memoized context binding, so the same context serves both
        // preference files.
        SharedPreferences provideSuperPropertiesPreferences = this.module.provideSuperPropertiesPreferences(this.contextProvider.get());
        // A null from the module fails here with this message rather than inside PropertiesStore.
        dagger.internal.Preconditions.checkNotNull(provideSuperPropertiesPreferences, "Cannot return null from a non-@Nullable @Provides method");
        return (SharedPreferences) provideSuperPropertiesPreferences;
    }
}
