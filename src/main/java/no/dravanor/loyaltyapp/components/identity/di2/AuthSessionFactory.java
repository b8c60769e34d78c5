/*
 * Builds an AnalyticsTracker on each get() by reading a Config from its one provider and handing
 * it to IdentityModule3.provideLibraryStore.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.analytics.AnalyticsTracker;
import no.dravanor.loyaltyapp.components.identity.Config;

public final class AuthSessionFactory implements Factory<AnalyticsTracker> {
    private final IdentityModule3 module;
    private final Provider<Config> configProvider;

    public AuthSessionFactory(IdentityModule3 module, Provider<Config> configProvider) {
        this.module = module;
        this.configProvider = configProvider;
    }

    /**
     * Returns a new factory on every call and does not touch the config provider; the Config is
     * read only inside get().
     */
    public static Factory<AnalyticsTracker> create(IdentityModule3 module, Provider<Config> configProvider) {
        return new AuthSessionFactory(module, configProvider);
    }

    @Override
    public AnalyticsTracker get() {
        AnalyticsTracker analyticsTracker = module.provideLibraryStore(configProvider.get());
        // A null tracker from the module becomes a NullPointerException with this message rather
        // than reaching whoever injected it.
        Preconditions.checkNotNull(analyticsTracker, "Cannot return null from a non-@Nullable @Provides method");
        return analyticsTracker;
    }
}
