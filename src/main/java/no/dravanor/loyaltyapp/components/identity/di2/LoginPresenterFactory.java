/*
 * Supplies MemberCheck to the dependency graph by delegating to
 * IdentityModule3.provideLoginHelper. Each get() resolves the identity service, event bus,
 * analytics tracker and registration submitter providers once, in that order, passes them to the
 * module, and throws a NullPointerException if the module returns null.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.analytics.AnalyticsTracker;
import no.dravanor.loyaltyapp.components.identity.api.IdentityService;
import no.dravanor.loyaltyapp.components.identity.login.flow.MemberCheck;
import no.dravanor.loyaltyapp.components.identity.registration.requests.RegistrationSubmitter;
import org.greenrobot.eventbus.EventBus;

public final class LoginPresenterFactory implements Factory<MemberCheck> {
   private final IdentityModule3 module;
   private final Provider<IdentityService> apiProvider;
   private final Provider<EventBus> eventBusProvider;
   private final Provider<AnalyticsTracker> sessionProvider;
   private final Provider<RegistrationSubmitter> registrationProvider;

   /**
    * Keeps providers unresolved, so nothing is created until get() is called.
    */
   public LoginPresenterFactory(IdentityModule3 module, Provider<IdentityService> apiProvider, Provider<EventBus> eventBusProvider, Provider<AnalyticsTracker> sessionProvider, Provider<RegistrationSubmitter> registrationProvider) {
      this.module = module;
      this.apiProvider = apiProvider;
      this.eventBusProvider = eventBusProvider;
      this.sessionProvider = sessionProvider;
      this.registrationProvider = registrationProvider;
   }

   public static Factory<MemberCheck> create(IdentityModule3 module, Provider<IdentityService> apiProvider, Provider<EventBus> eventBusProvider, Provider<AnalyticsTracker> sessionProvider, Provider<RegistrationSubmitter> registrationProvider) {
      return new LoginPresenterFactory(module, apiProvider, eventBusProvider, sessionProvider, registrationProvider);
   }

   @Override
   public MemberCheck get() {
      // The provider order here follows provideLoginHelper's parameter list. Each get() fetches
      // values from the providers again, so this factory caches nothing between calls.
      MemberCheck memberCheck = this.module.provideLoginHelper(this.apiProvider.get(), this.eventBusProvider.get(), this.sessionProvider.get(), this.registrationProvider.get());
      Preconditions.checkNotNull(memberCheck, "Cannot return null from a non-@Nullable @Provides method");
      return memberCheck;
   }
}
