/*
 * Builds and holds the app's object graph behind AppComponent. The builder requires an
 * AppDataModule and default-constructs every other module; the private constructor then runs
 * initialize, which wires one provider per binding from the module factories, most wrapped in
 * DoubleCheck so each object is created on its first get() and reused after. Providers that depend
 * on others are created after them, because each factory captures the provider references it is
 * given at that moment. The AppComponent getters only call get() on the matching field, so nothing
 * is built until something asks for it.
 */
package com.zenronix.loyaltyapp.app.di.component;

import android.content.Context;

import com.zenronix.loyaltyapp.app.App;
import com.zenronix.loyaltyapp.app.AnalyticsTracker;
import com.zenronix.loyaltyapp.app.NavigationList;
import com.zenronix.loyaltyapp.app.oauth.RefreshTokenApi;
import com.zenronix.loyaltyapp.app.oauth.UserAgentHeader;

import com.zenronix.loyaltyapp.app.di.AnalyticsFactory;
import com.zenronix.loyaltyapp.app.di.ApiClientFactory;
import com.zenronix.loyaltyapp.app.di.ApiClientModule;
import com.zenronix.loyaltyapp.app.di.ApiModule;
import com.zenronix.loyaltyapp.app.di.AppAnalyticsFactory;
import com.zenronix.loyaltyapp.app.di.AppComponentFactory;
import com.zenronix.loyaltyapp.app.di.AppDataModule;
import com.zenronix.loyaltyapp.app.di.AppDelegateFactory;
import com.zenronix.loyaltyapp.app.di.AppFactory;
import com.zenronix.loyaltyapp.app.di.ArticlesFactory;
import com.zenronix.loyaltyapp.app.di.ArticlesModule;
import com.zenronix.loyaltyapp.app.di.ConfigFactory;
import com.zenronix.loyaltyapp.app.di.ContextFactory;
import com.zenronix.loyaltyapp.app.di.GuestNavigatorFactory;
import com.zenronix.loyaltyapp.app.di.module.IdentityFactory;
import com.zenronix.loyaltyapp.app.di.module.IdentityModule;
import com.zenronix.loyaltyapp.app.di.LinkModule;
import com.zenronix.loyaltyapp.app.di.MenuHandlerFactory;
import com.zenronix.loyaltyapp.app.di.NavigationFactory;
import com.zenronix.loyaltyapp.app.di.NotificationCenterFactory;
import com.zenronix.loyaltyapp.app.di.NotificationModule;
import com.zenronix.loyaltyapp.app.di.OkHttpClientFactory;
import com.zenronix.loyaltyapp.app.di.ParkingFactory;
import com.zenronix.loyaltyapp.app.di.module.PreOpenOperationFactory;
import com.zenronix.loyaltyapp.app.di.ProvideAnalyticsFactory;
import com.zenronix.loyaltyapp.app.di.ProvideAuthenticatorFactory;
import com.zenronix.loyaltyapp.app.di.ProvideIdentityServiceFactory;
import com.zenronix.loyaltyapp.app.di.ProvideIdentityStoreFactory;
import com.zenronix.loyaltyapp.app.di.module.ProvidePresenterFactoryFactory;
import com.zenronix.loyaltyapp.app.di.ProvideRepositoryFactory;
import com.zenronix.loyaltyapp.app.di.ProvideRequestFactory;
import com.zenronix.loyaltyapp.app.di.ProvideSessionProviderFactory;
import com.zenronix.loyaltyapp.app.di.ProvideStorageFactory;
import com.zenronix.loyaltyapp.app.di.ProvideTrackerFactory;
import com.zenronix.loyaltyapp.app.di.PusherFactory;
import com.zenronix.loyaltyapp.app.di.PusherModule;
import com.zenronix.loyaltyapp.app.di.RefreshTokenApiFactory;
import com.zenronix.loyaltyapp.app.di.RefreshTokenDelegateFactory;
import com.zenronix.loyaltyapp.app.di.RewardsFactory;
import com.zenronix.loyaltyapp.app.di.RewardsModule;
import com.zenronix.loyaltyapp.app.di.ServicesModule;
import com.zenronix.loyaltyapp.app.di.module.TrackerConfigFactory;
import com.zenronix.loyaltyapp.app.di.TrackerFactory;
import com.zenronix.loyaltyapp.app.di.TrackerModule;
import com.zenronix.loyaltyapp.app.di.UserAgentHeaderFactory;
import com.zenronix.loyaltyapp.app.di.VcsServiceFactory;
import com.zenronix.loyaltyapp.app.di.WebClientFactory;
import com.zenronix.loyaltyapp.app.di.WebModule;
import com.zenronix.loyaltyapp.app.di.WelcomeFactory;
import com.zenronix.loyaltyapp.app.di.WelcomeModule;

import loyalty.shared.app.components.analytics.events.LinkAnalytics;
import loyalty.shared.app.components.analytics.events.ParkingAnalytics;
import app.deeplink.PathConfig;
import l.a.a.a.universallinks.expander.LinkExpander;
import l.a.a.a.universallinks.expander.LinkExpanderFactory;
import app.deeplink.matcher.AppOpenListener;
import app.deeplink.matcher.LinkProcessor;
import app.deeplink.matcher.PreOpenOperation;
import app.ui.util.navigation.MainNavigationDelegateFactory;
import offers.AppConfig;
import app.common.AppSettings;

import okhttp3.OkHttpClient;

import no.dravanor.loyaltyapp.components.articles.ArticleApiConfig;
import no.dravanor.loyaltyapp.components.dmp.tracker.Tracker;
import no.dravanor.loyaltyapp.components.dmp.tracker.TrackerConfig;
import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.FormVisitor;
import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.identity.session.PresenterFactory;
import no.dravanor.loyaltyapp.components.identity.session.SessionController;
import no.dravanor.loyaltyapp.components.identity.session.Task;
import no.dravanor.loyaltyapp.components.identity.phone.CountryRepository;
import no.dravanor.loyaltyapp.components.notificationcenter.NotificationConfig;
import no.dravanor.loyaltyapp.components.pusher.PusherConfig;
import no.dravanor.loyaltyapp.components.rewards.RewardsConfig;
import no.dravanor.loyaltyapp.components.vcs.VcsConfig;
import no.dravanor.loyaltyapp.components.web.WebConfig;
import no.dravanor.loyaltyapp.components.welcome.PageConfig;
import no.zenronix.loyaltyapp.components.parking.LoyaltyConfig;

public final class AppComponentImpl implements AppComponent {
   /**
    * Each field is one binding's provider, set once in initialize; field names often differ from
    * the type they provide, so go by the type parameter (identityPathProvider supplies the
    * identity Config, for example).
    */
   private javax.inject.Provider<Config> identityPathProvider;
   private javax.inject.Provider<ArticleApiConfig> articleHttpClientProvider;
   private javax.inject.Provider<NotificationConfig> newsfeedHttpClientProvider;
   private javax.inject.Provider<RewardsConfig> pointsPathProvider;
   private javax.inject.Provider<PageConfig> welcomeHttpClientProvider;
   private javax.inject.Provider<LinkExpander> interceptorProvider;
   private javax.inject.Provider<LinkProcessor> databaseProvider;
   private javax.inject.Provider<PusherConfig> pusherAppKeyProvider;
   private javax.inject.Provider<PreOpenOperation> preOpenOperationProvider;
   /**
    * Typed as CallbackHost but filled by RefreshTokenDelegateFactory, and passed into many feature
    * factories below.
    */
   private javax.inject.Provider<CallbackHost> loginActivityProvider;
   private javax.inject.Provider<RefreshTokenApi> tokenServicePathProvider;
   private javax.inject.Provider<UserAgentHeader> applicationIdProvider;
   /**
    * The logout Task binding, built by ProvideAuthenticatorFactory from the app context,
    * navigation list, session controller and app.analytics tracker, the same four types
    * LogoutAction takes.
    */
   private javax.inject.Provider<Task> logoutCompleteActivityProvider;
   private javax.inject.Provider<AppOpenListener> contextProvider;
   private javax.inject.Provider<com.google.gson.Gson> gsonProvider;
   private javax.inject.Provider<NavigationList> guestNavigatorProvider;
   private javax.inject.Provider<Tracker> trackerProvider;
   private javax.inject.Provider<App> applicationProvider;
   private javax.inject.Provider<ParkingAnalytics> analyticsServiceProvider;
   private javax.inject.Provider<LinkAnalytics> linkAnalyticsProvider;
   private javax.inject.Provider<AppConfig> notificationClientServiceProvider;
   private javax.inject.Provider<PathConfig> mCacheFragmentProvider;
   private javax.inject.Provider<app.deeplink.Config> hubProvider;
   private javax.inject.Provider<LoyaltyConfig> parkingServiceProvider;
   private javax.inject.Provider<AppSettings> trackerServiceProvider;
   private javax.inject.Provider<MainNavigationDelegateFactory> migrationDelegateProvider;
   /**
    * Two PresenterFactory bindings exist: this one from ProvidePresenterFactoryFactory and
    * loginPresenterFactoryProvider from GuestNavigatorFactory; getIdentityConfig exposes only the
    * latter.
    */
   private javax.inject.Provider<PresenterFactory> guestPresenterFactoryProvider;
   private javax.inject.Provider<CountryRepository> formationDataProvider;
   private javax.inject.Provider<Context> appContextProvider;
   /**
    * Holds app.analytics.AnalyticsTracker, distinct from the app-package AnalyticsTracker behind
    * appStateProvider.
    */
   private javax.inject.Provider<app.analytics.AnalyticsTracker> analyticsProvider;
   private javax.inject.Provider<OkHttpClient> httpGatewayProvider;
   private javax.inject.Provider<AnalyticsTracker> appStateProvider;
   private javax.inject.Provider<PresenterFactory> loginPresenterFactoryProvider;
   private javax.inject.Provider<FormVisitor> accountServiceProvider;
   private javax.inject.Provider<SessionController> sessionProvider;
   private javax.inject.Provider<TrackerConfig> trackerConfigProvider;
   private javax.inject.Provider<VcsConfig> vcsClientProvider;
   private javax.inject.Provider<WebConfig> provideWebClientProvider;

   /**
    * Private so instances come only from AppComponentBuilder.build, which has already checked and
    * filled every module.
    */
   private AppComponentImpl(AppComponentImpl.AppComponentBuilder builder) {
      this.initialize(builder);
   }

   /**
    * Callers set an AppDataModule on the returned builder, then call build.
    */
   public static AppComponentImpl.AppComponentBuilder builder() {
      return new AppComponentImpl.AppComponentBuilder();
   }

   /**
    * Assignment order is a dependency order: a factory's create receives the current value of each
    * provider field, so a field read before it is assigned would be captured as null. For example
    * sessionProvider needs appContextProvider and formationDataProvider, so both are assigned just
    * above it.
    */
   private void initialize(final AppComponentImpl.AppComponentBuilder builder) {
      // DoubleCheck.provider caches the first value get() produces and returns it on every later
      // call, guarding creation with double-checked locking, so App is created at most once per
      // component.
      this.applicationProvider = dagger.internal.DoubleCheck.provider(AppFactory.create(builder.appModule));
      this.appContextProvider = dagger.internal.DoubleCheck.provider(ContextFactory.create(builder.appModule));
      // The CountryRepository, held in formationDataProvider, feeds the session controller here
      // and later the CallbackHost and identity Config.
      this.formationDataProvider = dagger.internal.DoubleCheck.provider(ProvideIdentityStoreFactory.create(builder.sessionModule));
      // Many later bindings take the session controller, from the navigation list and tracker
      // config to the logout Task and most feature configs, so it is set early.
      this.sessionProvider = dagger.internal.DoubleCheck.provider(ProvideSessionProviderFactory.create(
         builder.sessionModule, this.appContextProvider, this.formationDataProvider));
      // The NavigationList is made from the session controller, so sessionProvider must already be
      // set.
      this.guestNavigatorProvider = dagger.internal.DoubleCheck.provider(AppDelegateFactory.create(builder.appModule, this.sessionProvider));
      // One OkHttpClient per component; every network-facing factory below receives this same
      // provider, so getHttpClient and, for instance, the tracker config see the same client.
      this.httpGatewayProvider = dagger.internal.DoubleCheck.provider(OkHttpClientFactory.create(builder.appModule));
      // The builder field networkModule holds a TrackerModule; the module field names do not match
      // their types.
      this.trackerConfigProvider = dagger.internal.DoubleCheck.provider(TrackerConfigFactory.create(
         builder.networkModule, this.httpGatewayProvider, this.sessionProvider));
      this.trackerProvider = dagger.internal.DoubleCheck.provider(TrackerFactory.create(
         builder.appModule, this.appContextProvider, this.trackerConfigProvider));
      // getAppState's tracker is built from the dmp Tracker provider, so the chain is context and
      // tracker config, then Tracker, then AnalyticsTracker.
      this.appStateProvider = dagger.internal.DoubleCheck.provider(AppAnalyticsFactory.create(builder.appModule, this.trackerProvider));
      this.loginPresenterFactoryProvider = dagger.internal.DoubleCheck.provider(GuestNavigatorFactory.create(builder.sessionModule));
      // The identity FormVisitor behind getSessionStorage needs the navigation list and App, both
      // assigned above.
      this.accountServiceProvider = dagger.internal.DoubleCheck.provider(ProvideIdentityServiceFactory.create(
         builder.sessionModule, this.guestNavigatorProvider, this.applicationProvider));
      // storageModule is a LinkModule; it also supplies the link processor, link analytics and the
      // deep-link hub below.
      this.mCacheFragmentProvider = dagger.internal.DoubleCheck.provider(ProvideStorageFactory.create(
         builder.storageModule, this.appContextProvider));
      // Unlike the others, this provider is not wrapped in DoubleCheck, so no LinkExpander is
      // cached here; each get() goes straight to LinkExpanderFactory.
      this.interceptorProvider = LinkExpanderFactory.create(this.httpGatewayProvider);
      // The LinkProcessor combines the deep-link PathConfig with the link expander above; many
      // feature factories later take it as databaseProvider.
      this.databaseProvider = dagger.internal.DoubleCheck.provider(ProvideRequestFactory.create(
         builder.storageModule, this.mCacheFragmentProvider, this.interceptorProvider));
      this.migrationDelegateProvider = dagger.internal.DoubleCheck.provider(NavigationFactory.create(builder.appModule));
      this.guestPresenterFactoryProvider = dagger.internal.DoubleCheck.provider(ProvidePresenterFactoryFactory.create(builder.sessionModule));
      this.analyticsProvider = dagger.internal.DoubleCheck.provider(ProvideAnalyticsFactory.create(
         builder.sessionModule, this.trackerProvider));
      // The logout Task needs the navigation list, session and app.analytics tracker, so it comes
      // after all three; several feature factories below receive it.
      this.logoutCompleteActivityProvider = dagger.internal.DoubleCheck.provider(ProvideAuthenticatorFactory.create(
         builder.sessionModule,
         this.appContextProvider,
         this.guestNavigatorProvider,
         this.sessionProvider,
         this.analyticsProvider
      ));
      // This Gson instance is consumed in this component only by the refresh-token API factory.
      this.gsonProvider = dagger.internal.DoubleCheck.provider(ConfigFactory.create(builder.appModule));
      this.tokenServicePathProvider = dagger.internal.DoubleCheck.provider(RefreshTokenApiFactory.create(
         builder.appModule, this.httpGatewayProvider, this.gsonProvider));
      // UserAgentHeader depends only on the app context and is passed to the CallbackHost and
      // several feature configs.
      this.applicationIdProvider = dagger.internal.DoubleCheck.provider(UserAgentHeaderFactory.create(
         builder.appModule, this.appContextProvider));
      // The CallbackHost is assembled from the refresh-token API, app context, country repository
      // and user-agent header, and is handed to the articles, API client, identity, pusher, web,
      // notification center, rewards and parking factories.
      this.loginActivityProvider = dagger.internal.DoubleCheck.provider(RefreshTokenDelegateFactory.create(
         builder.appModule,
         this.tokenServicePathProvider,
         this.appContextProvider,
         this.formationDataProvider,
         this.applicationIdProvider
      ));
      // From here on each feature config is created only after every provider it receives is set;
      // the arguments are positional for each factory's create, so keep their order when adding
      // dependencies.
      this.articleHttpClientProvider = dagger.internal.DoubleCheck.provider(ArticlesFactory.create(
         builder.analyticsModule,
         this.trackerProvider,
         this.databaseProvider,
         this.sessionProvider,
         this.migrationDelegateProvider,
         this.loginPresenterFactoryProvider,
         this.guestPresenterFactoryProvider,
         this.httpGatewayProvider,
         this.logoutCompleteActivityProvider,
         this.loginActivityProvider
      ));
      // AppConfig, exposed by getNotificationService, comes from ApiClientFactory using the
      // locationModule field, which holds an ApiClientModule.
      this.notificationClientServiceProvider = dagger.internal.DoubleCheck.provider(ApiClientFactory.create(
         builder.locationModule,
         this.migrationDelegateProvider,
         this.httpGatewayProvider,
         this.sessionProvider,
         this.applicationIdProvider,
         this.logoutCompleteActivityProvider,
         this.databaseProvider,
         this.loginActivityProvider,
         this.loginPresenterFactoryProvider,
         this.trackerProvider
      ));
      // Unlike articles, which receive both presenter factories, the identity Config behind
      // getAuthManager receives only guestPresenterFactoryProvider.
      this.identityPathProvider = dagger.internal.DoubleCheck.provider(IdentityFactory.create(
         builder.sessionModule,
         this.analyticsProvider,
         this.accountServiceProvider,
         this.logoutCompleteActivityProvider,
         this.migrationDelegateProvider,
         this.guestPresenterFactoryProvider,
         this.formationDataProvider,
         this.httpGatewayProvider,
         this.loginActivityProvider,
         this.applicationIdProvider, this.applicationProvider
      ));
      // The welcome PageConfig comes from authModule, a WelcomeModule, and needs only the Tracker.
      this.welcomeHttpClientProvider = dagger.internal.DoubleCheck.provider(WelcomeFactory.create(
         builder.authModule, this.trackerProvider));
      // A single cached PreOpenOperation shared by the pusher config and the deep-link hub.
      this.preOpenOperationProvider = dagger.internal.DoubleCheck.provider(PreOpenOperationFactory.create(builder.appModule));
      // welcomeModule holds a PusherModule; this PusherConfig is what getPushHandler returns.
      this.pusherAppKeyProvider = dagger.internal.DoubleCheck.provider(PusherFactory.create(
         builder.welcomeModule,
         this.databaseProvider,
         this.trackerProvider,
         this.httpGatewayProvider,
         this.applicationIdProvider,
         this.loginActivityProvider,
         this.sessionProvider,
         this.preOpenOperationProvider, this.applicationProvider
      ));
      this.linkAnalyticsProvider = dagger.internal.DoubleCheck.provider(ProvideTrackerFactory.create(
         builder.storageModule, this.trackerProvider));
      // AppOpenListener derived from the App instance, used in this component only by the
      // deep-link hub below.
      this.contextProvider = dagger.internal.DoubleCheck.provider(AppComponentFactory.create(builder.appModule, this.applicationProvider));
      // The deep-link Config behind getPluginHub, built from link analytics, the app-open
      // listener, session, HTTP client, link processor and pre-open operation.
      this.hubProvider = dagger.internal.DoubleCheck.provider(ProvideRepositoryFactory.create(
         builder.storageModule,
         this.linkAnalyticsProvider,
         this.contextProvider,
         this.sessionProvider,
         this.httpGatewayProvider,
         this.databaseProvider,
         this.preOpenOperationProvider
      ));
      this.provideWebClientProvider = dagger.internal.DoubleCheck.provider(WebClientFactory.create(
         builder.webModule,
         this.migrationDelegateProvider,
         this.sessionProvider,
         this.loginActivityProvider,
         this.trackerProvider,
         this.httpGatewayProvider,
         this.applicationIdProvider,
         this.logoutCompleteActivityProvider,
         this.databaseProvider
      ));
      // VcsConfig needs only the session, HTTP client and Tracker.
      this.vcsClientProvider = dagger.internal.DoubleCheck.provider(VcsServiceFactory.create(
         builder.vcsModule,
         this.sessionProvider,
         this.httpGatewayProvider,
         this.trackerProvider
      ));
      // AppSettings, returned by getTracker, comes from MenuHandlerFactory on articlesModule,
      // which holds a NotificationModule.
      this.trackerServiceProvider = dagger.internal.DoubleCheck.provider(MenuHandlerFactory.create(
         builder.articlesModule, this.appContextProvider, this.sessionProvider));
      // The NotificationConfig behind getNewsConfig also uses articlesModule, so that one
      // NotificationModule instance serves two bindings.
      this.newsfeedHttpClientProvider = dagger.internal.DoubleCheck.provider(NotificationCenterFactory.create(
         builder.articlesModule,
         this.databaseProvider,
         this.httpGatewayProvider,
         this.loginActivityProvider,
         this.sessionProvider, this.applicationProvider
      ));
      this.pointsPathProvider = dagger.internal.DoubleCheck.provider(RewardsFactory.create(
         builder.rewardsModule,
         this.migrationDelegateProvider,
         this.httpGatewayProvider,
         this.sessionProvider,
         this.applicationIdProvider,
         this.logoutCompleteActivityProvider,
         this.loginActivityProvider,
         this.loginPresenterFactoryProvider,
         this.trackerProvider
      ));
      // ParkingAnalytics is created before the parking config because ParkingFactory receives its
      // provider as an argument.
      this.analyticsServiceProvider = dagger.internal.DoubleCheck.provider(AnalyticsFactory.create(
         builder.notificationModule, this.trackerProvider));
      // notificationModule holds a ServicesModule and supplies both ParkingAnalytics and the
      // LoyaltyConfig behind getParkingService.
      this.parkingServiceProvider = dagger.internal.DoubleCheck.provider(ParkingFactory.create(
         builder.notificationModule,
         this.databaseProvider,
         this.httpGatewayProvider,
         this.loginActivityProvider,
         this.sessionProvider,
         this.migrationDelegateProvider,
         this.logoutCompleteActivityProvider,
         this.analyticsServiceProvider, this.applicationProvider
      ));
   }

   /**
    * Each getter just calls get() on its provider; the first call creates the object, and repeated
    * calls return that same instance for the component's lifetime.
    */
   @Override
   public AnalyticsTracker getAppState() {
      return this.appStateProvider.get();
   }

   @Override
   public RewardsConfig getPointsConfig() {
      return this.pointsPathProvider.get();
   }

   @Override
   public ArticleApiConfig getArticleConfig() {
      return this.articleHttpClientProvider.get();
   }

   @Override
   public AppConfig getNotificationService() {
      return this.notificationClientServiceProvider.get();
   }

   @Override
   public LoyaltyConfig getParkingService() {
      return this.parkingServiceProvider.get();
   }

   @Override
   public PageConfig getWelcomeService() {
      return this.welcomeHttpClientProvider.get();
   }

   @Override
   public VcsConfig getVcsService() {
      return this.vcsClientProvider.get();
   }

   @Override
   public AppSettings getTracker() {
      return this.trackerServiceProvider.get();
   }

   @Override
   public SessionController getSessionProvider() {
      return this.sessionProvider.get();
   }

   @Override
   public FormVisitor getSessionStorage() {
      return this.accountServiceProvider.get();
   }

   @Override
   public Config getAuthManager() {
      return this.identityPathProvider.get();
   }

   @Override
   public app.deeplink.Config getPluginHub() {
      return this.hubProvider.get();
   }

   @Override
   public NotificationConfig getNewsConfig() {
      return this.newsfeedHttpClientProvider.get();
   }

   @Override
   public PusherConfig getPushHandler() {
      return this.pusherAppKeyProvider.get();
   }

   @Override
   public PresenterFactory getIdentityConfig() {
      return this.loginPresenterFactoryProvider.get();
   }

   /**
    * Comes from the same cached provider that the logout Task and identity service factories
    * receive, so all see one NavigationList.
    */
   @Override
   public NavigationList getNavigationList() {
      return this.guestNavigatorProvider.get();
   }

   @Override
   public OkHttpClient getHttpClient() {
      return this.httpGatewayProvider.get();
   }

   @Override
   public WebConfig getContentHandler() {
      return this.provideWebClientProvider.get();
   }

   /**
    * Collects the modules for the component; only appModule has a setter, so every other module is
    * always the default instance that build creates.
    */
   public static final class AppComponentBuilder {
      private AppDataModule appModule;
      private ArticlesModule analyticsModule;
      private RewardsModule rewardsModule;
      private TrackerModule networkModule;
      private IdentityModule sessionModule;
      private ApiModule vcsModule;
      private LinkModule storageModule;
      private ServicesModule notificationModule;
      private WebModule webModule;
      private ApiClientModule locationModule;
      private NotificationModule articlesModule;
      private WelcomeModule authModule;
      private PusherModule welcomeModule;

      private AppComponentBuilder() {
      }

      /**
       * A null module throws NullPointerException from checkNotNull at once rather than failing
       * later in build.
       */
      public AppComponentImpl.AppComponentBuilder setAppModule(AppDataModule appModule) {
         this.appModule = dagger.internal.Preconditions.checkNotNull(appModule);
         return this;
      }

      /**
       * appModule has no default, so building without setAppModule throws IllegalStateException
       * naming AppDataModule; each remaining null module is filled with a new instance before the
       * component, and thus every provider, is created.
       */
      public AppComponent build() {
         if (this.appModule == null) {
            throw new IllegalStateException(AppDataModule.class.getCanonicalName() + " must be set");
         }
         if (this.sessionModule == null) {
            this.sessionModule = new IdentityModule();
         }
         if (this.networkModule == null) {
            this.networkModule = new TrackerModule();
         }
         if (this.storageModule == null) {
            this.storageModule = new LinkModule();
         }
         if (this.analyticsModule == null) {
            this.analyticsModule = new ArticlesModule();
         }
         if (this.locationModule == null) {
            this.locationModule = new ApiClientModule();
         }
         if (this.authModule == null) {
            this.authModule = new WelcomeModule();
         }
         if (this.welcomeModule == null) {
            this.welcomeModule = new PusherModule();
         }
         if (this.webModule == null) {
            this.webModule = new WebModule();
         }
         if (this.vcsModule == null) {
            this.vcsModule = new ApiModule();
         }
         if (this.articlesModule == null) {
            this.articlesModule = new NotificationModule();
         }
         if (this.rewardsModule == null) {
            this.rewardsModule = new RewardsModule();
         }
         if (this.notificationModule == null) {
            this.notificationModule = new ServicesModule();
         }
         return new AppComponentImpl(this);
      }
   }
}
