/*
 * Supplies a MagicLinkContract by passing an IdentityService, an EventBus and a Config, each read
 * from its own provider, to IdentityModule3.provideLoginView. The providers are captured at
 * construction and read only inside get(), so the dependencies are resolved lazily and again on
 * every call.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.api.IdentityService;
import no.dravanor.loyaltyapp.components.identity.login.magiclink.MagicLinkContract;
import org.greenrobot.eventbus.EventBus;

public final class LoginProviderFactory implements Factory<MagicLinkContract> {
  private final IdentityModule3 module;

  private final Provider<IdentityService> apiProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Config> configProvider;

  public LoginProviderFactory(IdentityModule3 module, Provider<IdentityService> apiProvider,
      Provider<EventBus> eventBusProvider, Provider<Config> configProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.eventBusProvider = eventBusProvider;
    this.configProvider = configProvider;
  }

  /**
   * Arguments are fetched left to right (api, event bus, config) before the module runs. A null
   * from the module fails with NullPointerException rather than reaching the caller.
   */
  @Override
  public MagicLinkContract get() {
    return Preconditions.checkNotNull(module.provideLoginView(apiProvider.get(), eventBusProvider.get(), configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor, typed as Factory<MagicLinkContract>.
   */
  public static Factory<MagicLinkContract> create(IdentityModule3 module,
      Provider<IdentityService> apiProvider, Provider<EventBus> eventBusProvider,
      Provider<Config> configProvider) {
    return new LoginProviderFactory(module, apiProvider, eventBusProvider, configProvider);
  }
}
