package no.dravanor.loyaltyapp.components.notificationcenter.injection.modules;

import kotlin.jvm.internal.Intrinsics;

import app.deeplink.matcher.LinkProcessor;

import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.networking2.NetworkConnectivityChecker;
import no.dravanor.loyaltyapp.components.notificationcenter.NotificationAdapter;
import no.dravanor.loyaltyapp.components.notificationcenter.NotificationCenterPresenter;
import no.dravanor.loyaltyapp.components.notificationcenter.NotificationConfig;
import no.dravanor.loyaltyapp.components.notificationcenter.NotificationDetailsPresenter;
import no.dravanor.loyaltyapp.components.notificationcenter.NotificationDetailsPresenterImpl;
import no.dravanor.loyaltyapp.components.notificationcenter.NotificationsPresenter;
import no.dravanor.loyaltyapp.components.notificationcenter.api.Api;
import no.dravanor.loyaltyapp.components.notificationcenter.api.repository.LoyaltyClubSettingsRepository;
import no.dravanor.loyaltyapp.components.notificationcenter.api.repository.NotificationsRepository;

public final class RepositoryModule {
  public final LinkProcessor provideLocalStore(NotificationConfig config) {
    l_2.f(config, "config");

    return config.getLinkProcessor();
  }

  public final LoyaltyClubSettingsRepository provideLoyaltyClubSettingsRepository(
      NetworkConnectivityChecker networkController,
      CallbackHost refreshTokenDelegate,
      Api api) {
    l_2.f(networkController, "networkController");
    l_2.f(refreshTokenDelegate, "refreshTokenDelegate");
    l_2.f(api, "api");

    return new LoyaltyClubSettingsRepository(networkController, refreshTokenDelegate, api);
  }

  public final NotificationAdapter provideSettings(NotificationConfig config) {
    l_2.f(config, "config");

    return new NotificationAdapter(null, null, null, config, 6, null);
  }

  public final NotificationDetailsPresenter provideNotificationAdapter(NotificationsRepository repository) {
    l_2.f(repository, "repository");

    return new NotificationDetailsPresenterImpl();
  }

  public final NotificationCenterPresenter provideNotificationInteractor(NotificationsRepository repository,
      LoyaltyClubSettingsRepository loyaltyClubSettingsRepository,
      NotificationConfig config) {
    l_2.f(repository, "repository");
    l_2.f(loyaltyClubSettingsRepository, "loyaltyClubSettingsRepository");
    l_2.f(config, "config");

    return new NotificationsPresenter(repository, loyaltyClubSettingsRepository, config);
  }

  public final NotificationsRepository provideNotificationsRepository(
      NetworkConnectivityChecker networkController,
      CallbackHost refreshTokenDelegate,
      Api api) {
    l_2.f(networkController, "networkController");
    l_2.f(refreshTokenDelegate, "refreshTokenDelegate");
    l_2.f(api, "api");

    return new NotificationsRepository(networkController, refreshTokenDelegate, api);
  }
}
