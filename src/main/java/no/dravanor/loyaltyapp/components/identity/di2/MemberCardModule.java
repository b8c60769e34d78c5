/*
 * Builds the member card presenters. The plain card presenter is chosen by checking the
 * IdentityManager for a stored card number, and the QR code presenter takes its member ID parser
 * and mail verification flag from Config when it is created.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import app.analytics.AnalyticsTracker;
import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.api.IdentityService;
import no.dravanor.loyaltyapp.components.identity.member_card.MemberCardPresenter;
import no.dravanor.loyaltyapp.components.identity.member_card.MemberCardPresenterDefault;
import no.dravanor.loyaltyapp.components.identity.member_card.MemberCardPresenterImpl;
import no.dravanor.loyaltyapp.components.identity.memberCardQrCode.MemberCardQrCodePresenter;

public class MemberCardModule {
    /**
     * Any non-null card number selects MemberCardPresenterImpl and null selects
     * MemberCardPresenterDefault. The check runs once per call, so a card stored afterwards only
     * affects presenters created later.
     */
    MemberCardPresenter createMemberCard(IdentityManager persistence, AnalyticsTracker session) {
        // The presenter depends on whether a card number is stored
        return persistence.getCardNumber() != null ? new MemberCardPresenterImpl(persistence, session) : new MemberCardPresenterDefault(persistence, session);
    }

    /**
     * Config is read only here, when the presenter is built.
     */
    MemberCardQrCodePresenter createMemberCardQrCode(IdentityManager persistence, AnalyticsTracker session, IdentityService api, Config config) {
        return new MemberCardQrCodePresenter(persistence, session, api, config.getMemberIdParser(), config.getEnableMailVerification());
    }
}
