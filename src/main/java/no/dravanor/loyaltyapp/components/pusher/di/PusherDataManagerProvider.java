/*
 * Dagger factory for PusherDataManager: get() resolves a connectivity checker and a PusherApi,
 * then lets PusherModule construct a new data manager from them.
 */
package no.dravanor.loyaltyapp.components.pusher.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.networking2.NetworkConnectivityChecker;
import no.dravanor.loyaltyapp.components.pusher.api.PusherApi;
import no.dravanor.loyaltyapp.components.pusher.api.PusherDataManager;

public final class PusherDataManagerProvider implements Factory<PusherDataManager> {
    private final PusherModule module;
    /**
     * Supplies the checker that the data manager forwards to NetworkDataRepository.
     */
    private final Provider<NetworkConnectivityChecker> networkControllerProvider;
    /**
     * Each get() on this provider is one resolution of PusherApi; in PusherApiProvider, that means
     * a new Retrofit stack.
     */
    private final Provider<PusherApi> pusherApiProvider;

    public PusherDataManagerProvider(PusherModule module,
                                     Provider<NetworkConnectivityChecker> networkControllerProvider,
                                     Provider<PusherApi> pusherApiProvider) {
        this.module = module;
        this.networkControllerProvider = networkControllerProvider;
        this.pusherApiProvider = pusherApiProvider;
    }

    public static Factory<PusherDataManager> create(PusherModule module, Provider<NetworkConnectivityChecker> networkControllerProvider, Provider<PusherApi> pusherApiProvider) {
        return new PusherDataManagerProvider(module, networkControllerProvider, pusherApiProvider);
    }

    @Override
    public PusherDataManager get() {
        // Returns a new PusherDataManager on every call, because provideDataManager always
        // constructs one.
        PusherDataManager dataManager = module.provideDataManager(networkControllerProvider.get(), pusherApiProvider.get());
        Preconditions.checkNotNull(dataManager, "Cannot return null from a non-@Nullable @Provides method");
        return dataManager;
    }
}
