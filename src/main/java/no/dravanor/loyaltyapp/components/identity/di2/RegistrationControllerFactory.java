/*
 * Supplies RegistrationPresenterView to the dependency graph through
 * IdentityModule4.createRegistration. The factory holds the module and twelve providers, covering
 * registration events, the submitter, the listener, the event bus, magic link storage, analytics,
 * the interceptor, the form loader, interests, the member schema, terms and config. Each get()
 * resolves every provider once, in createRegistration's parameter order, and throws a
 * NullPointerException if the module returns null. Nothing is cached here, so repeated get() calls
 * reach the providers again.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.analytics.AnalyticsTracker;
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
import org.greenrobot.eventbus.EventBus;

public final class RegistrationControllerFactory implements Factory<RegistrationPresenterView> {
   private final IdentityModule4 module;
   /**
    * Each field's generic type, not its name, decides which argument of createRegistration it
    * feeds. For example, routerProvider supplies the ProfileFormLoader and analyticsProvider
    * supplies the MemberSchemaHolder.
    */
   private final Provider<RegistrationEvents> registrationStepProvider;
   private final Provider<RegistrationSubmitter> registrationFormProvider;
   private final Provider<RegistrationListener> registrationStoreProvider;
   private final Provider<EventBus> eventBusProvider;
   private final Provider<MagicLinkStorage> magicLinkProvider;
   private final Provider<AnalyticsTracker> sessionProvider;
   private final Provider<AuthInterceptor2> tokenProvider;
   private final Provider<ProfileFormLoader> routerProvider;
   private final Provider<InterestsManager> validatorProvider;
   private final Provider<MemberSchemaHolder> analyticsProvider;
   private final Provider<TermsContract> profileProvider;
   private final Provider<Config> configProvider;

   /**
    * The constructor only stores the thirteen references, so no dependency is created until get()
    * runs.
    */
   public RegistrationControllerFactory(IdentityModule4 module, Provider<RegistrationEvents> registrationStepProvider, Provider<RegistrationSubmitter> registrationFormProvider, Provider<RegistrationListener> registrationStoreProvider, Provider<EventBus> eventBusProvider, Provider<MagicLinkStorage> magicLinkProvider, Provider<AnalyticsTracker> sessionProvider, Provider<AuthInterceptor2> tokenProvider, Provider<ProfileFormLoader> routerProvider, Provider<InterestsManager> validatorProvider, Provider<MemberSchemaHolder> analyticsProvider, Provider<TermsContract> profileProvider, Provider<Config> configProvider) {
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

   /**
    * Every provider type here is distinct, so passing arguments in the wrong order fails to
    * compile rather than swapping values.
    */
   public static Factory<RegistrationPresenterView> create(IdentityModule4 module, Provider<RegistrationEvents> registrationStepProvider, Provider<RegistrationSubmitter> registrationFormProvider, Provider<RegistrationListener> registrationStoreProvider, Provider<EventBus> eventBusProvider, Provider<MagicLinkStorage> magicLinkProvider, Provider<AnalyticsTracker> sessionProvider, Provider<AuthInterceptor2> tokenProvider, Provider<ProfileFormLoader> routerProvider, Provider<InterestsManager> validatorProvider, Provider<MemberSchemaHolder> analyticsProvider, Provider<TermsContract> profileProvider, Provider<Config> configProvider) {
      return new RegistrationControllerFactory(module, registrationStepProvider, registrationFormProvider, registrationStoreProvider, eventBusProvider, magicLinkProvider, sessionProvider, tokenProvider, routerProvider, validatorProvider, analyticsProvider, profileProvider, configProvider);
   }

   @Override
   public RegistrationPresenterView get() {
      // Arguments are evaluated left to right, so the twelve dependencies are created in this
      // order: events, submitter, listener, event bus, magic link storage, analytics, interceptor,
      // form loader, interests, schema, terms, config. If one provider throws, the later ones are
      // never called and no presenter is built.
      RegistrationPresenterView presenterView = this.module.createRegistration(this.registrationStepProvider.get(), this.registrationFormProvider.get(), this.registrationStoreProvider.get(), this.eventBusProvider.get(), this.magicLinkProvider.get(), this.sessionProvider.get(), this.tokenProvider.get(), this.routerProvider.get(), this.validatorProvider.get(), this.analyticsProvider.get(), this.profileProvider.get(), this.configProvider.get());
      // A null from createRegistration fails here with this message rather than being handed to
      // the caller.
      Preconditions.checkNotNull(presenterView, "Cannot return null from a non-@Nullable @Provides method");
      return presenterView;
   }
}
