/*
 * Dagger factory binding SessionController: get() pulls the config and returns the session
 * provider stored in it through PusherModule.provideIdentityStore, throwing NullPointerException
 * if that is null.
 */
package no.dravanor.loyaltyapp.components.pusher.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.session.SessionController;
import no.dravanor.loyaltyapp.components.pusher.PusherConfig;

public final class IdentityStoreProvider implements Factory<SessionController> {
    private final PusherModule module;
    private final Provider<PusherConfig> configProvider;

    public IdentityStoreProvider(PusherModule module, Provider<PusherConfig> configProvider) {
        this.module = module;
        this.configProvider = configProvider;
    }

    public static Factory<SessionController> create(PusherModule module, Provider<PusherConfig> configProvider) {
        return new IdentityStoreProvider(module, configProvider);
    }

    @Override
    public SessionController get() {
        // The controller comes straight from the config; this factory creates nothing of its own.
        SessionController sessionController = module.provideIdentityStore(configProvider.get());
        Preconditions.checkNotNull(sessionController, "Cannot return null from a non-@Nullable @Provides method");
        return sessionController;
    }
}
