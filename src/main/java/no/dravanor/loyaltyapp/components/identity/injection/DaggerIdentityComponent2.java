/*
 * Wires the login, magic-link, phone-verification, set-password and verify-channel screens to
 * their dependencies using Dagger providers. A caller builds it through IdentityComponentBuilder,
 * which needs an ActivityModule and a parent IdentityComponent. The constructor then runs
 * initialize once, which fills every provider and members-injector field in dependency order.
 * Objects the parent already owns, such as config, context, the event bus, services and storage,
 * are reached through small Factory wrappers that call the parent on each get(). Screen-level
 * objects come from factories over the modules. The public getters hand out presenters by calling
 * get() on the matching provider, and the inject methods fill the fields of an activity or
 * fragment that already exists.
 */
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
import no.dravanor.loyaltyapp.components.identity.di2.ActivityFactory;
import no.dravanor.loyaltyapp.components.identity.di2.AppCompatActivityFactory;
import no.dravanor.loyaltyapp.components.identity.di2.ContextBoundFactory;
import no.dravanor.loyaltyapp.components.identity.di2.ActivityModule2;
import no.dravanor.loyaltyapp.components.identity.di2.ActivityScopedFactory;
import no.dravanor.loyaltyapp.components.identity.di2.LayoutViewFactory;
import no.dravanor.loyaltyapp.components.identity.di2.CountryRepositoryFactory;
import no.dravanor.loyaltyapp.components.identity.di2.IdentitySessionFactory;
import no.dravanor.loyaltyapp.components.identity.di2.LayoutInflaterFactory;
import no.dravanor.loyaltyapp.components.identity.di2.LoginControllerFactory;
import no.dravanor.loyaltyapp.components.identity.di2.LoginPresenterFactory3;
import no.dravanor.loyaltyapp.components.identity.di2.MagicLinkManagerFactory;
import no.dravanor.loyaltyapp.components.identity.di2.MagicLinkFactory;
import no.dravanor.loyaltyapp.components.identity.di2.MagicLinkServiceFactory;
import no.dravanor.loyaltyapp.components.identity.di2.ProfileUpdaterFactory;
import no.dravanor.loyaltyapp.components.identity.di2.ProfileProviderFactory;
import no.dravanor.loyaltyapp.components.identity.di2.IdentityHelperFactory;
import no.dravanor.loyaltyapp.components.identity.di2.SetPasswordControllerFactory;
import no.dravanor.loyaltyapp.components.identity.di2.SetPasswordPresenterFactory;
import no.dravanor.loyaltyapp.components.identity.di2.VerifyChannelControllerFactory;
import no.dravanor.loyaltyapp.components.identity.di2.VerifyChannelFactory;
import no.dravanor.loyaltyapp.components.identity.di2.StateProviderFactory;
import no.dravanor.loyaltyapp.components.identity.di2.VerifyMsisdnFactory;
import no.dravanor.loyaltyapp.components.identity.di2.NavigationModule;
import no.dravanor.loyaltyapp.components.identity.di2.NavigatorProviderFactory;
import no.dravanor.loyaltyapp.components.identity.login.LoginActivity;
import no.dravanor.loyaltyapp.components.identity.login.LoginActivityMembersInjector;
import no.dravanor.loyaltyapp.components.identity.login.LoginView;
import no.dravanor.loyaltyapp.components.identity.login.magiclink.MagicLinkContract;
import no.dravanor.loyaltyapp.components.identity.login.flow.LoginFlow;
import no.dravanor.loyaltyapp.components.identity.login.flow.MemberCheck;
import no.dravanor.loyaltyapp.components.identity.login.presentation.LoginAuthenticator;
import no.dravanor.loyaltyapp.components.identity.login.presentation.LoginFragment;
import no.dravanor.loyaltyapp.components.identity.login.presentation.LoginPresenter;
import no.dravanor.loyaltyapp.components.identity.login.setpassword.SetPasswordActivity;
import no.dravanor.loyaltyapp.components.identity.login.setpassword.SetPasswordActivityInjector;
import no.dravanor.loyaltyapp.components.identity.login.setpassword.SetPasswordInteractor;
import no.dravanor.loyaltyapp.components.identity.login.setpassword.SetPasswordPresenter;
import no.dravanor.loyaltyapp.components.identity.magicLink.LoginWithMagicLinkActivity;
import no.dravanor.loyaltyapp.components.identity.magicLink.LoginWithMagicLinkActivityInjector;
import no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkActivity;
import no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkActivityInjector;
import no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkEmailPresenter;
import no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkFragment;
import no.dravanor.loyaltyapp.components.identity.magicLink.EventBusMembersInjector;
import no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkLoginPresenter;
import no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkPagerPresenter;
import no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkSecondFragment;
import no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkSecondFragmentInjector;
import no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkStorage;
import no.dravanor.loyaltyapp.components.identity.magicLink.ThirdMagicLinkFragment;
import no.dravanor.loyaltyapp.components.identity.magicLink.ThirdMagicLinkFragmentInjector;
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
import no.dravanor.loyaltyapp.components.identity.verifychannel.VerifyChannelActivityMembersInjector;
import no.dravanor.loyaltyapp.components.identity.verifychannel.VerifyChannelInteractor;
import no.dravanor.loyaltyapp.components.identity.verifychannel.VerifyChannelPresenter;
import app.analytics.AnalyticsTracker;
import app.common.LocaleProvider;
import app.ui.util.ErrorMessageResolver;
import app.ui.util.navigation.NavigationDelegate;

/**
 * Implements LoginComponent purely by delegation. Its only state is the provider and injector
 * fields set in initialize. Those fields are private and nothing reassigns them afterwards, so one
 * instance can serve repeated getter and inject calls.
 */
public final class DaggerIdentityComponent2 implements LoginComponent {
    /**
     * Built from the login module and config. Only loginViewProvider reads it, which is why it can
     * be assigned late in initialize.
     */
    private Provider<CountryRepository> countryRepositoryProvider;

    private Provider<LoginFlow> loginFlowProvider;

    /**
     * Filled from the parent's loginSession() method, not from a method named after this type.
     */
    private Provider<MemberCheck> memberCheckProvider;

    /**
     * Fully qualified because the MemberCheck type from the flow package is already imported under
     * that simple name. This one comes from the parent's memberCheck() method.
     */
    private Provider<no.dravanor.loyaltyapp.components.identity.login.presenter.MemberCheck> loginValidatorProvider;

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

    /**
     * Derived from activityModule. It is read only by the completion listener factory.
     */
    private Provider<Activity> activityProvider;

    private Provider<CompletionListener> completionListenerProvider;

    /**
     * Derived from activityModule and shared by intentProcessorProvider and
     * navigationDelegateProvider.
     */
    private Provider<androidx.appcompat.app.AppCompatActivity> appCompatProvider;

    private Provider<Config> configProvider;

    // the decompiled names of these two providers are crossed: intentProcessorProvider holds the RegistrationNavigator
    private Provider<RegistrationNavigator> intentProcessorProvider;

    private Provider<Context> contextProvider;

    private Provider<ErrorMessageResolver> errorMessageResolverProvider;

    private Provider<LayoutInflater> layoutInflaterProvider;

    private Provider<CountryAdapter> countryAdapterProvider;

    private Provider<IntentProcessor> registrationNavigatorProvider;

    /**
     * Writes dependencies into the fields of a LoginActivity that already exists. It takes seven
     * providers, so each of them must be assigned before it in initialize.
     */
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


    /**
     * Private, so instances only come from IdentityComponentBuilder.build(), which has already
     * checked that the required inputs are present.
     */
    private DaggerIdentityComponent2(IdentityComponentBuilder builder) {

        initialize(builder);
    }


    /**
     * Each call returns an independent builder, so modules set on one builder do not affect
     * another.
     */
    public static IdentityComponentBuilder builder() {
        return new IdentityComponentBuilder();
    }


    /**
     * Order matters here. Each factory create() call receives the current value of the provider
     * fields it depends on, so reading a field before its own assignment would pass null into that
     * factory. For example, activityProvider is set before completionListenerProvider, and
     * configProvider is set before every provider that takes it.
     */
    private void initialize(final IdentityComponentBuilder builder) {

        // A delegating wrapper. identityComponent is copied from the builder when the wrapper is
        // created, and each get() calls the parent again. Preconditions.checkNotNull throws
        // NullPointerException with the given message if the parent returns null. Every other
        // parent-owned dependency below uses the same shape.
        this.localeProviderProvider = new Factory<LocaleProvider>() {
            private final IdentityComponent identityComponent = builder.identityComponent;

            @Override
            public LocaleProvider get() {
                return Preconditions
                        .checkNotNull(identityComponent.localeProvider(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.activityProvider = ActivityFactory.create(builder.activityModule);

        this.completionListenerProvider = ActivityScopedFactory
                .create(builder.loginModule, activityProvider);

        this.appCompatProvider = AppCompatActivityFactory.create(builder.activityModule);

        this.configProvider = new Factory<Config>() {
            private final IdentityComponent identityComponent = builder.identityComponent;

            @Override
            public Config get() {
                return Preconditions
                        .checkNotNull(identityComponent.config(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // Built from the AppCompat activity and config, so both of those providers must already
        // exist. The result is injected into LoginActivity below.
        this.intentProcessorProvider = IdentityHelperFactory
                .create(builder.loginModule, appCompatProvider, configProvider);

        this.contextProvider = new Factory<Context>() {
            private final IdentityComponent identityComponent = builder.identityComponent;

            @Override
            public Context get() {
                return Preconditions
                        .checkNotNull(identityComponent.context(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // The error message resolver needs both config and context, so both wrappers must exist
        // before this call. It is shared by the LoginActivity, LoginFragment and
        // MagicLinkSecondFragment injectors.
        this.errorMessageResolverProvider = ContextBoundFactory
                .create(builder.activityModule, configProvider, contextProvider);

        // The LayoutInflater comes from the parent's context, and the country adapter at the next
        // step is built on top of it, so these two steps cannot swap.
        this.layoutInflaterProvider = LayoutInflaterFactory
                .create(builder.loginModule, contextProvider);

        this.countryAdapterProvider = LayoutViewFactory
                .create(builder.loginModule, layoutInflaterProvider);

        this.registrationNavigatorProvider = IdentitySessionFactory
                .create(builder.loginModule, configProvider);

        // All seven providers are assigned above. The arguments are positional, so they must
        // follow that injector's parameter list.
        this.loginActivityMembersInjector = LoginActivityMembersInjector
                .create(localeProviderProvider, completionListenerProvider, intentProcessorProvider, configProvider, errorMessageResolverProvider, countryAdapterProvider, registrationNavigatorProvider);

        this.loginAuthenticatorProvider = new Factory<LoginAuthenticator>() {
            private final IdentityComponent identityComponent = builder.identityComponent;

            @Override
            public LoginAuthenticator get() {
                return Preconditions
                        .checkNotNull(identityComponent.loginAuthenticator(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.eventBusProvider = new Factory<EventBus>() {
            private final IdentityComponent identityComponent = builder.identityComponent;

            @Override
            public EventBus get() {
                return Preconditions
                        .checkNotNull(identityComponent.eventBus(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // Combines the parent's authenticator and event bus. It is consumed only through the
        // fragment injector, not through a getter.
        this.loginPresenterProvider = LoginControllerFactory
                .create(builder.loginModule, loginAuthenticatorProvider, eventBusProvider);

        // Fully qualified because the imported LoginActivityMembersInjector from the login package
        // has the same simple name. This one fills a LoginFragment.
        this.loginFragmentMembersInjector = no.dravanor.loyaltyapp.components.identity.login.presentation.LoginActivityMembersInjector
                .create(configProvider, loginPresenterProvider, errorMessageResolverProvider);

        this.magicLinkActivityMembersInjector = MagicLinkActivityInjector
                .create(configProvider);

        // MagicLinkFragment receives only the event bus.
        this.magicLinkFragmentMembersInjector = EventBusMembersInjector
                .create(eventBusProvider);

        this.magicLinkSecondFragmentMembersInjector = MagicLinkSecondFragmentInjector
                .create(errorMessageResolverProvider);

        this.thirdMagicLinkFragmentMembersInjector = ThirdMagicLinkFragmentInjector
                .create(configProvider);

        this.loginWithMagicLinkActivityMembersInjector = LoginWithMagicLinkActivityInjector
                .create(completionListenerProvider, registrationNavigatorProvider);

        // Uses the navigation module, which build() always creates fresh because the builder has
        // no setter for it.
        this.navigationDelegateProvider = NavigatorProviderFactory
                .create(builder.navigationModule, appCompatProvider, configProvider);

        // VerifyMsisdnActivity needs the navigation delegate and the country adapter as well, so
        // both must be ready at this point.
        this.verifyMsisdnActivityMembersInjector = VerifyMsisdnActivity_MembersInjector
                .create(registrationNavigatorProvider, completionListenerProvider, navigationDelegateProvider, countryAdapterProvider, configProvider);

        this.verifyMsisdnLinkActivityMembersInjector = VerifyMsisdnLinkActivity_MembersInjector
                .create(completionListenerProvider, registrationNavigatorProvider, configProvider);

        this.setPasswordActivityMembersInjector = SetPasswordActivityInjector
                .create(completionListenerProvider);

        this.verifyChannelActivityMembersInjector = VerifyChannelActivityMembersInjector
                .create(completionListenerProvider);

        // From here on, the providers feed the presenter getters rather than the injectors.
        this.countryRepositoryProvider = CountryRepositoryFactory
                .create(builder.loginModule, configProvider);

        // Shared by the login view, the magic-link login presenter and the set-password
        // interactor. Each get() asks the parent again.
        this.loginFlowProvider = new Factory<LoginFlow>() {
            private final IdentityComponent identityComponent = builder.identityComponent;

            @Override
            public LoginFlow get() {
                return Preconditions
                        .checkNotNull(identityComponent.loginFlow(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.memberCheckProvider = new Factory<MemberCheck>() {
            private final IdentityComponent identityComponent = builder.identityComponent;

            @Override
            public MemberCheck get() {
                return Preconditions
                        .checkNotNull(identityComponent.loginSession(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.loginValidatorProvider = new Factory<no.dravanor.loyaltyapp.components.identity.login.presenter.MemberCheck>() {
            private final IdentityComponent identityComponent = builder.identityComponent;

            @Override
            public no.dravanor.loyaltyapp.components.identity.login.presenter.MemberCheck get() {
                return Preconditions
                        .checkNotNull(identityComponent.memberCheck(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.analyticsTrackerProvider = new Factory<AnalyticsTracker>() {
            private final IdentityComponent identityComponent = builder.identityComponent;

            @Override
            public AnalyticsTracker get() {
                return Preconditions
                        .checkNotNull(identityComponent.analyticsTracker(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.magicLinkContractProvider = new Factory<MagicLinkContract>() {
            private final IdentityComponent identityComponent = builder.identityComponent;

            @Override
            public MagicLinkContract get() {
                return Preconditions
                        .checkNotNull(identityComponent.magicLinkContract(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // Ten providers feed the login view, including countryRepositoryProvider and the two
        // MemberCheck providers assigned just above. It is reached only through
        // getLoginPresenter().
        this.loginViewProvider = LoginPresenterFactory3
                .create(builder.loginModule, countryRepositoryProvider, loginFlowProvider, memberCheckProvider, loginValidatorProvider, eventBusProvider, analyticsTrackerProvider, localeProviderProvider, configProvider, magicLinkContractProvider);

        this.magicLinkPagerPresenterProvider = MagicLinkServiceFactory
                .create(builder.loginModule, eventBusProvider, configProvider);

        this.magicLinkStorageProvider = new Factory<MagicLinkStorage>() {
            private final IdentityComponent identityComponent = builder.identityComponent;

            @Override
            public MagicLinkStorage get() {
                return Preconditions
                        .checkNotNull(identityComponent.magicLinkStorage(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // The email presenter and the magic-link login presenter both read
        // magicLinkStorageProvider, so the storage wrapper must come before them.
        this.magicLinkEmailPresenterProvider = MagicLinkManagerFactory
                .create(builder.loginModule, eventBusProvider, magicLinkContractProvider, magicLinkStorageProvider);

        this.magicLinkLoginPresenterProvider = MagicLinkFactory
                .create(builder.loginModule, loginFlowProvider, configProvider, magicLinkStorageProvider, eventBusProvider);

        this.identityServiceProvider = new Factory<IdentityService>() {
            private final IdentityComponent identityComponent = builder.identityComponent;

            @Override
            public IdentityService get() {
                return Preconditions
                        .checkNotNull(identityComponent.identityService(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.identityManagerProvider = new Factory<IdentityManager>() {
            private final IdentityComponent identityComponent = builder.identityComponent;

            @Override
            public IdentityManager get() {
                return Preconditions
                        .checkNotNull(identityComponent.identityManager(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // The verifier built by ProfileUpdaterFactory is passed into the verify-MSISDN presenter
        // at the next step, together with the parent's profile update view.
        this.msisdnVerifier2Provider = ProfileUpdaterFactory
                .create(builder.loginModule, identityServiceProvider, identityManagerProvider, configProvider);

        this.profileUpdateViewProvider = new Factory<ProfileUpdateView>() {
            private final IdentityComponent identityComponent = builder.identityComponent;

            @Override
            public ProfileUpdateView get() {
                return Preconditions
                        .checkNotNull(identityComponent.profileUpdateView(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.verifyMsisdnPresenterProvider = VerifyMsisdnFactory
                .create(builder.loginModule, identityServiceProvider, identityManagerProvider, configProvider, msisdnVerifier2Provider, profileUpdateViewProvider);

        // A separate verifier, built by ProfileProviderFactory from the same three inputs. It
        // feeds only the MSISDN link presenter.
        this.msisdnVerifierProvider = ProfileProviderFactory
                .create(builder.loginModule, identityServiceProvider, identityManagerProvider, configProvider);

        this.verifyMsisdnLinkPresenterProvider = StateProviderFactory
                .create(builder.loginModule, msisdnVerifierProvider, configProvider);

        // The interactor comes before its presenter because the presenter factory takes it. The
        // verify-channel interactor and presenter follow the same pairing.
        this.setPasswordInteractorProvider = SetPasswordControllerFactory
                .create(builder.loginModule, identityServiceProvider, eventBusProvider, loginFlowProvider);

        this.setPasswordPresenterProvider = SetPasswordPresenterFactory
                .create(builder.loginModule, setPasswordInteractorProvider, eventBusProvider, configProvider);

        this.verifyChannelInteractorProvider = VerifyChannelControllerFactory
                .create(builder.loginModule, identityServiceProvider, identityManagerProvider, eventBusProvider, configProvider);

        this.verifyChannelPresenterProvider = VerifyChannelFactory
                .create(builder.loginModule, verifyChannelInteractorProvider, eventBusProvider, configProvider);
    }


    /**
     * Each call runs get() on the provider. No caching wrapper is applied in this component, so
     * whether callers share one instance depends on the module factory.
     */
    @Override
    public LoginView getLoginPresenter() {
        return loginViewProvider.get();
    }


    /**
     * Fills the activity's injected fields, which stay at their defaults until this runs.
     */
    @Override
    public void injectVerifyMsisdn(VerifyMsisdnActivity verifyMsisdnActivity) {
        verifyMsisdnActivityMembersInjector.injectMembers(verifyMsisdnActivity);
    }


    @Override
    public MagicLinkLoginPresenter getMagicLinkPresenter() {
        return magicLinkLoginPresenterProvider.get();
    }


    /**
     * Returns the magic-link email presenter built by MagicLinkManagerFactory.
     */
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


    /**
     * Returns the pager presenter built from the event bus and config.
     */
    @Override
    public MagicLinkPagerPresenter getMagicLinkComponent() {
        return magicLinkPagerPresenterProvider.get();
    }


    @Override
    public void injectMagicLinkView(MagicLinkSecondFragment magicLinkView) {
        magicLinkSecondFragmentMembersInjector.injectMembers(magicLinkView);
    }


    /**
     * Returns the MSISDN link presenter, built from the ProfileProviderFactory verifier and
     * config.
     */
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


    /**
     * Collects the inputs for the component. Only the ActivityModule and the parent
     * IdentityComponent can be supplied; build() always creates the other two modules.
     */
    public static final class IdentityComponentBuilder {

        private ActivityModule activityModule;


        private ActivityModule2 loginModule;


        private NavigationModule navigationModule;


        private IdentityComponent identityComponent;

        private IdentityComponentBuilder() {
        }


        /**
         * Rejects null immediately with NullPointerException, and a second call replaces the
         * earlier module. Returns this so calls can chain.
         */
        public IdentityComponentBuilder setAppModule(ActivityModule activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }


        /**
         * Required because the parent supplies every object that the Factory wrappers delegate to.
         */
        public IdentityComponentBuilder setDependencies(IdentityComponent identityComponent) {
            this.identityComponent = Preconditions.checkNotNull(identityComponent);
            return this;
        }


        /**
         * Example: builder().setAppModule(m).setDependencies(p).build() gives a component using m,
         * p, a new ActivityModule2 and a new NavigationModule. Leaving out either setter throws
         * IllegalStateException naming the missing class. Calling build() twice yields two
         * components that share the same module and parent instances.
         */
        public LoginComponent build() {
            if (activityModule == null) {
                throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
            }
            if (loginModule == null) {
                this.loginModule = new ActivityModule2();
            }
            if (navigationModule == null) {
                this.navigationModule = new NavigationModule();
            }
            if (identityComponent == null) {
                throw new IllegalStateException(IdentityComponent.class.getCanonicalName() + " must be set");
            }
            // Passing the builder itself lets initialize read its private fields directly.
            return new DaggerIdentityComponent2(this);
        }
    }

}
