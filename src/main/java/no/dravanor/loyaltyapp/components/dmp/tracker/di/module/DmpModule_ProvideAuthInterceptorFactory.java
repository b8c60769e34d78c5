/*
 * Dagger factory for the AuthInterceptor. Each get() resolves the config from its provider and
 * asks the module for a new interceptor. Reuse comes only from the DoubleCheck wrapper the
 * component puts around this factory.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.di.module;

import no.dravanor.loyaltyapp.components.dmp.tracker.TrackerConfig;
import no.dravanor.loyaltyapp.components.dmp.tracker.api.AuthInterceptor;

public final class DmpModule_ProvideAuthInterceptorFactory implements dagger.internal.Factory<AuthInterceptor> {
    private final DmpModule module;
    private final javax.inject.Provider<TrackerConfig> configProvider;

    public DmpModule_ProvideAuthInterceptorFactory(DmpModule dmpModule, javax.inject.Provider<TrackerConfig> configProvider) {
        this.module = dmpModule;
        this.configProvider = configProvider;
    }

    public static dagger.internal.Factory<AuthInterceptor> create(DmpModule dmpModule, javax.inject.Provider<TrackerConfig> configProvider) {
        return new DmpModule_ProvideAuthInterceptorFactory(dmpModule, configProvider);
    }

    @Override
    public AuthInterceptor get() {
        AuthInterceptor provideAuthInterceptor = this.module.provideAuthInterceptor(this.configProvider.get());
        // A null returned by the module becomes a NullPointerException with this message at
        // resolution time, rather than a failure later on.
        dagger.internal.Preconditions.checkNotNull(provideAuthInterceptor, "Cannot return null from a non-@Nullable @Provides method");
        return (AuthInterceptor) provideAuthInterceptor;
    }
}
