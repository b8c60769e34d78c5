/*
 * Assembles an InterestsPresenter by gathering an InterestsManager, an InterestsService, an
 * EventBus and a ProfileTask from providers and passing them to
 * IdentityModule.provideInterestsPresenter. The ProfileTask it needs is the type that
 * ProvidedProfileFactory produces from the same IdentityModule. No objects are cached here. Each
 * get call asks all four providers again.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.identity.interests.InterestsManager;
import no.dravanor.loyaltyapp.components.identity.interests.InterestsPresenter;
import no.dravanor.loyaltyapp.components.identity.interests.InterestsService;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileTask;

public final class InterestsPresenterFactory implements Factory<InterestsPresenter> {
    private final IdentityModule module;
    private final Provider<InterestsService> interestsServiceProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<ProfileTask> profileTaskProvider;
    private final Provider<InterestsManager> interestsManagerProvider;

    /**
     * The parameter order here (module, manager, service, bus, task) differs from the field
     * declaration order. It is the order that create uses and that get passes to the module, so
     * changes must keep all three in step.
     */
    public InterestsPresenterFactory(IdentityModule module, Provider<InterestsManager> interestsManagerProvider, Provider<InterestsService> interestsServiceProvider, Provider<EventBus> eventBusProvider, Provider<ProfileTask> profileTaskProvider) {
        this.module = module;
        this.interestsManagerProvider = interestsManagerProvider;
        this.interestsServiceProvider = interestsServiceProvider;
        this.eventBusProvider = eventBusProvider;
        this.profileTaskProvider = profileTaskProvider;
    }

    public static Factory<InterestsPresenter> create(IdentityModule module, Provider<InterestsManager> interestsManagerProvider, Provider<InterestsService> interestsServiceProvider, Provider<EventBus> eventBusProvider, Provider<ProfileTask> profileTaskProvider) {
        return new InterestsPresenterFactory(module, interestsManagerProvider, interestsServiceProvider, eventBusProvider, profileTaskProvider);
    }

    @Override
    public InterestsPresenter get() {
        // Arguments are evaluated left to right, so the InterestsManager is obtained first and the
        // ProfileTask last. A null presenter from the module is turned into a NullPointerException
        // carrying the message.
        return Preconditions.checkNotNull(this.module.provideInterestsPresenter(this.interestsManagerProvider.get(), this.interestsServiceProvider.get(), this.eventBusProvider.get(), this.profileTaskProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
