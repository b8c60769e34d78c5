/*
 * On every attach, reads the stored card number and user name and passes both straight to
 * showCard.
 */
package no.dravanor.loyaltyapp.components.identity.member_card;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import app.analytics.AnalyticsTracker;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;

/** The member card of a member with a stored card number. */
public class MemberCardPresenterImpl extends MvpBasePresenter<MemberCardPresenter.View> implements MemberCardPresenter {

    private final IdentityManager identityManager;
    private final AnalyticsTracker analyticsTracker;

    public MemberCardPresenterImpl(IdentityManager identityManager, AnalyticsTracker analyticsTracker) {
        this.identityManager = identityManager;
        this.analyticsTracker = analyticsTracker;
    }

    @Override
    public void attachView(MemberCardPresenter.View view) {
        super.attachView(view);
        // Neither value is checked, so a null number or name reaches showCard as it is; showNoCard
        // is never called from here.
        getView().showCard(identityManager.getCardNumber(), identityManager.getUserName());
    }
}
