/*
 * Builds the app-wide notification center graph: initialize wires Dagger factories from three
 * modules into providers, each wrapped by DoubleCheck so its object is created on first get and
 * reused afterwards. The Api is reached through a chain: config and interceptor feed the
 * OkHttpClient, which together with Gson and config feeds Retrofit, which ApiFactory turns into
 * the Api. Nothing is created at build time; the getters pull objects and their dependencies on
 * demand.
 */
package no.dravanor.loyaltyapp.components.notificationcenter.injection.component;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.networking2.NetworkConnectivityChecker;
import no.dravanor.loyaltyapp.components.notificationcenter.api.Api;
import no.dravanor.loyaltyapp.components.notificationcenter.injection.modules.ApiFactory;
import no.dravanor.loyaltyapp.components.notificationcenter.injection.modules.ApiModule;
import no.dravanor.loyaltyapp.components.notificationcenter.injection.modules.ApplicationModule;
import no.dravanor.loyaltyapp.components.notificationcenter.injection.modules.AnalyticsFactory;
import no.dravanor.loyaltyapp.components.notificationcenter.injection.modules.ConfigFactory;
import no.dravanor.loyaltyapp.components.notificationcenter.injection.modules.ContextFactory;
import no.dravanor.loyaltyapp.components.notificationcenter.injection.modules.GsonFactory;
import no.dravanor.loyaltyapp.components.notificationcenter.injection.modules.InterceptorFactory;
import no.dravanor.loyaltyapp.components.notificationcenter.injection.modules.NetworkControllerFactory;
import no.dravanor.loyaltyapp.components.notificationcenter.injection.modules.NetworkModule;
import no.dravanor.loyaltyapp.components.notificationcenter.injection.modules.OkHttpClientFactory;
import no.dravanor.loyaltyapp.components.notificationcenter.injection.modules.RefreshTokenDelegateFactory;
import no.dravanor.loyaltyapp.components.notificationcenter.injection.modules.RetrofitFactory;
import no.dravanor.loyaltyapp.components.notificationcenter.NotificationConfig;

import retrofit2.Retrofit;

public final class DaggerNotificationCenterComponent implements ComponentDependencies {
    private javax.inject.Provider<NotificationConfig> configProvider;
    private javax.inject.Provider<Context> contextProvider;
    private javax.inject.Provider<Gson> gsonProvider;
    private javax.inject.Provider<Interceptor> interceptorProvider;
    private javax.inject.Provider<Api> apiProvider;
    private javax.inject.Provider<NetworkConnectivityChecker> networkControllerProvider;
    private javax.inject.Provider<CallbackHost> refreshTokenDelegateProvider;
    private javax.inject.Provider<OkHttpClient> okHttpClientProvider;
    private javax.inject.Provider<Retrofit> retrofitProvider;

    /**
     * Private: instances come only from Builder.build, which has already checked that the required
     * modules are present.
     */
    private DaggerNotificationCenterComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each create call receives the current value of the provider fields passed to
     * it, so a provider must be assigned before any line that passes it. Moving the retrofit line
     * above the okHttpClient line, for example, would hand it null.
     */
    private void initialize(final Builder builder) {
        this.configProvider = dagger.internal.DoubleCheck.provider(ConfigFactory.create(builder.contextModule));
        this.contextProvider = dagger.internal.DoubleCheck.provider(ContextFactory.create(builder.contextModule));
        this.networkControllerProvider = dagger.internal.DoubleCheck.provider(NetworkControllerFactory.create(builder.networkModule, this.contextProvider));
        this.refreshTokenDelegateProvider = dagger.internal.DoubleCheck.provider(RefreshTokenDelegateFactory.create(builder.contextModule, this.configProvider));
        this.interceptorProvider = dagger.internal.DoubleCheck.provider(InterceptorFactory.create(builder.appModule));
        this.okHttpClientProvider = dagger.internal.DoubleCheck.provider(OkHttpClientFactory.create(builder.networkModule, this.configProvider, this.interceptorProvider));
        this.gsonProvider = dagger.internal.DoubleCheck.provider(GsonFactory.create(builder.networkModule));
        this.retrofitProvider = dagger.internal.DoubleCheck.provider(RetrofitFactory.create(builder.networkModule, this.configProvider, this.okHttpClientProvider, this.gsonProvider));
        this.apiProvider = dagger.internal.DoubleCheck.provider(ApiFactory.create(builder.appModule, this.retrofitProvider));
        dagger.internal.DoubleCheck.provider(AnalyticsFactory.create(builder.contextModule));
    }

    @Override
    public NotificationConfig getConfig() {
        // Because configProvider is wrapped by DoubleCheck, every call returns the same config
        // instance for this component.
        return this.configProvider.get();
    }

    @Override
    public NetworkConnectivityChecker getNetworkController() {
        return this.networkControllerProvider.get();
    }

    @Override
    public CallbackHost getRefreshTokenDelegate() {
        return this.refreshTokenDelegateProvider.get();
    }

    @Override
    public Api getApi() {
        // The first call triggers the whole chain (interceptor, OkHttpClient, Gson, Retrofit,
        // Api); later calls return the cached Api.
        return this.apiProvider.get();
    }

    /**
     * Collects modules before build; there is no setter for the network module, so build always
     * creates a default one.
     */
    public static final class Builder {
        private ApplicationModule contextModule;
        private NetworkModule networkModule;
        private ApiModule appModule;

        private Builder() {
        }

        /**
         * Stores the ApiModule, which supplies the interceptor and the Api bindings; null is
         * rejected at once rather than at build.
         */
        public Builder setAppModule(ApiModule api) {
            Preconditions.checkNotNull(api);
            this.appModule = api;
            return this;
        }

        /**
         * Stores the ApplicationModule, source of the config, context and CallbackHost bindings;
         * null is rejected here.
         */
        public Builder setContextModule(ApplicationModule appModule) {
            Preconditions.checkNotNull(appModule);
            this.contextModule = appModule;
            return this;
        }

        public ComponentDependencies build() {
            // A missing ApplicationModule or ApiModule fails with an IllegalStateException naming
            // the class; only the network module has a default.
            if (this.contextModule == null)
                throw new IllegalStateException(
                        ApplicationModule.class.getCanonicalName() + " must be set");
            if (this.networkModule == null)
                this.networkModule = new NetworkModule();
            if (this.appModule == null)
                throw new IllegalStateException(
                        ApiModule.class.getCanonicalName() + " must be set");
            return new DaggerNotificationCenterComponent(this);
        }
    }
}
