package no.dravanor.loyaltyapp.components.rewards;

/** The membership status screen, as RewardsStatusPresenter drives it. */
public interface RewardsStatusView {
    void showState(MembershipState state);

    void showError();

    void showOptOutDialog();

    void showLeaveSuccess();

    void showTokenExpired();

    void restartApp();
}
