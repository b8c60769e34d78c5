/*
 * Supplies AppSettings by calling ApplicationModule.provideAnalytics on every get(); the static
 * create method just wraps the constructor.
 */
package no.dravanor.loyaltyapp.components.notificationcenter.injection.modules;

import app.common.AppSettings;

public final class AnalyticsFactory implements dagger.internal.Factory<AppSettings> {
  private final ApplicationModule module;

  public AnalyticsFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public AppSettings get() {
    AppSettings result = module.provideAnalytics();
    // A null from the module throws NullPointerException here, before it can reach whatever is
    // being injected.
    dagger.internal.Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static dagger.internal.Factory<AppSettings> create(ApplicationModule module) {
    return new AnalyticsFactory(module);
  }
}
