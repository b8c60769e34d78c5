package no.dravanor.loyaltyapp.components.identity.di2;

import g.b.b;
import g.b.d_2;
import i.a.a;
import loyalty.core.shared.base.analytics.tracking.AnalyticsTracker;
import no.dravanor.loyaltyapp.components.identity.ConsentsRecheckConfig;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.delegate.Delegate;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsCheckStatusPersistence;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsPresenter;
import no.dravanor.loyaltyapp.components.identity.profile.update.PersonalDetailsView;
import no.dravanor.loyaltyapp.components.identity.profile.update.ProfileLoadView;
import org.greenrobot.eventbus.c_2;

public final class ConsentsPresenterFactory implements b<ConsentsPresenter> {
   private final ConsentsModule module;
   private final a<c_2> eventBusProvider;
   private final a<ProfileLoadView> profileProvider;
   private final a<IdentityManager> identityProvider;
   private final a<Delegate> authProvider;
   private final a<PersonalDetailsView> profileStoreProvider;
   private final a<ConsentsCheckStatusPersistence> consentsStoreProvider;
   private final a<AnalyticsTracker> sessionProvider;
   private final a<ConsentsRecheckConfig> configProvider;

   public ConsentsPresenterFactory(ConsentsModule module, a<c_2> eventBusProvider, a<ProfileLoadView> profileProvider, a<IdentityManager> identityProvider, a<Delegate> authProvider, a<PersonalDetailsView> profileStoreProvider, a<ConsentsCheckStatusPersistence> consentsStoreProvider, a<AnalyticsTracker> sessionProvider, a<ConsentsRecheckConfig> configProvider) {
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

   public static b<ConsentsPresenter> create(ConsentsModule module, a<c_2> eventBusProvider, a<ProfileLoadView> profileProvider, a<IdentityManager> identityProvider, a<Delegate> authProvider, a<PersonalDetailsView> profileStoreProvider, a<ConsentsCheckStatusPersistence> consentsStoreProvider, a<AnalyticsTracker> sessionProvider, a<ConsentsRecheckConfig> configProvider) {
      return new ConsentsPresenterFactory(module, eventBusProvider, profileProvider, identityProvider, authProvider, profileStoreProvider, consentsStoreProvider, sessionProvider, configProvider);
   }

   @Override
   public ConsentsPresenter get() {
      ConsentsPresenter presenter = this.module.newConsentsPresenter(this.eventBusProvider.get(), this.profileProvider.get(), this.identityProvider.get(), this.authProvider.get(), this.profileStoreProvider.get(), this.consentsStoreProvider.get(), this.sessionProvider.get(), this.configProvider.get());
      d_2.b(presenter, "Cannot return null from a non-@Nullable @Provides method");
      return presenter;
   }
}
