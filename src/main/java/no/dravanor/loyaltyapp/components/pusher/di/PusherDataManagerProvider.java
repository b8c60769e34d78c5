package no.dravanor.loyaltyapp.components.pusher.di;

import g.b.b;
import g.b.d_2;

import i.a.a;

import no.dravanor.loyaltyapp.components.networking2.NetworkConnectivityChecker;
import no.dravanor.loyaltyapp.components.pusher.api.PusherApi;
import no.dravanor.loyaltyapp.components.pusher.api.PusherDataManager;

public final class PusherDataManagerProvider implements b<PusherDataManager> {
    private final PusherModule module;
    private final a<NetworkConnectivityChecker> networkControllerProvider;
    private final a<PusherApi> pusherApiProvider;

    public PusherDataManagerProvider(PusherModule module,
                                     a<NetworkConnectivityChecker> networkControllerProvider,
                                     a<PusherApi> pusherApiProvider) {
        this.module = module;
        this.networkControllerProvider = networkControllerProvider;
        this.pusherApiProvider = pusherApiProvider;
    }

    public static b<PusherDataManager> create(PusherModule module, a<NetworkConnectivityChecker> networkControllerProvider, a<PusherApi> pusherApiProvider) {
        return new PusherDataManagerProvider(module, networkControllerProvider, pusherApiProvider);
    }

    @Override
    public PusherDataManager get() {
        PusherDataManager dataManager = module.provideDataManager(networkControllerProvider.get(), pusherApiProvider.get());
        d_2.b(dataManager, "Cannot return null from a non-@Nullable @Provides method");
        return dataManager;
    }
}
