/*
 * Creates a VerifyChannelInteractor by passing an IdentityService, an IdentityManager, an EventBus
 * and a Config from providers to ActivityModule2.provideVerifyChannelInteractor. The factory holds
 * no state beyond these references, so each get() repeats the four lookups and the module call.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.api.IdentityService;
import no.dravanor.loyaltyapp.components.identity.verifychannel.VerifyChannelInteractor;
import org.greenrobot.eventbus.EventBus;

public final class VerifyChannelControllerFactory implements Factory<VerifyChannelInteractor> {
    private final ActivityModule2 module;
    private final Provider<IdentityService> identityServiceProvider;
    private final Provider<IdentityManager> identityManagerProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<Config> configProvider;

    /**
     * Accepts its arguments as given, without checks; a null here fails later, inside get(), not
     * at construction.
     */
    public VerifyChannelControllerFactory(ActivityModule2 module, Provider<IdentityService> identityServiceProvider, Provider<IdentityManager> identityManagerProvider, Provider<EventBus> eventBusProvider, Provider<Config> configProvider) {
        this.module = module;
        this.identityServiceProvider = identityServiceProvider;
        this.identityManagerProvider = identityManagerProvider;
        this.eventBusProvider = eventBusProvider;
        this.configProvider = configProvider;
    }

    /**
     * Returns a fresh factory per call; all of them share whatever providers are passed in.
     */
    public static Factory<VerifyChannelInteractor> create(ActivityModule2 module, Provider<IdentityService> identityServiceProvider, Provider<IdentityManager> identityManagerProvider, Provider<EventBus> eventBusProvider, Provider<Config> configProvider) {
        return new VerifyChannelControllerFactory(module, identityServiceProvider, identityManagerProvider, eventBusProvider, configProvider);
    }

    @Override
    public VerifyChannelInteractor get() {
        // Arguments are evaluated left to right: service, manager, bus, then config. If the module
        // returns null, the next line throws NullPointerException with its fixed message.
        VerifyChannelInteractor verifyChannelInteractor = module.provideVerifyChannelInteractor(identityServiceProvider.get(), identityManagerProvider.get(), eventBusProvider.get(), configProvider.get());
        Preconditions.checkNotNull(verifyChannelInteractor, "Cannot return null from a non-@Nullable @Provides method");
        return verifyChannelInteractor;
    }
}
