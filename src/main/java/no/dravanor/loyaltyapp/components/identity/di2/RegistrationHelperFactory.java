/*
 * Supplies RegistrationPresenter to the dependency graph: each get() resolves the EventBus, hands
 * it to IdentityModule4.createRegistrationPresenter, and throws NullPointerException if the module
 * returns null.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.registration.RegistrationPresenter;
import org.greenrobot.eventbus.EventBus;

public final class RegistrationHelperFactory implements Factory<RegistrationPresenter> {
   private final IdentityModule4 module;
   private final Provider<EventBus> eventBusProvider;

   public RegistrationHelperFactory(IdentityModule4 module, Provider<EventBus> eventBusProvider) {
      this.module = module;
      this.eventBusProvider = eventBusProvider;
   }

   public static Factory<RegistrationPresenter> create(IdentityModule4 module, Provider<EventBus> eventBusProvider) {
      return new RegistrationHelperFactory(module, eventBusProvider);
   }

   @Override
   public RegistrationPresenter get() {
      // The EventBus provider is called on every get(), so whether successive presenters share one
      // bus depends on how that provider is scoped.
      RegistrationPresenter presenter = this.module.createRegistrationPresenter(this.eventBusProvider.get());
      Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
      return presenter;
   }
}
