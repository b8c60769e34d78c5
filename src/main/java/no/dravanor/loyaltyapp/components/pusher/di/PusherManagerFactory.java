/*
 * A Dagger factory for PusherManager that resolves the session, tracker, push registry and token
 * updater from their providers. It passes them to PusherProvidersModule.provideManager and rejects
 * a null result. The constructor only stores the providers, so nothing is resolved until get runs.
 * Each get makes the module build a new manager; sharing comes from the DoubleCheck wrapper the
 * component puts around this factory.
 */
package no.dravanor.loyaltyapp.components.pusher.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.pusher.PushRegistry;
import no.dravanor.loyaltyapp.components.pusher.PusherManager;
import no.dravanor.loyaltyapp.components.pusher.PusherSession;
import no.dravanor.loyaltyapp.components.pusher.PusherTracker;
import no.dravanor.loyaltyapp.components.pusher.token.TokenUpdater;

public final class PusherManagerFactory implements Factory<PusherManager> {
    private final PusherProvidersModule module;
    private final Provider<PusherSession> sessionProvider;
    private final Provider<PusherTracker> trackerProvider;
    private final Provider<PushRegistry> instanceIdProvider;
    private final Provider<TokenUpdater> tokenUpdateInteractorProvider;

    public PusherManagerFactory(PusherProvidersModule pusherProvidersModule, Provider<PusherSession> pusherSessionProvider, Provider<PusherTracker> pusherTrackerProvider, Provider<PushRegistry> pusherInstanceProvider, Provider<TokenUpdater> tokenUpdateProvider) {
        module = pusherProvidersModule;
        sessionProvider = pusherSessionProvider;
        trackerProvider = pusherTrackerProvider;
        instanceIdProvider = pusherInstanceProvider;
        tokenUpdateInteractorProvider = tokenUpdateProvider;
    }

    public static Factory<PusherManager> create(PusherProvidersModule pusherProvidersModule, Provider<PusherSession> pusherSessionProvider, Provider<PusherTracker> pusherTrackerProvider, Provider<PushRegistry> pusherInstanceProvider, Provider<TokenUpdater> tokenUpdateProvider) {
        return new PusherManagerFactory(pusherProvidersModule, pusherSessionProvider, pusherTrackerProvider, pusherInstanceProvider, tokenUpdateProvider);
    }

    @Override
    public PusherManager get() {
        // The four providers are resolved in argument order; the token updater comes last, and
        // resolving it can be the step that first builds the API and network chain.
        PusherManager manager = module.provideManager(sessionProvider.get(), trackerProvider.get(),
                instanceIdProvider.get(), tokenUpdateInteractorProvider.get());
        // If the module returns null, this throws NullPointerException with the given message
        // instead of passing null to callers.
        Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable @Provides method");
        return manager;
    }
}
