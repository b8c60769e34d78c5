package no.dravanor.loyaltyapp.components.identity.states;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

/**
 * Presenter of the screen that verifies the member's phone number with the token of the link
 * sent by SMS ({@link VerifyMsisdnLinkActivity}).
 */
public interface StatesNavigator extends MvpPresenter<StatesNavigator.View> {

    void verifyMsisdn(String msisdn, String token);

    interface View extends MvpView {

        void showLoading();

        void showMsisdnVerified();

        void showError(Throwable error);

        void showSessionExpired();
    }
}
