/*
 * Supplies a NetworkConnectivityChecker: each get() pulls a Context from its provider and
 * NetworkModule.provideNetworkHelper wraps it in a new checker, so callers never share an instance
 * through this factory.
 */
package no.dravanor.loyaltyapp.components.articles.injection.module;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.networking2.NetworkConnectivityChecker;

public final class NetworkHelperFactory implements Factory<NetworkConnectivityChecker> {
    private final NetworkModule module;
    private final Provider<Context> contextProvider;

    public NetworkHelperFactory(NetworkModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static Factory<NetworkConnectivityChecker> create(NetworkModule module, Provider<Context> contextProvider) {
        return new NetworkHelperFactory(module, contextProvider);
    }

    @Override
    public NetworkConnectivityChecker get() {
        // Throws NullPointerException with the message below if the module returns null; the
        // context itself is not checked here.
        return checkNotNull(module.provideNetworkHelper(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
