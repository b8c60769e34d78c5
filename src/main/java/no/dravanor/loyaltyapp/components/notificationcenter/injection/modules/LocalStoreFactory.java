package no.dravanor.loyaltyapp.components.notificationcenter.injection.modules;

import app.deeplink.matcher.LinkProcessor;

import no.dravanor.loyaltyapp.components.notificationcenter.NotificationConfig;

public final class LocalStoreFactory implements g.b.b<LinkProcessor> {
  private final RepositoryModule module;

  private final i.a.a<NotificationConfig> configProvider;

  public LocalStoreFactory(RepositoryModule module,
      i.a.a<NotificationConfig> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public LinkProcessor get() {
    LinkProcessor result = module.provideLocalStore(configProvider.get());
    g.b.d_2.b(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static g.b.b<LinkProcessor> create(RepositoryModule module,
      i.a.a<NotificationConfig> configProvider) {
    return new LocalStoreFactory(module, configProvider);
  }
}
