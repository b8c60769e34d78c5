/*
 * Supplies an InterestsManager by asking IdentityModule3.provideInterestsManager to build one from
 * an EventBus and an IdentityManager, each taken from its own provider. The constructor only
 * stores the module and the providers. They are read only inside get(), so each call pulls current
 * values from both providers and asks the module again. A null from the module becomes an
 * exception rather than a return value.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.interests.InterestsManager;
import org.greenrobot.eventbus.EventBus;

public final class EventBusRepositoryFactory implements Factory<InterestsManager> {
  private final IdentityModule3 module;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<IdentityManager> sessionProvider;

  public EventBusRepositoryFactory(IdentityModule3 module, Provider<EventBus> eventBusProvider,
      Provider<IdentityManager> sessionProvider) {
    this.module = module;
    this.eventBusProvider = eventBusProvider;
    this.sessionProvider = sessionProvider;
  }

  /**
   * The EventBus is fetched before the IdentityManager, matching the module's parameter order.
   * Preconditions.checkNotNull throws NullPointerException with the message below if the module
   * returns null.
   */
  @Override
  public InterestsManager get() {
    return Preconditions.checkNotNull(module.provideInterestsManager(eventBusProvider.get(), sessionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor, but callers see the result only as a Factory<InterestsManager>.
   */
  public static Factory<InterestsManager> create(IdentityModule3 module,
      Provider<EventBus> eventBusProvider, Provider<IdentityManager> sessionProvider) {
    return new EventBusRepositoryFactory(module, eventBusProvider, sessionProvider);
  }
}
