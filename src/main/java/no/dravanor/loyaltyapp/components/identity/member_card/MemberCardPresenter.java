package no.dravanor.loyaltyapp.components.identity.member_card;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

/** Presents the member card: the member's card number and name. */
public interface MemberCardPresenter extends MvpPresenter<MemberCardPresenter.View> {

    interface View extends MvpView {

        void showCard(String cardNumber, String name);

        void showNoCard();
    }
}
