/*
 * Produces RegistrationEvents by resolving eight dependencies and forwarding them to
 * IdentityModule3.provideRegistrationPresenter. They are an IdentityService, an EventBus, an
 * ErrorParser, a LoginFlow, a MagicLinkContract, a Config, a ProfileCache and a
 * ConsentRecheckStore. The Config and ConsentRecheckStore types are the ones produced by
 * ProvidedRepositoryFactory and ProvidedConsentsFactory in this package. Only the module and the
 * eight providers are held, and each get call resolves them again, so any sharing of instances
 * comes from how the providers are bound.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.api.IdentityService;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentRecheckStore;
import no.dravanor.loyaltyapp.components.identity.login.magiclink.MagicLinkContract;
import no.dravanor.loyaltyapp.components.identity.login.flow.LoginFlow;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileCache;
import no.dravanor.loyaltyapp.components.identity.registration.requests.RegistrationEvents;
import no.dravanor.loyaltyapp.components.identity.parsers.ErrorParser;

public final class RegistrationEventsFactory implements Factory<RegistrationEvents> {
    private final Provider<LoginFlow> loginFlowProvider;
    private final Provider<IdentityService> identityServiceProvider;
    private final Provider<MagicLinkContract> magicLinkContractProvider;
    private final Provider<ErrorParser> errorParserProvider;
    private final IdentityModule3 module;
    private final Provider<Config> configProvider;
    private final Provider<ConsentRecheckStore> consentRecheckStoreProvider;
    private final Provider<ProfileCache> profileCacheProvider;
    private final Provider<EventBus> eventBusProvider;

    /**
     * The parameter order (module, identity service, event bus, error parser, login flow, magic
     * link contract, config, profile cache, consent recheck store) differs from the field
     * declarations. create and get use this same order, so all three must change together.
     */
    public RegistrationEventsFactory(IdentityModule3 module, Provider<IdentityService> identityServiceProvider, Provider<EventBus> eventBusProvider, Provider<ErrorParser> errorParserProvider, Provider<LoginFlow> loginFlowProvider, Provider<MagicLinkContract> magicLinkContractProvider, Provider<Config> configProvider, Provider<ProfileCache> profileCacheProvider, Provider<ConsentRecheckStore> consentRecheckStoreProvider) {
        this.module = module;
        this.identityServiceProvider = identityServiceProvider;
        this.eventBusProvider = eventBusProvider;
        this.errorParserProvider = errorParserProvider;
        this.loginFlowProvider = loginFlowProvider;
        this.magicLinkContractProvider = magicLinkContractProvider;
        this.configProvider = configProvider;
        this.profileCacheProvider = profileCacheProvider;
        this.consentRecheckStoreProvider = consentRecheckStoreProvider;
    }

    public static Factory<RegistrationEvents> create(IdentityModule3 module, Provider<IdentityService> identityServiceProvider, Provider<EventBus> eventBusProvider, Provider<ErrorParser> errorParserProvider, Provider<LoginFlow> loginFlowProvider, Provider<MagicLinkContract> magicLinkContractProvider, Provider<Config> configProvider, Provider<ProfileCache> profileCacheProvider, Provider<ConsentRecheckStore> consentRecheckStoreProvider) {
        return new RegistrationEventsFactory(module, identityServiceProvider, eventBusProvider, errorParserProvider, loginFlowProvider, magicLinkContractProvider, configProvider, profileCacheProvider, consentRecheckStoreProvider);
    }

    @Override
    public RegistrationEvents get() {
        // The eight providers are read left to right, from identity service through consent
        // recheck store. A failure in any of them stops the call before the module is reached. A
        // null RegistrationEvents returned by the module raises a NullPointerException with the
        // message, so consumers never see null.
        return Preconditions.checkNotNull(this.module.provideRegistrationPresenter(this.identityServiceProvider.get(), this.eventBusProvider.get(), this.errorParserProvider.get(), this.loginFlowProvider.get(), this.magicLinkContractProvider.get(), this.configProvider.get(), this.profileCacheProvider.get(), this.consentRecheckStoreProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
