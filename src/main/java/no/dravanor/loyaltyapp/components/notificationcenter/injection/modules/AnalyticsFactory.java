package no.dravanor.loyaltyapp.components.notificationcenter.injection.modules;

import lib.shared.core.base.settings.app.AppSettings;

public final class AnalyticsFactory implements g.b.b<AppSettings> {
  private final ApplicationModule module;

  public AnalyticsFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public AppSettings get() {
    AppSettings result = module.provideAnalytics();
    g.b.d_2.b(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static g.b.b<AppSettings> create(ApplicationModule module) {
    return new AnalyticsFactory(module);
  }
}
