package no.dravanor.loyaltyapp.components.dmp.tracker.di.component;

import android.content.Context;
import android.content.SharedPreferences;

import f.e.c.f_2;

import m.x;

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
    private i.a.a<TrackerConfig> configProvider;
    private i.a.a<Context> contextProvider;
    private i.a.a<AuthInterceptor> authInterceptorProvider;
    private i.a.a<x> okHttpClientProvider;
    private i.a.a<f_2> gsonProvider;
    private i.a.a<DmpService> dmpServiceProvider;
    private i.a.a<EventSender> eventApiProvider;
    private i.a.a<DbHelper> eventQueueProvider;
    private i.a.a<EventMarshaller> eventMapperProvider;
    private i.a.a<PropertiesMarshaller> payloadEncoderProvider;
    private i.a.a<EventDao> eventProcessorProvider;
    private g.a<no.dravanor.loyaltyapp.components.dmp.tracker.DmpService> dmpServiceInjector;
    private i.a.a<PropertiesStore> propertyStoreProvider;
    private i.a.a<SharedPreferences> superPropertiesPrefsProvider;
    private i.a.a<UidStore> identityStoreProvider;
    private i.a.a<SharedPreferences> identityPrefsProvider;
    private i.a.a<SystemInfoParams> sessionProvider;
    private i.a.a<SystemInformation> sessionStoreProvider;
    private i.a.a<DmpTracker> trackerProvider;

    private DaggerDmpComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(Builder builder) {
        this.configProvider = g.b.a.a(DmpModule_ProvideConfigFactory.create(builder.dmpModule));
        this.authInterceptorProvider = g.b.a.a(DmpModule_ProvideAuthInterceptorFactory.create(builder.dmpModule, this.configProvider));
        this.okHttpClientProvider = g.b.a.a(DmpModule_ProvideOkHttpClientFactory.create(builder.dmpModule, this.configProvider, this.authInterceptorProvider));
        this.gsonProvider = g.b.a.a(DmpModule_ProvideGsonFactory.create(builder.dmpModule));
        this.dmpServiceProvider = g.b.a.a(DmpModule_ProvideDmpServiceFactory.create(builder.dmpModule, this.configProvider, this.okHttpClientProvider, this.gsonProvider));
        this.eventApiProvider = g.b.a.a(EventSender_Factory.create(this.dmpServiceProvider));
        this.contextProvider = g.b.a.a(DmpModule_ProvideContextFactory.create(builder.dmpModule));
        this.eventQueueProvider = g.b.a.a(DbHelperFactory.create(g.b.c_2.b(), this.contextProvider));
        this.payloadEncoderProvider = g.b.a.a(PropertiesMarshallerFactory.create(this.gsonProvider));
        this.eventMapperProvider = g.b.a.a(EventMarshallerFactory.create(g.b.c_2.b(), this.payloadEncoderProvider));
        this.eventProcessorProvider = g.b.a.a(EventDaoFactory.create(this.eventQueueProvider, this.eventMapperProvider));
        this.dmpServiceInjector = DmpServiceMembersInjector.create(this.eventApiProvider, this.eventProcessorProvider);
        this.superPropertiesPrefsProvider = g.b.a.a(DmpModule_ProvideSuperPropertiesPreferencesFactory.create(builder.dmpModule, this.contextProvider));
        this.propertyStoreProvider = g.b.a.a(PropertiesStoreFactory.create(this.superPropertiesPrefsProvider, this.payloadEncoderProvider));
        this.identityPrefsProvider = g.b.a.a(DmpModule_ProvideIdentityPreferencesFactory.create(builder.dmpModule, this.contextProvider));
        this.identityStoreProvider = g.b.a.a(UidStoreFactory.create(this.identityPrefsProvider));
        this.sessionStoreProvider = g.b.a.a(ContextTrackerFactory.create(this.contextProvider));
        this.sessionProvider = g.b.a.a(EventTrackerFactory.create(this.sessionStoreProvider));
        this.trackerProvider = g.b.a.a(DmpTrackerFactory.create(this.contextProvider, this.eventProcessorProvider, this.propertyStoreProvider, this.identityStoreProvider, this.sessionProvider));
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

        public Builder setDmpModule(DmpModule dmpModule) {
            g.b.d_2.a(dmpModule);
            this.dmpModule = dmpModule;
            return this;
        }

        public DmpComponent build() {
            if (this.dmpModule == null) {
                throw new IllegalStateException(DmpModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerDmpComponent(this);
        }
    }
}
