/*
 * Dagger factory for NetworkConnectivityChecker: it resolves a Context from its provider and has
 * PusherModule wrap it in a new checker on every get(). This is the type that
 * PusherDataManagerProvider consumes.
 */
package no.dravanor.loyaltyapp.components.pusher.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.networking2.NetworkConnectivityChecker;

public final class NetworkControllerProvider implements Factory<NetworkConnectivityChecker> {
    private final PusherModule module;
    private final Provider<Context> contextProvider;

    public NetworkControllerProvider(PusherModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static Factory<NetworkConnectivityChecker> create(PusherModule module, Provider<Context> contextProvider) {
        return new NetworkControllerProvider(module, contextProvider);
    }

    @Override
    public NetworkConnectivityChecker get() {
        // Unlike most factories here, this one depends on a Context provider rather than on
        // PusherConfig.
        NetworkConnectivityChecker networkController = module.provideNetworkController(contextProvider.get());
        Preconditions.checkNotNull(networkController, "Cannot return null from a non-@Nullable @Provides method");
        return networkController;
    }
}
