/*
 * Assembles the NotificationCenterPresenter from the two repositories and the NotificationConfig.
 * Each get() takes one value from each provider, and RepositoryModule null-checks all three before
 * constructing a NotificationsPresenter, which is returned as a NotificationCenterPresenter. The
 * repository types are the ones the repository factories here build from the Api, the connectivity
 * checker and the refresh-token delegate.
 */
package no.dravanor.loyaltyapp.components.notificationcenter.injection.modules;

import no.dravanor.loyaltyapp.components.notificationcenter.NotificationCenterPresenter;
import no.dravanor.loyaltyapp.components.notificationcenter.NotificationConfig;
import no.dravanor.loyaltyapp.components.notificationcenter.api.repository.LoyaltyClubSettingsRepository;
import no.dravanor.loyaltyapp.components.notificationcenter.api.repository.NotificationsRepository;

public final class NotificationInteractorFactory implements dagger.internal.Factory<NotificationCenterPresenter> {
  private final RepositoryModule module;

  private final javax.inject.Provider<NotificationsRepository> repositoryProvider;

  private final javax.inject.Provider<LoyaltyClubSettingsRepository> loyaltyProvider;

  private final javax.inject.Provider<NotificationConfig> configProvider;

  public NotificationInteractorFactory(RepositoryModule module,
      javax.inject.Provider<NotificationsRepository> repositoryProvider,
      javax.inject.Provider<LoyaltyClubSettingsRepository> loyaltyProvider,
      javax.inject.Provider<NotificationConfig> configProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.loyaltyProvider = loyaltyProvider;
    this.configProvider = configProvider;
  }

  @Override
  public NotificationCenterPresenter get() {
    // Arguments are fetched left to right: the notifications repository, then the loyalty settings
    // repository, then the config; the first provider to throw stops the rest.
    NotificationCenterPresenter result = module.provideNotificationInteractor(repositoryProvider.get(), loyaltyProvider.get(), configProvider.get());
    dagger.internal.Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static dagger.internal.Factory<NotificationCenterPresenter> create(
      RepositoryModule module, javax.inject.Provider<NotificationsRepository> repositoryProvider,
      javax.inject.Provider<LoyaltyClubSettingsRepository> loyaltyProvider,
      javax.inject.Provider<NotificationConfig> configProvider) {
    return new NotificationInteractorFactory(module, repositoryProvider, loyaltyProvider, configProvider);
  }
}
