/*
 * Dagger factory for the API base URL string: each get() reads the current config from its
 * provider and has PusherModule derive the club-scoped URL from it.
 */
package no.dravanor.loyaltyapp.components.pusher.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.pusher.PusherConfig;

public final class ApiBaseUrlProvider implements Factory<String> {
    private final PusherModule module;
    private final Provider<PusherConfig> configProvider;

    public ApiBaseUrlProvider(PusherModule module, Provider<PusherConfig> configProvider) {
        this.module = module;
        this.configProvider = configProvider;
    }

    public static Factory<String> create(PusherModule module, Provider<PusherConfig> configProvider) {
        return new ApiBaseUrlProvider(module, configProvider);
    }

    @Override
    public String get() {
        String string = module.provideApiBaseUrl(configProvider.get());
        // A null from the module fails fast with NullPointerException, because the binding is
        // non-null.
        Preconditions.checkNotNull(string, "Cannot return null from a non-@Nullable @Provides method");
        return string;
    }
}
