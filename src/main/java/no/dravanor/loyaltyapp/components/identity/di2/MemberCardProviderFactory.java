/*
 * Supplies MemberCardPresenter to the dependency graph. Each get() resolves an IdentityManager and
 * an AnalyticsTracker, lets MemberCardModule.createMemberCard choose between the card and default
 * presenters based on the stored card number, and null-checks the result.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.analytics.AnalyticsTracker;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.member_card.MemberCardPresenter;

public final class MemberCardProviderFactory implements Factory<MemberCardPresenter> {
    private final MemberCardModule module;
    private final Provider<IdentityManager> identityProvider;
    private final Provider<AnalyticsTracker> sessionProvider;

    public MemberCardProviderFactory(MemberCardModule module, Provider<IdentityManager> identityProvider, Provider<AnalyticsTracker> sessionProvider) {
        this.module = module;
        this.identityProvider = identityProvider;
        this.sessionProvider = sessionProvider;
    }

    public static Factory<MemberCardPresenter> create(MemberCardModule module, Provider<IdentityManager> identityProvider, Provider<AnalyticsTracker> sessionProvider) {
        return new MemberCardProviderFactory(module, identityProvider, sessionProvider);
    }

    @Override
    public MemberCardPresenter get() {
        // Because the module picks the implementation at call time, two get() calls can return
        // different presenter classes if the stored card number changes between them.
        MemberCardPresenter presenter = this.module.createMemberCard(this.identityProvider.get(), this.sessionProvider.get());
        // A null presenter fails here with this message.
        Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
