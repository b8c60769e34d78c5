/*
 * Supplies NotificationConfig from ApplicationModule.provideConfig, which reads it from the
 * application's NotificationCenterDependencies; several factories here take this type as an input.
 */
package no.dravanor.loyaltyapp.components.notificationcenter.injection.modules;

import no.dravanor.loyaltyapp.components.notificationcenter.NotificationConfig;

public final class ConfigFactory implements dagger.internal.Factory<NotificationConfig> {
  private final ApplicationModule module;

  public ConfigFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public NotificationConfig get() {
    NotificationConfig result = module.provideConfig();
    // A null config from the application fails here with NullPointerException.
    dagger.internal.Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static dagger.internal.Factory<NotificationConfig> create(ApplicationModule module) {
    return new ConfigFactory(module);
  }
}
