/*
 * Dagger component implementation that wires the tracker's whole object graph from one DmpModule.
 * Config and context feed an OkHttp client with the auth interceptor, then the Retrofit API and
 * the EventSender; alongside these sit an EventDao built from DbHelper and EventMarshaller,
 * property and uid stores over two SharedPreferences files, and system information. All of these
 * feed the DmpTracker. Every binding is wrapped in DoubleCheck, so each object is created on first
 * request and reused for the component's lifetime. Instances come only from Builder, which insists
 * on the module.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.di.component;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import no.dravanor.loyaltyapp.components.dmp.tracker.DmpServiceMembersInjector;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTrackerFactory;
import no.dravanor.loyaltyapp.components.dmp.tracker.TrackerConfig;
import no.dravanor.loyaltyapp.components.dmp.tracker.api.AuthInterceptor;
import no.dravanor.loyaltyapp.components.dmp.tracker.api.DmpService;
import no.dravanor.loyaltyapp.components.dmp.tracker.api.EventSender;
import no.dravanor.loyaltyapp.components.dmp.tracker.api.EventSender_Factory;
import no.dravanor.loyaltyapp.components.dmp.tracker.di.module.DmpModule;
import no.dravanor.loyaltyapp.components.dmp.tracker.di.module.DmpModule_ProvideAuthInterceptorFactory;
import no.dravanor.loyaltyapp.components.dmp.tracker.di.module.DmpModule_ProvideConfigFactory;
import no.dravanor.loyaltyapp.components.dmp.tracker.di.module.DmpModule_ProvideContextFactory;
import no.dravanor.loyaltyapp.components.dmp.tracker.di.module.DmpModule_ProvideDmpServiceFactory;
import no.dravanor.loyaltyapp.components.dmp.tracker.di.module.DmpModule_ProvideGsonFactory;
import no.dravanor.loyaltyapp.components.dmp.tracker.di.module.DmpModule_ProvideIdentityPreferencesFactory;
import no.dravanor.loyaltyapp.components.dmp.tracker.di.module.DmpModule_ProvideOkHttpClientFactory;
import no.dravanor.loyaltyapp.components.dmp.tracker.di.module.DmpModule_ProvideSuperPropertiesPreferencesFactory;
import no.dravanor.loyaltyapp.components.dmp.tracker.event.model.DbHelper;
import no.dravanor.loyaltyapp.components.dmp.tracker.event.model.DbHelperFactory;
import no.dravanor.loyaltyapp.components.dmp.tracker.event.model.EventDao;
import no.dravanor.loyaltyapp.components.dmp.tracker.event.model.EventDaoFactory;
import no.dravanor.loyaltyapp.components.dmp.tracker.event.model.EventMarshaller;
import no.dravanor.loyaltyapp.components.dmp.tracker.event.model.EventMarshallerFactory;
import no.dravanor.loyaltyapp.components.dmp.tracker.session.ContextTrackerFactory;
import no.dravanor.loyaltyapp.components.dmp.tracker.session.EventTrackerFactory;
import no.dravanor.loyaltyapp.components.dmp.tracker.session.SystemInfoParams;
import no.dravanor.loyaltyapp.components.dmp.tracker.session.SystemInformation;
import no.dravanor.loyaltyapp.components.dmp.tracker.storage.PropertiesMarshaller;
import no.dravanor.loyaltyapp.components.dmp.tracker.storage.PropertiesMarshallerFactory;
import no.dravanor.loyaltyapp.components.dmp.tracker.storage.PropertiesStore;
import no.dravanor.loyaltyapp.components.dmp.tracker.storage.PropertiesStoreFactory;
import no.dravanor.loyaltyapp.components.dmp.tracker.storage.UidStore;
import no.dravanor.loyaltyapp.components.dmp.tracker.storage.UidStoreFactory;

public final class DaggerDmpComponent implements DmpComponent {
    private javax.inject.Provider<TrackerConfig> configProvider;
    private javax.inject.Provider<Context> contextProvider;
    private javax.inject.Provider<AuthInterceptor> authInterceptorProvider;
    private javax.inject.Provider<OkHttpClient> okHttpClientProvider;
    private javax.inject.Provider<Gson> gsonProvider;
    private javax.inject.Provider<DmpService> dmpServiceProvider;
    private javax.inject.Provider<EventSender> eventApiProvider;
    /**
     * Provides the DbHelper built from the context. The EventDao below combines it with the
     * EventMarshaller.
     */
    private javax.inject.Provider<DbHelper> eventQueueProvider;
    private javax.inject.Provider<EventMarshaller> eventMapperProvider;
    private javax.inject.Provider<PropertiesMarshaller> payloadEncoderProvider;
    private javax.inject.Provider<EventDao> eventProcessorProvider;
    /**
     * Injects members into the tracker-side DmpService, which is a different type from the
     * Retrofit API of the same simple name. The values it supplies are the EventSender and the
     * EventDao.
     */
    private dagger.MembersInjector<no.dravanor.loyaltyapp.components.dmp.tracker.DmpService> dmpServiceInjector;
    private javax.inject.Provider<PropertiesStore> propertyStoreProvider;
    private javax.inject.Provider<SharedPreferences> superPropertiesPrefsProvider;
    private javax.inject.Provider<UidStore> identityStoreProvider;
    private javax.inject.Provider<SharedPreferences> identityPrefsProvider;
    /**
     * Provides SystemInfoParams, which is built from the SystemInformation provider declared below
     * it.
     */
    private javax.inject.Provider<SystemInfoParams> sessionProvider;
    private javax.inject.Provider<SystemInformation> sessionStoreProvider;
    private javax.inject.Provider<DmpTracker> trackerProvider;

    /**
     * Private, so instances come only from Builder.build, which has already checked that the
     * module is set.
     */
    private DaggerDmpComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here. Each create call captures the provider fields as they are at that
     * moment, so every provider must be assigned before it is passed to a later factory. Moving a
     * line above one of its dependencies would hand that factory a null provider.
     */
    private void initialize(Builder builder) {
        // DoubleCheck.provider memoizes. The first get() calls the wrapped factory, and every
        // later get() returns that same instance, so each binding is a singleton per component.
        this.configProvider = dagger.internal.DoubleCheck.provider(DmpModule_ProvideConfigFactory.create(builder.dmpModule));
        this.authInterceptorProvider = dagger.internal.DoubleCheck.provider(DmpModule_ProvideAuthInterceptorFactory.create(builder.dmpModule, this.configProvider));
        // The client needs the config and interceptor providers, which is why both are assigned on
        // the lines above. Its first get() also creates the interceptor.
        this.okHttpClientProvider = dagger.internal.DoubleCheck.provider(DmpModule_ProvideOkHttpClientFactory.create(builder.dmpModule, this.configProvider, this.authInterceptorProvider));
        this.gsonProvider = dagger.internal.DoubleCheck.provider(DmpModule_ProvideGsonFactory.create(builder.dmpModule));
        // The Retrofit API pulls in the config, the client and Gson, so resolving it once builds
        // the whole HTTP stack once.
        this.dmpServiceProvider = dagger.internal.DoubleCheck.provider(DmpModule_ProvideDmpServiceFactory.create(builder.dmpModule, this.configProvider, this.okHttpClientProvider, this.gsonProvider));
        this.eventApiProvider = dagger.internal.DoubleCheck.provider(EventSender_Factory.create(this.dmpServiceProvider));
        this.contextProvider = dagger.internal.DoubleCheck.provider(DmpModule_ProvideContextFactory.create(builder.dmpModule));
        // The no-op members injector means DbHelper receives nothing beyond its context argument.
        this.eventQueueProvider = dagger.internal.DoubleCheck.provider(DbHelperFactory.create(dagger.internal.MembersInjectors.noOp(), this.contextProvider));
        this.payloadEncoderProvider = dagger.internal.DoubleCheck.provider(PropertiesMarshallerFactory.create(this.gsonProvider));
        // The marshaller and the PropertiesStore below both read payloadEncoderProvider, so they
        // share one PropertiesMarshaller, which in turn shares the single Gson.
        this.eventMapperProvider = dagger.internal.DoubleCheck.provider(EventMarshallerFactory.create(dagger.internal.MembersInjectors.noOp(), this.payloadEncoderProvider));
        this.eventProcessorProvider = dagger.internal.DoubleCheck.provider(EventDaoFactory.create(this.eventQueueProvider, this.eventMapperProvider));
        // This is a members injector, not a memoized provider. It works on whatever instance is
        // passed to inject and draws from the memoized sender and DAO providers.
        this.dmpServiceInjector = DmpServiceMembersInjector.create(this.eventApiProvider, this.eventProcessorProvider);
        // Both SharedPreferences bindings have the same type. They are kept apart only by their
        // separate factories and fields: this one feeds PropertiesStore, and the identity one
        // feeds UidStore.
        this.superPropertiesPrefsProvider = dagger.internal.DoubleCheck.provider(DmpModule_ProvideSuperPropertiesPreferencesFactory.create(builder.dmpModule, this.contextProvider));
        this.propertyStoreProvider = dagger.internal.DoubleCheck.provider(PropertiesStoreFactory.create(this.superPropertiesPrefsProvider, this.payloadEncoderProvider));
        this.identityPrefsProvider = dagger.internal.DoubleCheck.provider(DmpModule_ProvideIdentityPreferencesFactory.create(builder.dmpModule, this.contextProvider));
        this.identityStoreProvider = dagger.internal.DoubleCheck.provider(UidStoreFactory.create(this.identityPrefsProvider));
        this.sessionStoreProvider = dagger.internal.DoubleCheck.provider(ContextTrackerFactory.create(this.contextProvider));
        this.sessionProvider = dagger.internal.DoubleCheck.provider(EventTrackerFactory.create(this.sessionStoreProvider));
        // The tracker is the root of the graph. Its first get() resolves the context, EventDao,
        // property store, uid store and system parameters, creating each at most once.
        this.trackerProvider = dagger.internal.DoubleCheck.provider(DmpTrackerFactory.create(this.contextProvider, this.eventProcessorProvider, this.propertyStoreProvider, this.identityStoreProvider, this.sessionProvider));
    }

    @Override
    public void inject(no.dravanor.loyaltyapp.components.dmp.tracker.DmpService dmpService) {
        this.dmpServiceInjector.injectMembers(dmpService);
    }

    @Override
    public DmpTracker getTracker() {
        return this.trackerProvider.get();
    }

    public static final class Builder {
        private DmpModule dmpModule;

        private Builder() {
        }

        /**
         * A null module fails here at once, instead of surfacing later in build.
         */
        public Builder setDmpModule(DmpModule dmpModule) {
            dagger.internal.Preconditions.checkNotNull(dmpModule);
            this.dmpModule = dmpModule;
            return this;
        }

        public DmpComponent build() {
            // Fails fast, naming the module class, if setDmpModule was never called.
            if (this.dmpModule == null) {
                throw new IllegalStateException(DmpModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerDmpComponent(this);
        }
    }
}
