package no.dravanor.loyaltyapp.components.notificationcenter.injection.modules;

import no.dravanor.loyaltyapp.components.notificationcenter.NotificationConfig;

public final class ConfigFactory implements g.b.b<NotificationConfig> {
  private final ApplicationModule module;

  public ConfigFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public NotificationConfig get() {
    NotificationConfig result = module.provideConfig();
    g.b.d_2.b(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static g.b.b<NotificationConfig> create(ApplicationModule module) {
    return new ConfigFactory(module);
  }
}
