package no.dravanor.loyaltyapp.components.notificationcenter.injection.modules;

import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.notificationcenter.NotificationConfig;

public final class RefreshTokenDelegateFactory implements g.b.b<CallbackHost> {
  private final ApplicationModule module;

  private final i.a.a<NotificationConfig> configProvider;

  public RefreshTokenDelegateFactory(ApplicationModule module,
      i.a.a<NotificationConfig> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public CallbackHost get() {
    CallbackHost result = module.provideRefreshTokenDelegate(configProvider.get());
    g.b.d_2.b(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static g.b.b<CallbackHost> create(ApplicationModule module,
      i.a.a<NotificationConfig> configProvider) {
    return new RefreshTokenDelegateFactory(module, configProvider);
  }
}
