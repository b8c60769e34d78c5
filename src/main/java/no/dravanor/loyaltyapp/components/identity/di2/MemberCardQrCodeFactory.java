/*
 * Supplies MemberCardQrCodePresenter to the dependency graph. It holds MemberCardModule with four
 * providers. Each get() resolves the identity manager, analytics tracker, identity service and
 * config once, in that order, and passes them to createMemberCardQrCode, which builds a new
 * presenter per call.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.analytics.AnalyticsTracker;
import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.api.IdentityService;
import no.dravanor.loyaltyapp.components.identity.memberCardQrCode.MemberCardQrCodePresenter;

public final class MemberCardQrCodeFactory implements Factory<MemberCardQrCodePresenter> {
   private final MemberCardModule module;
   private final Provider<IdentityManager> identityProvider;
   private final Provider<AnalyticsTracker> sessionProvider;
   private final Provider<IdentityService> apiProvider;
   private final Provider<Config> configProvider;

   /**
    * Stores providers only; none is called until get().
    */
   public MemberCardQrCodeFactory(MemberCardModule module, Provider<IdentityManager> identityProvider, Provider<AnalyticsTracker> sessionProvider, Provider<IdentityService> apiProvider, Provider<Config> configProvider) {
      this.module = module;
      this.identityProvider = identityProvider;
      this.sessionProvider = sessionProvider;
      this.apiProvider = apiProvider;
      this.configProvider = configProvider;
   }

   public static Factory<MemberCardQrCodePresenter> create(MemberCardModule module, Provider<IdentityManager> identityProvider, Provider<AnalyticsTracker> sessionProvider, Provider<IdentityService> apiProvider, Provider<Config> configProvider) {
      return new MemberCardQrCodeFactory(module, identityProvider, sessionProvider, apiProvider, configProvider);
   }

   @Override
   public MemberCardQrCodePresenter get() {
      // The module reads the member ID parser and the mail verification flag from the Config
      // resolved here, so the presenter gets the values this Config returns at this call.
      MemberCardQrCodePresenter presenter = this.module.createMemberCardQrCode(this.identityProvider.get(), this.sessionProvider.get(), this.apiProvider.get(), this.configProvider.get());
      // A null from the module raises NullPointerException with this message.
      Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
      return presenter;
   }
}
