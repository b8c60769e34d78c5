/*
 * Builds and wires the identity feature's presenters, views and screen injectors behind the
 * ProfileComponent interface. The Builder gathers an ActivityModule, three module objects and a
 * parent IdentityComponent. initialize then creates one Provider or MembersInjector per
 * dependency, in dependency order. The getters and inject methods only delegate to those objects.
 * Values the parent exposes are wrapped in small Factory adapters that call the parent on every
 * get() and reject null. Module-backed values come from static create methods that take the module
 * plus the providers they need. Nothing in this class caches, so whether repeated calls return the
 * same object depends on those factories and the parent.
 */
package no.dravanor.loyaltyapp.components.identity.injection;

import android.app.Activity;
import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;

import no.dravanor.loyaltyapp.components.identity.FormBuilder;
import no.dravanor.loyaltyapp.components.identity.forced_profile_update.ProfileUpdateActivity;
import no.dravanor.loyaltyapp.components.identity.forced_profile_update.ProfileUpdateStartFragment;
import no.dravanor.loyaltyapp.components.identity.forced_profile_update.ProfileUpdateStartFragmentMembersInjector;
import no.dravanor.loyaltyapp.components.identity.parking.ParkingActivity;
import no.dravanor.loyaltyapp.components.identity.parking.ParkingActivityInjector;
import no.dravanor.loyaltyapp.components.identity.parking.LicensePlatesPresenter;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileActivity;
import no.dravanor.loyaltyapp.components.identity.profile.update.PersonalDetailsView;
import no.dravanor.loyaltyapp.components.identity.profile.update.CustomFieldsView;
import no.dravanor.loyaltyapp.components.identity.profile.update.ProfileUpdateView;
import no.dravanor.loyaltyapp.components.identity.profile.update.ProfileLoadView;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileViewBinder;
import no.dravanor.loyaltyapp.components.identity.profile.FragmentNavigator;
import no.dravanor.loyaltyapp.components.identity.profile.ProfilePresenter2;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileSettingsView;
import no.dravanor.loyaltyapp.components.identity.di2.ActivityModule;
import no.dravanor.loyaltyapp.components.identity.di2.IdentityModule;
import no.dravanor.loyaltyapp.components.identity.di2.RouterFactory;
import no.dravanor.loyaltyapp.components.identity.di2.RepositoryFactory;
import no.dravanor.loyaltyapp.components.identity.di2.IdentityModule2;
import no.dravanor.loyaltyapp.components.identity.di2.ClientFactory2;
import no.dravanor.loyaltyapp.components.identity.di2.IdentityConfigFactory;
import no.dravanor.loyaltyapp.components.identity.di2.IdentityProviderFactory;
import no.dravanor.loyaltyapp.components.identity.di2.IdentitySettingsFactory;
import no.dravanor.loyaltyapp.components.identity.di2.InterestsPresenterFactory;
import no.dravanor.loyaltyapp.components.identity.di2.ProvidedProfileFactory;
import no.dravanor.loyaltyapp.components.identity.di2.ProvidedHeaderFactory;
import no.dravanor.loyaltyapp.components.identity.di2.ProvidedParkingFactory;
import no.dravanor.loyaltyapp.components.identity.di2.ProfilePresenterFactory;
import no.dravanor.loyaltyapp.components.identity.di2.ProfileRepositoryFactory2;
import no.dravanor.loyaltyapp.components.identity.di2.ActivityIdentityHelperFactory;
import no.dravanor.loyaltyapp.components.identity.di2.ProfileNavigatorFactory;
import no.dravanor.loyaltyapp.components.identity.di2.ProfileFactory;
import no.dravanor.loyaltyapp.components.identity.di2.ForcedProfileUpdateFactory2;
import no.dravanor.loyaltyapp.components.identity.di2.AuthGatewayFactory;
import no.dravanor.loyaltyapp.components.identity.di2.NavigationModule;
import no.dravanor.loyaltyapp.components.identity.di2.NavigatorProviderFactory;
import no.dravanor.loyaltyapp.components.identity.FormNavigator;
import no.dravanor.loyaltyapp.components.identity.fields.PropertyFormBuilder;
import no.dravanor.loyaltyapp.components.identity.FormFactory;
import no.dravanor.loyaltyapp.components.identity.ResourceIdResolver;
import no.dravanor.loyaltyapp.components.identity.interests.ForcedInterestsFragment;
import no.dravanor.loyaltyapp.components.identity.interests.ForcedInterestsFragmentInjector;

/**
 * Implements every ProfileComponent method by delegating to a field filled during construction, so
 * an instance is ready to use as soon as Builder.build returns it.
 */
public final class IdentityComponent2 implements ProfileComponent {
  /**
   * Each provider and injector field is assigned exactly once, in initialize, and never reassigned
   * afterwards. When tracing a dependency, go by each field's generic type rather than its name.
   */
  private MembersInjector<no.dravanor.loyaltyapp.components.identity.forced_profile_update.ProfileUpdatePageFragment> forcedUpdateFragmentInjector;

  private MembersInjector<ForcedInterestsFragment> loginFragmentInjector;

  private MembersInjector<no.dravanor.loyaltyapp.components.identity.profile.selection.RequiredSelectionFragment> profileEditInjector;

  private Provider<no.dravanor.loyaltyapp.components.identity.profile.ProfileTask>
      httpClientProvider;

  private Provider<app.analytics.AnalyticsTracker> tokenProviderFactory;

  private Provider<no.dravanor.loyaltyapp.components.identity.IdentityManager> identityProvider;

  private Provider<ProfileLoadView> clockProvider;

  private Provider<no.dravanor.loyaltyapp.components.identity.profile.update.ProfileRefreshContract>
      settingsProvider;

  private Provider<ProfileSettingsView> profileScreenProvider;

  private Provider<PersonalDetailsView> paymentProvider;

  private Provider<ProfileViewBinder> errorHandlerProvider;

  private Provider<no.dravanor.loyaltyapp.components.identity.errors.AuthInterceptor2> localeProvider;

  private Provider<no.dravanor.loyaltyapp.components.identity.profile.update.TermsContract>
      profileRepositoryProvider;

  private Provider<app.common.LocaleProvider> analyticsProvider;

  private Provider<ProfilePresenter2> registrationPresenterProvider;

  private Provider<no.dravanor.loyaltyapp.components.identity.registration.RegistrationPresenter>
      registrationHandlerProvider;

  private Provider<no.dravanor.loyaltyapp.components.identity.interests.InterestsManager>
      cardRepositoryProvider;

  private Provider<no.dravanor.loyaltyapp.components.identity.interests.InterestsService>
      interestsServiceProvider;

  private Provider<no.dravanor.loyaltyapp.components.identity.interests.InterestsPresenter>
      cardHandlerProvider;

  private Provider<no.dravanor.loyaltyapp.components.identity.interests.ForcedInterestsPresenter>
      cardSessionProvider;

  private Provider<ProfileUpdateView> updateStoreProvider;

  private Provider<no.dravanor.loyaltyapp.components.identity.forced_profile_update.ProfileUpdateCheckScheduler>
      forcedUpdateProvider;

  private Provider<no.dravanor.loyaltyapp.components.identity.forced_profile_update
          .ForcedProfileUpdatePresenter>
      forcedUpdateHandlerProvider;

  /**
   * Private so that the only way in is Builder.build, which has already rejected a missing
   * ActivityModule or parent component and filled in the default modules before this runs.
   */
  private IdentityComponent2(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point for callers. Set the required app and context modules on the returned Builder,
   * then call build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Supplies the identity Config from the parent component. It is passed into more factories and
   * injectors than any other provider, so it is assigned first in initialize.
   */
  private Provider<no.dravanor.loyaltyapp.components.identity.Config> identityConfigProvider;

  private Provider<no.dravanor.loyaltyapp.components.identity.session.IntentHandler>
      authRepositoryProvider;

  private Provider<androidx.appcompat.app.AppCompatActivity> networkModuleProvider;

  private Provider<app.ui.util.navigation.NavigationDelegate> profileStoreProvider;

  private Provider<FragmentNavigator> profileRepositoryProvider2;

  private Provider<Context> contextProvider;

  private Provider<app.ui.util.ErrorMessageResolver> dataSourceFactoryProvider;

  private Provider<app.common.AppSettings> loyaltyFormatterProvider;

  private MembersInjector<ProfileActivity> profileActivityInjector;

  private Provider<no.dravanor.loyaltyapp.components.identity.parking.plates.LicensePlatesView>
      parkingViewModelProvider;

  private Provider<CustomFieldsView> cardProvider;

  private Provider<EventBus> eventBusProvider;

  private Provider<LicensePlatesPresenter> parkingPresenterProvider;

  private MembersInjector<ParkingActivity> parkingActivityInjector;

  private Provider<FormNavigator> settingsModuleProvider;

  private Provider<FormBuilder> authModuleProvider;

  private MembersInjector<no.dravanor.loyaltyapp.components.identity.profile.ProfileFragment>
      profileFragmentInjector;

  private Provider<no.dravanor.loyaltyapp.components.identity.delegate.Delegate> tokenProvider;

  private MembersInjector<no.dravanor.loyaltyapp.components.identity.profile.selection.SelectionFragment>
      photoFragmentInjector;

  private MembersInjector<no.dravanor.loyaltyapp.components.identity.interests.ProfileInterestsFragment>
      cardFragmentInjector;

  private MembersInjector<ProfileUpdateStartFragment> forcedUpdateActivityInjector;

  private Provider<Activity> activityProvider;

  private Provider<FormFactory> navigationProvider;

  private Provider<ResourceIdResolver> routerProvider;

  private Provider<PropertyFormBuilder> profileNavigatorProvider;

  private Provider<no.dravanor.loyaltyapp.components.identity.fields.ProfileFormLoader>
      sessionProvider;

  /**
   * Order matters here. Each create call receives the current value of the fields it is given, so
   * a provider must be assigned before any line that passes it on. For example,
   * profileActivityInjector needs the six providers assigned above it. Moving it to the top would
   * hand it null references instead.
   */
  private void initialize(final Builder builder) {
    // Each get() calls the parent's config() again instead of keeping the result. The parent
    // reference is copied from the builder when this adapter is created, so a later
    // setContextModule on the same builder does not affect this component.
    this.identityConfigProvider =
        new Factory<no.dravanor.loyaltyapp.components.identity.Config>() {
          private final IdentityComponent contextModule = builder.contextModule;

          @Override
          public no.dravanor.loyaltyapp.components.identity.Config get() {
            no.dravanor.loyaltyapp.components.identity.Config provided =
                contextModule.config();
            // A null from the parent surfaces here as a NullPointerException carrying this
            // message, at the moment a dependent object is built, not when the component is built.
            Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
            return provided;
          }
        };
    // The IntentHandler comes from the ActivityModule combined with the Config. It feeds only the
    // ProfileActivity injector.
    this.authRepositoryProvider =
        no.dravanor.loyaltyapp.components.identity.di2.ModelFactory.create(
            builder.appModule, identityConfigProvider);
    // The AppCompatActivity is taken from the ActivityModule. The navigation delegate and the
    // FragmentNavigator below both depend on it.
    this.networkModuleProvider =
        no.dravanor.loyaltyapp.components.identity.di2.AppCompatActivityFactory.create(builder.appModule);
    // Builds the NavigationDelegate from the NavigationModule, the activity and the Config. It is
    // shared by the ProfileActivity and ParkingActivity injectors.
    this.profileStoreProvider =
        NavigatorProviderFactory.create(
            builder.parkingModule, networkModuleProvider, identityConfigProvider);
    this.profileRepositoryProvider2 =
        ProfileNavigatorFactory.create(builder.registrationModule, networkModuleProvider);
    // Adapter for the parent's Context. It is used by the error message resolver and the
    // FormNavigator.
    this.contextProvider =
        new Factory<Context>() {
          private final IdentityComponent contextModule = builder.contextModule;

          @Override
          public Context get() {
            Context provided = contextModule.context();
            Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
            return provided;
          }
        };
    // The ErrorMessageResolver needs both Config and Context, so it can only be built after both
    // adapters exist. Most of the fragment injectors below share it.
    this.dataSourceFactoryProvider =
        no.dravanor.loyaltyapp.components.identity.di2.ContextBoundFactory.create(
            builder.appModule, identityConfigProvider, contextProvider);
    // Adapter for the parent's AppSettings. Only the ProfileActivity and ParkingActivity injectors
    // use it.
    this.loyaltyFormatterProvider =
        new Factory<app.common.AppSettings>() {
          private final IdentityComponent contextModule = builder.contextModule;

          @Override
          public app.common.AppSettings get() {
            app.common.AppSettings provided = contextModule.appSettings();
            Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
            return provided;
          }
        };
    // Holds providers rather than values, so the six dependencies are resolved each time
    // injectProfileActivity runs, not here.
    this.profileActivityInjector =
        no.dravanor.loyaltyapp.components.identity.profile.ProfileActivityMembersInjector.create(
            authRepositoryProvider,
            profileStoreProvider,
            profileRepositoryProvider2,
            dataSourceFactoryProvider,
            identityConfigProvider,
            loyaltyFormatterProvider);
    // Adapter for the parent's LicensePlatesView. It is consumed only by the parking presenter.
    this.parkingViewModelProvider =
        new Factory<no.dravanor.loyaltyapp.components.identity.parking.plates.LicensePlatesView>() {
          private final IdentityComponent contextModule = builder.contextModule;

          @Override
          public no.dravanor.loyaltyapp.components.identity.parking.plates.LicensePlatesView get() {
            no.dravanor.loyaltyapp.components.identity.parking.plates.LicensePlatesView provided =
                contextModule.licensePlatesView();
            Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
            return provided;
          }
        };
    // The CustomFieldsView from the parent is shared by the parking presenter and the
    // RegistrationPresenter provider further down.
    this.cardProvider =
        new Factory<CustomFieldsView>() {
          private final IdentityComponent contextModule = builder.contextModule;

          @Override
          public CustomFieldsView get() {
            CustomFieldsView provided = contextModule.customFieldsView();
            Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
            return provided;
          }
        };
    // The EventBus from the parent is the most widely shared dependency. It reaches the parking
    // presenter, several presenter factories and three injectors.
    this.eventBusProvider =
        new Factory<EventBus>() {
          private final IdentityComponent contextModule = builder.contextModule;

          @Override
          public EventBus get() {
            EventBus provided = contextModule.eventBus();
            Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
            return provided;
          }
        };
    // The LicensePlatesPresenter is built from the IdentityModule with the plates view, Config,
    // custom fields view and event bus. This requires all four providers to be assigned above this
    // line.
    this.parkingPresenterProvider =
        ProvidedParkingFactory.create(
            builder.registrationModule,
            parkingViewModelProvider,
            identityConfigProvider,
            cardProvider,
            eventBusProvider);
    // Combines the navigation delegate, the parking presenter and AppSettings for field injection
    // into ParkingActivity.
    this.parkingActivityInjector =
        ParkingActivityInjector.create(profileStoreProvider, parkingPresenterProvider, loyaltyFormatterProvider);
    // FormNavigator and FormBuilder both come from IdentityModule2, the first using Context and
    // the second using Config. They are used together by the ProfileFragment and
    // ProfileUpdatePageFragment injectors.
    this.settingsModuleProvider =
        IdentityConfigFactory.create(builder.profileModule, contextProvider);
    this.authModuleProvider =
        IdentitySettingsFactory.create(builder.profileModule, identityConfigProvider);
    this.profileFragmentInjector =
        no.dravanor.loyaltyapp.components.identity.profile.ProfileFragmentMembersInjector.create(
            settingsModuleProvider, authModuleProvider, dataSourceFactoryProvider, identityConfigProvider);
    // Adapter for the parent's Delegate. The selection, interests and form-builder providers below
    // depend on it.
    this.tokenProvider =
        new Factory<no.dravanor.loyaltyapp.components.identity.delegate.Delegate>() {
          private final IdentityComponent contextModule = builder.contextModule;

          @Override
          public no.dravanor.loyaltyapp.components.identity.delegate.Delegate get() {
            no.dravanor.loyaltyapp.components.identity.delegate.Delegate provided =
                contextModule.delegate();
            Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
            return provided;
          }
        };
    // The selection and interests injectors use the same three providers, but in a different
    // argument order. Keep each order as it is when editing.
    this.photoFragmentInjector =
        no.dravanor.loyaltyapp.components.identity.profile.selection.SelectionFragmentInjector.create(
            dataSourceFactoryProvider, tokenProvider, identityConfigProvider);
    this.cardFragmentInjector =
        no.dravanor.loyaltyapp.components.identity.interests.ProfileInterestsFragmentInjector.create(
            tokenProvider, dataSourceFactoryProvider, identityConfigProvider);
    // ProfileUpdateStartFragment receives only the event bus.
    this.forcedUpdateActivityInjector =
        ProfileUpdateStartFragmentMembersInjector.create(eventBusProvider);
    // This is a plain Activity from the ActivityModule, kept separate from the AppCompatActivity
    // provider above. Only the FormFactory uses it.
    this.activityProvider =
        no.dravanor.loyaltyapp.components.identity.di2.ActivityFactory.create(builder.appModule);
    // These four steps form a chain. FormFactory, ResourceIdResolver and PropertyFormBuilder must
    // all exist before the ProfileFormLoader that combines them is assigned.
    this.navigationProvider =
        ActivityIdentityHelperFactory.create(
            builder.registrationModule, activityProvider);
    this.routerProvider = IdentityProviderFactory.create(builder.registrationModule);
    this.profileNavigatorProvider =
        RouterFactory.create(
            builder.registrationModule,
            tokenProvider,
            routerProvider,
            identityConfigProvider);
    this.sessionProvider =
        RepositoryFactory.create(
            builder.registrationModule,
            navigationProvider,
            profileNavigatorProvider,
            identityConfigProvider);
    // Assigned after the form loader chain because it is its only consumer among the injectors.
    // The other five providers it takes were set earlier.
    this.forcedUpdateFragmentInjector =
        no.dravanor.loyaltyapp.components.identity.forced_profile_update.ProfileUpdatePageFragmentMembersInjector.create(
            eventBusProvider,
            settingsModuleProvider,
            authModuleProvider,
            dataSourceFactoryProvider,
            identityConfigProvider,
            sessionProvider);
    // ForcedInterestsFragment and RequiredSelectionFragment get the same pair: the error resolver
    // and the Delegate.
    this.loginFragmentInjector =
        ForcedInterestsFragmentInjector.create(dataSourceFactoryProvider, tokenProvider);
    this.profileEditInjector =
        no.dravanor.loyaltyapp.components.identity.profile.selection.RequiredSelectionFragmentInjector
            .create(dataSourceFactoryProvider, tokenProvider);
    // The ProfileTask comes from the IdentityModule and Config. It is reused by the
    // ProfileSettingsView, ProfilePresenter2 and InterestsPresenter providers.
    this.httpClientProvider =
        ProvidedProfileFactory.create(builder.registrationModule, identityConfigProvider);
    // The tracker, identity manager, load view and refresh contract adapters that follow all
    // forward to the parent the same way, so each get() asks the parent afresh.
    this.tokenProviderFactory =
        new Factory<app.analytics.AnalyticsTracker>() {
          private final IdentityComponent contextModule = builder.contextModule;

          @Override
          public app.analytics.AnalyticsTracker get() {
            app.analytics.AnalyticsTracker provided = contextModule.analyticsTracker();
            Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
            return provided;
          }
        };
    this.identityProvider =
        new Factory<no.dravanor.loyaltyapp.components.identity.IdentityManager>() {
          private final IdentityComponent contextModule = builder.contextModule;

          @Override
          public no.dravanor.loyaltyapp.components.identity.IdentityManager get() {
            no.dravanor.loyaltyapp.components.identity.IdentityManager provided =
                contextModule.identityManager();
            Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
            return provided;
          }
        };
    this.clockProvider =
        new Factory<ProfileLoadView>() {
          private final IdentityComponent contextModule = builder.contextModule;

          @Override
          public ProfileLoadView get() {
            ProfileLoadView provided = contextModule.profileLoadView();
            Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
            return provided;
          }
        };
    this.settingsProvider =
        new Factory<no.dravanor.loyaltyapp.components.identity.profile.update.ProfileRefreshContract>() {
          private final IdentityComponent contextModule = builder.contextModule;

          @Override
          public no.dravanor.loyaltyapp.components.identity.profile.update.ProfileRefreshContract get() {
            no.dravanor.loyaltyapp.components.identity.profile.update.ProfileRefreshContract provided =
                contextModule.profileRefreshContract();
            Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
            return provided;
          }
        };
    // The ProfileSettingsView depends on seven providers, all assigned above this line. It is what
    // getProfilePresenter returns.
    this.profileScreenProvider =
        ProfileFactory.create(
            builder.registrationModule,
            httpClientProvider,
            eventBusProvider,
            tokenProviderFactory,
            identityProvider,
            clockProvider,
            settingsProvider);
    this.paymentProvider =
        new Factory<PersonalDetailsView>() {
          private final IdentityComponent contextModule = builder.contextModule;

          @Override
          public PersonalDetailsView get() {
            PersonalDetailsView provided = contextModule.personalDetailsView();
            Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
            return provided;
          }
        };
    // These two providers come from the IdentityModule alone or with Config, and only
    // ProfilePresenter2 consumes them, along with the ForcedProfileUpdatePresenter in the case of
    // the AuthInterceptor2 provider.
    this.errorHandlerProvider =
        ProfileRepositoryFactory2.create(builder.registrationModule, identityConfigProvider);
    this.localeProvider = ClientFactory2.create(builder.registrationModule);
    this.profileRepositoryProvider =
        new Factory<no.dravanor.loyaltyapp.components.identity.profile.update.TermsContract>() {
          private final IdentityComponent contextModule = builder.contextModule;

          @Override
          public no.dravanor.loyaltyapp.components.identity.profile.update.TermsContract get() {
            no.dravanor.loyaltyapp.components.identity.profile.update.TermsContract provided =
                contextModule.termsContract();
            Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
            return provided;
          }
        };
    this.analyticsProvider =
        new Factory<app.common.LocaleProvider>() {
          private final IdentityComponent contextModule = builder.contextModule;

          @Override
          public app.common.LocaleProvider get() {
            app.common.LocaleProvider provided = contextModule.localeProvider();
            Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
            return provided;
          }
        };
    // ProfilePresenter2 has the widest set of inputs here, ten providers, including the form
    // loader and ProfileTask. Any of them assigned below this line would reach it as null.
    this.registrationPresenterProvider =
        ProfilePresenterFactory.create(
            builder.registrationModule,
            paymentProvider,
            errorHandlerProvider,
            eventBusProvider,
            tokenProviderFactory,
            localeProvider,
            sessionProvider,
            httpClientProvider,
            profileRepositoryProvider,
            analyticsProvider);
    // The RegistrationPresenter needs only the custom fields view and the event bus from the
    // IdentityModule.
    this.registrationHandlerProvider =
        ProvidedHeaderFactory.create(
            builder.registrationModule, cardProvider, eventBusProvider);
    this.cardRepositoryProvider =
        new Factory<no.dravanor.loyaltyapp.components.identity.interests.InterestsManager>() {
          private final IdentityComponent contextModule = builder.contextModule;

          @Override
          public no.dravanor.loyaltyapp.components.identity.interests.InterestsManager get() {
            no.dravanor.loyaltyapp.components.identity.interests.InterestsManager provided =
                contextModule.interestsManager();
            Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
            return provided;
          }
        };
    this.interestsServiceProvider =
        new Factory<no.dravanor.loyaltyapp.components.identity.interests.InterestsService>() {
          private final IdentityComponent contextModule = builder.contextModule;

          @Override
          public no.dravanor.loyaltyapp.components.identity.interests.InterestsService get() {
            no.dravanor.loyaltyapp.components.identity.interests.InterestsService provided =
                contextModule.interestsService();
            Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
            return provided;
          }
        };
    // InterestsPresenter and ForcedInterestsPresenter share the manager, service and event bus.
    // Only the first also takes ProfileTask.
    this.cardHandlerProvider =
        InterestsPresenterFactory.create(
            builder.registrationModule,
            cardRepositoryProvider,
            interestsServiceProvider,
            eventBusProvider,
            httpClientProvider);
    this.cardSessionProvider =
        AuthGatewayFactory.create(
            builder.registrationModule,
            cardRepositoryProvider,
            interestsServiceProvider,
            eventBusProvider);
    this.updateStoreProvider =
        new Factory<ProfileUpdateView>() {
          private final IdentityComponent contextModule = builder.contextModule;

          @Override
          public ProfileUpdateView get() {
            ProfileUpdateView provided = contextModule.profileUpdateView();
            Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
            return provided;
          }
        };
    // Adapter for the parent's ProfileUpdateCheckScheduler. It is used only by the forced update
    // presenter below.
    this.forcedUpdateProvider =
        new Factory<no.dravanor.loyaltyapp.components.identity.forced_profile_update.ProfileUpdateCheckScheduler>() {
          private final IdentityComponent contextModule = builder.contextModule;

          @Override
          public no.dravanor.loyaltyapp.components.identity.forced_profile_update.ProfileUpdateCheckScheduler get() {
            no.dravanor.loyaltyapp.components.identity.forced_profile_update.ProfileUpdateCheckScheduler provided =
                contextModule.profileUpdateCheckScheduler();
            Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
            return provided;
          }
        };
    // This is the last assignment, because it draws on ten providers spread across the whole
    // method, from the event bus to Config.
    this.forcedUpdateHandlerProvider =
        ForcedProfileUpdateFactory2.create(
            builder.registrationModule,
            eventBusProvider,
            clockProvider,
            identityProvider,
            tokenProvider,
            localeProvider,
            updateStoreProvider,
            tokenProviderFactory,
            forcedUpdateProvider,
            identityConfigProvider);
  }

  /**
   * Each getter calls get() on every call, so repeated calls return new or shared instances
   * according to the factory behind the field.
   */
  @Override
  public ProfileSettingsView getProfilePresenter() {
    return profileScreenProvider.get();
  }

  @Override
  public ProfilePresenter2 getProfileStore() {
    return registrationPresenterProvider.get();
  }

  @Override
  public no.dravanor.loyaltyapp.components.identity.registration.RegistrationPresenter
      getRegistrationModel() {
    return registrationHandlerProvider.get();
  }

  @Override
  public no.dravanor.loyaltyapp.components.identity.interests.InterestsPresenter getSessionManager() {
    return cardHandlerProvider.get();
  }

  @Override
  public no.dravanor.loyaltyapp.components.identity.interests.ForcedInterestsPresenter
      getProfileUpdateNavigator() {
    return cardSessionProvider.get();
  }

  @Override
  public no.dravanor.loyaltyapp.components.identity.forced_profile_update.ForcedProfileUpdatePresenter
      getForcedUpdatePresenter() {
    return forcedUpdateHandlerProvider.get();
  }

  /**
   * Each inject method forwards the target to the matching MembersInjector, which fills its fields
   * from the providers captured in initialize.
   */
  @Override
  public void injectProfileFragment(
      no.dravanor.loyaltyapp.components.identity.profile.selection.RequiredSelectionFragment target) {
    profileEditInjector.injectMembers(target);
  }

  @Override
  public void injectForcedUpdateFragment(
      no.dravanor.loyaltyapp.components.identity.forced_profile_update.ProfileUpdatePageFragment
          target) {
    forcedUpdateFragmentInjector.injectMembers(target);
  }

  @Override
  public void injectProfileActivity(ProfileActivity target) {
    profileActivityInjector.injectMembers(target);
  }

  @Override
  public void injectSessionView(
      no.dravanor.loyaltyapp.components.identity.interests.ProfileInterestsFragment target) {
    cardFragmentInjector.injectMembers(target);
  }

  @Override
  public void injectProfileDialog(
      no.dravanor.loyaltyapp.components.identity.profile.selection.SelectionFragment target) {
    photoFragmentInjector.injectMembers(target);
  }

  @Override
  public void injectParking(ParkingActivity activity) {
    parkingActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectProfileView(
      no.dravanor.loyaltyapp.components.identity.profile.ProfileFragment target) {
    profileFragmentInjector.injectMembers(target);
  }

  @Override
  public void injectSessionActivity(ForcedInterestsFragment target) {
    loginFragmentInjector.injectMembers(target);
  }

  @Override
  public void injectForcedUpdateView(
          ProfileUpdateStartFragment target) {
    forcedUpdateActivityInjector.injectMembers(target);
  }

  /**
   * The no-op injector leaves every field of the activity untouched, so nothing is set on
   * ProfileUpdateActivity through this component.
   */
  @Override
  public void injectProfileUpdate(ProfileUpdateActivity profileUpdateActivity) {
    MembersInjectors.noOp().injectMembers(profileUpdateActivity);
  }

  /**
   * Collects the module objects before construction. Only the ActivityModule and the parent
   * component have setters, so the other three modules are always the defaults that build creates.
   */
  public static final class Builder {
    /**
     * Required. build throws if it was never set.
     */
    private ActivityModule appModule;

    private NavigationModule parkingModule;

    private IdentityModule registrationModule;

    private IdentityModule2 profileModule;

    /**
     * Required parent component that every adapter in initialize reads from.
     */
    private IdentityComponent contextModule;

    private Builder() {}

    /**
     * Rejects null at once with a NullPointerException, so a null never reaches build.
     */
    public Builder setAppModule(ActivityModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder setContextModule(IdentityComponent contextModule) {
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }

    /**
     * For example, builder().setAppModule(m).build() fails with an IllegalStateException naming
     * IdentityComponent, because the parent was never set. Building twice from one builder reuses
     * the default modules created on the first call.
     */
    public ProfileComponent build() {
      // appModule is checked before the defaults are filled and before contextModule. So when both
      // required values are missing, the error names ActivityModule.
      if (appModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (parkingModule == null) {
        this.parkingModule = new NavigationModule();
      }
      if (registrationModule == null) {
        this.registrationModule = new IdentityModule();
      }
      if (profileModule == null) {
        this.profileModule = new IdentityModule2();
      }
      if (contextModule == null) {
        throw new IllegalStateException(
            IdentityComponent.class.getCanonicalName() + " must be set");
      }
      // Passes the builder itself, so initialize reads its fields directly while wiring.
      return new IdentityComponent2(this);
    }
  }
}
