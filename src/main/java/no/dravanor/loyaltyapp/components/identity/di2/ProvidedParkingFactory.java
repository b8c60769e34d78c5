/*
 * Assembles a LicensePlatesPresenter from a LicensePlatesView, a Config, a CustomFieldsView and an
 * EventBus. Each comes from its own provider and is forwarded to
 * IdentityModule.provideLicensePlatesPresenter. The factory stores only the module and the four
 * providers and resolves them on each get call. Any reuse of the views or the bus therefore
 * depends on how those providers are bound.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.parking.LicensePlatesPresenter;
import no.dravanor.loyaltyapp.components.identity.parking.plates.LicensePlatesView;
import no.dravanor.loyaltyapp.components.identity.profile.update.CustomFieldsView;

public final class ProvidedParkingFactory implements Factory<LicensePlatesPresenter> {
    private final Provider<EventBus> eventBusProvider;
    private final Provider<LicensePlatesView> licensePlatesViewProvider;
    private final Provider<Config> configProvider;
    private final IdentityModule module;
    private final Provider<CustomFieldsView> customFieldsViewProvider;

    /**
     * The order (module, plates view, config, custom fields view, event bus) does not follow the
     * field declarations. It is the order create passes and get forwards to the module.
     */
    public ProvidedParkingFactory(IdentityModule module, Provider<LicensePlatesView> licensePlatesViewProvider, Provider<Config> configProvider, Provider<CustomFieldsView> customFieldsViewProvider, Provider<EventBus> eventBusProvider) {
        this.module = module;
        this.licensePlatesViewProvider = licensePlatesViewProvider;
        this.configProvider = configProvider;
        this.customFieldsViewProvider = customFieldsViewProvider;
        this.eventBusProvider = eventBusProvider;
    }

    public static Factory<LicensePlatesPresenter> create(IdentityModule module, Provider<LicensePlatesView> licensePlatesViewProvider, Provider<Config> configProvider, Provider<CustomFieldsView> customFieldsViewProvider, Provider<EventBus> eventBusProvider) {
        return new ProvidedParkingFactory(module, licensePlatesViewProvider, configProvider, customFieldsViewProvider, eventBusProvider);
    }

    @Override
    public LicensePlatesPresenter get() {
        // Arguments are evaluated left to right, so the plates view is obtained first and the
        // event bus last. A null from the module raises a NullPointerException with the message.
        return Preconditions.checkNotNull(this.module.provideLicensePlatesPresenter(this.licensePlatesViewProvider.get(), this.configProvider.get(), this.customFieldsViewProvider.get(), this.eventBusProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
