/*
 * Builds an injector that fills the fields of the parking activity and its fragments, layered on a
 * ParkingComponent. initialize wraps seven component getters in anonymous Factory adapters and
 * adds local bindings for the activity, navigation delegate, repository and Analytics2. It then
 * chains all of these into presenter factories and MembersInjectors. Each inject method hands its
 * target to one prebuilt MembersInjector. The adapters do not call the component while initialize
 * runs; they call it on each get.
 */
package no.zenronix.loyaltyapp.components.parking.di.component;

import androidx.appcompat.app.AppCompatActivity;

import app.analytics.Analytics2;
import app.ui.util.navigation.NavigationDelegate;
import app.common.AppSettings;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.networking2.NetworkConnectivityChecker;
import no.zenronix.loyaltyapp.components.parking.LoyaltyConfig;
import no.zenronix.loyaltyapp.components.parking.ParkingActivity;
import no.zenronix.loyaltyapp.components.parking.ParkingActivityMembersInjector;
import no.zenronix.loyaltyapp.components.parking.ParkingPresenter;
import no.zenronix.loyaltyapp.components.parking.ParkingPresenter_Factory;
import no.zenronix.loyaltyapp.components.parking.api.Api;
import no.zenronix.loyaltyapp.components.parking.api.ParkingRepository;
import no.zenronix.loyaltyapp.components.parking.colors.ParkingData;
import no.zenronix.loyaltyapp.components.parking.di2.ActivityHolder;
import no.zenronix.loyaltyapp.components.parking.di2.ActivityHolderFactory;
import no.zenronix.loyaltyapp.components.parking.di2.ParkingModule;
import no.zenronix.loyaltyapp.components.parking.di2.ParkingRepositoryFactory;
import no.zenronix.loyaltyapp.components.parking.di2.PresenterFactory;
import no.zenronix.loyaltyapp.components.parking.di2.PresenterModule;
import no.zenronix.loyaltyapp.components.parking.di2.SettingsFactory;
import no.zenronix.loyaltyapp.components.parking.mapping.PreferencesManager;
import no.zenronix.loyaltyapp.components.parking.benefits.BenefitDetailFragment;
import no.zenronix.loyaltyapp.components.parking.benefits.BenefitDetailFragment_MembersInjector;
import no.zenronix.loyaltyapp.components.parking.benefits.BenefitDetailPresenter;
import no.zenronix.loyaltyapp.components.parking.benefits.BenefitDetailPresenter_Factory;
import no.zenronix.loyaltyapp.components.parking.benefits.BenefitsFragment;
import no.zenronix.loyaltyapp.components.parking.benefits.BenefitsFragmentMembersInjector;
import no.zenronix.loyaltyapp.components.parking.benefits.BenefitsPresenter;
import no.zenronix.loyaltyapp.components.parking.benefits.BenefitsPresenterFactory;
import no.zenronix.loyaltyapp.components.parking.carlist.CarListFragment;
import no.zenronix.loyaltyapp.components.parking.carlist.CarListFragmentMembersInjector;
import no.zenronix.loyaltyapp.components.parking.carlist.CarPresenter;
import no.zenronix.loyaltyapp.components.parking.carlist.CarPresenterFactory;
import no.zenronix.loyaltyapp.components.parking.cars.CarsPresenter;
import no.zenronix.loyaltyapp.components.parking.cars.CarsPresenter_Factory;
import no.zenronix.loyaltyapp.components.parking.cars.EditCarFragment;
import no.zenronix.loyaltyapp.components.parking.cars.EditCarFragment_MembersInjector;
import no.zenronix.loyaltyapp.components.parking.info.InfoFragment;
import no.zenronix.loyaltyapp.components.parking.info.InfoFragment_MembersInjector;
import no.zenronix.loyaltyapp.components.parking.info.InfoPresenter;
import no.zenronix.loyaltyapp.components.parking.info.InfoPresenter_Factory;
import no.zenronix.loyaltyapp.components.parking.registration.RegisterCarFragment;
import no.zenronix.loyaltyapp.components.parking.registration.RegisterCarFragmentMembersInjector;
import no.zenronix.loyaltyapp.components.parking.registration.RegisterCarPresenter;
import no.zenronix.loyaltyapp.components.parking.registration.RegisterCarPresenterFactory;
import no.zenronix.loyaltyapp.components.parking.registration.RegistrationFragment;
import no.zenronix.loyaltyapp.components.parking.registration.RegistrationFragmentMembersInjector;
import no.zenronix.loyaltyapp.components.parking.registration.RegistrationPresenter;
import no.zenronix.loyaltyapp.components.parking.registration.RegistrationPresenterFactory;

public final class DaggerParkingInjector implements ParkingInjector {
    private Provider<LoyaltyConfig> configProvider;
    private Provider<AppCompatActivity> activityProvider;
    private Provider<NavigationDelegate> navigationDelegateProvider;
    private Provider<AppSettings> analyticsProvider;
    private Provider<PreferencesManager> preferencesManagerProvider;
    private Provider<NetworkConnectivityChecker> networkConnectivityCheckerProvider;
    private Provider<CallbackHost> callbackHostProvider;
    private Provider<Api> apiProvider;
    private Provider<ParkingRepository> parkingRepositoryProvider;
    private Provider<ParkingData> parkingDataProvider;
    private Provider<Analytics2> analytics2Provider;
    private Provider<ParkingPresenter> parkingPresenterProvider;
    private MembersInjector<ParkingActivity> parkingActivityMembersInjector;
    private Provider<RegistrationPresenter> registrationPresenterProvider;
    private MembersInjector<RegistrationFragment> registrationFragmentMembersInjector;
    private Provider<RegisterCarPresenter> registerCarPresenterProvider;
    private MembersInjector<RegisterCarFragment> registerCarFragmentMembersInjector;
    private Provider<InfoPresenter> infoPresenterProvider;
    private MembersInjector<InfoFragment> infoFragmentMembersInjector;
    private Provider<CarPresenter> carPresenterProvider;
    private MembersInjector<CarListFragment> carListFragmentMembersInjector;
    private Provider<BenefitsPresenter> benefitsPresenterProvider;
    private MembersInjector<BenefitsFragment> benefitsFragmentMembersInjector;
    private Provider<CarsPresenter> carsPresenterProvider;
    private MembersInjector<EditCarFragment> editCarFragmentMembersInjector;
    private Provider<BenefitDetailPresenter> benefitDetailPresenterProvider;
    private MembersInjector<BenefitDetailFragment> benefitDetailFragmentMembersInjector;

    private DaggerParkingInjector(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // Adapts a component getter to a Provider. It keeps the component in a final field and
        // calls getParkingConfig on every get, with no caching of its own, so whether the same
        // instance comes back depends on the component; DaggerParkingComponent caches its config.
        // A null result throws NullPointerException with the given message.
        this.configProvider = new Factory<LoyaltyConfig>() {
            private final ParkingComponent component = builder.component;

            @Override
            public LoyaltyConfig get() {
                LoyaltyConfig config = component.getParkingConfig()
                        ;
                return Preconditions.checkNotNull(config, "Cannot return null from a non-@Nullable component method");
            }
        };
        // Uncached and built from the ActivityHolder passed to the Builder; it feeds only the
        // navigation delegate.
        this.activityProvider = ActivityHolderFactory.create(builder.activityHolder);
        // PresenterModule makes the navigation delegate from the activity and config. It is
        // injected only into ParkingActivity.
        this.navigationDelegateProvider = PresenterFactory.create(builder.presenterModule, activityProvider, configProvider);
        // Follows the same adapter pattern as config, here for the AppSettings the component
        // exposes as getAnalytics. It reaches only ParkingActivity's injector.
        this.analyticsProvider = new Factory<AppSettings>() {
            private final ParkingComponent component = builder.component;

            @Override
            public AppSettings get() {
                AppSettings appSettings = component.getAnalytics()
                        ;
                return Preconditions.checkNotNull(appSettings, "Cannot return null from a non-@Nullable component method");
            }
        };
        // Preferences come from the component, so presenters and fragments here share the
        // component's instance rather than one local to this injector.
        this.preferencesManagerProvider = new Factory<PreferencesManager>() {
            private final ParkingComponent component = builder.component;

            @Override
            public PreferencesManager get() {
                PreferencesManager preferencesManager = component.getPreferences()
                        ;
                return Preconditions.checkNotNull(preferencesManager, "Cannot return null from a non-@Nullable component method");
            }
        };
        this.networkConnectivityCheckerProvider = new Factory<NetworkConnectivityChecker>() {
            private final ParkingComponent component = builder.component;

            @Override
            public NetworkConnectivityChecker get() {
                NetworkConnectivityChecker networkConnectivityChecker = component.getNetworkClient()
                        ;
                return Preconditions.checkNotNull(networkConnectivityChecker, "Cannot return null from a non-@Nullable component method");
            }
        };
        this.callbackHostProvider = new Factory<CallbackHost>() {
            private final ParkingComponent component = builder.component;

            @Override
            public CallbackHost get() {
                CallbackHost callbackHost = component.getIdentityManager()
                        ;
                return Preconditions.checkNotNull(callbackHost, "Cannot return null from a non-@Nullable component method");
            }
        };
        // The network checker, identity and Api adapters exist only to feed the repository factory
        // below.
        this.apiProvider = new Factory<Api>() {
            private final ParkingComponent component = builder.component;

            @Override
            public Api get() {
                Api api = component.getApi()
                        ;
                return Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable component method");
            }
        };
        // ParkingComponent exposes no repository, so this injector builds its own repository
        // provider from the local ParkingModule and the component's preferences, checker, identity
        // and Api. It is not wrapped in DoubleCheck, so no repository is held by this injector.
        this.parkingRepositoryProvider = ParkingRepositoryFactory.create(builder.parkingModule, preferencesManagerProvider, networkConnectivityCheckerProvider, callbackHostProvider, apiProvider);
        // ParkingData comes from getTracker and is used by the parking, registration, car list,
        // benefits and cars presenters.
        this.parkingDataProvider = new Factory<ParkingData>() {
            private final ParkingComponent component = builder.component;

            @Override
            public ParkingData get() {
                ParkingData parkingData = component.getTracker()
                        ;
                return Preconditions.checkNotNull(parkingData, "Cannot return null from a non-@Nullable component method");
            }
        };
        // Analytics2 is built here from the local ParkingModule and config, not taken from the
        // component. It is uncached and feeds the parking, benefit-detail, info, benefits and cars
        // presenters.
        this.analytics2Provider = SettingsFactory.create(builder.parkingModule, configProvider);
        // Presenter providers from here on are plain factories, so this injector caches none of
        // them except the car presenter below. Each MembersInjector asks its presenter provider
        // again whenever it injects.
        this.parkingPresenterProvider = ParkingPresenter_Factory.create(parkingRepositoryProvider, preferencesManagerProvider, parkingDataProvider, configProvider, analytics2Provider);
        // ParkingActivity receives config, the navigation delegate, AppSettings and its presenter.
        // It is the only target that uses the navigation and AppSettings providers.
        this.parkingActivityMembersInjector = ParkingActivityMembersInjector.create(configProvider, navigationDelegateProvider, analyticsProvider, parkingPresenterProvider);
        this.benefitDetailPresenterProvider = BenefitDetailPresenter_Factory.create(parkingRepositoryProvider, analytics2Provider);
        this.benefitDetailFragmentMembersInjector = BenefitDetailFragment_MembersInjector.create(benefitDetailPresenterProvider);
        this.registrationPresenterProvider = RegistrationPresenterFactory.create(parkingRepositoryProvider, parkingDataProvider);
        // RegistrationFragment receives preferences directly, as well as through its presenter's
        // repository.
        this.registrationFragmentMembersInjector = RegistrationFragmentMembersInjector.create(registrationPresenterProvider, preferencesManagerProvider);
        this.registerCarPresenterProvider = RegisterCarPresenterFactory.create(parkingRepositoryProvider, preferencesManagerProvider);
        this.registerCarFragmentMembersInjector = RegisterCarFragmentMembersInjector.create(registerCarPresenterProvider, preferencesManagerProvider);
        this.infoPresenterProvider = InfoPresenter_Factory.create(preferencesManagerProvider, analytics2Provider);
        this.infoFragmentMembersInjector = InfoFragment_MembersInjector.create(infoPresenterProvider);
        // The only presenter provider wrapped in DoubleCheck: every CarListFragment injected
        // through this injector gets the same CarPresenter, created on the first injection.
        this.carPresenterProvider = DoubleCheck.provider(CarPresenterFactory.create(parkingRepositoryProvider, parkingDataProvider, configProvider));
        this.carListFragmentMembersInjector = CarListFragmentMembersInjector.create(carPresenterProvider, preferencesManagerProvider, configProvider);
        this.benefitsPresenterProvider = BenefitsPresenterFactory.create(parkingRepositoryProvider, parkingDataProvider, analytics2Provider);
        this.benefitsFragmentMembersInjector = BenefitsFragmentMembersInjector.create(benefitsPresenterProvider);
        this.carsPresenterProvider = CarsPresenter_Factory.create(parkingRepositoryProvider, preferencesManagerProvider, parkingDataProvider, analytics2Provider);
        // EditCarFragment receives the uncached CarsPresenter provider, separate from the cached
        // CarPresenter used by CarListFragment, plus config and preferences directly.
        this.editCarFragmentMembersInjector = EditCarFragment_MembersInjector.create(carsPresenterProvider, configProvider, preferencesManagerProvider);
    }

    /**
     * Each inject method only forwards to its MembersInjector. The method name does not follow the
     * target type; this one fills a BenefitsFragment with its benefits presenter.
     */
    @Override
    public void injectRoute(BenefitsFragment location) {
        benefitsFragmentMembersInjector.injectMembers(location);
    }

    @Override
    public void injectSearch(EditCarFragment profile) {
        editCarFragmentMembersInjector.injectMembers(profile);
    }

    @Override
    public void injectBooking(RegistrationFragment registration) {
        registrationFragmentMembersInjector.injectMembers(registration);
    }

    @Override
    public void injectSession(CarListFragment cars) {
        carListFragmentMembersInjector.injectMembers(cars);
    }

    @Override
    public void injectPayment(RegisterCarFragment payment) {
        registerCarFragmentMembersInjector.injectMembers(payment);
    }

    /**
     * Injecting the activity calls the component for config and AppSettings at this point, because
     * the adapters defer those calls until get.
     */
    @Override
    public void injectActivity(ParkingActivity activity) {
        parkingActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectFragment(InfoFragment fragment) {
        infoFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * BenefitDetailFragment gets only its presenter, which is built from the repository and
     * Analytics2.
     */
    @Override
    public void injectDialog(BenefitDetailFragment dialog) {
        benefitDetailFragmentMembersInjector.injectMembers(dialog);
    }

    /**
     * Only activityHolder and parkingComponent have setters, so presenterModule and parkingModule
     * are always the defaults made in build().
     */
    public static final class Builder {
        private ParkingComponent component;
        private ActivityHolder activityHolder;
        private PresenterModule presenterModule;
        private ParkingModule parkingModule;

        private Builder() {
        }

        public Builder activityHolder(ActivityHolder activityHolder) {
            this.activityHolder = Preconditions.checkNotNull(activityHolder);
            return this;
        }

        /**
         * A null component is rejected here with NullPointerException. Skipping this call entirely
         * fails later in build() with IllegalStateException.
         */
        public Builder parkingComponent(ParkingComponent parkingComponent) {
            this.component = Preconditions.checkNotNull(parkingComponent);
            return this;
        }

        /**
         * activityHolder is checked before component, so when both are missing the error names
         * ActivityHolder. A ParkingComponent, such as the one from ParkingComponentHolder, must be
         * supplied.
         */
        public ParkingInjector build() {
            if (activityHolder == null) {
                throw new IllegalStateException(ActivityHolder.class.getCanonicalName() + " must be set");
            }
            if (presenterModule == null) {
                this.presenterModule = new PresenterModule();
            }
            if (parkingModule == null) {
                this.parkingModule = new ParkingModule();
            }
            if (component == null) {
                throw new IllegalStateException(ParkingComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerParkingInjector(this);
        }
    }
}
