/*
 * Supplies a NotificationDetailsPresenter through RepositoryModule.provideNotificationAdapter,
 * passing it a NotificationsRepository from the repository provider. The module null-checks that
 * repository and then returns a new NotificationDetailsPresenterImpl, so each get() yields a
 * separate presenter.
 */
package no.dravanor.loyaltyapp.components.notificationcenter.injection.modules;

import no.dravanor.loyaltyapp.components.notificationcenter.NotificationDetailsPresenter;
import no.dravanor.loyaltyapp.components.notificationcenter.api.repository.NotificationsRepository;

public final class NotificationAdapterFactory implements dagger.internal.Factory<NotificationDetailsPresenter> {
  private final RepositoryModule module;

  private final javax.inject.Provider<NotificationsRepository> repositoryProvider;

  public NotificationAdapterFactory(RepositoryModule module,
      javax.inject.Provider<NotificationsRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NotificationDetailsPresenter get() {
    // A null repository fails inside the module before any presenter is created, so the null check
    // below never sees that case.
    NotificationDetailsPresenter result = module.provideNotificationAdapter(repositoryProvider.get());
    dagger.internal.Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static dagger.internal.Factory<NotificationDetailsPresenter> create(
      RepositoryModule module, javax.inject.Provider<NotificationsRepository> repositoryProvider) {
    return new NotificationAdapterFactory(module, repositoryProvider);
  }
}
