package no.dravanor.loyaltyapp.components.identity.di2;

import g.b.b;
import g.b.d_2;
import i.a.a;
import loyalty.core.shared.base.analytics.tracking.AnalyticsTracker;
import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.api.IdentityService;
import no.dravanor.loyaltyapp.components.identity.memberCardQrCode.MemberCardQrCodePresenter;

public final class MemberCardQrCodeFactory implements b<MemberCardQrCodePresenter> {
   private final MemberCardModule module;
   private final a<IdentityManager> identityProvider;
   private final a<AnalyticsTracker> sessionProvider;
   private final a<IdentityService> apiProvider;
   private final a<Config> configProvider;

   public MemberCardQrCodeFactory(MemberCardModule module, a<IdentityManager> identityProvider, a<AnalyticsTracker> sessionProvider, a<IdentityService> apiProvider, a<Config> configProvider) {
      this.module = module;
      this.identityProvider = identityProvider;
      this.sessionProvider = sessionProvider;
      this.apiProvider = apiProvider;
      this.configProvider = configProvider;
   }

   public static b<MemberCardQrCodePresenter> create(MemberCardModule module, a<IdentityManager> identityProvider, a<AnalyticsTracker> sessionProvider, a<IdentityService> apiProvider, a<Config> configProvider) {
      return new MemberCardQrCodeFactory(module, identityProvider, sessionProvider, apiProvider, configProvider);
   }

   @Override
   public MemberCardQrCodePresenter get() {
      MemberCardQrCodePresenter presenter = this.module.createMemberCardQrCode(this.identityProvider.get(), this.sessionProvider.get(), this.apiProvider.get(), this.configProvider.get());
      d_2.b(presenter, "Cannot return null from a non-@Nullable @Provides method");
      return presenter;
   }
}
