/*
 * Screen contract that VerifyMsisdnPresenter drives. It covers state switching, the supported
 * number formats, the stored number, error and success messages, and navigation to the next step.
 */
package no.dravanor.loyaltyapp.components.identity.states.verifyMsisdn;

import java.util.List;

import app.mvp.base.BaseView;

import no.dravanor.loyaltyapp.components.identity.phone.PhonePattern;

public interface VerifyMsisdnView extends BaseView {

    void showState(ViewState state);

    void showSupportedFormats(List<PhonePattern> supportedFormats, PhonePattern defaultFormat);

    void showEmptyMsisdnError();

    void showInvalidMsisdnError();

    void showSmsSent();

    void showSmsError();

    void showMsisdnVerified();

    /**
     * The presenter passes the parsed password as msisdn and the parsed username as countryCode.
     */
    void showFormattedMsisdn(String msisdn, String countryCode);

    void showUpdateError();

    void navigateNext();

}
