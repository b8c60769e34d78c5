package no.dravanor.loyaltyapp.components.identity.di2;

import g.b.b;
import g.b.d_2;
import i.a.a;
import loyalty.core.shared.base.analytics.tracking.AnalyticsTracker;
import no.dravanor.loyaltyapp.components.identity.api.IdentityService;
import no.dravanor.loyaltyapp.components.identity.login.flow.MemberCheck;
import no.dravanor.loyaltyapp.components.identity.registration.requests.RegistrationSubmitter;
import org.greenrobot.eventbus.c_2;

public final class LoginPresenterFactory implements b<MemberCheck> {
   private final IdentityModule3 module;
   private final a<IdentityService> apiProvider;
   private final a<c_2> eventBusProvider;
   private final a<AnalyticsTracker> sessionProvider;
   private final a<RegistrationSubmitter> registrationProvider;

   public LoginPresenterFactory(IdentityModule3 module, a<IdentityService> apiProvider, a<c_2> eventBusProvider, a<AnalyticsTracker> sessionProvider, a<RegistrationSubmitter> registrationProvider) {
      this.module = module;
      this.apiProvider = apiProvider;
      this.eventBusProvider = eventBusProvider;
      this.sessionProvider = sessionProvider;
      this.registrationProvider = registrationProvider;
   }

   public static b<MemberCheck> create(IdentityModule3 module, a<IdentityService> apiProvider, a<c_2> eventBusProvider, a<AnalyticsTracker> sessionProvider, a<RegistrationSubmitter> registrationProvider) {
      return new LoginPresenterFactory(module, apiProvider, eventBusProvider, sessionProvider, registrationProvider);
   }

   @Override
   public MemberCheck get() {
      MemberCheck memberCheck = this.module.provideLoginHelper(this.apiProvider.get(), this.eventBusProvider.get(), this.sessionProvider.get(), this.registrationProvider.get());
      d_2.b(memberCheck, "Cannot return null from a non-@Nullable @Provides method");
      return memberCheck;
   }
}
