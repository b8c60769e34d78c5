/*
 * Builds the per-screen offers graph on top of an OffersAppComponent and injects fields into the
 * offers activities and the filter dialog. The builder needs an ActivityModule and an app
 * component, and it supplies its own NavigationModule. initialize creates bridge providers that
 * forward to the app component's getters, combines them with activity-bound providers into
 * presenters, interactors and trackers, and finally builds one MembersInjector per screen class.
 * Each inject method hands its argument to the matching injector, and the private constructor
 * ensures initialize has already run.
 */
package offers.di.component;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.analytics.AnalyticsTracker;
import app.common.AppSettings;
import app.deeplink.matcher.LinkProcessor;
import offers.AppConfig;
import app.di.factory.ActivityFactory;
import app.di.factory.ActivityModule;
import app.di.factory.IdentityFactory;
import app.di.factory.NavigationDelegateFactory;
import app.di.factory.NavigationModule;
import app.ui.util.navigation.NavigationDelegate;

import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.identity.session.IntentHandler;
import no.dravanor.loyaltyapp.components.identity.session.SessionController;
import no.dravanor.loyaltyapp.components.identity.session.Task;
import no.dravanor.loyaltyapp.components.offers.api.LinksApi;
import no.dravanor.loyaltyapp.components.offers.api.OffersApiManager;
import no.dravanor.loyaltyapp.components.offers.api.interactors.GetOfferLinkInteractor;
import no.dravanor.loyaltyapp.components.offers.api.interactors.GetOfferLinkInteractor_Factory;
import no.dravanor.loyaltyapp.components.offers.api.interactors.LikeOfferInteractor;
import no.dravanor.loyaltyapp.components.offers.api.interactors.LikeOfferInteractor_Factory;
import no.dravanor.loyaltyapp.components.offers.api.interactors.SendOffersClickedInteractor;
import no.dravanor.loyaltyapp.components.offers.api.interactors.SendOffersClickedInteractor_Factory;
import no.dravanor.loyaltyapp.components.offers.api.interactors.UseOfferInteractor;
import no.dravanor.loyaltyapp.components.offers.api.interactors.UseOfferInteractor_Factory;
import no.dravanor.loyaltyapp.components.offers.tools.OfferAnalyticsTracker;
import no.dravanor.loyaltyapp.components.offers.tools.OfferAnalyticsTrackerFactory;
import no.dravanor.loyaltyapp.components.offers.tools.OfferPreferences;
import no.dravanor.loyaltyapp.components.offers.tools.OfferPreferencesFactory;
import no.dravanor.loyaltyapp.components.offers.tools.WebActivateActivity;
import no.dravanor.loyaltyapp.components.offers.tools.WebActivateActivityMembersInjector;
import no.dravanor.loyaltyapp.components.offers.tools.helpers.OfferHelperFactory;
import no.dravanor.loyaltyapp.components.offers.views.offerDetails.OfferDetailsActivity;
import no.dravanor.loyaltyapp.components.offers.views.offerDetails.OfferDetailsActivity_MembersInjector;
import no.dravanor.loyaltyapp.components.offers.views.offerDetails.OfferDetailsPresenter;
import no.dravanor.loyaltyapp.components.offers.views.offerDetails.OfferDetailsPresenterFactory;
import no.dravanor.loyaltyapp.components.offers.views.offers.CarbonActivity;
import no.dravanor.loyaltyapp.components.offers.views.offers.CarbonActivityMembersInjector;
import no.dravanor.loyaltyapp.components.offers.views.offers.CarbonPresenter;
import no.dravanor.loyaltyapp.components.offers.views.offers.CarbonPresenterFactory;
import no.dravanor.loyaltyapp.components.offers.views.offers.OffersActivity;
import no.dravanor.loyaltyapp.components.offers.views.offers.OffersActivityMembersInjector;
import no.dravanor.loyaltyapp.components.offers.views.offers.OffersPresenter;
import no.dravanor.loyaltyapp.components.offers.views.offers.OffersPresenter2;
import no.dravanor.loyaltyapp.components.offers.views.offers.OffersPresenterFactory;
import no.dravanor.loyaltyapp.components.offers.views.offers.filters.FilterCategoryAdapter;
import no.dravanor.loyaltyapp.components.offers.views.offers.filters.FilterCategoryAdapterFactory;
import no.dravanor.loyaltyapp.components.offers.views.offers.filters.FilterDialogFragment;
import no.dravanor.loyaltyapp.components.offers.views.offers.filters.FilterDialogFragmentMembersInjector;
import no.dravanor.loyaltyapp.components.offers.views.offers.filters.FilterPresenter;
import no.dravanor.loyaltyapp.components.offers.views.offers.filters.FilterPresenterFactory;
import no.dravanor.loyaltyapp.components.offers.views.offers.filters.FiltersManager;

public final class DaggerOffersScreenComponent implements OffersScreenInjector {
    /**
     * Each field is assigned once in initialize. The provider fields are only passed on to other
     * factories there, and the injector fields are used by the inject methods.
     */
    private Provider<AppCompatActivity> activityProvider;
    private Provider<FilterCategoryAdapter> filterCategoryAdapterProvider;
    private Provider<FilterPresenter> filterPresenterProvider;
    private Provider<AnalyticsTracker> analyticsTrackerProvider;
    private Provider<AppConfig> appConfigProvider;
    private Provider<CallbackHost> callbackHostProvider;
    private Provider<Context> contextProvider;
    private Provider<FiltersManager> filtersManagerProvider;
    private Provider<GetOfferLinkInteractor> getOfferLinkInteractorProvider;
    private Provider<IntentHandler> intentHandlerProvider;
    private Provider<LikeOfferInteractor> likeOfferInteractorProvider;
    private Provider<LinkProcessor> linkProcessorProvider;
    private Provider<LinksApi> linksApiProvider;
    private Provider<NavigationDelegate> navigationDelegateProvider;
    private Provider<OfferAnalyticsTracker> offerAnalyticsTrackerProvider;
    private Provider<OfferPreferences> offerPreferencesProvider;
    private Provider<CarbonPresenter> carbonPresenterProvider;
    private Provider<OffersApiManager> offersApiManagerProvider;
    private Provider<OffersPresenter> offersPresenterProvider;
    private Provider<OffersPresenter2> offersScreenPresenterProvider;
    private Provider<SendOffersClickedInteractor> sendOffersClickedInteractorProvider;
    private Provider<SessionController> sessionControllerProvider;
    private Provider<OfferDetailsPresenter> offerDetailsPresenterProvider;
    private Provider<AppSettings> settingsProvider;
    private Provider<Task> taskProvider;
    private Provider<UseOfferInteractor> useOfferInteractorProvider;

    /**
     * One injector per injectable screen type, each holding the providers whose values it writes
     * into that screen.
     */
    private MembersInjector<CarbonActivity> carbonActivityMembersInjector;
    private MembersInjector<FilterDialogFragment> filterDialogFragmentMembersInjector;
    private MembersInjector<OfferDetailsActivity> offerDetailsActivityMembersInjector;
    private MembersInjector<OffersActivity> offersActivityMembersInjector;
    private MembersInjector<WebActivateActivity> webActivateActivityMembersInjector;

    /**
     * Gathers the activity module and the app component. Nothing sets the navigation module, so
     * build always creates a default one.
     */
    public static final class Builder {
        private ActivityModule activityModule;
        private NavigationModule navigationModule;
        private OffersAppComponent offersAppComponent;

        private Builder() {
        }

        public Builder activityModule(ActivityModule activityModule) {
            // Null arguments are rejected here with a NullPointerException, so build only has to
            // check for calls that were never made.
            Preconditions.checkNotNull(activityModule);
            this.activityModule = activityModule;
            return this;
        }

        public Builder offersAppComponent(OffersAppComponent offersAppComponent) {
            Preconditions.checkNotNull(offersAppComponent);
            this.offersAppComponent = offersAppComponent;
            return this;
        }

        public OffersScreenInjector build() {
            // The checks run in this order, so a builder missing both the activity module and the
            // app component reports ActivityModule.
            if (this.activityModule == null) {
                throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
            }
            if (this.navigationModule == null) {
                // Always taken, since nothing else assigns navigationModule.
                this.navigationModule = new NavigationModule();
            }
            if (this.offersAppComponent != null) {
                return new DaggerOffersScreenComponent(this);
            }
            // Reached when offersAppComponent was never called.
            throw new IllegalStateException(OffersAppComponent.class.getCanonicalName() + " must be set");
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    private DaggerOffersScreenComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Assignment order follows dependency order. Each factory stores the provider references it is
     * given, so a provider must exist before any line that passes it on. For example,
     * carbonPresenterProvider needs taskProvider, offersPresenterProvider and
     * offerAnalyticsTrackerProvider assigned above it, while contextProvider can come later
     * because nothing before its line uses it.
     */
    private void initialize(final Builder builder) {
        // Activity-bound: this comes from the screen's ActivityModule, not from the app component.
        this.activityProvider = ActivityFactory.create(builder.activityModule);
        // Bridge provider: it copies the app component into a final field when created and calls
        // getOffersConfig on every get(). A null result throws a NullPointerException with the
        // given message instead of being injected. Each anonymous Factory below follows the same
        // pattern with a different getter.
        this.appConfigProvider = new Factory<AppConfig>() {
            private final OffersAppComponent offersAppComponent = builder.offersAppComponent;

            @Override
            public AppConfig get() {
                AppConfig offersConfig = this.offersAppComponent.getOffersConfig();
                Preconditions.checkNotNull(offersConfig, "Cannot return null from a non-@Nullable component method");
                return offersConfig;
            }
        };
        // Navigation is built from the default NavigationModule, the current activity and the
        // shared config.
        this.navigationDelegateProvider = NavigationDelegateFactory.create(builder.navigationModule, this.activityProvider, this.appConfigProvider);
        this.offersApiManagerProvider = new Factory<OffersApiManager>() {
            private final OffersAppComponent offersAppComponent = builder.offersAppComponent;

            @Override
            public OffersApiManager get() {
                OffersApiManager offersApiManager = this.offersAppComponent.getOffersApiManager();
                Preconditions.checkNotNull(offersApiManager, "Cannot return null from a non-@Nullable component method");
                return offersApiManager;
            }
        };
        this.callbackHostProvider = new Factory<CallbackHost>() {
            private final OffersAppComponent offersAppComponent = builder.offersAppComponent;

            @Override
            public CallbackHost get() {
                CallbackHost identityStore = this.offersAppComponent.getCallbackHost();
                Preconditions.checkNotNull(identityStore, "Cannot return null from a non-@Nullable component method");
                return identityStore;
            }
        };
        // The like and use interactors get no field injection and take the app-level API manager
        // and callback host through the bridges. Neither is cached here, so each get() goes to its
        // factory.
        this.likeOfferInteractorProvider = LikeOfferInteractor_Factory.create(MembersInjectors.noOp(), this.offersApiManagerProvider, this.callbackHostProvider);
        this.useOfferInteractorProvider = UseOfferInteractor_Factory.create(MembersInjectors.noOp(), this.offersApiManagerProvider, this.callbackHostProvider);
        this.linksApiProvider = new Factory<LinksApi>() {
            private final OffersAppComponent offersAppComponent = builder.offersAppComponent;

            @Override
            public LinksApi get() {
                LinksApi linksApi = this.offersAppComponent.getLinksApi();
                Preconditions.checkNotNull(linksApi, "Cannot return null from a non-@Nullable component method");
                return linksApi;
            }
        };
        // The link interactor combines the callback host, the links API and the config, all
        // forwarded from the app component.
        this.getOfferLinkInteractorProvider = GetOfferLinkInteractor_Factory.create(MembersInjectors.noOp(), this.callbackHostProvider, this.linksApiProvider, this.appConfigProvider);
        // Task comes from the app component and is given to all three screen presenters: carbon,
        // offers and details.
        this.taskProvider = new Factory<Task>() {
            private final OffersAppComponent offersAppComponent = builder.offersAppComponent;

            @Override
            public Task get() {
                Task identityManager = this.offersAppComponent.getTask();
                Preconditions.checkNotNull(identityManager, "Cannot return null from a non-@Nullable component method");
                return identityManager;
            }
        };
        // When the app component is a DaggerOffersAppComponent, this yields its single cached
        // OffersPresenter. That is the instance OffersHolder.clear resets, so all screens built on
        // that component share it.
        this.offersPresenterProvider = new Factory<OffersPresenter>() {
            private final OffersAppComponent offersAppComponent = builder.offersAppComponent;

            @Override
            public OffersPresenter get() {
                OffersPresenter offersPresenter = this.offersAppComponent.getOffersPresenter();
                Preconditions.checkNotNull(offersPresenter, "Cannot return null from a non-@Nullable component method");
                return offersPresenter;
            }
        };
        this.analyticsTrackerProvider = new Factory<AnalyticsTracker>() {
            private final OffersAppComponent offersAppComponent = builder.offersAppComponent;

            @Override
            public AnalyticsTracker get() {
                AnalyticsTracker offersTracker = this.offersAppComponent.getAnalyticsTracker();
                Preconditions.checkNotNull(offersTracker, "Cannot return null from a non-@Nullable component method");
                return offersTracker;
            }
        };
        // Forwards the app component's FiltersManager, which DaggerOffersAppComponent caches, so
        // the filter presenter and the offers screen presenter receive the same FiltersManager
        // instance.
        this.filtersManagerProvider = new Factory<FiltersManager>() {
            private final OffersAppComponent offersAppComponent = builder.offersAppComponent;

            @Override
            public FiltersManager get() {
                FiltersManager offerFactory = this.offersAppComponent.getFiltersManager();
                Preconditions.checkNotNull(offerFactory, "Cannot return null from a non-@Nullable component method");
                return offerFactory;
            }
        };
        // The offer analytics tracker pairs the app-level tracker with the filters manager. It is
        // uncached and feeds the carbon, details, offers and filter presenters.
        this.offerAnalyticsTrackerProvider = OfferAnalyticsTrackerFactory.create(this.analyticsTrackerProvider, this.filtersManagerProvider);
        // The carbon and details presenters are created from identical argument lists.
        // OfferHelperFactory.create() is called inline for each, so each receives its own helper
        // provider.
        this.carbonPresenterProvider = CarbonPresenterFactory.create(this.likeOfferInteractorProvider, this.useOfferInteractorProvider, this.getOfferLinkInteractorProvider, this.taskProvider, this.offersPresenterProvider, this.offerAnalyticsTrackerProvider, OfferHelperFactory.create(), this.appConfigProvider);
        // Injects the navigation delegate, the carbon presenter and the config into
        // CarbonActivity.
        this.carbonActivityMembersInjector = CarbonActivityMembersInjector.create(this.navigationDelegateProvider, this.carbonPresenterProvider, this.appConfigProvider);
        this.contextProvider = new Factory<Context>() {
            private final OffersAppComponent offersAppComponent = builder.offersAppComponent;

            @Override
            public Context get() {
                Context context = this.offersAppComponent.getContext();
                Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
                return context;
            }
        };
        // A screen-level preferences provider built on the app Context bridge, separate from the
        // app component's own preferences provider.
        this.offerPreferencesProvider = OfferPreferencesFactory.create(this.contextProvider);
        // The clicked-offers interactor needs this preferences provider, so the context bridge
        // above must be assigned first.
        this.sendOffersClickedInteractorProvider = SendOffersClickedInteractor_Factory.create(MembersInjectors.noOp(), this.offersApiManagerProvider, this.offerPreferencesProvider, this.callbackHostProvider);
        // Session controller bridge, used by the offers screen presenter and the OffersActivity
        // injector.
        this.sessionControllerProvider = new Factory<SessionController>() {
            private final OffersAppComponent offersAppComponent = builder.offersAppComponent;

            @Override
            public SessionController get() {
                SessionController h = this.offersAppComponent.getSessionController();
                Preconditions.checkNotNull(h, "Cannot return null from a non-@Nullable component method");
                return h;
            }
        };
        // The intent handler comes from the activity module and the config, not from the app
        // component.
        this.intentHandlerProvider = IdentityFactory.create(builder.activityModule, this.appConfigProvider);
        // The offers screen presenter gathers ten providers. It mixes app-level bridges (task, the
        // shared OffersPresenter, filters, session) with screen-level ones (preferences, intent
        // handler, interactors).
        this.offersScreenPresenterProvider = OffersPresenterFactory.create(this.sendOffersClickedInteractorProvider, this.offerPreferencesProvider, this.taskProvider, this.offersPresenterProvider, this.likeOfferInteractorProvider, this.filtersManagerProvider, this.sessionControllerProvider, this.intentHandlerProvider, this.offerAnalyticsTrackerProvider, this.appConfigProvider);
        this.settingsProvider = new Factory<AppSettings>() {
            private final OffersAppComponent offersAppComponent = builder.offersAppComponent;

            @Override
            public AppSettings get() {
                AppSettings j = this.offersAppComponent.getSettings();
                Preconditions.checkNotNull(j, "Cannot return null from a non-@Nullable component method");
                return j;
            }
        };
        // OffersActivity receives navigation, the screen presenter, the session controller, the
        // config and settings. settingsProvider is assigned just above because this injector is
        // its only consumer.
        this.offersActivityMembersInjector = OffersActivityMembersInjector.create(this.navigationDelegateProvider, this.offersScreenPresenterProvider, this.sessionControllerProvider, this.appConfigProvider, this.settingsProvider);
        this.offerDetailsPresenterProvider = OfferDetailsPresenterFactory.create(this.likeOfferInteractorProvider, this.useOfferInteractorProvider, this.getOfferLinkInteractorProvider, this.taskProvider, this.offersPresenterProvider, this.offerAnalyticsTrackerProvider, OfferHelperFactory.create(), this.appConfigProvider);
        // Same injected shape as the carbon screen, with the details presenter in place of the
        // carbon one.
        this.offerDetailsActivityMembersInjector = OfferDetailsActivity_MembersInjector.create(this.navigationDelegateProvider, this.offerDetailsPresenterProvider, this.appConfigProvider);
        this.linkProcessorProvider = new Factory<LinkProcessor>() {
            private final OffersAppComponent offersAppComponent = builder.offersAppComponent;

            @Override
            public LinkProcessor get() {
                LinkProcessor n = this.offersAppComponent.getLinkProcessor();
                Preconditions.checkNotNull(n, "Cannot return null from a non-@Nullable component method");
                return n;
            }
        };
        // WebActivateActivity needs only the link processor and the config, both forwarded from
        // the app component.
        this.webActivateActivityMembersInjector = WebActivateActivityMembersInjector.create(this.linkProcessorProvider, this.appConfigProvider);
        // The filter dialog's presenter works on the same filters manager bridge as the offers
        // screen presenter.
        this.filterPresenterProvider = FilterPresenterFactory.create(this.filtersManagerProvider, this.offerAnalyticsTrackerProvider);
        // The category adapter is built with a no-op members injector, so no fields are injected
        // into it.
        this.filterCategoryAdapterProvider = FilterCategoryAdapterFactory.create(MembersInjectors.noOp());
        // Built last because it needs both the filter presenter and the adapter providers from the
        // two lines above.
        this.filterDialogFragmentMembersInjector = FilterDialogFragmentMembersInjector.create(this.filterPresenterProvider, this.filterCategoryAdapterProvider);
    }

    /**
     * Writes the OffersActivity fields from the providers prepared in initialize; until this runs,
     * those fields hold no injected values.
     */
    @Override
    public void injectOffersActivity(OffersActivity acitvity) {
        this.offersActivityMembersInjector.injectMembers(acitvity);
    }

    @Override
    public void injectCarbonActivity(CarbonActivity acitvity) {
        this.carbonActivityMembersInjector.injectMembers(acitvity);
    }

    @Override
    public void injectWebActivateActivity(WebActivateActivity acitvity) {
        this.webActivateActivityMembersInjector.injectMembers(acitvity);
    }

    /**
     * Injects a FilterDialogFragment with the filter presenter and category adapter providers.
     */
    @Override
    public void injectOfferFragment(FilterDialogFragment fragment) {
        this.filterDialogFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void injectOfferDetailsActivity(OfferDetailsActivity acitvity) {
        this.offerDetailsActivityMembersInjector.injectMembers(acitvity);
    }
}
