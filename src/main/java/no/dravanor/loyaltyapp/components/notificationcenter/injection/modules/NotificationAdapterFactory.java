package no.dravanor.loyaltyapp.components.notificationcenter.injection.modules;

import no.dravanor.loyaltyapp.components.notificationcenter.NotificationDetailsPresenter;
import no.dravanor.loyaltyapp.components.notificationcenter.api.repository.NotificationsRepository;

public final class NotificationAdapterFactory implements g.b.b<NotificationDetailsPresenter> {
  private final RepositoryModule module;

  private final i.a.a<NotificationsRepository> repositoryProvider;

  public NotificationAdapterFactory(RepositoryModule module,
      i.a.a<NotificationsRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NotificationDetailsPresenter get() {
    NotificationDetailsPresenter result = module.provideNotificationAdapter(repositoryProvider.get());
    g.b.d_2.b(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static g.b.b<NotificationDetailsPresenter> create(
      RepositoryModule module, i.a.a<NotificationsRepository> repositoryProvider) {
    return new NotificationAdapterFactory(module, repositoryProvider);
  }
}
