/*
 * A Dagger factory that builds a TokenUpdater through PusherModule from a PusherDataManager and a
 * CallbackHost. The two inputs are resolved on each get and a null result is rejected. Unlike most
 * factories here, it uses PusherModule rather than PusherProvidersModule, so it relies on the
 * module passed to the builder.
 */
package no.dravanor.loyaltyapp.components.pusher.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.pusher.token.TokenUpdater;
import no.dravanor.loyaltyapp.components.pusher.api.PusherDataManager;

public final class TokenUpdateInteractorFactory implements Factory<TokenUpdater> {
    private final PusherModule module;
    private final Provider<PusherDataManager> pusherRepositoryProvider;
    private final Provider<CallbackHost> identityProvider;

    public TokenUpdateInteractorFactory(PusherModule pusherModule, Provider<PusherDataManager> pusherDataManagerProvider, Provider<CallbackHost> callbackHostProvider) {
        module = pusherModule;
        pusherRepositoryProvider = pusherDataManagerProvider;
        identityProvider = callbackHostProvider;
    }

    public static Factory<TokenUpdater> create(PusherModule pusherModule, Provider<PusherDataManager> pusherDataManagerProvider, Provider<CallbackHost> callbackHostProvider) {
        return new TokenUpdateInteractorFactory(pusherModule, pusherDataManagerProvider, callbackHostProvider);
    }

    @Override
    public TokenUpdater get() {
        // The data manager is resolved first; on the component's first request this builds the
        // network checker and PusherApi, and then the CallbackHost is built from config.
        TokenUpdater updateInteractor = module.provideTokenUpdater(pusherRepositoryProvider.get(), identityProvider.get());
        // This throws NullPointerException with the given message if
        // PusherModule.provideTokenUpdater returns null.
        Preconditions.checkNotNull(updateInteractor, "Cannot return null from a non-@Nullable @Provides method");
        return updateInteractor;
    }
}
