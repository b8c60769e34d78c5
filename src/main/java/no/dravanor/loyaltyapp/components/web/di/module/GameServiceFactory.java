/*
 * Creates the GameRepository for the core graph by combining the GameApi and the
 * AccessTokenProvider, each taken from its own provider, through NetworkModule.provideGameService.
 */
package no.dravanor.loyaltyapp.components.web.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.web.AccessTokenProvider;
import no.dravanor.loyaltyapp.components.web.game.api.GameApi;
import no.dravanor.loyaltyapp.components.web.repository.GameRepository;

public final class GameServiceFactory implements Factory<GameRepository> {
    private final Provider<AccessTokenProvider> authenticatorProvider;
    private final Provider<GameApi> gameApiProvider;
    private final NetworkModule module;

    public GameServiceFactory(NetworkModule networkModule, Provider<GameApi> gameApiProvider, Provider<AccessTokenProvider> authenticatorProvider) {
        this.module = networkModule;
        this.gameApiProvider = gameApiProvider;
        this.authenticatorProvider = authenticatorProvider;
    }

    public static Factory<GameRepository> create(NetworkModule networkModule, Provider<GameApi> gameApiProvider, Provider<AccessTokenProvider> authenticatorProvider) {
        return new GameServiceFactory(networkModule, gameApiProvider, authenticatorProvider);
    }

    /**
     * Arguments are evaluated left to right, so on a first call the GameApi is built before the
     * token provider. Both providers are DoubleCheck-wrapped in the core component, so their
     * cached instances are reused. This factory's own wrapper makes the repository a single
     * instance too. A null result throws with this message.
     */
    @Override // javax.inject.Provider
    public GameRepository get() {
        GameRepository provideGameService = this.module.provideGameService(this.gameApiProvider.get(), this.authenticatorProvider.get());
        Preconditions.checkNotNull(provideGameService, "Cannot return null from a non-@Nullable @Provides method");
        return provideGameService;
    }
}
