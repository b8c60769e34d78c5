/*
 * Supplies a VerifyChannelPresenter by passing a VerifyChannelInteractor, an EventBus and a Config
 * to ActivityModule2.provideVerifyChannelPresenter. Providers are stored at construction and
 * resolved only inside get(), once per call. A null result is turned into a NullPointerException.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.verifychannel.VerifyChannelInteractor;
import no.dravanor.loyaltyapp.components.identity.verifychannel.VerifyChannelPresenter;

public final class VerifyChannelFactory implements Factory<VerifyChannelPresenter> {
  /**
   * An ActivityModule2, whereas most factories in this package use IdentityModule3 or
   * IdentityModule4. The caller supplies it.
   */
  private final ActivityModule2 module;

  private final Provider<VerifyChannelInteractor> interactorProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Config> configProvider;

  public VerifyChannelFactory(ActivityModule2 module,
      Provider<VerifyChannelInteractor> interactorProvider, Provider<EventBus> eventBusProvider,
      Provider<Config> configProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.eventBusProvider = eventBusProvider;
    this.configProvider = configProvider;
  }

  @Override
  public VerifyChannelPresenter get() {
    // The interactor is resolved first, then the bus and the config, following the module method's
    // parameter order.
    return Preconditions.checkNotNull(module.provideVerifyChannelPresenter(interactorProvider.get(), eventBusProvider.get(), configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor, typed as Factory<VerifyChannelPresenter>.
   */
  public static Factory<VerifyChannelPresenter> create(ActivityModule2 module,
      Provider<VerifyChannelInteractor> interactorProvider, Provider<EventBus> eventBusProvider,
      Provider<Config> configProvider) {
    return new VerifyChannelFactory(module, interactorProvider, eventBusProvider, configProvider);
  }
}
