/*
 * Builds and holds the dependency graph for the registration screens. The Builder takes an
 * ActivityModule and an IdentityComponent, both required, and creates IdentityModule4 and
 * IdentityModule2 itself. The constructor then runs initialize once, which stores Provider and
 * MembersInjector objects in fields. Values owned by the outer IdentityComponent are reached
 * through small anonymous Factory objects that call it on every get and reject null. All other
 * values come from module-backed factory classes that are handed the providers they need. The
 * public RegistrationComponent methods either pass a screen object to one MembersInjector or
 * return the result of one provider's get.
 */
package no.dravanor.loyaltyapp.components.identity.injection;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.analytics.AnalyticsTracker;
import app.ui.util.ErrorMessageResolver;
import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.FormBuilder;
import no.dravanor.loyaltyapp.components.identity.FormFactory;
import no.dravanor.loyaltyapp.components.identity.FormNavigator;
import no.dravanor.loyaltyapp.components.identity.ResourceIdResolver;
import no.dravanor.loyaltyapp.components.identity.delegate.Delegate;
import no.dravanor.loyaltyapp.components.identity.phone.CountryRepository;
import no.dravanor.loyaltyapp.components.identity.errors.AuthInterceptor2;
import no.dravanor.loyaltyapp.components.identity.fields.ProfileFormLoader;
import no.dravanor.loyaltyapp.components.identity.fields.PropertyFormBuilder;
import no.dravanor.loyaltyapp.components.identity.di2.ActivityFactory;
import no.dravanor.loyaltyapp.components.identity.di2.ActivityModule;
import no.dravanor.loyaltyapp.components.identity.di2.AppCompatActivityFactory;
import no.dravanor.loyaltyapp.components.identity.di2.SettingsProviderFactory;
import no.dravanor.loyaltyapp.components.identity.di2.ContextBoundFactory;
import no.dravanor.loyaltyapp.components.identity.di2.ActivityProviderFactory;
import no.dravanor.loyaltyapp.components.identity.di2.IdentityConfigFactory;
import no.dravanor.loyaltyapp.components.identity.di2.IdentityModule2;
import no.dravanor.loyaltyapp.components.identity.di2.IdentityModule4;
import no.dravanor.loyaltyapp.components.identity.di2.IdentitySettingsFactory;
import no.dravanor.loyaltyapp.components.identity.di2.ServiceProviderFactory;
import no.dravanor.loyaltyapp.components.identity.di2.RouterFactory2;
import no.dravanor.loyaltyapp.components.identity.di2.ProfileRepositoryFactory;
import no.dravanor.loyaltyapp.components.identity.di2.FlowFactory;
import no.dravanor.loyaltyapp.components.identity.di2.RegistrationControllerFactory;
import no.dravanor.loyaltyapp.components.identity.di2.RegistrationHelperFactory;
import no.dravanor.loyaltyapp.components.identity.di2.RegistrationStoreFactory;
import no.dravanor.loyaltyapp.components.identity.di2.RepositoryProviderFactory;
import no.dravanor.loyaltyapp.components.identity.di2.IdentityProviderFactory2;
import no.dravanor.loyaltyapp.components.identity.interests.InterestsManager;
import no.dravanor.loyaltyapp.components.identity.interests.InterestsPresenter;
import no.dravanor.loyaltyapp.components.identity.interests.InterestsService;
import no.dravanor.loyaltyapp.components.identity.interests.RegistrationInterestsFragment;
import no.dravanor.loyaltyapp.components.identity.interests.RegistrationInterestsFragmentInjector;
import no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkStorage;
import no.dravanor.loyaltyapp.components.identity.schema.MemberSchemaHolder;
import no.dravanor.loyaltyapp.components.identity.profile.FragmentNavigator;
import no.dravanor.loyaltyapp.components.identity.profile.update.TermsContract;
import no.dravanor.loyaltyapp.components.identity.registration.RegistrationActivity;
import no.dravanor.loyaltyapp.components.identity.registration.RegistrationActivityMembersInjector;
import no.dravanor.loyaltyapp.components.identity.registration.RegistrationFragment;
import no.dravanor.loyaltyapp.components.identity.registration.RegistrationFragment2;
import no.dravanor.loyaltyapp.components.identity.registration.RegistrationFragmentMembersInjector;
import no.dravanor.loyaltyapp.components.identity.registration.RegistrationFragmentMembersInjector2;
import no.dravanor.loyaltyapp.components.identity.registration.RegistrationListener;
import no.dravanor.loyaltyapp.components.identity.registration.RegistrationLoginWithLinkActivity;
import no.dravanor.loyaltyapp.components.identity.registration.RegistrationLoginWithLinkActivityMembersInjector;
import no.dravanor.loyaltyapp.components.identity.registration.RegistrationPresenter;
import no.dravanor.loyaltyapp.components.identity.registration.RegistrationPresenterView;
import no.dravanor.loyaltyapp.components.identity.registration.requests.RegistrationEvents;
import no.dravanor.loyaltyapp.components.identity.registration.requests.RegistrationSubmitter;
import org.greenrobot.eventbus.EventBus;

/**
 * Every field below is assigned exactly once, in initialize, and none is reassigned afterwards, so
 * the graph is fixed once build returns.
 */
public final class DaggerIdentityComponent3 implements RegistrationComponent {
  /**
   * Supplies the AppCompatActivity from appModule and is the only input besides securityModule for
   * profileRepositoryProvider, so it is assigned first.
   */
  private Provider<AppCompatActivity> appCompatActivityProvider;

  /**
   * Holds a FragmentNavigator provider made from securityModule and the AppCompatActivity; only
   * registrationActivityInjector uses it.
   */
  private Provider<FragmentNavigator> profileRepositoryProvider;

  /**
   * Resolves Config from the outer component on each get. It is passed to more factories here than
   * any other provider, nine in all, from the login-with-link injector to the registration
   * presenter.
   */
  private Provider<Config> identityComponentProvider;

  /**
   * CountryRepository provider made from Config; shared by the registration activity and
   * registration fragment injectors.
   */
  private Provider<CountryRepository> analyticsProvider;

  private MembersInjector<RegistrationActivity> registrationActivityInjector;

  private MembersInjector<RegistrationLoginWithLinkActivity> loginWithLinkInjector;

  /**
   * Context from the outer component; it is the only Context input for configProvider and
   * httpClientProvider.
   */
  private Provider<Context> contextProvider;

  private Provider<FormNavigator> configProvider;

  private Provider<FormBuilder> networkProvider;

  /**
   * ErrorMessageResolver built from Config and Context; the RegistrationFragment,
   * RegistrationFragment2 and interests fragment injectors all draw on this same provider.
   */
  private Provider<ErrorMessageResolver> httpClientProvider;

  private MembersInjector<RegistrationFragment> registrationFragmentInjector;

  /**
   * Delegate from the outer component; feeds two fragment injectors and loginServiceProvider.
   */
  private Provider<Delegate> repositoryProvider;

  private MembersInjector<RegistrationFragment2> registrationStepInjector;

  private MembersInjector<RegistrationInterestsFragment> sessionInjector;

  private Provider<RegistrationEvents> registrationStateProvider;

  private Provider<RegistrationSubmitter> registrationValidatorProvider;

  private Provider<RegistrationListener> registrationNavigatorProvider;

  /**
   * Backs getRegistrationPresenter; it has the widest set of inputs in the graph.
   */
  private Provider<RegistrationPresenterView> registrationPresenterProvider;

  /**
   * EventBus from the outer component, shared by the registration presenter,
   * registrationRepositoryProvider and sessionManagerProvider.
   */
  private Provider<EventBus> eventBusProvider;

  private Provider<MagicLinkStorage> magicLinkServiceProvider;

  private Provider<AnalyticsTracker> tokenProvider;

  private Provider<AuthInterceptor2> authInterceptorProvider;

  private Provider<Activity> activityProvider;

  private Provider<TermsContract> profilePresenterProvider;

  private Provider<InterestsService> sessionManagerStateProvider;

  private Provider<InterestsManager> sessionStoreProvider;

  /**
   * Backs getSessionManager; built last because it depends on two outer-component providers and
   * the event bus.
   */
  private Provider<InterestsPresenter> sessionManagerProvider;

  private Provider<FormFactory> stateProvider;

  private Provider<ResourceIdResolver> loggerProvider;

  private Provider<PropertyFormBuilder> loginServiceProvider;

  private Provider<ProfileFormLoader> registrationServiceProvider;

  /**
   * Backs getRegistrationRepository, built from securityModule and the event bus only.
   */
  private Provider<RegistrationPresenter> registrationRepositoryProvider;

  private Provider<MemberSchemaHolder> cacheProvider;

  /**
   * Private, so the only way in is Builder.build, which has already rejected a missing appModule
   * or dependencies and filled in both default modules; initialize therefore never sees a null
   * module or null dependencies.
   */
  private DaggerIdentityComponent3(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns the fields in dependency order. Each create call and each Factory receives the current
   * value of the fields it needs, so a provider must be assigned above every line that passes it
   * on. Moving a line above its inputs would hand null to the factory instead of a provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.appCompatActivityProvider = AppCompatActivityFactory.create(builder.appModule);

    this.profileRepositoryProvider =
        ProfileRepositoryFactory.create(builder.securityModule, appCompatActivityProvider);

    // Anonymous Factory pattern used for each outer-component value. dependencies is captured from
    // the builder when the Factory is made. get asks the outer component again on every call, with
    // no caching here, and throws with the given message if the answer is null.
    this.identityComponentProvider = new Factory<Config>() {

      private final IdentityComponent dependencies = builder.dependencies;

      @Override
      public Config get() {
        return Preconditions.checkNotNull(
            dependencies.config(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.analyticsProvider =
        RepositoryProviderFactory.create(builder.securityModule, identityComponentProvider);

    // The activity injector gets the FragmentNavigator and CountryRepository providers built on
    // the two lines above.
    this.registrationActivityInjector =
        RegistrationActivityMembersInjector.create(profileRepositoryProvider, analyticsProvider);

    // The login-with-link activity needs only Config.
    this.loginWithLinkInjector =
        RegistrationLoginWithLinkActivityMembersInjector.create(identityComponentProvider);

    this.contextProvider = new Factory<Context>() {

      private final IdentityComponent dependencies = builder.dependencies;

      @Override
      public Context get() {
        return Preconditions.checkNotNull(
            dependencies.context(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // networkModule turns Context into a FormNavigator and, on the next step, Config into a
    // FormBuilder; both feed only the RegistrationFragment injector.
    this.configProvider =
        IdentityConfigFactory.create(builder.networkModule, contextProvider);

    this.networkProvider =
        IdentitySettingsFactory.create(builder.networkModule, identityComponentProvider);

    // appModule combines Config and Context here, so both providers must already be assigned.
    this.httpClientProvider =
        ContextBoundFactory.create(builder.appModule, identityComponentProvider, contextProvider);

    // RegistrationFragment draws on both networkModule products plus CountryRepository and
    // ErrorMessageResolver.
    this.registrationFragmentInjector =
        RegistrationFragmentMembersInjector.create(
            configProvider, networkProvider, analyticsProvider, httpClientProvider);

    this.repositoryProvider = new Factory<Delegate>() {

      private final IdentityComponent dependencies = builder.dependencies;

      @Override
      public Delegate get() {
        return Preconditions.checkNotNull(
            dependencies.delegate(),
                "Cannot return null from a non-@Nullable component method");
      }
    };

    // RegistrationFragment2 and the interests fragment are built from the same two providers,
    // ErrorMessageResolver and Delegate.
    this.registrationStepInjector =
        RegistrationFragmentMembersInjector2.create(httpClientProvider, repositoryProvider);

    this.sessionInjector =
        RegistrationInterestsFragmentInjector.create(httpClientProvider, repositoryProvider);

    // The next several Factories expose outer-component values that feed mainly the registration
    // presenter at the end of initialize.
    this.registrationStateProvider = new Factory<RegistrationEvents>() {

      private final IdentityComponent dependencies = builder.dependencies;

      @Override
      public RegistrationEvents get() {
        return Preconditions.checkNotNull(
            dependencies.registrationEvents(),
                "Cannot return null from a non-@Nullable component method");
      }
    };

    this.registrationValidatorProvider = new Factory<RegistrationSubmitter>() {

      private final IdentityComponent dependencies = builder.dependencies;

      @Override
      public RegistrationSubmitter get() {
        return Preconditions.checkNotNull(
            dependencies.registrationSubmitter(),
                "Cannot return null from a non-@Nullable component method");
      }
    };

    this.registrationNavigatorProvider =
        RegistrationStoreFactory.create(builder.securityModule, identityComponentProvider);

    this.eventBusProvider = new Factory<EventBus>() {

      private final IdentityComponent dependencies = builder.dependencies;

      @Override
      public EventBus get() {
        return Preconditions.checkNotNull(
            dependencies.eventBus(),
                "Cannot return null from a non-@Nullable component method");
      }
    };

    this.magicLinkServiceProvider = new Factory<MagicLinkStorage>() {

      private final IdentityComponent dependencies = builder.dependencies;

      @Override
      public MagicLinkStorage get() {
        return Preconditions.checkNotNull(
            dependencies.magicLinkStorage(),
                "Cannot return null from a non-@Nullable component method");
      }
    };

    this.tokenProvider = new Factory<AnalyticsTracker>() {

      private final IdentityComponent dependencies = builder.dependencies;

      @Override
      public AnalyticsTracker get() {
        return Preconditions.checkNotNull(
            dependencies.analyticsTracker(),
                "Cannot return null from a non-@Nullable component method");
      }
    };

    // These securityModule and appModule providers take no other providers as input.
    this.authInterceptorProvider = SettingsProviderFactory.create(builder.securityModule);

    this.activityProvider = ActivityFactory.create(builder.appModule);

    // FormFactory comes from the Activity and Config. It and PropertyFormBuilder then feed
    // registrationServiceProvider, which the presenter needs, so this chain must stay above the
    // presenter's create call.
    this.stateProvider =
        ActivityProviderFactory.create(
            builder.securityModule, activityProvider, identityComponentProvider);

    this.loggerProvider = IdentityProviderFactory2.create(builder.securityModule);

    // PropertyFormBuilder is built from Delegate, ResourceIdResolver and Config, so loggerProvider
    // is assigned on the line before.
    this.loginServiceProvider =
        FlowFactory.create(
            builder.securityModule, repositoryProvider, loggerProvider, identityComponentProvider);

    this.registrationServiceProvider =
        RouterFactory2.create(
            builder.securityModule, stateProvider, loginServiceProvider, identityComponentProvider);

    // InterestsService is not passed to the presenter; its only user is sessionManagerProvider
    // below.
    this.sessionManagerStateProvider = new Factory<InterestsService>() {

      private final IdentityComponent dependencies = builder.dependencies;

      @Override
      public InterestsService get() {
        return Preconditions.checkNotNull(
            dependencies.interestsService(),
                "Cannot return null from a non-@Nullable component method");
      }
    };

    this.cacheProvider = new Factory<MemberSchemaHolder>() {

      private final IdentityComponent dependencies = builder.dependencies;

      @Override
      public MemberSchemaHolder get() {
        return Preconditions.checkNotNull(
            dependencies.memberSchemaHolder(),
                "Cannot return null from a non-@Nullable component method");
      }
    };

    this.profilePresenterProvider = new Factory<TermsContract>() {

      private final IdentityComponent dependencies = builder.dependencies;

      @Override
      public TermsContract get() {
        return Preconditions.checkNotNull(
            dependencies.termsContract(),
                "Cannot return null from a non-@Nullable component method");
      }
    };

    this.sessionStoreProvider = new Factory<InterestsManager>() {

      private final IdentityComponent dependencies = builder.dependencies;

      @Override
      public InterestsManager get() {
        return Preconditions.checkNotNull(
            dependencies.interestsManager(),
                "Cannot return null from a non-@Nullable component method");
      }
    };

    // Takes securityModule plus twelve providers, so every one of them must be assigned above this
    // line. Of the outer-component providers, only Context, Delegate and InterestsService are not
    // passed in.
    this.registrationPresenterProvider =
        RegistrationControllerFactory.create(
            builder.securityModule,
            registrationStateProvider,
            registrationValidatorProvider,
            registrationNavigatorProvider,
            eventBusProvider,
            magicLinkServiceProvider,
            tokenProvider,
            authInterceptorProvider,
            registrationServiceProvider,
            sessionStoreProvider,
            cacheProvider,
            profilePresenterProvider,
            identityComponentProvider);

    this.registrationRepositoryProvider =
        RegistrationHelperFactory.create(builder.securityModule, eventBusProvider);

    // Combines InterestsManager, InterestsService and the event bus; it is the last assignment
    // because it consumes providers assigned just above.
    this.sessionManagerProvider =
        ServiceProviderFactory.create(
            builder.securityModule, sessionStoreProvider, sessionManagerStateProvider, eventBusProvider);
  }

  /**
   * Fills a RegistrationInterestsFragment through sessionInjector, which was built from the
   * ErrorMessageResolver and Delegate providers.
   */
  @Override
  public void injectRegistrationBase(RegistrationInterestsFragment registrationInterestsFragment) {
    sessionInjector.injectMembers(registrationInterestsFragment);
  }

  /**
   * Each call runs registrationPresenterProvider.get(). Nothing in this class caches the result,
   * so whether callers share one object depends on that provider.
   */
  @Override
  public RegistrationPresenterView getRegistrationPresenter() {
    return registrationPresenterProvider.get();
  }

  /**
   * Returns the RegistrationPresenter type despite the method name; it goes through the provider
   * built from securityModule and the event bus.
   */
  @Override
  public RegistrationPresenter getRegistrationRepository() {
    return registrationRepositoryProvider.get();
  }

  @Override
  public InterestsPresenter getSessionManager() {
    return sessionManagerProvider.get();
  }

  /**
   * Uses an injector that was given only the Config provider.
   */
  @Override
  public void injectRegistrationLoginWithLink(RegistrationLoginWithLinkActivity instance) {
    loginWithLinkInjector.injectMembers(instance);
  }

  @Override
  public void injectRegistrationFragment(RegistrationFragment instance) {
    registrationFragmentInjector.injectMembers(instance);
  }

  @Override
  public void injectRegistration(RegistrationActivity instance) {
    registrationActivityInjector.injectMembers(instance);
  }

  @Override
  public void injectRegistrationStep(RegistrationFragment2 instance) {
    registrationStepInjector.injectMembers(instance);
  }

  /**
   * Collects the inputs for a component. build can run more than once, each time making a new
   * component from the current fields. After the first call securityModule and networkModule are
   * set, so later components reuse those same module instances.
   */
  public static final class Builder {
    private ActivityModule appModule;

    /**
     * No setter exists for this field or networkModule, so build always supplies them with new
     * default instances.
     */
    private IdentityModule4 securityModule;

    private IdentityModule2 networkModule;

    private IdentityComponent dependencies;

    private Builder() {
    }

    /**
     * Rejects null at once rather than at build, returns this for chaining, and a second call
     * replaces the earlier value.
     */
    public Builder setAppModule(ActivityModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder setDependencies(IdentityComponent dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    /**
     * Check order decides which error appears. With only setDependencies called, it throws naming
     * ActivityModule. With only setAppModule called, it first creates both default modules on the
     * builder and then throws naming IdentityComponent.
     */
    public RegistrationComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (securityModule == null) {
        this.securityModule = new IdentityModule4();
      }
      if (networkModule == null) {
        this.networkModule = new IdentityModule2();
      }
      if (dependencies == null) {
        throw new IllegalStateException(IdentityComponent.class.getCanonicalName() + " must be set");
      }
      // Reached only when all four inputs are non-null.
      return new DaggerIdentityComponent3(this);
    }
  }
}
