/*
 * Yields a RegistrationPresenter by passing a CustomFieldsView and an EventBus, taken from
 * providers, to IdentityModule.provideRegistrationPresenter. Only the module and the two providers
 * are kept.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.identity.profile.update.CustomFieldsView;
import no.dravanor.loyaltyapp.components.identity.registration.RegistrationPresenter;

public final class ProvidedHeaderFactory implements Factory<RegistrationPresenter> {
    private final IdentityModule module;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<CustomFieldsView> customFieldsViewProvider;

    /**
     * The view provider comes before the event bus provider. create and the call in get use that
     * same order.
     */
    public ProvidedHeaderFactory(IdentityModule module, Provider<CustomFieldsView> customFieldsViewProvider, Provider<EventBus> eventBusProvider) {
        this.module = module;
        this.customFieldsViewProvider = customFieldsViewProvider;
        this.eventBusProvider = eventBusProvider;
    }

    public static Factory<RegistrationPresenter> create(IdentityModule module, Provider<CustomFieldsView> customFieldsViewProvider, Provider<EventBus> eventBusProvider) {
        return new ProvidedHeaderFactory(module, customFieldsViewProvider, eventBusProvider);
    }

    @Override
    public RegistrationPresenter get() {
        // The CustomFieldsView is resolved before the EventBus on every call. A null presenter is
        // converted into a NullPointerException rather than returned.
        return Preconditions.checkNotNull(this.module.provideRegistrationPresenter(this.customFieldsViewProvider.get(), this.eventBusProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
