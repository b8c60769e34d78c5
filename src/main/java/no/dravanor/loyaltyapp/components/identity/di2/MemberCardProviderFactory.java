package no.dravanor.loyaltyapp.components.identity.di2;

import g.b.b;
import g.b.d_2;
import i.a.a;
import loyalty.core.shared.base.analytics.tracking.AnalyticsTracker;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.member_card.MemberCardPresenter;

public final class MemberCardProviderFactory implements b<MemberCardPresenter> {
    private final MemberCardModule module;
    private final a<IdentityManager> identityProvider;
    private final a<AnalyticsTracker> sessionProvider;

    public MemberCardProviderFactory(MemberCardModule module, a<IdentityManager> identityProvider, a<AnalyticsTracker> sessionProvider) {
        this.module = module;
        this.identityProvider = identityProvider;
        this.sessionProvider = sessionProvider;
    }

    public static b<MemberCardPresenter> create(MemberCardModule module, a<IdentityManager> identityProvider, a<AnalyticsTracker> sessionProvider) {
        return new MemberCardProviderFactory(module, identityProvider, sessionProvider);
    }

    @Override
    public MemberCardPresenter get() {
        MemberCardPresenter presenter = this.module.createMemberCard(this.identityProvider.get(), this.sessionProvider.get());
        d_2.b(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
