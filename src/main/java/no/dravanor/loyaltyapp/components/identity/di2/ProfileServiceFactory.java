/*
 * Assembles a PersonalDetailsView by handing eight provider-supplied dependencies to
 * IdentityModule3.provideProfilePresenter. These are an IdentityService, IdentityManager,
 * EventBus, ErrorParser, Delegate, CallbackHost, ProfileCache and ConsentRecheckStore. Creating
 * the factory resolves nothing, and each get() fetches all eight and calls the module once,
 * keeping no result. The Delegate it consumes is the type TokenStoreFactory produces, and the
 * EventBus is the type EventBusFactory produces.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.api.IdentityService;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentRecheckStore;
import no.dravanor.loyaltyapp.components.identity.delegate.Delegate;
import no.dravanor.loyaltyapp.components.identity.parsers.ErrorParser;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileCache;
import no.dravanor.loyaltyapp.components.identity.profile.update.PersonalDetailsView;
import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import org.greenrobot.eventbus.EventBus;

public final class ProfileServiceFactory implements Factory<PersonalDetailsView> {
    private final IdentityModule3 module;
    private final Provider<IdentityService> identityServiceProvider;
    private final Provider<IdentityManager> identityManagerProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<ErrorParser> errorParserProvider;
    private final Provider<Delegate> delegateProvider;
    private final Provider<CallbackHost> callbackHostProvider;
    private final Provider<ProfileCache> profileCacheProvider;
    private final Provider<ConsentRecheckStore> consentRecheckStoreProvider;

    /**
     * Stores its arguments without null checks. Every provider has a distinct type argument, so a
     * misordered call fails to compile rather than mixing up dependencies.
     */
    public ProfileServiceFactory(IdentityModule3 module, Provider<IdentityService> identityServiceProvider, Provider<IdentityManager> identityManagerProvider, Provider<EventBus> eventBusProvider, Provider<ErrorParser> errorParserProvider, Provider<Delegate> delegateProvider, Provider<CallbackHost> callbackHostProvider, Provider<ProfileCache> profileCacheProvider, Provider<ConsentRecheckStore> consentRecheckStoreProvider) {
        this.module = module;
        this.identityServiceProvider = identityServiceProvider;
        this.identityManagerProvider = identityManagerProvider;
        this.eventBusProvider = eventBusProvider;
        this.errorParserProvider = errorParserProvider;
        this.delegateProvider = delegateProvider;
        this.callbackHostProvider = callbackHostProvider;
        this.profileCacheProvider = profileCacheProvider;
        this.consentRecheckStoreProvider = consentRecheckStoreProvider;
    }

    /**
     * Equivalent to the constructor but typed as Factory<PersonalDetailsView>, which is all a
     * caller needs to obtain instances.
     */
    public static Factory<PersonalDetailsView> create(IdentityModule3 module, Provider<IdentityService> identityServiceProvider, Provider<IdentityManager> identityManagerProvider, Provider<EventBus> eventBusProvider, Provider<ErrorParser> errorParserProvider, Provider<Delegate> delegateProvider, Provider<CallbackHost> callbackHostProvider, Provider<ProfileCache> profileCacheProvider, Provider<ConsentRecheckStore> consentRecheckStoreProvider) {
        return new ProfileServiceFactory(module, identityServiceProvider, identityManagerProvider, eventBusProvider, errorParserProvider, delegateProvider, callbackHostProvider, profileCacheProvider, consentRecheckStoreProvider);
    }

    @Override
    public PersonalDetailsView get() {
        // Left-to-right evaluation fetches the identity service first and the consent recheck
        // store last; any provider that throws prevents the module call.
        PersonalDetailsView personalDetailsView = module.provideProfilePresenter(identityServiceProvider.get(), identityManagerProvider.get(), eventBusProvider.get(), errorParserProvider.get(), delegateProvider.get(), callbackHostProvider.get(), profileCacheProvider.get(), consentRecheckStoreProvider.get());
        // Rejects a null module result with a NullPointerException carrying this message, so
        // callers never receive null from get().
        Preconditions.checkNotNull(personalDetailsView, "Cannot return null from a non-@Nullable @Provides method");
        return personalDetailsView;
    }
}
