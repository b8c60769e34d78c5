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
import loyalty.shared.app.components.navigation.main.delegate.MainNavigationDelegateFactory;
import offers.AppConfig;
import loyalty.shared.app.components.settings.store.AppSettings;

import m.x;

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
   private i.a.a<Config> identityPathProvider;
   private i.a.a<ArticleApiConfig> articleHttpClientProvider;
   private i.a.a<NotificationConfig> newsfeedHttpClientProvider;
   private i.a.a<RewardsConfig> pointsPathProvider;
   private i.a.a<PageConfig> welcomeHttpClientProvider;
   private i.a.a<LinkExpander> interceptorProvider;
   private i.a.a<LinkProcessor> databaseProvider;
   private i.a.a<PusherConfig> pusherAppKeyProvider;
   private i.a.a<PreOpenOperation> preOpenOperationProvider;
   private i.a.a<CallbackHost> loginActivityProvider;
   private i.a.a<RefreshTokenApi> tokenServicePathProvider;
   private i.a.a<UserAgentHeader> applicationIdProvider;
   private i.a.a<Task> logoutCompleteActivityProvider;
   private i.a.a<AppOpenListener> contextProvider;
   private i.a.a<f.e.c.f_2> gsonProvider;
   private i.a.a<NavigationList> guestNavigatorProvider;
   private i.a.a<Tracker> trackerProvider;
   private i.a.a<App> applicationProvider;
   private i.a.a<ParkingAnalytics> analyticsServiceProvider;
   private i.a.a<LinkAnalytics> linkAnalyticsProvider;
   private i.a.a<AppConfig> notificationClientServiceProvider;
   private i.a.a<PathConfig> mCacheFragmentProvider;
   private i.a.a<loyalty.shared.app.components.deeplink.Config> hubProvider;
   private i.a.a<LoyaltyConfig> parkingServiceProvider;
   private i.a.a<AppSettings> trackerServiceProvider;
   private i.a.a<MainNavigationDelegateFactory> migrationDelegateProvider;
   private i.a.a<PresenterFactory> guestPresenterFactoryProvider;
   private i.a.a<CountryRepository> formationDataProvider;
   private i.a.a<Context> appContextProvider;
   private i.a.a<loyalty.shared.app.components.analytics.events.AnalyticsTracker> analyticsProvider;
   private i.a.a<x> httpGatewayProvider;
   private i.a.a<AnalyticsTracker> appStateProvider;
   private i.a.a<PresenterFactory> loginPresenterFactoryProvider;
   private i.a.a<FormVisitor> accountServiceProvider;
   private i.a.a<SessionController> sessionProvider;
   private i.a.a<TrackerConfig> trackerConfigProvider;
   private i.a.a<VcsConfig> vcsClientProvider;
   private i.a.a<WebConfig> provideWebClientProvider;

   private AppComponentImpl(AppComponentImpl.AppComponentBuilder builder) {
      this.initialize(builder);
   }

   public static AppComponentImpl.AppComponentBuilder builder() {
      return new AppComponentImpl.AppComponentBuilder();
   }

   private void initialize(final AppComponentImpl.AppComponentBuilder builder) {
      this.applicationProvider = g.b.a.a(AppFactory.create(builder.appModule));
      this.appContextProvider = g.b.a.a(ContextFactory.create(builder.appModule));
      this.formationDataProvider = g.b.a.a(ProvideIdentityStoreFactory.create(builder.sessionModule));
      this.sessionProvider = g.b.a.a(ProvideSessionProviderFactory.create(
         builder.sessionModule, this.appContextProvider, this.formationDataProvider));
      this.guestNavigatorProvider = g.b.a.a(AppDelegateFactory.create(builder.appModule, this.sessionProvider));
      this.httpGatewayProvider = g.b.a.a(OkHttpClientFactory.create(builder.appModule));
      this.trackerConfigProvider = g.b.a.a(TrackerConfigFactory.create(
         builder.networkModule, this.httpGatewayProvider, this.sessionProvider));
      this.trackerProvider = g.b.a.a(TrackerFactory.create(
         builder.appModule, this.appContextProvider, this.trackerConfigProvider));
      this.appStateProvider = g.b.a.a(AppAnalyticsFactory.create(builder.appModule, this.trackerProvider));
      this.loginPresenterFactoryProvider = g.b.a.a(GuestNavigatorFactory.create(builder.sessionModule));
      this.accountServiceProvider = g.b.a.a(ProvideIdentityServiceFactory.create(
         builder.sessionModule, this.guestNavigatorProvider));
      this.mCacheFragmentProvider = g.b.a.a(ProvideStorageFactory.create(
         builder.storageModule, this.appContextProvider));
      this.interceptorProvider = LinkExpanderFactory.create(this.httpGatewayProvider);
      this.databaseProvider = g.b.a.a(ProvideRequestFactory.create(
         builder.storageModule, this.mCacheFragmentProvider, this.interceptorProvider));
      this.migrationDelegateProvider = g.b.a.a(NavigationFactory.create(builder.appModule));
      this.guestPresenterFactoryProvider = g.b.a.a(ProvidePresenterFactoryFactory.create(builder.sessionModule));
      this.analyticsProvider = g.b.a.a(ProvideAnalyticsFactory.create(
         builder.sessionModule, this.trackerProvider));
      this.logoutCompleteActivityProvider = g.b.a.a(ProvideAuthenticatorFactory.create(
         builder.sessionModule,
         this.appContextProvider,
         this.guestNavigatorProvider,
         this.sessionProvider,
         this.analyticsProvider
      ));
      this.gsonProvider = g.b.a.a(ConfigFactory.create(builder.appModule));
      this.tokenServicePathProvider = g.b.a.a(RefreshTokenApiFactory.create(
         builder.appModule, this.httpGatewayProvider, this.gsonProvider));
      this.applicationIdProvider = g.b.a.a(UserAgentHeaderFactory.create(
         builder.appModule, this.appContextProvider));
      this.loginActivityProvider = g.b.a.a(RefreshTokenDelegateFactory.create(
         builder.appModule,
         this.tokenServicePathProvider,
         this.appContextProvider,
         this.formationDataProvider,
         this.applicationIdProvider
      ));
      this.articleHttpClientProvider = g.b.a.a(ArticlesFactory.create(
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
      this.notificationClientServiceProvider = g.b.a.a(ApiClientFactory.create(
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
      this.identityPathProvider = g.b.a.a(IdentityFactory.create(
         builder.sessionModule,
         this.analyticsProvider,
         this.accountServiceProvider,
         this.logoutCompleteActivityProvider,
         this.migrationDelegateProvider,
         this.guestPresenterFactoryProvider,
         this.formationDataProvider,
         this.httpGatewayProvider,
         this.loginActivityProvider,
         this.applicationIdProvider
      ));
      this.welcomeHttpClientProvider = g.b.a.a(WelcomeFactory.create(
         builder.authModule, this.trackerProvider));
      this.preOpenOperationProvider = g.b.a.a(PreOpenOperationFactory.create(builder.appModule));
      this.pusherAppKeyProvider = g.b.a.a(PusherFactory.create(
         builder.welcomeModule,
         this.databaseProvider,
         this.trackerProvider,
         this.httpGatewayProvider,
         this.applicationIdProvider,
         this.loginActivityProvider,
         this.sessionProvider,
         this.preOpenOperationProvider
      ));
      this.linkAnalyticsProvider = g.b.a.a(ProvideTrackerFactory.create(
         builder.storageModule, this.trackerProvider));
      this.contextProvider = g.b.a.a(AppComponentFactory.create(builder.appModule, this.applicationProvider));
      this.hubProvider = g.b.a.a(ProvideRepositoryFactory.create(
         builder.storageModule,
         this.linkAnalyticsProvider,
         this.contextProvider,
         this.sessionProvider,
         this.httpGatewayProvider,
         this.databaseProvider,
         this.preOpenOperationProvider
      ));
      this.provideWebClientProvider = g.b.a.a(WebClientFactory.create(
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
      this.vcsClientProvider = g.b.a.a(VcsServiceFactory.create(
         builder.vcsModule,
         this.sessionProvider,
         this.httpGatewayProvider,
         this.trackerProvider
      ));
      this.trackerServiceProvider = g.b.a.a(MenuHandlerFactory.create(
         builder.articlesModule, this.appContextProvider, this.sessionProvider));
      this.newsfeedHttpClientProvider = g.b.a.a(NotificationCenterFactory.create(
         builder.articlesModule,
         this.databaseProvider,
         this.httpGatewayProvider,
         this.loginActivityProvider,
         this.sessionProvider
      ));
      this.pointsPathProvider = g.b.a.a(RewardsFactory.create(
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
      this.analyticsServiceProvider = g.b.a.a(AnalyticsFactory.create(
         builder.notificationModule, this.trackerProvider));
      this.parkingServiceProvider = g.b.a.a(ParkingFactory.create(
         builder.notificationModule,
         this.databaseProvider,
         this.httpGatewayProvider,
         this.loginActivityProvider,
         this.sessionProvider,
         this.migrationDelegateProvider,
         this.logoutCompleteActivityProvider,
         this.analyticsServiceProvider
      ));
   }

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
   public loyalty.shared.app.components.deeplink.Config getPluginHub() {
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

   @Override
   public NavigationList getNavigationList() {
      return this.guestNavigatorProvider.get();
   }

   @Override
   public x getHttpClient() {
      return this.httpGatewayProvider.get();
   }

   @Override
   public WebConfig getContentHandler() {
      return this.provideWebClientProvider.get();
   }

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

      public AppComponentImpl.AppComponentBuilder setAppModule(AppDataModule appModule) {
         this.appModule = g.b.d_2.a(appModule);
         return this;
      }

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
