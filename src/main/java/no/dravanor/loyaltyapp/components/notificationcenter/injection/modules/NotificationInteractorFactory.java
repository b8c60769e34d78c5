package no.dravanor.loyaltyapp.components.notificationcenter.injection.modules;

import no.dravanor.loyaltyapp.components.notificationcenter.NotificationCenterPresenter;
import no.dravanor.loyaltyapp.components.notificationcenter.NotificationConfig;
import no.dravanor.loyaltyapp.components.notificationcenter.api.repository.LoyaltyClubSettingsRepository;
import no.dravanor.loyaltyapp.components.notificationcenter.api.repository.NotificationsRepository;

public final class NotificationInteractorFactory implements g.b.b<NotificationCenterPresenter> {
  private final RepositoryModule module;

  private final i.a.a<NotificationsRepository> repositoryProvider;

  private final i.a.a<LoyaltyClubSettingsRepository> loyaltyProvider;

  private final i.a.a<NotificationConfig> configProvider;

  public NotificationInteractorFactory(RepositoryModule module,
      i.a.a<NotificationsRepository> repositoryProvider,
      i.a.a<LoyaltyClubSettingsRepository> loyaltyProvider,
      i.a.a<NotificationConfig> configProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.loyaltyProvider = loyaltyProvider;
    this.configProvider = configProvider;
  }

  @Override
  public NotificationCenterPresenter get() {
    NotificationCenterPresenter result = module.provideNotificationInteractor(repositoryProvider.get(), loyaltyProvider.get(), configProvider.get());
    g.b.d_2.b(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static g.b.b<NotificationCenterPresenter> create(
      RepositoryModule module, i.a.a<NotificationsRepository> repositoryProvider,
      i.a.a<LoyaltyClubSettingsRepository> loyaltyProvider,
      i.a.a<NotificationConfig> configProvider) {
    return new NotificationInteractorFactory(module, repositoryProvider, loyaltyProvider, configProvider);
  }
}
