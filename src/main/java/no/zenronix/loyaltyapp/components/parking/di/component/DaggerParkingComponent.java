/*
 * Assembles the parking feature's shared object graph from four modules: config, context,
 * identity, preferences, tracker and analytics settings from ParkingAppModule; the connectivity
 * checker, HTTP client, Gson and Retrofit from NetworkModule; the auth interceptor and Api from
 * ApiModule; and the repository from ParkingModule. The Builder gathers the modules, build()
 * checks or defaults them, and the constructor runs initialize, which links the providers in
 * dependency order. Each getter just calls get on a provider. Most providers are wrapped in
 * DoubleCheck, so their object is created on first request and reused for the life of this
 * component.
 */
package no.zenronix.loyaltyapp.components.parking.di.component;

import android.content.Context;

import app.common.AppSettings;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import com.google.gson.Gson;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.networking2.NetworkConnectivityChecker;
import no.zenronix.loyaltyapp.components.parking.LoyaltyConfig;
import no.zenronix.loyaltyapp.components.parking.ParkingCarsController;
import no.zenronix.loyaltyapp.components.parking.ParkingCarsController_Factory;
import no.zenronix.loyaltyapp.components.parking.api.Api;
import no.zenronix.loyaltyapp.components.parking.api.ParkingRepository;
import no.zenronix.loyaltyapp.components.parking.colors.ParkingData;
import no.zenronix.loyaltyapp.components.parking.di2.ApiFactory;
import no.zenronix.loyaltyapp.components.parking.di2.ApiModule;
import no.zenronix.loyaltyapp.components.parking.di2.AuthInterceptorFactory;
import no.zenronix.loyaltyapp.components.parking.di2.CacheFactory;
import no.zenronix.loyaltyapp.components.parking.di2.ConfigFactory;
import no.zenronix.loyaltyapp.components.parking.di2.ContextFactory;
import no.zenronix.loyaltyapp.components.parking.di2.GsonFactory;
import no.zenronix.loyaltyapp.components.parking.di2.HelperFactory;
import no.zenronix.loyaltyapp.components.parking.di2.NetworkControllerFactory;
import no.zenronix.loyaltyapp.components.parking.di2.NetworkModule;
import no.zenronix.loyaltyapp.components.parking.di2.OkHttpClientFactory;
import no.zenronix.loyaltyapp.components.parking.di2.ParkingAppModule;
import no.zenronix.loyaltyapp.components.parking.di2.ParkingModule;
import no.zenronix.loyaltyapp.components.parking.di2.ParkingRepositoryFactory;
import no.zenronix.loyaltyapp.components.parking.di2.PreferencesManagerFactory;
import no.zenronix.loyaltyapp.components.parking.di2.RefreshTokenDelegateFactory;
import no.zenronix.loyaltyapp.components.parking.di2.RetrofitFactory;
import no.zenronix.loyaltyapp.components.parking.mapping.PreferencesManager;

import retrofit2.Retrofit;

public final class DaggerParkingComponent implements ParkingComponent {
    private Provider<Gson> gsonProvider;
    private Provider<Interceptor> interceptorProvider;
    private Provider<OkHttpClient> okHttpClientProvider;
    private Provider<CallbackHost> identityProvider;
    private Provider<NetworkConnectivityChecker> networkClientProvider;
    private Provider<Retrofit> retrofitProvider;
    private Provider<Api> apiProvider;
    private Provider<Context> contextProvider;
    private Provider<PreferencesManager> preferencesProvider;
    private Provider<ParkingRepository> repositoryProvider;
    private Provider<ParkingData> trackerProvider;
    private Provider<ParkingCarsController> viewModelFactoryProvider;
    private Provider<AppSettings> analyticsProvider;
    private Provider<LoyaltyConfig> configProvider;

    private DaggerParkingComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Providers must be assigned in this order. Each create call captures the provider objects
     * handed to it, so passing a field that is not assigned yet would capture null. For example,
     * retrofitProvider needs config, okHttpClient and gson first, and okHttpClient in turn needs
     * config and the interceptor.
     */
    private void initialize(final Builder builder) {
        this.configProvider = DoubleCheck.provider(ConfigFactory.create(builder.parkingAppModule));
        this.contextProvider = DoubleCheck.provider(ContextFactory.create(builder.parkingAppModule));
        this.networkClientProvider = DoubleCheck.provider(NetworkControllerFactory.create(builder.networkModule, contextProvider));
        // The identity object depends only on the app module and config, not on the network stack
        // built below.
        this.identityProvider = DoubleCheck.provider(RefreshTokenDelegateFactory.create(builder.parkingAppModule, configProvider));
        this.interceptorProvider = DoubleCheck.provider(AuthInterceptorFactory.create(builder.apiModule));
        this.okHttpClientProvider = DoubleCheck.provider(OkHttpClientFactory.create(builder.networkModule, configProvider, interceptorProvider));
        this.gsonProvider = DoubleCheck.provider(GsonFactory.create(builder.networkModule));
        this.retrofitProvider = DoubleCheck.provider(RetrofitFactory.create(builder.networkModule, configProvider, okHttpClientProvider, gsonProvider));
        this.apiProvider = DoubleCheck.provider(ApiFactory.create(builder.apiModule, retrofitProvider));
        this.preferencesProvider = DoubleCheck.provider(PreferencesManagerFactory.create(builder.parkingAppModule, contextProvider));
        // Not wrapped in DoubleCheck, so this component holds no repository of its own; each get
        // hands on whatever ParkingRepositoryFactory returns. The preferences, checker, identity
        // and Api beneath it are the cached ones.
        this.repositoryProvider = ParkingRepositoryFactory.create(builder.parkingModule, preferencesProvider, networkClientProvider, identityProvider, apiProvider);
        this.trackerProvider = DoubleCheck.provider(HelperFactory.create(builder.parkingAppModule));
        // Also uncached, and only getViewModelFactory reads it. The controller factory receives
        // the uncached repository provider plus the cached preferences, tracker and config.
        this.viewModelFactoryProvider = ParkingCarsController_Factory.create(repositoryProvider, preferencesProvider, trackerProvider, configProvider);
        this.analyticsProvider = DoubleCheck.provider(CacheFactory.create(builder.parkingAppModule));
    }

    @Override
    public AppSettings getAnalytics() {
        return analyticsProvider.get();
    }

    @Override
    public LoyaltyConfig getParkingConfig() {
        return configProvider.get();
    }

    @Override
    public NetworkConnectivityChecker getNetworkClient() {
        return networkClientProvider.get();
    }

    @Override
    public CallbackHost getIdentityManager() {
        return identityProvider.get();
    }

    @Override
    public Api getApi() {
        return apiProvider.get();
    }

    @Override
    public ParkingCarsController getViewModelFactory() {
        return viewModelFactoryProvider.get();
    }

    @Override
    public PreferencesManager getPreferences() {
        return preferencesProvider.get();
    }

    @Override
    public ParkingData getTracker() {
        return trackerProvider.get();
    }

    /**
     * Only the app and API modules have setters, so networkModule and parkingModule are always the
     * defaults created in build().
     */
    public static final class Builder {
        private ParkingAppModule parkingAppModule;
        private NetworkModule networkModule;
        private ApiModule apiModule;
        private ParkingModule parkingModule;

        private Builder() {
        }

        /**
         * Preconditions.checkNotNull rejects a null module at once with NullPointerException,
         * instead of letting build() fail later.
         */
        public Builder apiModule(ApiModule apiModule) {
            this.apiModule = Preconditions.checkNotNull(apiModule);
            return this;
        }

        public Builder parkingAppModule(ParkingAppModule parkingAppModule) {
            this.parkingAppModule = Preconditions.checkNotNull(parkingAppModule);
            return this;
        }

        /**
         * Missing required modules are reported in field order, so when both are absent the error
         * names ParkingAppModule. Defaults fill the other two before the component is constructed.
         */
        public ParkingComponent build() {
            if (parkingAppModule == null) {
                throw new IllegalStateException(ParkingAppModule.class.getCanonicalName() + " must be set");
            }
            if (networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            if (apiModule == null) {
                throw new IllegalStateException(ApiModule.class.getCanonicalName() + " must be set");
            }
            if (parkingModule == null) {
                this.parkingModule = new ParkingModule();
            }
            return new DaggerParkingComponent(this);
        }
    }
}
