/*
 * Builds the per-screen object graph on top of an app-wide ComponentDependencies holder and a
 * RepositoryModule. initialize first bridges the holder's four objects into providers and builds
 * the repository providers from them. It then builds the presenters and the members injectors that
 * the interface methods delegate to. No provider here is wrapped in a caching provider, so each
 * get or inject call runs its factory again, and whether that yields shared objects depends on
 * those factories and on the holder.
 */
package no.dravanor.loyaltyapp.components.notificationcenter.injection.component;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.networking2.NetworkConnectivityChecker;
import no.dravanor.loyaltyapp.components.notificationcenter.NotificationCenterActivity;
import no.dravanor.loyaltyapp.components.notificationcenter.NotificationCenterDetailsActivity;
import no.dravanor.loyaltyapp.components.notificationcenter.NotificationCenterPresenter;
import no.dravanor.loyaltyapp.components.notificationcenter.api.Api;
import no.dravanor.loyaltyapp.components.notificationcenter.api.repository.LoyaltyClubSettingsRepository;
import no.dravanor.loyaltyapp.components.notificationcenter.api.repository.NotificationsRepository;
import no.dravanor.loyaltyapp.components.notificationcenter.injection.modules.ActivityModule;
import no.dravanor.loyaltyapp.components.notificationcenter.injection.modules.LocalStoreFactory;
import no.dravanor.loyaltyapp.components.notificationcenter.injection.modules.LoyaltyClubSettingsRepositoryFactory;
import no.dravanor.loyaltyapp.components.notificationcenter.injection.modules.NotificationAdapterFactory;
import no.dravanor.loyaltyapp.components.notificationcenter.injection.modules.NotificationInteractorFactory;
import no.dravanor.loyaltyapp.components.notificationcenter.injection.modules.NotificationsRepositoryFactory;
import no.dravanor.loyaltyapp.components.notificationcenter.injection.modules.RepositoryModule;
import no.dravanor.loyaltyapp.components.notificationcenter.injection.modules.SettingsFactory;
import no.dravanor.loyaltyapp.components.notificationcenter.NotificationAdapter;
import no.dravanor.loyaltyapp.components.notificationcenter.NotificationCenterActivityInjector;
import no.dravanor.loyaltyapp.components.notificationcenter.NotificationCenterDetailsActivityInjector;
import no.dravanor.loyaltyapp.components.notificationcenter.NotificationCenterMembersInjector;
import no.dravanor.loyaltyapp.components.notificationcenter.NotificationConfig;
import no.dravanor.loyaltyapp.components.notificationcenter.NotificationDetailsPresenter;
import no.dravanor.loyaltyapp.components.notificationcenter.NotificationsLifecycleTracker;

public final class NotificationCenterScreenComponent implements NotificationCenterComponent {
  private MembersInjector<NotificationCenterActivity> notificationCenterActivityInjector;

  private MembersInjector<NotificationCenterDetailsActivity> notificationDetailsActivityInjector;

  private MembersInjector<NotificationsLifecycleTracker> notificationsInjector;

  private javax.inject.Provider<NotificationCenterPresenter> presenterProvider;

  private javax.inject.Provider<NotificationAdapter> settingsProvider;

  private javax.inject.Provider<NotificationDetailsPresenter> eventsProvider;

  private javax.inject.Provider<NotificationConfig> configProvider;

  private javax.inject.Provider<app.deeplink.matcher.LinkProcessor> contextProvider;

  private javax.inject.Provider<NetworkConnectivityChecker> networkControllerProvider;

  private javax.inject.Provider<CallbackHost> refreshTokenDelegateProvider;

  private javax.inject.Provider<Api> apiProvider;

  private javax.inject.Provider<NotificationsRepository> notificationsRepositoryProvider;

  private javax.inject.Provider<LoyaltyClubSettingsRepository> loyaltyClubSettingsRepositoryProvider;

  private NotificationCenterScreenComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once from the constructor, and each create call captures the current value of the
   * provider fields passed, so this order is required. Config must come before the settings and
   * activity injectors, the four holder bridges before both repositories, and both repositories
   * before the presenter.
   */
  private void initialize(final Builder builder) {
    // Bridges the holder's config into this graph; the holder is captured when the provider is
    // built, and its getConfig runs on every get.
    this.configProvider = new Factory<NotificationConfig>() {
      private final ComponentDependencies holder = builder.holder;

      @Override
      public NotificationConfig get() {
        NotificationConfig config = holder.getConfig();
        // A null from the holder throws NullPointerException with this message instead of
        // spreading into the screen objects.
        Preconditions.checkNotNull(config, "Cannot return null from a non-@Nullable component method");
        return config;
      }
    };
    this.settingsProvider = SettingsFactory.create(builder.appModule, this.configProvider);
    // The main activity's injector receives config and the NotificationAdapter provider.
    this.notificationCenterActivityInjector = NotificationCenterActivityInjector.create(this.configProvider, this.settingsProvider);
    this.contextProvider = LocalStoreFactory.create(builder.appModule, this.configProvider);
    // The details activity injector pairs config with the LinkProcessor provider from
    // LocalStoreFactory.
    this.notificationDetailsActivityInjector = NotificationCenterDetailsActivityInjector.create(this.configProvider, this.contextProvider);
    // Uses the same bridging pattern as config: fetch from the holder on each get and reject null.
    // When the holder is a DaggerNotificationCenterComponent, these getters return the same cached
    // instances each time.
    this.networkControllerProvider = new Factory<NetworkConnectivityChecker>() {
      private final ComponentDependencies holder = builder.holder;

      @Override
      public NetworkConnectivityChecker get() {
        NetworkConnectivityChecker networkController = holder.getNetworkController();
        Preconditions.checkNotNull(networkController, "Cannot return null from a non-@Nullable component method");
        return networkController;
      }
    };
    this.refreshTokenDelegateProvider = new Factory<CallbackHost>() {
      private final ComponentDependencies holder = builder.holder;

      @Override
      public CallbackHost get() {
        CallbackHost refreshTokenDelegate = holder.getRefreshTokenDelegate();
        Preconditions.checkNotNull(refreshTokenDelegate, "Cannot return null from a non-@Nullable component method");
        return refreshTokenDelegate;
      }
    };
    this.apiProvider = new Factory<Api>() {
      private final ComponentDependencies holder = builder.holder;

      @Override
      public Api get() {
        Api api = holder.getApi();
        Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable component method");
        return api;
      }
    };
    // Both repositories are built from the same three bridges, so they share the holder's network
    // checker, CallbackHost and Api whenever the holder caches them.
    this.notificationsRepositoryProvider = NotificationsRepositoryFactory.create(builder.appModule, this.networkControllerProvider, this.refreshTokenDelegateProvider, this.apiProvider);
    // The fragment injector gets the repository provider rather than an instance, so each
    // injection asks the provider again.
    this.notificationsInjector = NotificationCenterMembersInjector.create(this.notificationsRepositoryProvider);
    this.loyaltyClubSettingsRepositoryProvider = LoyaltyClubSettingsRepositoryFactory.create(builder.appModule, this.networkControllerProvider, this.refreshTokenDelegateProvider, this.apiProvider);
    // The presenter needs both repositories plus config, so this line must come after both
    // repository lines.
    this.presenterProvider = NotificationInteractorFactory.create(builder.appModule, this.notificationsRepositoryProvider, this.loyaltyClubSettingsRepositoryProvider, this.configProvider);
    this.eventsProvider = NotificationAdapterFactory.create(builder.appModule, this.notificationsRepositoryProvider);
  }

  @Override
  public NotificationDetailsPresenter getEvents() {
    // Each call goes to the provider again, so two calls need not return the same presenter.
    return eventsProvider.get();
  }

  @Override
  public NotificationCenterPresenter getPresenter() {
    return presenterProvider.get();
  }

  @Override
  public void injectDetailsActivity(NotificationCenterDetailsActivity activity) {
    // Fills the activity's injectable fields using the config and LinkProcessor providers captured
    // in initialize.
    notificationDetailsActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectNotificationsFragment(NotificationsLifecycleTracker notificationCenterNotificationsFragment) {
    notificationsInjector.injectMembers(notificationCenterNotificationsFragment);
  }

  @Override
  public void injectActivity(NotificationCenterActivity activity) {
    notificationCenterActivityInjector.injectMembers(activity);
  }

  /**
   * Collects the holder before build; the RepositoryModule has no setter and is always created by
   * build.
   */
  public static final class Builder {
    private ComponentDependencies holder;

    private RepositoryModule appModule;

    private Builder() {
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder setDeprecatedModule(ActivityModule deprecatedModule) {
      Preconditions.checkNotNull(deprecatedModule);
      return this;
    }

    /**
     * Required: the holder supplies config, network checker, CallbackHost and Api; null is
     * rejected here.
     */
    public Builder setComponentHolder(ComponentDependencies componentHolder) {
      Preconditions.checkNotNull(componentHolder);
      this.holder = componentHolder;
      return this;
    }

    public NotificationCenterComponent build() {
      if (appModule == null) {
        this.appModule = new RepositoryModule();
      }
      // build throws an IllegalStateException naming ComponentDependencies when no holder was set.
      if (holder == null) {
        throw new IllegalStateException(ComponentDependencies.class.getCanonicalName() + " must be set");
      }
      return new NotificationCenterScreenComponent(this);
    }
  }
}
