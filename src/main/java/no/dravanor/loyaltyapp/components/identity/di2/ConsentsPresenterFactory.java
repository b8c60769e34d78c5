/*
 * Produces ConsentsPresenter instances for the dependency graph. It stores the ConsentsModule and
 * eight providers. Each get() resolves all eight once, in the parameter order of
 * ConsentsModule.newConsentsPresenter, then null-checks the presenter. Because the module builds a
 * new ConsentsPresenter per call, repeated get() calls give separate presenters, while sharing of
 * the inputs is decided by each provider's own scope.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.analytics.AnalyticsTracker;
import no.dravanor.loyaltyapp.components.identity.ConsentsRecheckConfig;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.delegate.Delegate;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsCheckStatusPersistence;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsPresenter;
import no.dravanor.loyaltyapp.components.identity.profile.update.PersonalDetailsView;
import no.dravanor.loyaltyapp.components.identity.profile.update.ProfileLoadView;
import org.greenrobot.eventbus.EventBus;

public final class ConsentsPresenterFactory implements Factory<ConsentsPresenter> {
   private final ConsentsModule module;
   private final Provider<EventBus> eventBusProvider;
   private final Provider<ProfileLoadView> profileProvider;
   private final Provider<IdentityManager> identityProvider;
   private final Provider<Delegate> authProvider;
   private final Provider<PersonalDetailsView> profileStoreProvider;
   private final Provider<ConsentsCheckStatusPersistence> consentsStoreProvider;
   private final Provider<AnalyticsTracker> sessionProvider;
   private final Provider<ConsentsRecheckConfig> configProvider;

   /**
    * Only references are kept here; no provider is called until get(), so building the factory
    * creates no dependency.
    */
   public ConsentsPresenterFactory(ConsentsModule module, Provider<EventBus> eventBusProvider, Provider<ProfileLoadView> profileProvider, Provider<IdentityManager> identityProvider, Provider<Delegate> authProvider, Provider<PersonalDetailsView> profileStoreProvider, Provider<ConsentsCheckStatusPersistence> consentsStoreProvider, Provider<AnalyticsTracker> sessionProvider, Provider<ConsentsRecheckConfig> configProvider) {
      this.module = module;
      this.eventBusProvider = eventBusProvider;
      this.profileProvider = profileProvider;
      this.identityProvider = identityProvider;
      this.authProvider = authProvider;
      this.profileStoreProvider = profileStoreProvider;
      this.consentsStoreProvider = consentsStoreProvider;
      this.sessionProvider = sessionProvider;
      this.configProvider = configProvider;
   }

   /**
    * Static wrapper around the constructor with the same nine arguments in the same order.
    */
   public static Factory<ConsentsPresenter> create(ConsentsModule module, Provider<EventBus> eventBusProvider, Provider<ProfileLoadView> profileProvider, Provider<IdentityManager> identityProvider, Provider<Delegate> authProvider, Provider<PersonalDetailsView> profileStoreProvider, Provider<ConsentsCheckStatusPersistence> consentsStoreProvider, Provider<AnalyticsTracker> sessionProvider, Provider<ConsentsRecheckConfig> configProvider) {
      return new ConsentsPresenterFactory(module, eventBusProvider, profileProvider, identityProvider, authProvider, profileStoreProvider, consentsStoreProvider, sessionProvider, configProvider);
   }

   @Override
   public ConsentsPresenter get() {
      // The order matches newConsentsPresenter: event bus, profile load view, identity manager,
      // delegate, personal details view, check status persistence, analytics tracker, recheck
      // config. Java evaluates these get() calls left to right, so dependencies are created in
      // that order.
      ConsentsPresenter presenter = this.module.newConsentsPresenter(this.eventBusProvider.get(), this.profileProvider.get(), this.identityProvider.get(), this.authProvider.get(), this.profileStoreProvider.get(), this.consentsStoreProvider.get(), this.sessionProvider.get(), this.configProvider.get());
      // A null presenter ends here with a NullPointerException carrying this message.
      Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
      return presenter;
   }
}
