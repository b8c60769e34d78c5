/*
 * Presenter contract for interests screens: save a chosen list, and reload.
 */
package no.dravanor.loyaltyapp.components.identity.interests;

import java.util.List;

public interface InterestsPresenter extends com.hannesdorfmann.mosby3.mvp.MvpPresenter<InterestsView> {
	void saveInterests(List<Interest> interests);

	void refresh();
}
