/*
 * Supplies ForcedInterestsPresenter objects by handing their construction to
 * IdentityModule.provideForcedInterestsPresenter. The constructor, or the static create, only
 * stores the module and three providers, so nothing is resolved until get() runs. get() then pulls
 * an InterestsManager, an InterestsService and an EventBus and passes them to the module. The
 * class keeps no instance, so every get() reaches the module again.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.interests.ForcedInterestsPresenter;
import no.dravanor.loyaltyapp.components.identity.interests.InterestsManager;
import no.dravanor.loyaltyapp.components.identity.interests.InterestsService;
import org.greenrobot.eventbus.EventBus;

public final class AuthGatewayFactory implements Factory<ForcedInterestsPresenter> {
    private final IdentityModule module;
    private final Provider<InterestsManager> interestsManagerProvider;
    private final Provider<InterestsService> interestsServiceProvider;
    private final Provider<EventBus> eventBusProvider;

    public AuthGatewayFactory(IdentityModule module, Provider<InterestsManager> interestsManagerProvider, Provider<InterestsService> interestsServiceProvider, Provider<EventBus> eventBusProvider) {
        this.module = module;
        this.interestsManagerProvider = interestsManagerProvider;
        this.interestsServiceProvider = interestsServiceProvider;
        this.eventBusProvider = eventBusProvider;
    }

    public static Factory<ForcedInterestsPresenter> create(IdentityModule module, Provider<InterestsManager> interestsManagerProvider, Provider<InterestsService> interestsServiceProvider, Provider<EventBus> eventBusProvider) {
        return new AuthGatewayFactory(module, interestsManagerProvider, interestsServiceProvider, eventBusProvider);
    }

    @Override
    public ForcedInterestsPresenter get() {
        // Java evaluates these arguments left to right, so the manager provider is asked first,
        // then the service, then the event bus; if one of them throws, the module method is never
        // called.
        ForcedInterestsPresenter presenter = module.provideForcedInterestsPresenter(interestsManagerProvider.get(), interestsServiceProvider.get(), eventBusProvider.get());
        Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
