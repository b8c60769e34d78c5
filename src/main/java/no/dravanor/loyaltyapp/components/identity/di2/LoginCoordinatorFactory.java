/*
 * Produces an InterestsService by calling IdentityModule3.provideSyncService with an
 * IdentityService, an IdentityManager, an EventBus, an InterestsManager and a CallbackHost taken
 * from providers. The object it returns has the type AuthGatewayFactory asks for when building a
 * ForcedInterestsPresenter, and both factories also take an InterestsManager and an EventBus.
 * Nothing is cached, so each get() fetches all five inputs and calls the module once.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.api.IdentityService;
import no.dravanor.loyaltyapp.components.identity.interests.InterestsManager;
import no.dravanor.loyaltyapp.components.identity.interests.InterestsService;
import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import org.greenrobot.eventbus.EventBus;

public final class LoginCoordinatorFactory implements Factory<InterestsService> {
    private final IdentityModule3 module;
    private final Provider<IdentityService> identityServiceProvider;
    private final Provider<IdentityManager> identityManagerProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<InterestsManager> interestsManagerProvider;
    private final Provider<CallbackHost> callbackHostProvider;

    /**
     * Stores the module and providers as given; no provider is invoked here, so building the
     * factory has no effect on any of the inputs.
     */
    public LoginCoordinatorFactory(IdentityModule3 module, Provider<IdentityService> identityServiceProvider, Provider<IdentityManager> identityManagerProvider, Provider<EventBus> eventBusProvider, Provider<InterestsManager> interestsManagerProvider, Provider<CallbackHost> callbackHostProvider) {
        this.module = module;
        this.identityServiceProvider = identityServiceProvider;
        this.identityManagerProvider = identityManagerProvider;
        this.eventBusProvider = eventBusProvider;
        this.interestsManagerProvider = interestsManagerProvider;
        this.callbackHostProvider = callbackHostProvider;
    }

    public static Factory<InterestsService> create(IdentityModule3 module, Provider<IdentityService> identityServiceProvider, Provider<IdentityManager> identityManagerProvider, Provider<EventBus> eventBusProvider, Provider<InterestsManager> interestsManagerProvider, Provider<CallbackHost> callbackHostProvider) {
        return new LoginCoordinatorFactory(module, identityServiceProvider, identityManagerProvider, eventBusProvider, interestsManagerProvider, callbackHostProvider);
    }

    @Override
    public InterestsService get() {
        // Evaluated left to right, so the identity service is fetched first and the callback host
        // last. A null service from the module becomes a NullPointerException on the next line.
        InterestsService interestsService = module.provideSyncService(identityServiceProvider.get(), identityManagerProvider.get(), eventBusProvider.get(), interestsManagerProvider.get(), callbackHostProvider.get());
        Preconditions.checkNotNull(interestsService, "Cannot return null from a non-@Nullable @Provides method");
        return interestsService;
    }
}
