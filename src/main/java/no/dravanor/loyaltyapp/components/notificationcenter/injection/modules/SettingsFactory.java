/*
 * Supplies a NotificationAdapter by passing a NotificationConfig from its provider to
 * RepositoryModule.provideSettings, which constructs the adapter around that config.
 */
package no.dravanor.loyaltyapp.components.notificationcenter.injection.modules;

import no.dravanor.loyaltyapp.components.notificationcenter.NotificationAdapter;
import no.dravanor.loyaltyapp.components.notificationcenter.NotificationConfig;

public final class SettingsFactory implements dagger.internal.Factory<NotificationAdapter> {
  private final RepositoryModule module;

  private final javax.inject.Provider<NotificationConfig> configProvider;

  public SettingsFactory(RepositoryModule module, javax.inject.Provider<NotificationConfig> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public NotificationAdapter get() {
    NotificationAdapter result = module.provideSettings(configProvider.get());
    // The module always constructs a new object, so this check passes whenever the config provider
    // and the constructor succeed; each get() gives a separate adapter.
    dagger.internal.Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static dagger.internal.Factory<NotificationAdapter> create(RepositoryModule module,
      javax.inject.Provider<NotificationConfig> configProvider) {
    return new SettingsFactory(module, configProvider);
  }
}
