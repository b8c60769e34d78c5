/*
 * Implements ConsentsComponent as a Dagger component that builds the consent screens' object graph
 * from a parent IdentityComponent and six module instances. Builder collects the modules, and
 * build() fills in defaults and passes itself to the private constructor, which runs initialize()
 * once to assign every Provider and MembersInjector field. Bindings that the parent exposes are
 * read through small Factory wrappers that call the parent method on each get(). The rest come
 * from module factory classes that take earlier providers as inputs. After construction the fields
 * are only read: each interface method either calls get() on a provider or hands an activity or
 * fragment to a members injector.
 */
package no.dravanor.loyaltyapp.components.identity.injection;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.analytics.AnalyticsTracker;
import app.common.AppSettings;
import app.ui.util.navigation.NavigationDelegate;
import no.dravanor.loyaltyapp.components.identity.FormBuilder;
import no.dravanor.loyaltyapp.components.identity.FormFactory;
import no.dravanor.loyaltyapp.components.identity.ConsentsRecheckConfig;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.ResourceIdResolver;
import no.dravanor.loyaltyapp.components.identity.delegate.Delegate;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentDetailFragment;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentDetailFragment_MembersInjector;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsAcceptanceActivity;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsActivity;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsActivity_MembersInjector;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsAcceptanceActivity_MembersInjector;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsCheckStatusPersistence;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsIntroFragment;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsIntroFragment_MembersInjector;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsPresenter;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsPresenter2;
import no.dravanor.loyaltyapp.components.identity.consents.dialog.ConsentDialogFragment;
import no.dravanor.loyaltyapp.components.identity.consents.dialog.ConsentDialogFragment_MembersInjector;
import no.dravanor.loyaltyapp.components.identity.consents.dialog.ConsentPresenter;
import no.dravanor.loyaltyapp.components.identity.phone.CountryRepository;
import no.dravanor.loyaltyapp.components.identity.session.IntentHandler;
import no.dravanor.loyaltyapp.components.identity.errors.AuthInterceptor2;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileTask;
import no.dravanor.loyaltyapp.components.identity.profile.update.PersonalDetailsView;
import no.dravanor.loyaltyapp.components.identity.profile.update.ProfileLoadView;
import no.dravanor.loyaltyapp.components.identity.profile.update.ProfileUpdateView;
import no.dravanor.loyaltyapp.components.identity.di2.ActivityIdentityHelperFactory;
import no.dravanor.loyaltyapp.components.identity.di2.ActivityModule;
import no.dravanor.loyaltyapp.components.identity.di2.ActivityModule2;
import no.dravanor.loyaltyapp.components.identity.di2.AppCompatActivityFactory;
import no.dravanor.loyaltyapp.components.identity.di2.ClientFactory2;
import no.dravanor.loyaltyapp.components.identity.di2.ConsentsControllerFactory;
import no.dravanor.loyaltyapp.components.identity.di2.ConsentsModule;
import no.dravanor.loyaltyapp.components.identity.di2.ConsentsPresenterFactory;
import no.dravanor.loyaltyapp.components.identity.di2.ConsentsPresenterFactory2;
import no.dravanor.loyaltyapp.components.identity.di2.CountryRepositoryFactory;
import no.dravanor.loyaltyapp.components.identity.di2.IdentityModule;
import no.dravanor.loyaltyapp.components.identity.di2.IdentityModule2;
import no.dravanor.loyaltyapp.components.identity.di2.IdentityProviderFactory;
import no.dravanor.loyaltyapp.components.identity.di2.IdentitySettingsFactory;
import no.dravanor.loyaltyapp.components.identity.di2.ModelFactory;
import no.dravanor.loyaltyapp.components.identity.di2.NavigationModule;
import no.dravanor.loyaltyapp.components.identity.di2.NavigatorProviderFactory;
import no.dravanor.loyaltyapp.components.identity.di2.ProvidedProfileFactory;
import no.dravanor.loyaltyapp.components.identity.di2.RepositoryFactory;
import no.dravanor.loyaltyapp.components.identity.di2.RouterFactory;
import no.dravanor.loyaltyapp.components.identity.fields.ProfileFormLoader;
import no.dravanor.loyaltyapp.components.identity.fields.PropertyFormBuilder;

/**
 * Holds no state beyond the provider and injector fields below, and initialize() assigns each of
 * them exactly once.
 */
public final class DaggerIdentityComponent implements ConsentsComponent {
  /**
   * Config from the parent is an input to most module factories and to the ConsentsActivity
   * injector, so it is the first field assigned.
   */
  private Provider<no.dravanor.loyaltyapp.components.identity.Config> configuration;

  private Provider<IntentHandler> networkModule;

  private Provider<androidx.appcompat.app.AppCompatActivity> appCompatDelegate;

  private Provider<NavigationDelegate> analyticsTracker;

  private Provider<FormBuilder> preferences;

  private Provider<AppSettings> resourceProvider;

  private MembersInjector<ConsentsActivity> consentsActivityInjector;

  private Provider<org.greenrobot.eventbus.EventBus> eventBus;

  private MembersInjector<ConsentsAcceptanceActivity> acceptanceActivityInjector;

  private MembersInjector<ConsentsIntroFragment> consentsFragmentInjector;

  private MembersInjector<ConsentDetailFragment> consentsDialogInjector;

  private Provider<CountryRepository> consentsRepository;

  private Provider<ProfileUpdateView> profileRepository;

  private Provider<IdentityManager> sessionManager;

  private Provider<ConsentPresenter> consentsService;

  private MembersInjector<ConsentDialogFragment> consentsViewInjector;

  private Provider<AnalyticsTracker> logger;

  private Provider<ProfileLoadView> profileApi;

  private Provider<ProfileTask> profileService;

  private Provider<Activity> activity;

  private Provider<FormFactory> localDataSource;

  private Provider<Delegate> tokenProvider;

  private Provider<ResourceIdResolver> sessionStorage;

  private Provider<PropertyFormBuilder> consentsRequester;

  private Provider<ProfileFormLoader> consentsInteractor;

  private Provider<PersonalDetailsView> profileInteractor;

  private Provider<AuthInterceptor2> tokenStore;

  private Provider<ConsentsPresenter2> consentsPresenter;

  private Provider<ConsentsCheckStatusPersistence> profilePresenter;

  private Provider<ConsentsRecheckConfig> loginPresenter;

  private Provider<ConsentsPresenter> acceptanceRouter;

  /**
   * Private, so every instance comes from Builder.build(), which has already checked the two
   * required inputs and filled in the default modules before initialize() reads the builder.
   */
  private DaggerIdentityComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Callers must set the activity module and the parent component on the returned builder before
   * build(), or build() throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns fields in dependency order: each create() call receives the current value of earlier
   * provider fields, so moving a step above the one that assigns its inputs would pass a null
   * provider to that factory. The builder is read only here, so later changes to it do not reach
   * this component.
   */
  private void initialize(final Builder builder) {
    // Bindings exposed by the parent component are wrapped in factories that reject null.
    this.configuration =
        new Factory<no.dravanor.loyaltyapp.components.identity.Config>() {
          // Copies the parent reference when the wrapper is created; the wrapper keeps no result,
          // so every get() asks the parent's config() again.
          private final IdentityComponent component = builder.parentComponent;

          @Override
          public no.dravanor.loyaltyapp.components.identity.Config get() {
            // checkNotNull throws NullPointerException with this message when the parent returns
            // null, so a missing parent binding fails at the moment it is requested.
            return Preconditions.checkNotNull(
                component.config(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // IntentHandler supply, built from appModule and the configuration provider assigned just
    // above; the ConsentsActivity injector depends on it.
    this.networkModule =
        ModelFactory.create(builder.appModule, configuration);
    this.appCompatDelegate =
        AppCompatActivityFactory.create(builder.appModule);
    // Needs both appCompatDelegate and configuration, so it must stay after both of them.
    this.analyticsTracker =
        NavigatorProviderFactory.create(builder.consentsModule, appCompatDelegate, configuration);
    this.preferences =
        IdentitySettingsFactory.create(builder.loginModule, configuration);
    // Assigned before the ConsentsActivity injector because that injector takes it as its fifth
    // input.
    this.resourceProvider = new Factory<AppSettings>() {
      private final IdentityComponent component = builder.parentComponent;

      @Override
      public AppSettings get() {
        return Preconditions.checkNotNull(
            component.appSettings(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Five providers feed ConsentsActivity injection, and each one must already be assigned at
    // this point.
    this.consentsActivityInjector =
        ConsentsActivity_MembersInjector.create(networkModule, analyticsTracker, preferences, configuration, resourceProvider);
    // The parent's EventBus is shared by three members injectors and by both presenter providers
    // below, so it must be assigned before any of them.
    this.eventBus = new Factory<org.greenrobot.eventbus.EventBus>() {
      private final IdentityComponent component = builder.parentComponent;

      @Override
      public org.greenrobot.eventbus.EventBus get() {
        return Preconditions.checkNotNull(
            component.eventBus(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // The acceptance activity receives only configuration and eventBus.
    this.acceptanceActivityInjector =
        ConsentsAcceptanceActivity_MembersInjector.create(configuration, eventBus);
    this.consentsFragmentInjector =
        ConsentsIntroFragment_MembersInjector.create(eventBus);
    this.consentsDialogInjector =
        ConsentDetailFragment_MembersInjector.create(eventBus);
    // CountryRepository supply from profileModule, which build() always creates by default; it
    // feeds the dialog presenter below.
    this.consentsRepository =
        CountryRepositoryFactory.create(builder.profileModule, configuration);
    this.profileRepository = new Factory<ProfileUpdateView>() {
      private final IdentityComponent component = builder.parentComponent;

      @Override
      public ProfileUpdateView get() {
        return Preconditions.checkNotNull(
            component.profileUpdateView(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // IdentityManager from the parent, used by the dialog presenter and by both consents
    // presenters.
    this.sessionManager = new Factory<IdentityManager>() {
      private final IdentityComponent component = builder.parentComponent;

      @Override
      public IdentityManager get() {
        return Preconditions.checkNotNull(
            component.identityManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // ConsentPresenter for the dialog fragment, built from activityModule with the country
    // repository, profile update view and identity manager.
    this.consentsService =
        ConsentsPresenterFactory2.create(builder.activityModule, consentsRepository, profileRepository, sessionManager);
    this.consentsViewInjector =
        ConsentDialogFragment_MembersInjector.create(consentsService);
    this.logger = new Factory<AnalyticsTracker>() {
      private final IdentityComponent component = builder.parentComponent;

      @Override
      public AnalyticsTracker get() {
        return Preconditions.checkNotNull(
            component.analyticsTracker(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.profileApi = new Factory<ProfileLoadView>() {
      private final IdentityComponent component = builder.parentComponent;

      @Override
      public ProfileLoadView get() {
        return Preconditions.checkNotNull(
            component.profileLoadView(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // ProfileTask supply from storageModule; one of the inputs to the ConsentsPresenter2 graph.
    this.profileService =
        ProvidedProfileFactory.create(builder.storageModule, configuration);
    // ActivityFactory is written out in full because it is not imported; it supplies the Activity
    // that ActivityIdentityHelperFactory needs on the next step.
    this.activity =
        no.dravanor.loyaltyapp.components.identity.di2.ActivityFactory.create(builder.appModule);
    this.localDataSource =
        ActivityIdentityHelperFactory.create(builder.storageModule, activity);
    this.tokenProvider = new Factory<Delegate>() {
      private final IdentityComponent component = builder.parentComponent;

      @Override
      public Delegate get() {
        return Preconditions.checkNotNull(
            component.delegate(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.sessionStorage =
        IdentityProviderFactory.create(builder.storageModule);
    // Needs tokenProvider and sessionStorage, both assigned just above; its result in turn feeds
    // RepositoryFactory.
    this.consentsRequester =
        RouterFactory.create(builder.storageModule, tokenProvider, sessionStorage, configuration);
    // Combines the activity-based FormFactory, the PropertyFormBuilder above and configuration
    // into the ProfileFormLoader that the ConsentsPresenter2 graph uses.
    this.consentsInteractor =
        RepositoryFactory.create(builder.storageModule, localDataSource, consentsRequester, configuration);
    this.profileInteractor = new Factory<PersonalDetailsView>() {
      private final IdentityComponent component = builder.parentComponent;

      @Override
      public PersonalDetailsView get() {
        return Preconditions.checkNotNull(
            component.personalDetailsView(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.tokenStore = ClientFactory2.create(builder.storageModule);
    // Takes activityModule plus eight providers: logger, profileApi, eventBus, profileService,
    // sessionManager, consentsInteractor, profileInteractor and tokenStore. It backs
    // getConsentsViewModel().
    this.consentsPresenter =
        ConsentsControllerFactory.create(builder.activityModule, logger, profileApi, eventBus, profileService, sessionManager, consentsInteractor, profileInteractor, tokenStore);
    this.profilePresenter = new Factory<ConsentsCheckStatusPersistence>() {
      private final IdentityComponent component = builder.parentComponent;

      @Override
      public ConsentsCheckStatusPersistence get() {
        return Preconditions.checkNotNull(
            component.consentsCheckStatusPersistence(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.loginPresenter = new Factory<ConsentsRecheckConfig>() {
      private final IdentityComponent component = builder.parentComponent;

      @Override
      public ConsentsRecheckConfig get() {
        return Preconditions.checkNotNull(
            component.consentsRecheckConfig(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Kept last because it needs profilePresenter and loginPresenter from the two wrappers just
    // above. It backs getConsentsPresenter().
    this.acceptanceRouter =
        ConsentsPresenterFactory.create(builder.activityModule, eventBus, profileApi, sessionManager, tokenProvider, profileInteractor, profilePresenter, logger, loginPresenter);
  }

  @Override
  public ConsentsPresenter2 getConsentsViewModel() {
    // No scoping wrapper is applied to this provider, so each call asks ConsentsControllerFactory
    // again instead of reading a value stored here.
    return consentsPresenter.get();
  }

  @Override
  public void injectConsentsFeature(ConsentDetailFragment fragment) {
    // Fills only the fragment's injectable members, from eventBus; the fragment itself must
    // already exist.
    consentsDialogInjector.injectMembers(fragment);
  }

  @Override
  public void injectConsentsActivity(ConsentsActivity activity) {
    // Passes the activity to the injector built from five providers, so each of their get() calls
    // happens during this injection.
    consentsActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectConsentsAcceptanceActivity(ConsentsAcceptanceActivity activity) {
    // Sets configuration and eventBus on an already created acceptance activity.
    acceptanceActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectConsentsDialog(ConsentDialogFragment fragment) {
    // The dialog receives values from the ConsentPresenter provider, which draws on three other
    // providers each time it is asked.
    consentsViewInjector.injectMembers(fragment);
  }

  @Override
  public ConsentsPresenter getConsentsPresenter() {
    // Like getConsentsViewModel(), this calls get() on each request and stores nothing in the
    // component.
    return acceptanceRouter.get();
  }

  @Override
  public void injectConsentsHandler(ConsentsIntroFragment fragment) {
    // Uses the same single eventBus input as the detail fragment injector.
    consentsFragmentInjector.injectMembers(fragment);
  }

  /**
   * Only appModule and parentComponent have setters, so the other four module fields are always
   * null until build() creates them with their no-argument constructors.
   */
  public static final class Builder {
    private ActivityModule appModule;

    private IdentityModule2 loginModule;

    private ActivityModule2 profileModule;

    private NavigationModule consentsModule;

    private ConsentsModule activityModule;

    private IdentityModule storageModule;

    private IdentityComponent parentComponent;

    private Builder() {}

    public Builder setAppModule(ActivityModule module) {
      // Rejects null here so that build() can treat a null field as never set.
      this.appModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setParentComponent(IdentityComponent component) {
      this.parentComponent = Preconditions.checkNotNull(component);
      return this;
    }

    /**
     * Example: builder().setAppModule(m).build() without a parent creates the four default modules
     * and then throws IllegalStateException naming IdentityComponent. The defaults stay on the
     * builder, so calling setParentComponent and then build() again reuses them.
     */
    public ConsentsComponent build() {
      // Checked before any defaults are created, so a missing activity module leaves the builder
      // unchanged.
      if (appModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (consentsModule == null) {
        this.consentsModule = new NavigationModule();
      }
      if (loginModule == null) {
        this.loginModule = new IdentityModule2();
      }
      if (profileModule == null) {
        this.profileModule = new ActivityModule2();
      }
      if (activityModule == null) {
        this.activityModule = new ConsentsModule();
      }
      if (storageModule == null) {
        this.storageModule = new IdentityModule();
      }
      // Checked only after the defaults are filled in, so this failure still leaves the default
      // modules assigned on the builder.
      if (parentComponent == null) {
        throw new IllegalStateException(IdentityComponent.class.getCanonicalName() + " must be set");
      }
      // Each call returns a separate component with its own providers. Calling build() twice on
      // one builder shares the same module instances and parent between the two components.
      return new DaggerIdentityComponent(this);
    }
  }
}
