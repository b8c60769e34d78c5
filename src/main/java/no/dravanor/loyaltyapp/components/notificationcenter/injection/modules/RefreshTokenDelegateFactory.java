/*
 * Supplies the refresh-token CallbackHost by reading it from a NotificationConfig through
 * ApplicationModule.provideRefreshTokenDelegate. The config arrives through a provider rather than
 * from the module's stored dependencies, so the delegate comes from whichever config that provider
 * yields.
 */
package no.dravanor.loyaltyapp.components.notificationcenter.injection.modules;

import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.notificationcenter.NotificationConfig;

public final class RefreshTokenDelegateFactory implements dagger.internal.Factory<CallbackHost> {
  private final ApplicationModule module;

  private final javax.inject.Provider<NotificationConfig> configProvider;

  public RefreshTokenDelegateFactory(ApplicationModule module,
      javax.inject.Provider<NotificationConfig> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public CallbackHost get() {
    CallbackHost result = module.provideRefreshTokenDelegate(configProvider.get());
    // A config whose delegate is null fails here; both repository factories take this CallbackHost
    // as an input.
    dagger.internal.Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static dagger.internal.Factory<CallbackHost> create(ApplicationModule module,
      javax.inject.Provider<NotificationConfig> configProvider) {
    return new RefreshTokenDelegateFactory(module, configProvider);
  }
}
