/*
 * Wires the identity feature's object graph from one IdentityModule3: the builder takes the
 * module, the constructor calls initialize, and initialize turns each module factory into a
 * Provider field, handing earlier providers to later factories as their dependencies. Nothing is
 * built during initialize; an object is created only when a getter or inject asks its provider,
 * which then pulls its own dependencies. Most providers are wrapped in DoubleCheck and yield one
 * instance per component; the rest call their factory on every request. Each getter just returns
 * its provider's value.
 */
package no.dravanor.loyaltyapp.components.identity.injection;

import android.content.Context;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.ConsentsRecheckConfig;
import no.dravanor.loyaltyapp.components.identity.FormVisitor;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.schema.MemberSchemaHolder;
import no.dravanor.loyaltyapp.components.identity.api.IdentityApi;
import no.dravanor.loyaltyapp.components.identity.api.IdentityService;
import no.dravanor.loyaltyapp.components.identity.api.SchemaTranslatorApi;
import no.dravanor.loyaltyapp.components.identity.api.SchemaTranslatorService;
import no.dravanor.loyaltyapp.components.identity.delegate.Delegate;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentRecheckStore;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsCheckStatusPersistence;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsOrderSorter;
import no.dravanor.loyaltyapp.components.identity.di2.AppSettingsFactory;
import no.dravanor.loyaltyapp.components.identity.di2.AuthSessionFactory;
import no.dravanor.loyaltyapp.components.identity.di2.CallbackHostFactory;
import no.dravanor.loyaltyapp.components.identity.di2.ClientFactory;
import no.dravanor.loyaltyapp.components.identity.di2.ClientFactory3;
import no.dravanor.loyaltyapp.components.identity.di2.ConfigFactory;
import no.dravanor.loyaltyapp.components.identity.di2.ConsentsCheckStatusPersistenceFactory;
import no.dravanor.loyaltyapp.components.identity.di2.ContextFactory;
import no.dravanor.loyaltyapp.components.identity.di2.ConsentsManagerFactory;
import no.dravanor.loyaltyapp.components.identity.di2.ConverterFactory;
import no.dravanor.loyaltyapp.components.identity.di2.DeviceInfoFactory;
import no.dravanor.loyaltyapp.components.identity.di2.EventBusFactory;
import no.dravanor.loyaltyapp.components.identity.di2.EventBusRepositoryFactory;
import no.dravanor.loyaltyapp.components.identity.di2.ForcedProfileUpdateFactory;
import no.dravanor.loyaltyapp.components.identity.di2.IdentityApiFactory2;
import no.dravanor.loyaltyapp.components.identity.di2.IdentityApiFactory3;
import no.dravanor.loyaltyapp.components.identity.di2.IdentityDepsFactory;
import no.dravanor.loyaltyapp.components.identity.di2.IdentityManagerFactory;
import no.dravanor.loyaltyapp.components.identity.di2.IdentityModule3;
import no.dravanor.loyaltyapp.components.identity.di2.IdentityStringFactory;
import no.dravanor.loyaltyapp.components.identity.di2.LoginCoordinatorFactory;
import no.dravanor.loyaltyapp.components.identity.di2.LoginPresenterFactory;
import no.dravanor.loyaltyapp.components.identity.di2.LoginPresenterFactory2;
import no.dravanor.loyaltyapp.components.identity.di2.LoginProviderFactory;
import no.dravanor.loyaltyapp.components.identity.di2.LoginStateFactory;
import no.dravanor.loyaltyapp.components.identity.di2.LoginStateFactory2;
import no.dravanor.loyaltyapp.components.identity.di2.LoginViewModelFactory;
import no.dravanor.loyaltyapp.components.identity.di2.MagicLinkClientFactory;
import no.dravanor.loyaltyapp.components.identity.di2.NetworkingFactory;
import no.dravanor.loyaltyapp.components.identity.di2.ParkingProviderFactory;
import no.dravanor.loyaltyapp.components.identity.di2.ProfileEditFactory;
import no.dravanor.loyaltyapp.components.identity.di2.ProfileFactory2;
import no.dravanor.loyaltyapp.components.identity.di2.ProfileLoaderFactory;
import no.dravanor.loyaltyapp.components.identity.di2.ProfileManagerFactory;
import no.dravanor.loyaltyapp.components.identity.di2.ProfileSaveFactory;
import no.dravanor.loyaltyapp.components.identity.di2.ProfileServiceFactory;
import no.dravanor.loyaltyapp.components.identity.di2.ProfileUseCaseFactory;
import no.dravanor.loyaltyapp.components.identity.di2.ProvidedConsentsFactory;
import no.dravanor.loyaltyapp.components.identity.di2.ProvidedRegistrationFactory;
import no.dravanor.loyaltyapp.components.identity.di2.ProvidedRepositoryFactory;
import no.dravanor.loyaltyapp.components.identity.di2.RegistrationEventsFactory;
import no.dravanor.loyaltyapp.components.identity.di2.SchemaTranslatorApiFactory;
import no.dravanor.loyaltyapp.components.identity.di2.SessionProviderFactory;
import no.dravanor.loyaltyapp.components.identity.di2.StringProviderFactory;
import no.dravanor.loyaltyapp.components.identity.di2.IdentityApiFactory;
import no.dravanor.loyaltyapp.components.identity.di2.TokenStoreFactory;
import no.dravanor.loyaltyapp.components.identity.interests.InterestsManager;
import no.dravanor.loyaltyapp.components.identity.interests.InterestsService;
import no.dravanor.loyaltyapp.components.identity.login.TermsAndConditionsActivity;
import no.dravanor.loyaltyapp.components.identity.login.TermsAndConditionsActivityInjector;
import no.dravanor.loyaltyapp.components.identity.login.presentation.LoginAuthenticator;
import no.dravanor.loyaltyapp.components.identity.login.presenter.MemberCheck;
import no.dravanor.loyaltyapp.components.identity.login.magiclink.MagicLinkContract;
import no.dravanor.loyaltyapp.components.identity.login.flow.LoginFlow;
import no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkStorage;
import no.dravanor.loyaltyapp.components.identity.parking.plates.LicensePlatesView;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileCache;
import no.dravanor.loyaltyapp.components.identity.profile.update.CustomFieldsView;
import no.dravanor.loyaltyapp.components.identity.profile.update.PersonalDetailsView;
import no.dravanor.loyaltyapp.components.identity.profile.update.ProfileLoadView;
import no.dravanor.loyaltyapp.components.identity.profile.update.ProfileRefreshContract;
import no.dravanor.loyaltyapp.components.identity.profile.update.ProfileUpdateView;
import no.dravanor.loyaltyapp.components.identity.profile.update.TermsContract;
import no.dravanor.loyaltyapp.components.identity.registration.requests.RegistrationEvents;
import no.dravanor.loyaltyapp.components.identity.registration.requests.RegistrationSubmitter;
import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.identity.parsers.ErrorParser;
import no.dravanor.loyaltyapp.components.identity.parsers.TranslationLoader;
import no.dravanor.loyaltyapp.components.identity.forced_profile_update.ProfileUpdateCheckScheduler;
import no.dravanor.loyaltyapp.components.networking2.NetworkConnectivityChecker;
import app.analytics.AnalyticsTracker;
import app.common.LocaleProvider;
import app.common.AppSettings;

public final class IdentityComponentImpl implements IdentityComponent {

    /**
     * Provider fields are assigned once in initialize and never reassigned; many names differ from
     * the type they provide, so go by the declared type, as the getters below do.
     */
    private Provider<ProfileRefreshContract> profileRefreshContractProvider;
    private Provider<CallbackHost> callbackHostProvider;
    private Provider<FormVisitor> routerProvider;
    private Provider<ConsentsCheckStatusPersistence> consentsCheckStatusPersistenceProvider;
    private Provider<EventBus> eventBusProvider;
    private Provider<ErrorParser> errorParserProvider;
    private Provider<AppSettings> appSettingsProvider;
    /**
     * The one OkHttpClient binding here, shared by apiProvider and serviceProvider.
     */
    private Provider<OkHttpClient> sessionProvider;
    private Provider<SchemaTranslatorApi> serviceProvider;
    private Provider<TranslationLoader> schemaProvider;
    private Provider<IdentityApi> apiProvider;
    private Provider<NetworkConnectivityChecker> networkProvider;
    private Provider<Config> configProvider;
    private Provider<IdentityManager> identityConfigProvider;
    /**
     * Passed only to IdentityApiFactory2 for apiProvider; the other String binding,
     * tokenStoreProvider, feeds SchemaTranslatorApiFactory instead, so the two are not
     * interchangeable despite the matching type.
     */
    private Provider<String> tokenProvider;
    private Provider<MagicLinkStorage> magicLinkStorageProvider;
    /**
     * Gson instance handed to both API factories, IdentityApiFactory2 and
     * SchemaTranslatorApiFactory.
     */
    private Provider<com.google.gson.Gson> cryptoProvider;
    private Provider<LoginFlow> presenterProvider;
    private Provider<ProfileCache> profileCacheProvider;
    private Provider<MagicLinkContract> magicLinkContractProvider;
    private Provider<String> tokenStoreProvider;
    private Provider<ProfileUpdateView> profileUpdateViewProvider;
    private Provider<LicensePlatesView> licensePlatesViewProvider;
    private Provider<InterestsService> interestsServiceProvider;
    private Provider<LoginAuthenticator> loginAuthenticatorProvider;
    private Provider<CustomFieldsView> customFieldsViewProvider;
    private Provider<InterestsManager> secureStorageProvider;
    private Provider<LocaleProvider> trackerProvider;
    private Provider<ProfileUpdateCheckScheduler> profileUpdateCheckSchedulerProvider;
    private Provider<MemberSchemaHolder> registrationStoreProvider;
    /**
     * No getter exposes this; it is consumed only by personalDetailsViewProvider and
     * registrationEventsProvider.
     */
    private Provider<ConsentRecheckStore> consentRecheckStoreProvider;
    private Provider<RegistrationEvents> registrationEventsProvider;
    private Provider<PersonalDetailsView> personalDetailsViewProvider;
    private Provider<TermsContract> termsContractProvider;
    private Provider<IdentityService> profileRepoProvider;
    private Provider<SchemaTranslatorService> coordinatorProvider;
    private Provider<ConsentsOrderSorter> cryptoPrefsProvider;
    private Provider<Delegate> authStoreProvider;
    private Provider<MemberCheck> memberCheckProvider;
    private Provider<RegistrationSubmitter> registrationFormProvider;
    private Provider<AnalyticsTracker> authProvider;
    private Provider<ConsentsRecheckConfig> preferencesProvider;
    /**
     * Injector for the terms screen, the only member injector in this component.
     */
    private MembersInjector<TermsAndConditionsActivity> termsInjector;
    private Provider<no.dravanor.loyaltyapp.components.identity.login.flow.MemberCheck> loginSessionProvider;
    private Provider<Context> contextProvider;
    private Provider<ProfileLoadView> profileLoadViewProvider;

    /**
     * Private so that instances come only from Builder.build, which has already checked that the
     * module is set.
     */
    private IdentityComponentImpl(IdentityComponentImpl.Builder builder) {
        initialize(builder);
    }

    public static IdentityComponentImpl.Builder builder() {
        return new IdentityComponentImpl.Builder();
    }

    /**
     * Order matters: each create call receives the current value of earlier provider fields, so a
     * provider must be assigned before any line that passes it on, otherwise the factory would get
     * null. configProvider comes first because many later factories take it.
     */
    private void initialize(final IdentityComponentImpl.Builder builder) {
        // DoubleCheck makes the factory run once, on the first get, after which every get returns
        // that same Config; the same holds for every other wrapped provider below.
        this.configProvider = DoubleCheck.provider(ProvidedRepositoryFactory
                .create(builder.module));
        // Not wrapped, so the component caches nothing here and each get goes through
        // AuthSessionFactory again.
        this.authProvider = AuthSessionFactory
                .create(builder.module, configProvider);
        // Built from authProvider alone, so injecting the terms screen needs only the
        // AnalyticsTracker binding and, through it, Config.
        this.termsInjector = TermsAndConditionsActivityInjector
                .create(authProvider);
        this.contextProvider = DoubleCheck.provider(ContextFactory
                .create(builder.module));
        // Connectivity checker built from the Context; both repository-level providers,
        // profileRepoProvider and coordinatorProvider, take it.
        this.networkProvider = DoubleCheck.provider(NetworkingFactory
                .create(builder.module, contextProvider));
        // Built from the module alone and exposed only through consentsRecheckConfig(); no other
        // provider here takes it.
        this.preferencesProvider = DoubleCheck.provider(IdentityDepsFactory
                .create(builder.module));
        this.identityConfigProvider = DoubleCheck.provider(IdentityManagerFactory
                .create(builder.module, contextProvider, configProvider));
        this.sessionProvider = DoubleCheck.provider(ClientFactory
                .create(builder.module, configProvider));
        this.tokenProvider = DoubleCheck.provider(StringProviderFactory
                .create(builder.module, configProvider));
        this.cryptoProvider = DoubleCheck.provider(ConverterFactory
                .create(builder.module));
        this.apiProvider = DoubleCheck.provider(IdentityApiFactory2
                .create(builder.module, sessionProvider, tokenProvider, cryptoProvider, configProvider));
        // Worked example: the first identityService() call asks this provider, which pulls
        // networkProvider (and so contextProvider), apiProvider and configProvider; apiProvider in
        // turn pulls sessionProvider, tokenProvider and cryptoProvider. Each is built at most
        // once, so when coordinatorProvider later needs networkProvider, sessionProvider or
        // cryptoProvider it gets the cached instances.
        this.profileRepoProvider = DoubleCheck.provider(IdentityApiFactory3
                .create(builder.module, networkProvider, apiProvider, configProvider));
        // LocaleProvider binding, exposed as localeProvider().
        this.trackerProvider = DoubleCheck.provider(ClientFactory3
                .create(builder.module, configProvider));
        this.eventBusProvider = DoubleCheck.provider(EventBusFactory
                .create(builder.module));
        this.tokenStoreProvider = DoubleCheck.provider(IdentityStringFactory
                .create(builder.module, configProvider));
        // Uses the same sessionProvider and cryptoProvider as apiProvider but tokenStoreProvider
        // instead of tokenProvider, so both APIs share one HTTP client and one Gson.
        this.serviceProvider = DoubleCheck.provider(SchemaTranslatorApiFactory
                .create(builder.module, sessionProvider, tokenStoreProvider, cryptoProvider));
        this.coordinatorProvider = DoubleCheck.provider(IdentityApiFactory
                .create(builder.module, networkProvider, serviceProvider, configProvider));
        // Not wrapped in DoubleCheck; every get goes to DeviceInfoFactory, and several later
        // providers take it.
        this.schemaProvider = DeviceInfoFactory
                .create(builder.module);
        this.authStoreProvider = DoubleCheck.provider(TokenStoreFactory
                .create(builder.module));
        // Exposed as interestsManager() and also fed to the login flow, registration, profile
        // loading and interests service providers below.
        this.secureStorageProvider = DoubleCheck.provider(EventBusRepositoryFactory
                .create(builder.module, eventBusProvider, identityConfigProvider));
        this.routerProvider = DoubleCheck.provider(LoginStateFactory
                .create(builder.module, configProvider));
        // Exposed as loginFlow(); registrationEventsProvider also takes it, so this line has to
        // stay above that one.
        this.presenterProvider = DoubleCheck.provider(LoginStateFactory2
                .create(builder.module, profileRepoProvider, identityConfigProvider, eventBusProvider, coordinatorProvider, schemaProvider, authStoreProvider, secureStorageProvider, routerProvider, configProvider));
        // Exposed as memberSchemaHolder() and consumed by registrationFormProvider.
        this.registrationStoreProvider = DoubleCheck.provider(SessionProviderFactory
                .create(builder.module));
        // Not cached; each get calls ConsentsManagerFactory, and both registrationFormProvider and
        // profileLoadViewProvider receive it.
        this.cryptoPrefsProvider = ConsentsManagerFactory
                .create(builder.module);
        this.registrationFormProvider = DoubleCheck.provider(ProvidedRegistrationFactory
                .create(builder.module, coordinatorProvider, profileRepoProvider, authStoreProvider, schemaProvider, secureStorageProvider, registrationStoreProvider, cryptoPrefsProvider));
        // This and memberCheckProvider take the same inputs except that only memberCheckProvider
        // also gets configProvider; they produce two different MemberCheck types and are separate
        // singletons.
        this.loginSessionProvider = DoubleCheck.provider(LoginPresenterFactory
                .create(builder.module, profileRepoProvider, eventBusProvider, authProvider, registrationFormProvider));
        this.memberCheckProvider = DoubleCheck.provider(LoginViewModelFactory
                .create(builder.module, profileRepoProvider, eventBusProvider, authProvider, registrationFormProvider, configProvider));
        this.callbackHostProvider = DoubleCheck.provider(CallbackHostFactory
                .create(builder.module, configProvider));
        // callbackHostProvider, assigned just above, is needed here and by the profile load,
        // personal details, custom fields and interests providers that follow.
        this.profileRefreshContractProvider = DoubleCheck.provider(ProfileLoaderFactory
                .create(builder.module, profileRepoProvider, identityConfigProvider, eventBusProvider, callbackHostProvider));
        // Uses the profile package's ContextFactory rather than the di2 one and takes no module;
        // without DoubleCheck each get goes back to that factory.
        this.profileCacheProvider = no.dravanor.loyaltyapp.components.identity.profile.ContextFactory
                .create(contextProvider);
        this.profileLoadViewProvider = DoubleCheck.provider(ProfileManagerFactory
                .create(builder.module, profileRepoProvider, coordinatorProvider, identityConfigProvider, eventBusProvider, schemaProvider, secureStorageProvider, authStoreProvider, callbackHostProvider, cryptoPrefsProvider, profileCacheProvider, configProvider));
        // Not cached; this ErrorParser goes to personal details, registration events, the login
        // authenticator and profile editing.
        this.errorParserProvider = ConfigFactory
                .create(builder.module, configProvider);
        this.consentRecheckStoreProvider = DoubleCheck.provider(ProvidedConsentsFactory
                .create(builder.module));
        this.personalDetailsViewProvider = DoubleCheck.provider(ProfileServiceFactory
                .create(builder.module, profileRepoProvider, identityConfigProvider, eventBusProvider, errorParserProvider, authStoreProvider, callbackHostProvider, profileCacheProvider, consentRecheckStoreProvider));
        this.customFieldsViewProvider = DoubleCheck.provider(ProfileFactory2
                .create(builder.module, profileRepoProvider, identityConfigProvider, eventBusProvider, callbackHostProvider));
        this.interestsServiceProvider = DoubleCheck.provider(LoginCoordinatorFactory
                .create(builder.module, profileRepoProvider, identityConfigProvider, eventBusProvider, secureStorageProvider, callbackHostProvider));
        this.magicLinkContractProvider = DoubleCheck.provider(LoginProviderFactory
                .create(builder.module, profileRepoProvider, eventBusProvider, configProvider));
        // Needs presenterProvider and magicLinkContractProvider, so it must stay after both.
        this.registrationEventsProvider = DoubleCheck.provider(RegistrationEventsFactory
                .create(builder.module, profileRepoProvider, eventBusProvider, errorParserProvider, presenterProvider, magicLinkContractProvider, configProvider, profileCacheProvider, consentRecheckStoreProvider));
        this.loginAuthenticatorProvider = DoubleCheck.provider(LoginPresenterFactory2
                .create(builder.module, profileRepoProvider, eventBusProvider, errorParserProvider));
        // Depends only on coordinatorProvider and eventBusProvider, not on profileRepoProvider.
        this.termsContractProvider = DoubleCheck.provider(ProfileUseCaseFactory
                .create(builder.module, coordinatorProvider, eventBusProvider));
        // This and the profile update scheduler below are built from the same Config, Context and
        // IdentityManager singletons.
        this.consentsCheckStatusPersistenceProvider = DoubleCheck.provider(ConsentsCheckStatusPersistenceFactory
                .create(builder.module, configProvider, contextProvider, identityConfigProvider));
        this.profileUpdateCheckSchedulerProvider = DoubleCheck.provider(ForcedProfileUpdateFactory
                .create(builder.module, configProvider, contextProvider, identityConfigProvider));
        DoubleCheck.provider(ProfileSaveFactory
                .create(builder.module, identityConfigProvider, profileRepoProvider));
        // Needs only the Context, so requesting magic-link storage builds nothing network-related.
        this.magicLinkStorageProvider = DoubleCheck.provider(MagicLinkClientFactory
                .create(builder.module, contextProvider));
        // Left unwrapped, so profileUpdateView() does not return an object cached by the
        // component.
        this.profileUpdateViewProvider = ProfileEditFactory
                .create(builder.module, profileRepoProvider, identityConfigProvider, configProvider, errorParserProvider);
        this.licensePlatesViewProvider = DoubleCheck.provider(ParkingProviderFactory
                .create(builder.module, profileRepoProvider, identityConfigProvider, configProvider));
        this.appSettingsProvider = DoubleCheck.provider(AppSettingsFactory
                .create(builder.module));
    }

    /**
     * Each call injects through termsInjector again; because authProvider is not cached, the
     * activity may receive a different AnalyticsTracker each time.
     */
    @Override
    public void inject(final TermsAndConditionsActivity activity) {
        termsInjector.injectMembers(activity);
    }

    /**
     * Getters only call get on their provider; for DoubleCheck providers the first call builds the
     * object and its dependencies, and later calls return the same one.
     */
    @Override
    public ProfileLoadView profileLoadView() {
        return profileLoadViewProvider.get();
    }

    @Override
    public MagicLinkStorage magicLinkStorage() {
        return magicLinkStorageProvider.get();
    }

    @Override
    public EventBus eventBus() {
        return eventBusProvider.get();
    }

    @Override
    public Config config() {
        return configProvider.get();
    }

    @Override
    public IdentityManager identityManager() {
        return identityConfigProvider.get();
    }

    /**
     * Served by profileRepoProvider, the same IdentityService instance that many profile, login
     * and registration providers receive.
     */
    @Override
    public IdentityService identityService() {
        return profileRepoProvider.get();
    }

    @Override
    public MemberCheck memberCheck() {
        return memberCheckProvider.get();
    }

    @Override
    public MagicLinkContract magicLinkContract() {
        return magicLinkContractProvider.get();
    }

    @Override
    public InterestsService interestsService() {
        return interestsServiceProvider.get();
    }

    @Override
    public LicensePlatesView licensePlatesView() {
        return licensePlatesViewProvider.get();
    }

    @Override
    public ProfileUpdateView profileUpdateView() {
        return profileUpdateViewProvider.get();
    }

    @Override
    public RegistrationEvents registrationEvents() {
        return registrationEventsProvider.get();
    }

    @Override
    public ProfileUpdateCheckScheduler profileUpdateCheckScheduler() {
        return profileUpdateCheckSchedulerProvider.get();
    }

    @Override
    public RegistrationSubmitter registrationSubmitter() {
        return registrationFormProvider.get();
    }

    @Override
    public ProfileRefreshContract profileRefreshContract() {
        return profileRefreshContractProvider.get();
    }

    @Override
    public MemberSchemaHolder memberSchemaHolder() {
        return registrationStoreProvider.get();
    }

    @Override
    public Context context() {
        return contextProvider.get();
    }

    @Override
    public ConsentsRecheckConfig consentsRecheckConfig() {
        return preferencesProvider.get();
    }

    @Override
    public Delegate delegate() {
        return authStoreProvider.get();
    }

    @Override
    public ConsentsCheckStatusPersistence consentsCheckStatusPersistence() {
        return consentsCheckStatusPersistenceProvider.get();
    }

    @Override
    public LoginAuthenticator loginAuthenticator() {
        return loginAuthenticatorProvider.get();
    }

    @Override
    public TermsContract termsContract() {
        return termsContractProvider.get();
    }

    @Override
    public LoginFlow loginFlow() {
        return presenterProvider.get();
    }

    /**
     * Returns the login.flow MemberCheck from loginSessionProvider, distinct from memberCheck()
     * above, which returns the login.presenter type.
     */
    @Override
    public no.dravanor.loyaltyapp.components.identity.login.flow.MemberCheck loginSession() {
        return loginSessionProvider.get();
    }

    /**
     * Backed by the uncached authProvider, so repeated calls may not return the same tracker.
     */
    @Override
    public AnalyticsTracker analyticsTracker() {
        return authProvider.get();
    }

    @Override
    public PersonalDetailsView personalDetailsView() {
        return personalDetailsViewProvider.get();
    }

    @Override
    public CustomFieldsView customFieldsView() {
        return customFieldsViewProvider.get();
    }

    /**
     * Backed by secureStorageProvider, which EventBusRepositoryFactory builds from the event bus
     * and IdentityManager.
     */
    @Override
    public InterestsManager interestsManager() {
        return secureStorageProvider.get();
    }

    @Override
    public AppSettings appSettings() {
        return appSettingsProvider.get();
    }

    /**
     * Backed by trackerProvider, which ClientFactory3 builds from Config.
     */
    @Override
    public LocaleProvider localeProvider() {
        return trackerProvider.get();
    }

    /**
     * Collects the one required IdentityModule3; every build call makes a new component with its
     * own set of singletons, so sharing one graph depends on callers such as
     * IdentityComponentHolder keeping a single instance.
     */
    public static final class Builder {
        private IdentityModule3 module;

        private Builder() {}

        public Builder setModule(IdentityModule3 module) {
            // Rejects null at once with a NullPointerException, so module stays null only if
            // setModule is never called.
            Preconditions.checkNotNull(module);
            this.module = module;
            return this;
        }

        public IdentityComponent build() {
            // Fails fast with an IllegalStateException naming IdentityModule3 when setModule was
            // skipped, before initialize could hand a null module to every factory.
            if (module == null) {
                throw new IllegalStateException(IdentityModule3.class
                        .getCanonicalName() + " must be set");
            }
            return new IdentityComponentImpl(this);
        }
    }
}
