package no.dravanor.loyaltyapp.components.notificationcenter.injection.modules;

import no.dravanor.loyaltyapp.components.notificationcenter.NotificationAdapter;
import no.dravanor.loyaltyapp.components.notificationcenter.NotificationConfig;

public final class SettingsFactory implements g.b.b<NotificationAdapter> {
  private final RepositoryModule module;

  private final i.a.a<NotificationConfig> configProvider;

  public SettingsFactory(RepositoryModule module, i.a.a<NotificationConfig> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public NotificationAdapter get() {
    NotificationAdapter result = module.provideSettings(configProvider.get());
    g.b.d_2.b(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static g.b.b<NotificationAdapter> create(RepositoryModule module,
      i.a.a<NotificationConfig> configProvider) {
    return new SettingsFactory(module, configProvider);
  }
}
