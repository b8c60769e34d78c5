/*
 * Wires the app-level offers object graph with Dagger. The builder takes an AppModule, initialize
 * creates one Provider per dependency, and each getter calls get() on its provider. Providers are
 * chained: the network APIs depend on a Retrofit provider, which needs the configuration and an
 * auth interceptor, and the interactors and the presenter depend on those APIs. A provider wrapped
 * in DoubleCheck creates its object once and returns that same instance for the component's
 * lifetime; the others defer to their factory on every get().
 */
package offers.di.component;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.analytics.AnalyticsTracker;
import app.common.AppSettings;
import app.deeplink.matcher.LinkProcessor;
import offers.AppConfig;
import app.di.factory.AppModule;
import app.di.factory.AuthSessionFactory;
import app.di.factory.AuthStoreFactory;
import app.di.factory.ConfigFactory;
import app.di.factory.ContextFactory;
import app.di.factory.CoreFactory;
import app.di.factory.LinksApiFactory;
import app.di.factory.OffersApiFactory;
import app.di.factory.ResourcesFactory;
import app.di.factory.RetrofitFactory;
import app.di.factory.SessionStoreFactory;
import app.di.factory.TrackerFactory;
import app.di.factory.TranslatorApiFactory;

import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.identity.session.SessionController;
import no.dravanor.loyaltyapp.components.identity.session.Task;
import no.dravanor.loyaltyapp.components.offers.api.AuthInterceptor;
import no.dravanor.loyaltyapp.components.offers.api.AuthInterceptor_Factory;
import no.dravanor.loyaltyapp.components.offers.api.LinksApi;
import no.dravanor.loyaltyapp.components.offers.api.OffersApi;
import no.dravanor.loyaltyapp.components.offers.api.OffersApiManager;
import no.dravanor.loyaltyapp.components.offers.api.OffersApiManager_Factory;
import no.dravanor.loyaltyapp.components.offers.api.TranslatorApi;
import no.dravanor.loyaltyapp.components.offers.api.interactors.GetCarbonInteractor;
import no.dravanor.loyaltyapp.components.offers.api.interactors.GetCarbonInteractor_Factory;
import no.dravanor.loyaltyapp.components.offers.api.interactors.GetOfferInteractor;
import no.dravanor.loyaltyapp.components.offers.api.interactors.GetOfferInteractor_Factory;
import no.dravanor.loyaltyapp.components.offers.api.interactors.GetOffersInteractor;
import no.dravanor.loyaltyapp.components.offers.api.interactors.GetOffersInteractor_Factory;
import no.dravanor.loyaltyapp.components.offers.api.interactors.GetOffersMetadataInteractor;
import no.dravanor.loyaltyapp.components.offers.api.interactors.GetOffersMetadataInteractor_Factory;
import no.dravanor.loyaltyapp.components.offers.tools.OfferPreferences;
import no.dravanor.loyaltyapp.components.offers.tools.OfferPreferencesFactory;
import no.dravanor.loyaltyapp.components.offers.views.offers.OffersPresenter;
import no.dravanor.loyaltyapp.components.offers.views.offers.OffersPresenterFactory;
import no.dravanor.loyaltyapp.components.offers.views.offers.filters.FiltersManager;
import no.dravanor.loyaltyapp.components.offers.views.offers.filters.FiltersManagerFactory;

import retrofit2.Retrofit;

public final class DaggerOffersAppComponent implements OffersAppComponent {
    /**
     * Every provider field is assigned exactly once in initialize and is not reassigned
     * afterwards.
     */
    private Provider<app.analytics.AnalyticsTracker2> analyticsTrackerProvider;
    private Provider<AppConfig> appConfigProvider;
    private Provider<AuthInterceptor> authInterceptorProvider;
    private Provider<CallbackHost> callbackHostProvider;
    private Provider<Context> contextProvider;
    private Provider<FiltersManager> filtersManagerProvider;
    private Provider<GetCarbonInteractor> getCarbonInteractorProvider;
    private Provider<GetOfferInteractor> getOfferInteractorProvider;
    private Provider<GetOffersInteractor> getOffersInteractorProvider;
    private Provider<GetOffersMetadataInteractor> getOffersMetadataInteractorProvider;
    private Provider<LinkProcessor> linkProcessorProvider;
    private Provider<LinksApi> linksApiProvider;
    private Provider<OfferPreferences> offerPreferencesProvider;
    private Provider<OffersApi> offersApiProvider;
    private Provider<OffersApiManager> offersApiManagerProvider;
    private Provider<OffersPresenter> offersPresenterProvider;
    private Provider<Retrofit> retrofitProvider;
    private Provider<SessionController> sessionControllerProvider;
    private Provider<Task> taskProvider;
    private Provider<AppSettings> settingsProvider;
    private Provider<TranslatorApi> translatorApiProvider;

    /**
     * Collects the one required AppModule; build will not produce a component until it is set.
     */
    public static final class Builder {
        private AppModule appModule;

        private Builder() {
        }

        public Builder applicationModule(AppModule applicationModule) {
            // A null module fails here with a NullPointerException, not later at build time.
            Preconditions.checkNotNull(applicationModule);
            this.appModule = applicationModule;
            return this;
        }

        public OffersAppComponent build() {
            if (this.appModule != null) {
                return new DaggerOffersAppComponent(this);
            }
            // Reached only when applicationModule was never called; the message names the missing
            // module class.
            throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    private DaggerOffersAppComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Order matters here. Each factory receives provider objects by reference when it is created,
     * so a provider must be assigned before any line that passes it on. Moving the
     * appConfigProvider line below the TrackerFactory line, for example, would hand that factory a
     * null provider.
     */
    private void initialize(Builder builder) {
        this.contextProvider = DoubleCheck.provider(ContextFactory.create(builder.appModule));
        this.appConfigProvider = DoubleCheck.provider(ConfigFactory.create(builder.appModule));
        // The LinkProcessor comes from TrackerFactory and is cached, so every caller shares one
        // processor built from the cached config.
        this.linkProcessorProvider = DoubleCheck.provider(TrackerFactory.create(builder.appModule, this.appConfigProvider));
        // Not wrapped in DoubleCheck, so no caching is added here; each get() goes back to the
        // interceptor factory.
        this.authInterceptorProvider = AuthInterceptor_Factory.create(this.appConfigProvider);
        // Retrofit gets no caching at this level. The three API providers that consume it are
        // cached, so each API object is built only once.
        this.retrofitProvider = RetrofitFactory.create(builder.appModule, this.appConfigProvider, this.authInterceptorProvider);
        this.offersApiProvider = DoubleCheck.provider(OffersApiFactory.create(builder.appModule, this.retrofitProvider));
        this.translatorApiProvider = DoubleCheck.provider(TranslatorApiFactory.create(builder.appModule, this.retrofitProvider));
        // The manager gains no caching here. The config and both APIs passed to it are cached
        // providers, so any manager it returns is built on those shared instances.
        this.offersApiManagerProvider = OffersApiManager_Factory.create(this.appConfigProvider, this.offersApiProvider, this.translatorApiProvider);
        this.linksApiProvider = DoubleCheck.provider(LinksApiFactory.create(builder.appModule, this.retrofitProvider));
        // Three identity-session objects, each cached and built from the module and the config.
        // The interactors below consume the callback host and the session controller.
        this.callbackHostProvider = DoubleCheck.provider(AuthStoreFactory.create(builder.appModule, this.appConfigProvider));
        this.taskProvider = DoubleCheck.provider(AuthSessionFactory.create(builder.appModule, this.appConfigProvider));
        this.sessionControllerProvider = DoubleCheck.provider(SessionStoreFactory.create(builder.appModule, this.appConfigProvider));
        // MembersInjectors.noOp() supplies an injector that does nothing, so no field injection is
        // performed on the interactor; it receives only these constructor providers.
        this.getOffersMetadataInteractorProvider = GetOffersMetadataInteractor_Factory.create(MembersInjectors.noOp(), this.offersApiManagerProvider, this.sessionControllerProvider, this.callbackHostProvider);
        // FiltersManager is cached, so the offers interactor, the presenter and every
        // getFiltersManager caller receive the same instance and therefore the same filter state.
        this.filtersManagerProvider = DoubleCheck.provider(FiltersManagerFactory.create(this.contextProvider));
        // Preferences are not cached; each get() goes to the factory with the cached Context.
        this.offerPreferencesProvider = OfferPreferencesFactory.create(this.contextProvider);
        this.getOffersInteractorProvider = GetOffersInteractor_Factory.create(MembersInjectors.noOp(), this.offersApiManagerProvider, this.filtersManagerProvider, this.sessionControllerProvider, this.offerPreferencesProvider, this.callbackHostProvider);
        this.getOfferInteractorProvider = GetOfferInteractor_Factory.create(MembersInjectors.noOp(), this.offersApiManagerProvider, this.callbackHostProvider);
        this.getCarbonInteractorProvider = GetCarbonInteractor_Factory.create(MembersInjectors.noOp(), this.offersApiManagerProvider, this.callbackHostProvider);
        // The presenter is cached, giving one OffersPresenter per component that
        // getOffersPresenter returns each time. The four interactor providers it receives are
        // uncached.
        this.offersPresenterProvider = DoubleCheck.provider(OffersPresenterFactory.create(this.getOffersMetadataInteractorProvider, this.getOffersInteractorProvider, this.getOfferInteractorProvider, this.getCarbonInteractorProvider, this.filtersManagerProvider));
        // No DoubleCheck wrapper, so getAnalyticsTracker delegates to CoreFactory on every call.
        this.analyticsTrackerProvider = CoreFactory.create(builder.appModule, this.appConfigProvider);
        this.settingsProvider = DoubleCheck.provider(ResourcesFactory.create(builder.appModule));
    }

    /**
     * Each getter below returns provider.get(). Cached providers give the same instance every
     * time, while getOffersApiManager and getAnalyticsTracker defer to their factories on each
     * call.
     */
    @Override
    public Context getContext() {
        return this.contextProvider.get();
    }

    @Override
    public LinkProcessor getLinkProcessor() {
        return this.linkProcessorProvider.get();
    }

    @Override
    public LinksApi getLinksApi() {
        return this.linksApiProvider.get();
    }

    @Override
    public OffersApiManager getOffersApiManager() {
        return this.offersApiManagerProvider.get();
    }

    @Override
    public AnalyticsTracker getAnalyticsTracker() {
        return this.analyticsTrackerProvider.get();
    }

    @Override
    public CallbackHost getCallbackHost() {
        return this.callbackHostProvider.get();
    }

    @Override
    public Task getTask() {
        return this.taskProvider.get();
    }

    @Override
    public SessionController getSessionController() {
        return this.sessionControllerProvider.get();
    }

    @Override
    public OffersPresenter getOffersPresenter() {
        return this.offersPresenterProvider.get();
    }

    @Override
    public AppSettings getSettings() {
        return this.settingsProvider.get();
    }

    /**
     * Returns the same AppConfig instance that every provider in initialize was built from.
     */
    @Override
    public AppConfig getOffersConfig() {
        return this.appConfigProvider.get();
    }

    @Override
    public FiltersManager getFiltersManager() {
        return this.filtersManagerProvider.get();
    }
}
