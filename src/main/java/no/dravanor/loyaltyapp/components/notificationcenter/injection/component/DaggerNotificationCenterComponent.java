package no.dravanor.loyaltyapp.components.notificationcenter.injection.component;

import android.content.Context;

import f.e.c.f_2;

import g.b.Preconditions;

import m.Interceptor;
import m.x;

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
    private i.a.Provider<NotificationConfig> configProvider;
    private i.a.Provider<Context> contextProvider;
    private i.a.Provider<f_2> gsonProvider;
    private i.a.Provider<Interceptor> interceptorProvider;
    private i.a.Provider<Api> apiProvider;
    private i.a.Provider<NetworkConnectivityChecker> networkControllerProvider;
    private i.a.Provider<CallbackHost> refreshTokenDelegateProvider;
    private i.a.Provider<x> okHttpClientProvider;
    private i.a.Provider<Retrofit> retrofitProvider;

    private DaggerNotificationCenterComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.configProvider = g.b.a.a(ConfigFactory.create(builder.contextModule));
        this.contextProvider = g.b.a.a(ContextFactory.create(builder.contextModule));
        this.networkControllerProvider = g.b.a.a(NetworkControllerFactory.create(builder.networkModule, this.contextProvider));
        this.refreshTokenDelegateProvider = g.b.a.a(RefreshTokenDelegateFactory.create(builder.contextModule, this.configProvider));
        this.interceptorProvider = g.b.a.a(InterceptorFactory.create(builder.appModule));
        this.okHttpClientProvider = g.b.a.a(OkHttpClientFactory.create(builder.networkModule, this.configProvider, this.interceptorProvider));
        this.gsonProvider = g.b.a.a(GsonFactory.create(builder.networkModule));
        this.retrofitProvider = g.b.a.a(RetrofitFactory.create(builder.networkModule, this.configProvider, this.okHttpClientProvider, this.gsonProvider));
        this.apiProvider = g.b.a.a(ApiFactory.create(builder.appModule, this.retrofitProvider));
        g.b.a.a(AnalyticsFactory.create(builder.contextModule));
    }

    @Override
    public NotificationConfig getConfig() {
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
        return this.apiProvider.get();
    }

    public static final class Builder {
        private ApplicationModule contextModule;
        private NetworkModule networkModule;
        private ApiModule appModule;

        private Builder() {
        }

        public Builder setAppModule(ApiModule api) {
            Preconditions.a(api);
            this.appModule = api;
            return this;
        }

        public Builder setContextModule(ApplicationModule appModule) {
            Preconditions.a(appModule);
            this.contextModule = appModule;
            return this;
        }

        public ComponentDependencies build() {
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
