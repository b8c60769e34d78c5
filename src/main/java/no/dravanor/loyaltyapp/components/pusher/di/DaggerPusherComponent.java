/*
 * Assembles the push-notification object graph and hands out its parts. initialize turns factories
 * over a PusherModule and a PusherProvidersModule into one Provider per dependency. The component
 * then returns a shared PusherManager and fills the fields of PushHandlingActivity and
 * NotificationService through member injectors. Most providers are wrapped in DoubleCheck, so each
 * builds its value on the first get and returns that same instance for the life of the component.
 * Instances are made through Builder, which requires a PusherModule and creates the providers
 * module itself. No dependency value is built until a provider's get runs, either directly or
 * during injection.
 */
package no.dravanor.loyaltyapp.components.pusher.di;

import android.content.Context;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import okhttp3.OkHttpClient;

import no.dravanor.loyaltyapp.components.dmp.tracker.Tracker;
import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.networking2.NetworkConnectivityChecker;
import no.dravanor.loyaltyapp.components.pusher.NotificationService;
import no.dravanor.loyaltyapp.components.pusher.NotificationService_MembersInjector;
import no.dravanor.loyaltyapp.components.pusher.PushHandlingActivity;
import no.dravanor.loyaltyapp.components.pusher.PushHandlingActivity_MembersInjector;
import no.dravanor.loyaltyapp.components.pusher.PushRegistry;
import no.dravanor.loyaltyapp.components.pusher.PusherConfig;
import no.dravanor.loyaltyapp.components.pusher.PusherManager;
import no.dravanor.loyaltyapp.components.pusher.PusherSession;
import no.dravanor.loyaltyapp.components.pusher.PusherTracker;
import no.dravanor.loyaltyapp.components.pusher.token.TokenUpdater;
import no.dravanor.loyaltyapp.components.pusher.api.AuthHeaderInterceptor;
import no.dravanor.loyaltyapp.components.pusher.api.AuthHeaderInterceptorFactory;
import no.dravanor.loyaltyapp.components.pusher.api.PusherApi;
import no.dravanor.loyaltyapp.components.pusher.api.PusherDataManager;
import no.dravanor.loyaltyapp.components.pusher.tracking.PushOpenTracker;
import no.dravanor.loyaltyapp.components.pusher.tracking.PushOpenTrackerFactory;
import app.common.LocaleProvider;
import app.deeplink.matcher.LinkProcessor;

public final class DaggerPusherComponent implements PusherComponent {
    private Provider<Tracker> dmpTrackerProvider;
    private Provider<Context> contextProvider;
    private Provider<PusherSession> sessionProvider;
    private Provider<PusherConfig> configProvider;
    private Provider<PusherTracker> pusherTrackerProvider;
    private Provider<PushRegistry> instanceIdProvider;
    private Provider<NetworkConnectivityChecker> networkClientProvider;
    private Provider<OkHttpClient> okHttpClientProvider;
    private Provider<String> stringProvider;
    private Provider<Gson> gsonProvider;
    private Provider<AuthHeaderInterceptor> apiClientProvider;
    private Provider<PusherApi> pusherApiProvider;
    private Provider<PusherDataManager> apiRepositoryProvider;
    private Provider<CallbackHost> identityProvider;
    private Provider<TokenUpdater> tokenUpdateInteractorProvider;
    private Provider<PusherManager> pusherManagerProvider;
    private Provider<LocaleProvider> loggerProvider;
    private Provider<LinkProcessor> settingsProvider;
    private Provider<PushOpenTracker> pushHandlerProvider;
    /**
     * These two injectors are created once in initialize and reused for every inject and
     * injectService call.
     */
    private MembersInjector<PushHandlingActivity> pushHandlingActivityInjector;
    private MembersInjector<NotificationService> notificationServiceInjector;

    /**
     * The constructor is private, so Builder.build is the only way to create a component, and
     * every provider is set before the instance is returned.
     */
    private DaggerPusherComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each provider must be assigned before it is passed to a later create call, because the
     * factories capture the Provider reference they are given; a line moved above its inputs would
     * hand in a null field. For example, pusherManagerProvider needs session, tracker, registry
     * and token updater. The token updater needs the data manager, which needs PusherApi, which in
     * turn needs the client, base URL, Gson and interceptor, all set on earlier lines.
     */
    private void initialize(final Builder builder) {
        // Config is set first because most later factories read it, and DoubleCheck makes them all
        // share one PusherConfig.
        this.configProvider = DoubleCheck.provider(PusherConfigProvider.create(builder.pusherModule));
        this.contextProvider = DoubleCheck.provider(ContextProvider.create(builder.pusherModule));
        // Session depends on both context and config, which is why those two are assigned on the
        // lines above.
        this.sessionProvider = DoubleCheck.provider(SessionFactory.create(builder.providerModule, this.contextProvider, this.configProvider));
        this.dmpTrackerProvider = DoubleCheck.provider(TrackerProvider.create(builder.pusherModule, this.configProvider));
        this.pusherTrackerProvider = DoubleCheck.provider(TrackerFactory.create(builder.providerModule, this.dmpTrackerProvider));
        this.instanceIdProvider = DoubleCheck.provider(InstanceIdProviderFactory.create(builder.providerModule));
        this.networkClientProvider = DoubleCheck.provider(NetworkControllerProvider.create(builder.pusherModule, this.contextProvider));
        this.okHttpClientProvider = DoubleCheck.provider(OkHttpClientProvider.create(builder.pusherModule, this.configProvider));
        this.stringProvider = DoubleCheck.provider(ApiBaseUrlProvider.create(builder.pusherModule, this.configProvider));
        this.gsonProvider = DoubleCheck.provider(GsonProvider.create(builder.pusherModule));
        // This provider is not wrapped in DoubleCheck, so the component does not cache it; because
        // pusherApiProvider is cached, an interceptor is requested only when the API is first
        // built.
        this.apiClientProvider = AuthHeaderInterceptorFactory.create(this.configProvider);
        // PusherApi combines the cached client, base URL string, Gson and the interceptor above.
        this.pusherApiProvider = DoubleCheck.provider(PusherApiProvider.create(builder.pusherModule,
                this.okHttpClientProvider, this.stringProvider, this.gsonProvider, this.apiClientProvider));
        this.apiRepositoryProvider = DoubleCheck.provider(PusherDataManagerProvider.create(builder.pusherModule, this.networkClientProvider, this.pusherApiProvider));
        this.identityProvider = DoubleCheck.provider(RefreshTokenDelegateProvider.create(builder.pusherModule, this.configProvider));
        // The token updater joins the cached data manager and CallbackHost, so it also pulls in
        // the network checker and PusherApi the first time it is built.
        this.tokenUpdateInteractorProvider = DoubleCheck.provider(TokenUpdateInteractorFactory.create(builder.pusherModule, this.apiRepositoryProvider, this.identityProvider));
        // Because the manager is cached, getTracker and every NotificationService injection
        // receive the same PusherManager.
        this.pusherManagerProvider = DoubleCheck.provider(PusherManagerFactory.create(builder.providerModule, this.sessionProvider, this.pusherTrackerProvider, this.instanceIdProvider, this.tokenUpdateInteractorProvider));
        // Wrapped but not kept; nothing in this component depends on it
        DoubleCheck.provider(IdentityStoreProvider.create(builder.pusherModule, this.configProvider));
        this.loggerProvider = DoubleCheck.provider(ApiConfigProvider.create(builder.pusherModule, this.configProvider));
        this.settingsProvider = DoubleCheck.provider(SettingsFactory.create(builder.providerModule, this.configProvider));
        // The factory is held in a local so that the same object can be stored and passed to the
        // activity injector; it is unscoped, so each injection asks it again, while the tracker
        // and session it draws from are the cached ones.
        Factory<PushOpenTracker> provider = PushOpenTrackerFactory.create(this.pusherTrackerProvider, this.sessionProvider);
        this.pushHandlerProvider = provider;
        // The activity receives the LocaleProvider, the LinkProcessor, the push-open tracker and
        // the config.
        this.pushHandlingActivityInjector = PushHandlingActivity_MembersInjector.create(loggerProvider, settingsProvider, provider, configProvider);
        // The service receives config, session and manager, and that session is the same cached
        // instance the manager was built with.
        this.notificationServiceInjector = NotificationService_MembersInjector.create(configProvider, sessionProvider, pusherManagerProvider);
    }

    @Override
    public void inject(PushHandlingActivity activity) {
        // The activity's injected fields stay unset until this call runs.
        pushHandlingActivityInjector.injectMembers(activity);
    }

    @Override
    public PusherManager getTracker() {
        // The first call builds the manager and its whole dependency chain; later calls return
        // that cached instance.
        return pusherManagerProvider.get();
    }

    @Override
    public void injectService(NotificationService service) {
        // The service's injected fields stay unset until this call runs.
        notificationServiceInjector.injectMembers(service);
    }

    public static final class Builder {
        /**
         * Required: build fails if this is never set.
         */
        private PusherModule pusherModule;
        /**
         * There is no setter for this field, so build always supplies a new default module.
         */
        private PusherProvidersModule providerModule;

        private Builder() {
        }

        public Builder setPusherModule(PusherModule pusherModule) {
            // Preconditions.checkNotNull throws NullPointerException on null, so a null module
            // fails here rather than in build.
            this.pusherModule = Preconditions.checkNotNull(pusherModule);
            return this;
        }

        public PusherComponent build() {
            // The error message uses the module's canonical class name, so it states which module
            // is missing.
            if (pusherModule == null) {
                throw new IllegalStateException(PusherModule.class.getCanonicalName() + " must be set");
            }
            if (providerModule == null) {
                // PusherProvidersModule has no state, so a fresh default instance is enough.
                this.providerModule = new PusherProvidersModule();
            }
            return new DaggerPusherComponent(this);
        }
    }
}
