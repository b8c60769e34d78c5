/*
 * Produces ConsentsPresenter2 instances for the dependency graph. It keeps the ConsentsModule and
 * eight providers, and on each get() it resolves every provider once, passes the results to
 * ConsentsModule.newConsentsController, and checks the result for null. That module method
 * constructs a new presenter on each call, so every get() yields a fresh presenter. Whether the
 * dependencies are shared between presenters depends on how each provider is scoped.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.analytics.AnalyticsTracker;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsPresenter2;
import no.dravanor.loyaltyapp.components.identity.errors.AuthInterceptor2;
import no.dravanor.loyaltyapp.components.identity.fields.ProfileFormLoader;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileTask;
import no.dravanor.loyaltyapp.components.identity.profile.update.PersonalDetailsView;
import no.dravanor.loyaltyapp.components.identity.profile.update.ProfileLoadView;
import org.greenrobot.eventbus.EventBus;

public final class ConsentsControllerFactory implements Factory<ConsentsPresenter2> {
    private final ConsentsModule module;
    private final Provider<AnalyticsTracker> sessionProvider;
    private final Provider<ProfileLoadView> profileProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<ProfileTask> profileStoreProvider;
    private final Provider<IdentityManager> identityProvider;
    private final Provider<ProfileFormLoader> consentsStoreProvider;
    private final Provider<PersonalDetailsView> profileProvider2;
    private final Provider<AuthInterceptor2> tokenProvider;

    /**
     * Providers are stored unresolved, so constructing this factory creates none of the
     * dependencies; they are fetched only when get() runs.
     */
    public ConsentsControllerFactory(ConsentsModule module, Provider<AnalyticsTracker> sessionProvider, Provider<ProfileLoadView> profileProvider, Provider<EventBus> eventBusProvider, Provider<ProfileTask> profileStoreProvider, Provider<IdentityManager> identityProvider, Provider<ProfileFormLoader> consentsStoreProvider, Provider<PersonalDetailsView> profileProvider2, Provider<AuthInterceptor2> tokenProvider) {
        this.module = module;
        this.sessionProvider = sessionProvider;
        this.profileProvider = profileProvider;
        this.eventBusProvider = eventBusProvider;
        this.profileStoreProvider = profileStoreProvider;
        this.identityProvider = identityProvider;
        this.consentsStoreProvider = consentsStoreProvider;
        this.profileProvider2 = profileProvider2;
        this.tokenProvider = tokenProvider;
    }

    /**
     * Static wrapper around the constructor, taking the same nine arguments in the same order.
     */
    public static Factory<ConsentsPresenter2> create(ConsentsModule module, Provider<AnalyticsTracker> sessionProvider, Provider<ProfileLoadView> profileProvider, Provider<EventBus> eventBusProvider, Provider<ProfileTask> profileStoreProvider, Provider<IdentityManager> identityProvider, Provider<ProfileFormLoader> consentsStoreProvider, Provider<PersonalDetailsView> profileProvider2, Provider<AuthInterceptor2> tokenProvider) {
        return new ConsentsControllerFactory(module, sessionProvider, profileProvider, eventBusProvider, profileStoreProvider, identityProvider, consentsStoreProvider, profileProvider2, tokenProvider);
    }

    @Override
    public ConsentsPresenter2 get() {
        // Arguments are resolved left to right and line up with newConsentsController's parameter
        // order: analytics tracker, profile load view, event bus, profile task, identity manager,
        // form loader, personal details view, interceptor. The order of these get() calls is also
        // the order in which those dependencies are created, and if one provider throws, the later
        // ones are never called.
        ConsentsPresenter2 presenter = this.module.newConsentsController(this.sessionProvider.get(), this.profileProvider.get(), this.eventBusProvider.get(), this.profileStoreProvider.get(), this.identityProvider.get(), this.consentsStoreProvider.get(), this.profileProvider2.get(), this.tokenProvider.get());
        // Throws NullPointerException with this message if the module returns null, keeping the
        // non-null contract of the binding.
        Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
