/*
 * Supplies a MagicLinkEmailPresenter by combining an EventBus, a MagicLinkContract and a
 * MagicLinkStorage through ActivityModule2.provideMagicLinkEmailPresenter. The three providers are
 * stored unresolved and are queried only inside get(). Each call therefore reads them again before
 * the module method runs.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.login.magiclink.MagicLinkContract;
import no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkEmailPresenter;
import no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkStorage;

import org.greenrobot.eventbus.EventBus;

public final class MagicLinkManagerFactory implements Factory<MagicLinkEmailPresenter> {
  private final ActivityModule2 module;

  private final Provider<EventBus> eventBus;

  private final Provider<MagicLinkContract> loginTokenStore;

  /**
   * MagicLinkStorage is the same type that MagicLinkClientFactory in this package produces through
   * IdentityModule3.provideMagicLinkService.
   */
  private final Provider<MagicLinkStorage> magicLinkClient;

  public MagicLinkManagerFactory(ActivityModule2 module, Provider<EventBus> eventBus,
      Provider<MagicLinkContract> loginTokenStore, Provider<MagicLinkStorage> magicLinkClient) {
    this.module = module;
    this.eventBus = eventBus;
    this.loginTokenStore = loginTokenStore;
    this.magicLinkClient = magicLinkClient;
  }

  @Override
  public MagicLinkEmailPresenter get() {
    // The providers are read left to right, first the event bus, then the contract, then the
    // storage. A null presenter is rejected with a NullPointerException.
    return
        Preconditions.checkNotNull(module.provideMagicLinkEmailPresenter(eventBus.get(), loginTokenStore.get(), magicLinkClient.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MagicLinkEmailPresenter> create(ActivityModule2 module,
      Provider<EventBus> eventBus, Provider<MagicLinkContract> loginTokenStore,
      Provider<MagicLinkStorage> magicLinkClient) {
    return new MagicLinkManagerFactory(module, eventBus, loginTokenStore, magicLinkClient);
  }
}
