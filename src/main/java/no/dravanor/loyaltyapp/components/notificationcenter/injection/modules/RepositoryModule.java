/*
 * Turns injected inputs into the Notification Center's repositories, presenters, adapter and link
 * processor. Both repositories are built from the same three inputs: connectivity checker,
 * refresh-token delegate and Api. The center presenter combines both repositories with the config,
 * and the link processor is read straight from the config. Every parameter is null-checked through
 * the Kotlin runtime before use, so a missing input fails with its own argument name.
 */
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
    Intrinsics.checkNotNullParameter(config, "config");

    // No new object is made here: the link processor is returned as the config holds it.
    return config.getLinkProcessor();
  }

  public final LoyaltyClubSettingsRepository provideLoyaltyClubSettingsRepository(
      NetworkConnectivityChecker networkController,
      CallbackHost refreshTokenDelegate,
      Api api) {
    Intrinsics.checkNotNullParameter(networkController, "networkController");
    Intrinsics.checkNotNullParameter(refreshTokenDelegate, "refreshTokenDelegate");
    Intrinsics.checkNotNullParameter(api, "api");

    // A new repository is built on every call; nothing here caches it.
    return new LoyaltyClubSettingsRepository(networkController, refreshTokenDelegate, api);
  }

  public final NotificationAdapter provideSettings(NotificationConfig config) {
    Intrinsics.checkNotNullParameter(config, "config");

    // Only the config is supplied; the other constructor positions receive null or the fixed value
    // shown.
    return new NotificationAdapter(null, null, null, config, 6, null);
  }

  public final NotificationDetailsPresenter provideNotificationAdapter(NotificationsRepository repository) {
    Intrinsics.checkNotNullParameter(repository, "repository");

    // Returns a new NotificationDetailsPresenterImpl on each call.
    return new NotificationDetailsPresenterImpl();
  }

  public final NotificationCenterPresenter provideNotificationInteractor(NotificationsRepository repository,
      LoyaltyClubSettingsRepository loyaltyClubSettingsRepository,
      NotificationConfig config) {
    Intrinsics.checkNotNullParameter(repository, "repository");
    Intrinsics.checkNotNullParameter(loyaltyClubSettingsRepository, "loyaltyClubSettingsRepository");
    Intrinsics.checkNotNullParameter(config, "config");

    // The presenter receives exactly the instances the caller passed, in the order notifications
    // repository, loyalty settings repository, config.
    return new NotificationsPresenter(repository, loyaltyClubSettingsRepository, config);
  }

  public final NotificationsRepository provideNotificationsRepository(
      NetworkConnectivityChecker networkController,
      CallbackHost refreshTokenDelegate,
      Api api) {
    Intrinsics.checkNotNullParameter(networkController, "networkController");
    Intrinsics.checkNotNullParameter(refreshTokenDelegate, "refreshTokenDelegate");
    Intrinsics.checkNotNullParameter(api, "api");

    // Built the same way as the loyalty settings repository, from identical inputs, so both use
    // the same Api type.
    return new NotificationsRepository(networkController, refreshTokenDelegate, api);
  }
}
