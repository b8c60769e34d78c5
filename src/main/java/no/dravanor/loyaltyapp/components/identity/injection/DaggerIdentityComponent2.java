package no.dravanor.loyaltyapp.components.identity.injection;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import no.dravanor.loyaltyapp.components.identity.CompletionListener;
import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.IntentProcessor;
import no.dravanor.loyaltyapp.components.identity.RegistrationNavigator;
import no.dravanor.loyaltyapp.components.identity.api.IdentityService;
import no.dravanor.loyaltyapp.components.identity.phone.CountryAdapter;
import no.dravanor.loyaltyapp.components.identity.phone.CountryRepository;
import no.dravanor.loyaltyapp.components.identity.di2.ActivityModule;
import no.dravanor.loyaltyapp.components.identity.injection.module.ActivityModule_ProvideActivityFactory;
import no.dravanor.loyaltyapp.components.identity.injection.module.ActivityModule_ProvideAppCompatFactory;
import no.dravanor.loyaltyapp.components.identity.injection.module.ActivityModule_ProvideErrorMessageResolverFactory;
import no.dravanor.loyaltyapp.components.identity.injection.module.LoginModule;
import no.dravanor.loyaltyapp.components.identity.injection.module.LoginModule_ProvideCompletionListenerFactory;
import no.dravanor.loyaltyapp.components.identity.injection.module.LoginModule_ProvideCountryAdapterFactory;
import no.dravanor.loyaltyapp.components.identity.injection.module.LoginModule_ProvideCountryRepositoryFactory;
import no.dravanor.loyaltyapp.components.identity.injection.module.LoginModule_ProvideIntentProcessorFactory;
import no.dravanor.loyaltyapp.components.identity.injection.module.LoginModule_ProvideLayoutInflaterFactory;
import no.dravanor.loyaltyapp.components.identity.injection.module.LoginModule_ProvideLoginPresenterFactory;
import no.dravanor.loyaltyapp.components.identity.injection.module.LoginModule_ProvideLoginViewFactory;
import no.dravanor.loyaltyapp.components.identity.injection.module.LoginModule_ProvideMagicLinkEmailPresenterFactory;
import no.dravanor.loyaltyapp.components.identity.injection.module.LoginModule_ProvideMagicLinkLoginPresenterFactory;
import no.dravanor.loyaltyapp.components.identity.injection.module.LoginModule_ProvideMagicLinkPagerPresenterFactory;
import no.dravanor.loyaltyapp.components.identity.injection.module.LoginModule_ProvideMsisdnVerifier2Factory;
import no.dravanor.loyaltyapp.components.identity.injection.module.LoginModule_ProvideMsisdnVerifierFactory;
import no.dravanor.loyaltyapp.components.identity.injection.module.LoginModule_ProvideRegistrationNavigatorFactory;
import no.dravanor.loyaltyapp.components.identity.injection.module.LoginModule_ProvideSetPasswordInteractorFactory;
import no.dravanor.loyaltyapp.components.identity.injection.module.LoginModule_ProvideSetPasswordPresenterFactory;
import no.dravanor.loyaltyapp.components.identity.injection.module.LoginModule_ProvideVerifyChannelInteractorFactory;
import no.dravanor.loyaltyapp.components.identity.injection.module.LoginModule_ProvideVerifyChannelPresenterFactory;
import no.dravanor.loyaltyapp.components.identity.injection.module.LoginModule_ProvideVerifyMsisdnLinkPresenterFactory;
import no.dravanor.loyaltyapp.components.identity.injection.module.LoginModule_ProvideVerifyMsisdnPresenterFactory;
import no.dravanor.loyaltyapp.components.identity.di2.NavigationModule;
import no.dravanor.loyaltyapp.components.identity.injection.module.NavigationModule_ProvideNavigationDelegateFactory;
import no.dravanor.loyaltyapp.components.identity.login.LoginActivity;
import no.dravanor.loyaltyapp.components.identity.login.LoginActivity_MembersInjector;
import no.dravanor.loyaltyapp.components.identity.login.LoginView;
import no.dravanor.loyaltyapp.components.identity.login.magiclink.MagicLinkContract;
import no.dravanor.loyaltyapp.components.identity.login.flow.LoginFlow;
import no.dravanor.loyaltyapp.components.identity.login.flow.MemberCheck;
import no.dravanor.loyaltyapp.components.identity.login.presentation.LoginAuthenticator;
import no.dravanor.loyaltyapp.components.identity.login.presentation.LoginFragment;
import no.dravanor.loyaltyapp.components.identity.login.presentation.LoginFragment_MembersInjector;
import no.dravanor.loyaltyapp.components.identity.login.presentation.LoginPresenter;
import no.dravanor.loyaltyapp.components.identity.login.setpassword.SetPasswordActivity;
import no.dravanor.loyaltyapp.components.identity.login.setpassword.SetPasswordActivity_MembersInjector;
import no.dravanor.loyaltyapp.components.identity.login.setpassword.SetPasswordInteractor;
import no.dravanor.loyaltyapp.components.identity.login.setpassword.SetPasswordPresenter;
import no.dravanor.loyaltyapp.components.identity.login.validation.LoginValidator;
import no.dravanor.loyaltyapp.components.identity.magicLink.LoginWithMagicLinkActivity;
import no.dravanor.loyaltyapp.components.identity.magicLink.LoginWithMagicLinkActivity_MembersInjector;
import no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkActivity;
import no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkActivity_MembersInjector;
import no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkEmailPresenter;
import no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkFragment;
import no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkFragment_MembersInjector;
import no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkLoginPresenter;
import no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkPagerPresenter;
import no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkSecondFragment;
import no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkSecondFragment_MembersInjector;
import no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkStorage;
import no.dravanor.loyaltyapp.components.identity.magicLink.ThirdMagicLinkFragment;
import no.dravanor.loyaltyapp.components.identity.magicLink.ThirdMagicLinkFragment_MembersInjector;
import no.dravanor.loyaltyapp.components.identity.profile.update.MsisdnVerifier;
import no.dravanor.loyaltyapp.components.identity.profile.update.MsisdnVerifier2;
import no.dravanor.loyaltyapp.components.identity.profile.update.ProfileUpdateView;
import no.dravanor.loyaltyapp.components.identity.states.VerifyMsisdnLinkActivity;
import no.dravanor.loyaltyapp.components.identity.states.VerifyMsisdnLinkActivity_MembersInjector;
import no.dravanor.loyaltyapp.components.identity.states.VerifyMsisdnLinkPresenter;
import no.dravanor.loyaltyapp.components.identity.states.verifyMsisdn.VerifyMsisdnActivity;
import no.dravanor.loyaltyapp.components.identity.states.verifyMsisdn.VerifyMsisdnActivity_MembersInjector;
import no.dravanor.loyaltyapp.components.identity.states.verifyMsisdn.VerifyMsisdnPresenter;
import no.dravanor.loyaltyapp.components.identity.verifychannel.VerifyChannelActivity;
import no.dravanor.loyaltyapp.components.identity.verifychannel.VerifyChannelActivity_MembersInjector;
import no.dravanor.loyaltyapp.components.identity.verifychannel.VerifyChannelInteractor;
import no.dravanor.loyaltyapp.components.identity.verifychannel.VerifyChannelPresenter;
import app.analytics.AnalyticsTracker;
import app.common.LocaleProvider;
import app.ui.util.ErrorMessageResolver;
import app.ui.util.navigation.NavigationDelegate;

public final class DaggerIdentityComponent2 implements LoginComponent {
    private Provider<CountryRepository> countryRepositoryProvider;

    private Provider<LoginFlow> loginFlowProvider;

    private Provider<MemberCheck> memberCheckProvider;

    private Provider<LoginValidator> loginValidatorProvider;

    private Provider<AnalyticsTracker> analyticsTrackerProvider;

    private Provider<MagicLinkContract> magicLinkContractProvider;

    private Provider<LoginView> loginViewProvider;

    private Provider<MagicLinkPagerPresenter> magicLinkPagerPresenterProvider;

    private Provider<MagicLinkStorage> magicLinkStorageProvider;

    private Provider<MagicLinkEmailPresenter> magicLinkEmailPresenterProvider;

    private Provider<MagicLinkLoginPresenter> magicLinkLoginPresenterProvider;

    private Provider<IdentityService> identityServiceProvider;

    private Provider<IdentityManager> identityManagerProvider;

    private Provider<MsisdnVerifier> msisdnVerifierProvider;

    private Provider<ProfileUpdateView> profileUpdateViewProvider;

    private Provider<VerifyMsisdnPresenter> verifyMsisdnPresenterProvider;

    private Provider<MsisdnVerifier2> msisdnVerifier2Provider;

    private Provider<VerifyMsisdnLinkPresenter> verifyMsisdnLinkPresenterProvider;

    private Provider<SetPasswordInteractor> setPasswordInteractorProvider;

    private Provider<SetPasswordPresenter> setPasswordPresenterProvider;

    private Provider<VerifyChannelInteractor> verifyChannelInteractorProvider;

    private Provider<VerifyChannelPresenter> verifyChannelPresenterProvider;

    private Provider<LocaleProvider> localeProviderProvider;

    private Provider<Activity> activityProvider;

    private Provider<CompletionListener> completionListenerProvider;

    private Provider<androidx.appcompat.app.AppCompatActivity> appCompatProvider;

    private Provider<Config> configProvider;

    private Provider<IntentProcessor> intentProcessorProvider;

    private Provider<Context> contextProvider;

    private Provider<ErrorMessageResolver> errorMessageResolverProvider;

    private Provider<LayoutInflater> layoutInflaterProvider;

    private Provider<CountryAdapter> countryAdapterProvider;

    private Provider<RegistrationNavigator> registrationNavigatorProvider;

    private MembersInjector<LoginActivity> loginActivityMembersInjector;

    private Provider<LoginAuthenticator> loginAuthenticatorProvider;

    private Provider<EventBus> eventBusProvider;

    private Provider<LoginPresenter> loginPresenterProvider;

    private MembersInjector<LoginFragment> loginFragmentMembersInjector;

    private MembersInjector<MagicLinkActivity> magicLinkActivityMembersInjector;

    private MembersInjector<MagicLinkFragment> magicLinkFragmentMembersInjector;

    private MembersInjector<MagicLinkSecondFragment> magicLinkSecondFragmentMembersInjector;

    private MembersInjector<ThirdMagicLinkFragment> thirdMagicLinkFragmentMembersInjector;

    private MembersInjector<LoginWithMagicLinkActivity> loginWithMagicLinkActivityMembersInjector;

    private Provider<NavigationDelegate> navigationDelegateProvider;

    private MembersInjector<VerifyMsisdnActivity> verifyMsisdnActivityMembersInjector;

    private MembersInjector<VerifyMsisdnLinkActivity> verifyMsisdnLinkActivityMembersInjector;

    private MembersInjector<SetPasswordActivity> setPasswordActivityMembersInjector;

    private MembersInjector<VerifyChannelActivity> verifyChannelActivityMembersInjector;


    private DaggerIdentityComponent2(IdentityComponentBuilder builder) {

        initialize(builder);
    }


    public static IdentityComponentBuilder builder() {
        return new IdentityComponentBuilder();
    }


    private void initialize(final IdentityComponentBuilder builder) {

        this.localeProviderProvider = new Factory<LocaleProvider>() {
            private final IdentityComponent identityComponent = builder.identityComponent;

            @Override
            public LocaleProvider get() {
                return Preconditions
                        .checkNotNull(identityComponent.getLocaleProvider(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.activityProvider = ActivityModule_ProvideActivityFactory.create(builder.activityModule);

        this.completionListenerProvider = LoginModule_ProvideCompletionListenerFactory
                .create(builder.loginModule, activityProvider);

        this.appCompatProvider = ActivityModule_ProvideAppCompatFactory.create(builder.activityModule);

        this.configProvider = new Factory<Config>() {
            private final IdentityComponent identityComponent = builder.identityComponent;

            @Override
            public Config get() {
                return Preconditions
                        .checkNotNull(identityComponent.getConfig(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.intentProcessorProvider = LoginModule_ProvideIntentProcessorFactory
                .create(builder.loginModule, appCompatProvider, configProvider);

        this.contextProvider = new Factory<Context>() {
            private final IdentityComponent identityComponent = builder.identityComponent;

            @Override
            public Context get() {
                return Preconditions
                        .checkNotNull(identityComponent.getContext(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.errorMessageResolverProvider = ActivityModule_ProvideErrorMessageResolverFactory
                .create(builder.activityModule, configProvider, contextProvider);

        this.layoutInflaterProvider = LoginModule_ProvideLayoutInflaterFactory
                .create(builder.loginModule, contextProvider);

        this.countryAdapterProvider = LoginModule_ProvideCountryAdapterFactory
                .create(builder.loginModule, layoutInflaterProvider);

        this.registrationNavigatorProvider = LoginModule_ProvideRegistrationNavigatorFactory
                .create(builder.loginModule, configProvider);

        this.loginActivityMembersInjector = LoginActivity_MembersInjector
                .create(localeProviderProvider, completionListenerProvider, intentProcessorProvider, configProvider, errorMessageResolverProvider, countryAdapterProvider, registrationNavigatorProvider);

        this.loginAuthenticatorProvider = new Factory<LoginAuthenticator>() {
            private final IdentityComponent identityComponent = builder.identityComponent;

            @Override
            public LoginAuthenticator get() {
                return Preconditions
                        .checkNotNull(identityComponent.getLoginAuthenticator(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.eventBusProvider = new Factory<EventBus>() {
            private final IdentityComponent identityComponent = builder.identityComponent;

            @Override
            public EventBus get() {
                return Preconditions
                        .checkNotNull(identityComponent.getEventBus(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.loginPresenterProvider = LoginModule_ProvideLoginPresenterFactory
                .create(builder.loginModule, loginAuthenticatorProvider, eventBusProvider);

        this.loginFragmentMembersInjector = LoginFragment_MembersInjector
                .create(configProvider, loginPresenterProvider, errorMessageResolverProvider);

        this.magicLinkActivityMembersInjector = MagicLinkActivity_MembersInjector
                .create(configProvider);

        this.magicLinkFragmentMembersInjector = MagicLinkFragment_MembersInjector
                .create(eventBusProvider);

        this.magicLinkSecondFragmentMembersInjector = MagicLinkSecondFragment_MembersInjector
                .create(errorMessageResolverProvider);

        this.thirdMagicLinkFragmentMembersInjector = ThirdMagicLinkFragment_MembersInjector
                .create(configProvider);

        this.loginWithMagicLinkActivityMembersInjector = LoginWithMagicLinkActivity_MembersInjector
                .create(completionListenerProvider, registrationNavigatorProvider);

        this.navigationDelegateProvider = NavigationModule_ProvideNavigationDelegateFactory
                .create(builder.navigationModule, appCompatProvider, configProvider);

        this.verifyMsisdnActivityMembersInjector = VerifyMsisdnActivity_MembersInjector
                .create(registrationNavigatorProvider, completionListenerProvider, navigationDelegateProvider, countryAdapterProvider, configProvider);

        this.verifyMsisdnLinkActivityMembersInjector = VerifyMsisdnLinkActivity_MembersInjector
                .create(completionListenerProvider, registrationNavigatorProvider, configProvider);

        this.setPasswordActivityMembersInjector = SetPasswordActivity_MembersInjector
                .create(completionListenerProvider);

        this.verifyChannelActivityMembersInjector = VerifyChannelActivity_MembersInjector
                .create(completionListenerProvider);

        this.countryRepositoryProvider = LoginModule_ProvideCountryRepositoryFactory
                .create(builder.loginModule, configProvider);

        this.loginFlowProvider = new Factory<LoginFlow>() {
            private final IdentityComponent identityComponent = builder.identityComponent;

            @Override
            public LoginFlow get() {
                return Preconditions
                        .checkNotNull(identityComponent.getLoginFlow(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.memberCheckProvider = new Factory<MemberCheck>() {
            private final IdentityComponent identityComponent = builder.identityComponent;

            @Override
            public MemberCheck get() {
                return Preconditions
                        .checkNotNull(identityComponent.getMemberCheck(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.loginValidatorProvider = new Factory<LoginValidator>() {
            private final IdentityComponent identityComponent = builder.identityComponent;

            @Override
            public LoginValidator get() {
                return Preconditions
                        .checkNotNull(identityComponent.getLoginValidator(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.analyticsTrackerProvider = new Factory<AnalyticsTracker>() {
            private final IdentityComponent identityComponent = builder.identityComponent;

            @Override
            public AnalyticsTracker get() {
                return Preconditions
                        .checkNotNull(identityComponent.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.magicLinkContractProvider = new Factory<MagicLinkContract>() {
            private final IdentityComponent identityComponent = builder.identityComponent;

            @Override
            public MagicLinkContract get() {
                return Preconditions
                        .checkNotNull(identityComponent.getMagicLinkContract(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.loginViewProvider = LoginModule_ProvideLoginViewFactory
                .create(builder.loginModule, countryRepositoryProvider, loginFlowProvider, memberCheckProvider, loginValidatorProvider, eventBusProvider, analyticsTrackerProvider, localeProviderProvider, configProvider, magicLinkContractProvider);

        this.magicLinkPagerPresenterProvider = LoginModule_ProvideMagicLinkPagerPresenterFactory
                .create(builder.loginModule, eventBusProvider, configProvider);

        this.magicLinkStorageProvider = new Factory<MagicLinkStorage>() {
            private final IdentityComponent identityComponent = builder.identityComponent;

            @Override
            public MagicLinkStorage get() {
                return Preconditions
                        .checkNotNull(identityComponent.getMagicLinkStorage(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.magicLinkEmailPresenterProvider = LoginModule_ProvideMagicLinkEmailPresenterFactory
                .create(builder.loginModule, eventBusProvider, magicLinkContractProvider, magicLinkStorageProvider);

        this.magicLinkLoginPresenterProvider = LoginModule_ProvideMagicLinkLoginPresenterFactory
                .create(builder.loginModule, loginFlowProvider, configProvider, magicLinkStorageProvider, eventBusProvider);

        this.identityServiceProvider = new Factory<IdentityService>() {
            private final IdentityComponent identityComponent = builder.identityComponent;

            @Override
            public IdentityService get() {
                return Preconditions
                        .checkNotNull(identityComponent.getIdentityService(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.identityManagerProvider = new Factory<IdentityManager>() {
            private final IdentityComponent identityComponent = builder.identityComponent;

            @Override
            public IdentityManager get() {
                return Preconditions
                        .checkNotNull(identityComponent.getIdentityManager(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.msisdnVerifierProvider = LoginModule_ProvideMsisdnVerifierFactory
                .create(builder.loginModule, identityServiceProvider, identityManagerProvider, configProvider);

        this.profileUpdateViewProvider = new Factory<ProfileUpdateView>() {
            private final IdentityComponent identityComponent = builder.identityComponent;

            @Override
            public ProfileUpdateView get() {
                return Preconditions
                        .checkNotNull(identityComponent.getProfileUpdateView(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.verifyMsisdnPresenterProvider = LoginModule_ProvideVerifyMsisdnPresenterFactory
                .create(builder.loginModule, identityServiceProvider, identityManagerProvider, configProvider, msisdnVerifierProvider, profileUpdateViewProvider);

        this.msisdnVerifier2Provider = LoginModule_ProvideMsisdnVerifier2Factory
                .create(builder.loginModule, identityServiceProvider, identityManagerProvider, configProvider);

        this.verifyMsisdnLinkPresenterProvider = LoginModule_ProvideVerifyMsisdnLinkPresenterFactory
                .create(builder.loginModule, msisdnVerifier2Provider, configProvider);

        this.setPasswordInteractorProvider = LoginModule_ProvideSetPasswordInteractorFactory
                .create(builder.loginModule, identityServiceProvider, eventBusProvider, loginFlowProvider);

        this.setPasswordPresenterProvider = LoginModule_ProvideSetPasswordPresenterFactory
                .create(builder.loginModule, setPasswordInteractorProvider, eventBusProvider, configProvider);

        this.verifyChannelInteractorProvider = LoginModule_ProvideVerifyChannelInteractorFactory
                .create(builder.loginModule, identityServiceProvider, identityManagerProvider, eventBusProvider, configProvider);

        this.verifyChannelPresenterProvider = LoginModule_ProvideVerifyChannelPresenterFactory
                .create(builder.loginModule, verifyChannelInteractorProvider, eventBusProvider, configProvider);
    }


    @Override
    public LoginView getLoginPresenter() {
        return loginViewProvider.get();
    }


    @Override
    public void injectVerifyMsisdn(VerifyMsisdnActivity verifyMsisdnActivity) {
        verifyMsisdnActivityMembersInjector.injectMembers(verifyMsisdnActivity);
    }


    @Override
    public MagicLinkLoginPresenter getMagicLinkPresenter() {
        return magicLinkLoginPresenterProvider.get();
    }


    @Override
    public MagicLinkEmailPresenter getMagicLinkRepository() {
        return magicLinkEmailPresenterProvider.get();
    }


    @Override
    public void injectSetPassword(SetPasswordActivity setPasswordActivity) {
        setPasswordActivityMembersInjector.injectMembers(setPasswordActivity);
    }


    @Override
    public void injectLoginFragment(LoginFragment loginFragment) {
        loginFragmentMembersInjector.injectMembers(loginFragment);
    }


    @Override
    public void injectLogin(LoginActivity loginActivity) {
        loginActivityMembersInjector.injectMembers(loginActivity);
    }


    @Override
    public void injectLoginWithMagicLink(LoginWithMagicLinkActivity loginWithMagicLinkActivity) {
        loginWithMagicLinkActivityMembersInjector.injectMembers(loginWithMagicLinkActivity);
    }


    @Override
    public void injectMagicLink(MagicLinkActivity magicLinkActivity) {
        magicLinkActivityMembersInjector.injectMembers(magicLinkActivity);
    }


    @Override
    public void injectMagicLinkFragment(MagicLinkFragment magicLinkFragment) {
        magicLinkFragmentMembersInjector.injectMembers(magicLinkFragment);
    }


    @Override
    public VerifyMsisdnPresenter getVerifyMsisdnPresenter() {
        return verifyMsisdnPresenterProvider.get();
    }


    @Override
    public SetPasswordPresenter getSetPasswordPresenter() {
        return setPasswordPresenterProvider.get();
    }


    @Override
    public MagicLinkPagerPresenter getMagicLinkComponent() {
        return magicLinkPagerPresenterProvider.get();
    }


    @Override
    public void injectMagicLinkView(MagicLinkSecondFragment magicLinkView) {
        magicLinkSecondFragmentMembersInjector.injectMembers(magicLinkView);
    }


    @Override
    public VerifyMsisdnLinkPresenter getStatesNavigator() {
        return verifyMsisdnLinkPresenterProvider.get();
    }


    @Override
    public void injectVerifyChannel(VerifyChannelActivity verifyChannelActivity) {
        verifyChannelActivityMembersInjector.injectMembers(verifyChannelActivity);
    }


    @Override
    public VerifyChannelPresenter getVerifyChannelPresenter() {
        return verifyChannelPresenterProvider.get();
    }


    @Override
    public void injectThirdMagicLink(ThirdMagicLinkFragment thirdMagicLinkFragment) {
        thirdMagicLinkFragmentMembersInjector.injectMembers(thirdMagicLinkFragment);
    }


    @Override
    public void injectVerifyMsisdnLink(VerifyMsisdnLinkActivity verifyMsisdnLinkActivity) {
        verifyMsisdnLinkActivityMembersInjector.injectMembers(verifyMsisdnLinkActivity);
    }


    public static final class IdentityComponentBuilder {

        private ActivityModule activityModule;


        private LoginModule loginModule;


        private NavigationModule navigationModule;


        private IdentityComponent identityComponent;

        private IdentityComponentBuilder() {
        }


        public IdentityComponentBuilder createLoginModule(ActivityModule activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }


        public IdentityComponentBuilder createDependencies(IdentityComponent identityComponent) {
            this.identityComponent = Preconditions.checkNotNull(identityComponent);
            return this;
        }


        public LoginComponent build() {
            if (activityModule == null) {
                throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
            }
            if (loginModule == null) {
                this.loginModule = new LoginModule();
            }
            if (navigationModule == null) {
                this.navigationModule = new NavigationModule();
            }
            if (identityComponent == null) {
                throw new IllegalStateException(IdentityComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerIdentityComponent2(this);
        }
    }

}
