package no.dravanor.loyaltyapp.components.pusher.di;

import g.b.b;
import g.b.d_2;

import i.a.a;

import no.dravanor.loyaltyapp.components.identity.session.SessionController;
import no.dravanor.loyaltyapp.components.pusher.PusherConfig;

public final class IdentityStoreProvider implements b<SessionController> {
    private final PusherModule module;
    private final a<PusherConfig> configProvider;

    public IdentityStoreProvider(PusherModule module, a<PusherConfig> configProvider) {
        this.module = module;
        this.configProvider = configProvider;
    }

    public static b<SessionController> create(PusherModule module, a<PusherConfig> configProvider) {
        return new IdentityStoreProvider(module, configProvider);
    }

    @Override
    public SessionController get() {
        SessionController sessionController = module.provideIdentityStore(configProvider.get());
        d_2.b(sessionController, "Cannot return null from a non-@Nullable @Provides method");
        return sessionController;
    }
}
