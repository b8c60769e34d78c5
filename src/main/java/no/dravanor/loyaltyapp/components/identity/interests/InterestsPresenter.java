package no.dravanor.loyaltyapp.components.identity.interests;

import java.util.List;

public interface InterestsPresenter extends l.a.a.a.d.f_2<InterestsView> {
	void saveInterests(List<Interest> interests);

	void refresh();
}
