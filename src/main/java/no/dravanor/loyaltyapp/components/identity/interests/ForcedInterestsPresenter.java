package no.dravanor.loyaltyapp.components.identity.interests;

import java.util.List;

import l.a.a.a.d.b;

import no.dravanor.loyaltyapp.components.identity.api.rro.ProfileInterests;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class ForcedInterestsPresenter extends b<InterestsView> implements InterestsPresenter {

	private InterestsManager interestsSource;
	private InterestsService profileRepository;
	private EventBus eventBus;

	public ForcedInterestsPresenter(InterestsManager interestsSource, InterestsService profileRepository, EventBus eventBus) {
		this.interestsSource = interestsSource;
		this.profileRepository = profileRepository;
		this.eventBus = eventBus;
	}

	@Override
	public void l(InterestsView locator) {
		super.l(locator);

		G().showInterests(interestsSource.getAvailableInterests());
		if (interestsSource.getAvailableInterests().isEmpty())
			G().navigateNext();
		else if (!eventBus.h(this))
			eventBus.o(this);
	}

	@Override
	public void refresh() {
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(InterestsService.InvalidInterestsEvent event) {
		if (H()) {
			G().hideLoading();
			G().showInterestsRequired();
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(InterestsService.ErrorEvent event) {
		if (H()) {
			G().hideLoading();
			G().showError(event.error);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(InterestsManager.SelectedInterestsEvent event) {
		if (H()) {
			G().hideLoading();
			a.a("SelectedInterestsChangedEvent");
			G().navigateNext();
		}
	}

	@Override
	public void saveInterests(List<Interest> interests) {
		if (H()) {
			a.a("saveSelectedInterests");
			profileRepository.saveInterests(new ProfileInterests(Interest.toApiNameList(interests)));
			G().showLoading();
		}
	}
}
