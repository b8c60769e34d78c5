/*
 * A Dagger factory that resolves the Context and PusherConfig providers and passes them to
 * PusherProvidersModule.provideSession. A null result is rejected. In the component both inputs
 * are cached, so every session built here uses the same context and config.
 */
package no.dravanor.loyaltyapp.components.pusher.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.pusher.PusherConfig;
import no.dravanor.loyaltyapp.components.pusher.PusherSession;

public final class SessionFactory implements Factory<PusherSession> {
    private final PusherProvidersModule module;
    private final Provider<Context> contextProvider;
    private final Provider<PusherConfig> configProvider;

    public SessionFactory(PusherProvidersModule pusherProvidersModule, Provider<Context> contextProvider2, Provider<PusherConfig> pusherConfigProvider) {
        module = pusherProvidersModule;
        contextProvider = contextProvider2;
        configProvider = pusherConfigProvider;
    }

    public static Factory<PusherSession> create(PusherProvidersModule pusherProvidersModule, Provider<Context> contextProvider2, Provider<PusherConfig> pusherConfigProvider) {
        return new SessionFactory(pusherProvidersModule, contextProvider2, pusherConfigProvider);
    }

    @Override
    public PusherSession get() {
        // Context is resolved before config; in the component, the context comes from the
        // PusherModule created with the first context given to PusherComponentProvider.
        PusherSession session = module.provideSession(contextProvider.get(), configProvider.get());
        // This throws NullPointerException with the given message if the module returns null.
        Preconditions.checkNotNull(session, "Cannot return null from a non-@Nullable @Provides method");
        return session;
    }
}
