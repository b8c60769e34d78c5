/*
 * Builds a RegistrationSubmitter by resolving seven dependencies and passing them to
 * IdentityModule3.provideRegistrationInteractor. They are a SchemaTranslatorService, an
 * IdentityService, a Delegate, a TranslationLoader, an InterestsManager, a MemberSchemaHolder and
 * a ConsentsOrderSorter. The module and the seven providers are fixed at construction and never
 * replaced. Every get call asks each provider again, so this factory caches nothing. Because all
 * parameters are Provider types, the long positional argument lists in the constructor, create and
 * get must stay in the same order.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.identity.api.IdentityService;
import no.dravanor.loyaltyapp.components.identity.api.SchemaTranslatorService;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsOrderSorter;
import no.dravanor.loyaltyapp.components.identity.delegate.Delegate;
import no.dravanor.loyaltyapp.components.identity.interests.InterestsManager;
import no.dravanor.loyaltyapp.components.identity.registration.requests.RegistrationSubmitter;
import no.dravanor.loyaltyapp.components.identity.schema.MemberSchemaHolder;
import no.dravanor.loyaltyapp.components.identity.parsers.TranslationLoader;

public final class ProvidedRegistrationFactory implements Factory<RegistrationSubmitter> {
    private final Provider<Delegate> delegateProvider;
    private final Provider<TranslationLoader> translationLoaderProvider;
    private final IdentityModule3 module;
    private final Provider<IdentityService> identityServiceProvider;
    /**
     * This provider is declared as Provider<SchemaTranslatorService>. It is passed first to
     * provideRegistrationInteractor.
     */
    private final Provider<SchemaTranslatorService> sessionProvider;
    private final Provider<MemberSchemaHolder> memberSchemaHolderProvider;
    /**
     * This provider is typed Provider<InterestsManager>. It fills the fifth argument of the module
     * method, after the TranslationLoader.
     */
    private final Provider<InterestsManager> consentsTaskProvider;
    private final Provider<ConsentsOrderSorter> consentsOrderSorterProvider;

    /**
     * The order here (module, schema translator, identity service, delegate, translation loader,
     * interests manager, schema holder, order sorter) differs from the field declarations. It is
     * the exact sequence get forwards, so a reorder here needs the same reorder in create and get.
     */
    public ProvidedRegistrationFactory(IdentityModule3 module, Provider<SchemaTranslatorService> sessionProvider, Provider<IdentityService> identityServiceProvider, Provider<Delegate> delegateProvider, Provider<TranslationLoader> translationLoaderProvider, Provider<InterestsManager> consentsTaskProvider, Provider<MemberSchemaHolder> memberSchemaHolderProvider, Provider<ConsentsOrderSorter> consentsOrderSorterProvider) {
        this.module = module;
        this.sessionProvider = sessionProvider;
        this.identityServiceProvider = identityServiceProvider;
        this.delegateProvider = delegateProvider;
        this.translationLoaderProvider = translationLoaderProvider;
        this.consentsTaskProvider = consentsTaskProvider;
        this.memberSchemaHolderProvider = memberSchemaHolderProvider;
        this.consentsOrderSorterProvider = consentsOrderSorterProvider;
    }

    public static Factory<RegistrationSubmitter> create(IdentityModule3 module, Provider<SchemaTranslatorService> sessionProvider, Provider<IdentityService> identityServiceProvider, Provider<Delegate> delegateProvider, Provider<TranslationLoader> translationLoaderProvider, Provider<InterestsManager> consentsTaskProvider, Provider<MemberSchemaHolder> memberSchemaHolderProvider, Provider<ConsentsOrderSorter> consentsOrderSorterProvider) {
        return new ProvidedRegistrationFactory(module, sessionProvider, identityServiceProvider, delegateProvider, translationLoaderProvider, consentsTaskProvider, memberSchemaHolderProvider, consentsOrderSorterProvider);
    }

    @Override
    public RegistrationSubmitter get() {
        // Java evaluates these seven get calls left to right, from the SchemaTranslatorService to
        // the ConsentsOrderSorter. An exception from any provider aborts the build before the
        // module method runs. A null RegistrationSubmitter from the module becomes a
        // NullPointerException with this message.
        return Preconditions.checkNotNull(this.module.provideRegistrationInteractor(this.sessionProvider.get(), this.identityServiceProvider.get(), this.delegateProvider.get(), this.translationLoaderProvider.get(), this.consentsTaskProvider.get(), this.memberSchemaHolderProvider.get(), this.consentsOrderSorterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
