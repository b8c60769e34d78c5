/*
 * Creates the Retrofit-backed GameApi for the core graph from NetworkModule, using the web config
 * taken from a provider.
 */
package no.dravanor.loyaltyapp.components.web.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.web.WebConfig;
import no.dravanor.loyaltyapp.components.web.game.api.GameApi;

public final class GameApiFactory implements Factory<GameApi> {
    private final Provider<WebConfig> configProvider;
    private final NetworkModule module;

    public GameApiFactory(NetworkModule networkModule, Provider<WebConfig> configProvider) {
        this.module = networkModule;
        this.configProvider = configProvider;
    }

    public static Factory<GameApi> create(NetworkModule networkModule, Provider<WebConfig> configProvider) {
        return new GameApiFactory(networkModule, configProvider);
    }

    /**
     * Resolves the config on each call and builds a new Retrofit client and GameApi. The core
     * component's DoubleCheck wrapper keeps this to a single build. A null result throws with this
     * message.
     */
    @Override // javax.inject.Provider
    public GameApi get() {
        GameApi provideGameApi = this.module.provideGameApi(this.configProvider.get());
        Preconditions.checkNotNull(provideGameApi, "Cannot return null from a non-@Nullable @Provides method");
        return provideGameApi;
    }
}
