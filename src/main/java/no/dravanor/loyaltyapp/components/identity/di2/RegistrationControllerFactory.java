package no.dravanor.loyaltyapp.components.identity.di2;

import g.b.b;
import g.b.d_2;
import i.a.a;
import loyalty.core.shared.base.analytics.tracking.AnalyticsTracker;
import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.schema.MemberSchemaHolder;
import no.dravanor.loyaltyapp.components.identity.errors.AuthInterceptor2;
import no.dravanor.loyaltyapp.components.identity.fields.ProfileFormLoader;
import no.dravanor.loyaltyapp.components.identity.interests.InterestsManager;
import no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkStorage;
import no.dravanor.loyaltyapp.components.identity.profile.update.TermsContract;
import no.dravanor.loyaltyapp.components.identity.registration.RegistrationListener;
import no.dravanor.loyaltyapp.components.identity.registration.RegistrationPresenterView;
import no.dravanor.loyaltyapp.components.identity.registration.requests.RegistrationEvents;
import no.dravanor.loyaltyapp.components.identity.registration.requests.RegistrationSubmitter;
import org.greenrobot.eventbus.c_2;

public final class RegistrationControllerFactory implements b<RegistrationPresenterView> {
   private final IdentityModule4 module;
   private final a<RegistrationEvents> registrationStepProvider;
   private final a<RegistrationSubmitter> registrationFormProvider;
   private final a<RegistrationListener> registrationStoreProvider;
   private final a<c_2> eventBusProvider;
   private final a<MagicLinkStorage> magicLinkProvider;
   private final a<AnalyticsTracker> sessionProvider;
   private final a<AuthInterceptor2> tokenProvider;
   private final a<ProfileFormLoader> routerProvider;
   private final a<InterestsManager> validatorProvider;
   private final a<MemberSchemaHolder> analyticsProvider;
   private final a<TermsContract> profileProvider;
   private final a<Config> configProvider;

   public RegistrationControllerFactory(IdentityModule4 module, a<RegistrationEvents> registrationStepProvider, a<RegistrationSubmitter> registrationFormProvider, a<RegistrationListener> registrationStoreProvider, a<c_2> eventBusProvider, a<MagicLinkStorage> magicLinkProvider, a<AnalyticsTracker> sessionProvider, a<AuthInterceptor2> tokenProvider, a<ProfileFormLoader> routerProvider, a<InterestsManager> validatorProvider, a<MemberSchemaHolder> analyticsProvider, a<TermsContract> profileProvider, a<Config> configProvider) {
      this.module = module;
      this.registrationStepProvider = registrationStepProvider;
      this.registrationFormProvider = registrationFormProvider;
      this.registrationStoreProvider = registrationStoreProvider;
      this.eventBusProvider = eventBusProvider;
      this.magicLinkProvider = magicLinkProvider;
      this.sessionProvider = sessionProvider;
      this.tokenProvider = tokenProvider;
      this.routerProvider = routerProvider;
      this.validatorProvider = validatorProvider;
      this.analyticsProvider = analyticsProvider;
      this.profileProvider = profileProvider;
      this.configProvider = configProvider;
   }

   public static b<RegistrationPresenterView> create(IdentityModule4 module, a<RegistrationEvents> registrationStepProvider, a<RegistrationSubmitter> registrationFormProvider, a<RegistrationListener> registrationStoreProvider, a<c_2> eventBusProvider, a<MagicLinkStorage> magicLinkProvider, a<AnalyticsTracker> sessionProvider, a<AuthInterceptor2> tokenProvider, a<ProfileFormLoader> routerProvider, a<InterestsManager> validatorProvider, a<MemberSchemaHolder> analyticsProvider, a<TermsContract> profileProvider, a<Config> configProvider) {
      return new RegistrationControllerFactory(module, registrationStepProvider, registrationFormProvider, registrationStoreProvider, eventBusProvider, magicLinkProvider, sessionProvider, tokenProvider, routerProvider, validatorProvider, analyticsProvider, profileProvider, configProvider);
   }

   @Override
   public RegistrationPresenterView get() {
      RegistrationPresenterView presenterView = this.module.createRegistration(this.registrationStepProvider.get(), this.registrationFormProvider.get(), this.registrationStoreProvider.get(), this.eventBusProvider.get(), this.magicLinkProvider.get(), this.sessionProvider.get(), this.tokenProvider.get(), this.routerProvider.get(), this.validatorProvider.get(), this.analyticsProvider.get(), this.profileProvider.get(), this.configProvider.get());
      d_2.b(presenterView, "Cannot return null from a non-@Nullable @Provides method");
      return presenterView;
   }
}
