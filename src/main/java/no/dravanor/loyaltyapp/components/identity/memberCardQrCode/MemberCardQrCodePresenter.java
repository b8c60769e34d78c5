/*
 * On each attach, reads the stored card number from IdentityManager and picks the view state once.
 * With a number, it runs the number through the injected MemberIdParser and calls showQrCode;
 * without one, it calls showNoCard. A number stored after attach is not shown until the view is
 * attached again.
 */
package no.dravanor.loyaltyapp.components.identity.memberCardQrCode;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import app.analytics.AnalyticsTracker;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.api.IdentityService;

/** Hands the view the member's card number, as the club's MemberIdParser makes it, to show as a QR code. */
public class MemberCardQrCodePresenter extends MvpBasePresenter<MemberCardQrCodePresenter.View> {

    public interface View extends MvpView {

        void showQrCode(String value);

        void showNoCard();
    }

    private final IdentityManager identityManager;
    private final AnalyticsTracker analyticsTracker;
    private final IdentityService identityService;
    /**
     * Decides the value that is encoded and shown; DefaultMemberIdParser returns it unchanged.
     */
    private final MemberIdParser memberIdParser;
    private final boolean enableMailVerification;

    public MemberCardQrCodePresenter(IdentityManager identityManager, AnalyticsTracker analyticsTracker,
            IdentityService identityService, MemberIdParser memberIdParser, boolean enableMailVerification) {
        this.identityManager = identityManager;
        this.analyticsTracker = analyticsTracker;
        this.identityService = identityService;
        this.memberIdParser = memberIdParser;
        this.enableMailVerification = enableMailVerification;
    }

    @Override
    public void attachView(View view) {
        super.attachView(view);
        String cardNumber = identityManager.getCardNumber();
        // Only null counts as no card; an empty string still goes through the parser to
        // showQrCode.
        if (cardNumber == null) {
            getView().showNoCard();
        } else {
            getView().showQrCode(memberIdParser.parse(cardNumber));
        }
    }
}
