/*
 * Calls a presenter makes on an interests screen: show lists, toggle loading, navigate on, and
 * report required-field, confirmation or error messages.
 */
package no.dravanor.loyaltyapp.components.identity.interests;

import java.util.List;

public interface InterestsView extends com.hannesdorfmann.mosby3.mvp.MvpView {
	void showInterests(List<Interest> availableInterests);

	void showSelectedInterests(List<Interest> interests);

	void showLoading();

	void hideLoading();

	void navigateNext();

	void showInterestsRequired();

	void showConfirmation();

	void showError(Throwable throwable);
}
