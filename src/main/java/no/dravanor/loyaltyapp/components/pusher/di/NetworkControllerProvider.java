package no.dravanor.loyaltyapp.components.pusher.di;

import android.content.Context;

import g.b.b;
import g.b.d_2;

import i.a.a;

import no.dravanor.loyaltyapp.components.networking2.NetworkConnectivityChecker;

public final class NetworkControllerProvider implements b<NetworkConnectivityChecker> {
    private final PusherModule module;
    private final a<Context> contextProvider;

    public NetworkControllerProvider(PusherModule module, a<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static b<NetworkConnectivityChecker> create(PusherModule module, a<Context> contextProvider) {
        return new NetworkControllerProvider(module, contextProvider);
    }

    @Override
    public NetworkConnectivityChecker get() {
        NetworkConnectivityChecker networkController = module.provideNetworkController(contextProvider.get());
        d_2.b(networkController, "Cannot return null from a non-@Nullable @Provides method");
        return networkController;
    }
}
