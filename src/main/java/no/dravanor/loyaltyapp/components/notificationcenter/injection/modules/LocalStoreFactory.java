/*
 * Supplies a LinkProcessor by asking the config provider for a NotificationConfig and passing it
 * to RepositoryModule.provideLocalStore, which returns that config's link processor. Nothing is
 * stored besides the module and provider, so each get() repeats the lookup.
 */
package no.dravanor.loyaltyapp.components.notificationcenter.injection.modules;

import app.deeplink.matcher.LinkProcessor;

import no.dravanor.loyaltyapp.components.notificationcenter.NotificationConfig;

public final class LocalStoreFactory implements dagger.internal.Factory<LinkProcessor> {
  private final RepositoryModule module;

  private final javax.inject.Provider<NotificationConfig> configProvider;

  public LocalStoreFactory(RepositoryModule module,
      javax.inject.Provider<NotificationConfig> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public LinkProcessor get() {
    LinkProcessor result = module.provideLocalStore(configProvider.get());
    // Both a null config and a config without a link processor end in an exception: the first
    // inside provideLocalStore, the second here.
    dagger.internal.Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static dagger.internal.Factory<LinkProcessor> create(RepositoryModule module,
      javax.inject.Provider<NotificationConfig> configProvider) {
    return new LocalStoreFactory(module, configProvider);
  }
}
