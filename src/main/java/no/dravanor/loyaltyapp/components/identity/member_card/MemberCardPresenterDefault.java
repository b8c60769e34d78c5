/*
 * Shows the no-card state on every attach without reading anything from IdentityManager, so this
 * presenter never shows a card.
 */
package no.dravanor.loyaltyapp.components.identity.member_card;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import app.analytics.AnalyticsTracker;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;

/** The member card when no card number is stored (nobody logged in). */
public class MemberCardPresenterDefault extends MvpBasePresenter<MemberCardPresenter.View> implements MemberCardPresenter {

    private final IdentityManager identityManager;
    private final AnalyticsTracker analyticsTracker;

    public MemberCardPresenterDefault(IdentityManager identityManager, AnalyticsTracker analyticsTracker) {
        this.identityManager = identityManager;
        this.analyticsTracker = analyticsTracker;
    }

    @Override
    public void attachView(MemberCardPresenter.View view) {
        super.attachView(view);
        // super.attachView has just attached the view, so getView returns it here.
        getView().showNoCard();
    }
}
