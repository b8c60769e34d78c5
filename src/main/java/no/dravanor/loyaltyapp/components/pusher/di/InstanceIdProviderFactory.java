/*
 * A Dagger factory that asks PusherProvidersModule for a PushRegistry on each get and rejects a
 * null result.
 */
package no.dravanor.loyaltyapp.components.pusher.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import no.dravanor.loyaltyapp.components.pusher.PushRegistry;

public final class InstanceIdProviderFactory implements Factory<PushRegistry> {
    private final PusherProvidersModule module;

    public InstanceIdProviderFactory(PusherProvidersModule pusherProvidersModule) {
        module = pusherProvidersModule;
    }

    public static Factory<PushRegistry> create(PusherProvidersModule pusherProvidersModule) {
        return new InstanceIdProviderFactory(pusherProvidersModule);
    }

    @Override
    public PushRegistry get() {
        // Each call creates a new registry through the module; the component wraps this factory in
        // DoubleCheck, so within a component it runs once.
        PushRegistry provider = module.provideInstanceIdProvider();
        Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable @Provides method");
        return provider;
    }
}
