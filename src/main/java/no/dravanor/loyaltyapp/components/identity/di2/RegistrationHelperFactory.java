package no.dravanor.loyaltyapp.components.identity.di2;

import g.b.b;
import g.b.d_2;
import i.a.a;
import no.dravanor.loyaltyapp.components.identity.registration.RegistrationPresenter;
import org.greenrobot.eventbus.c_2;

public final class RegistrationHelperFactory implements b<RegistrationPresenter> {
   private final IdentityModule4 module;
   private final a<c_2> eventBusProvider;

   public RegistrationHelperFactory(IdentityModule4 module, a<c_2> eventBusProvider) {
      this.module = module;
      this.eventBusProvider = eventBusProvider;
   }

   public static b<RegistrationPresenter> create(IdentityModule4 module, a<c_2> eventBusProvider) {
      return new RegistrationHelperFactory(module, eventBusProvider);
   }

   @Override
   public RegistrationPresenter get() {
      RegistrationPresenter presenter = this.module.createRegistrationPresenter(this.eventBusProvider.get());
      d_2.b(presenter, "Cannot return null from a non-@Nullable @Provides method");
      return presenter;
   }
}
