package no.dravanor.loyaltyapp.components.identity.interests;

import java.util.List;

import l.a.a.a.d.b;

import no.dravanor.loyaltyapp.components.identity.api.rro.ProfileInterests;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProfileInterestsPresenter extends b<InterestsView> implements InterestsPresenter {

	private InterestsManager interestsSource;
	private InterestsService profileRepository;
	private ProfileTask profileNavigator;
	private EventBus eventBus;

	public ProfileInterestsPresenter(InterestsManager interestsSource, InterestsService profileRepository, EventBus eventBus, ProfileTask profileNavigator) {
		this.interestsSource = interestsSource;
		this.profileRepository = profileRepository;
		this.eventBus = eventBus;
		this.profileNavigator = profileNavigator;
	}

	@Override
	public void l(InterestsView locator) {
		super.l(locator);

		G().showInterests(interestsSource.getAvailableInterests());
		if (!eventBus.h(this))
			eventBus.o(this);
	}

	@Override
	public void refresh() {
		if (H())
			G().showSelectedInterests(interestsSource.getSelectedInterests());
	}

	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	public void onEvent(InterestsService.InvalidInterestsEvent event) {
		if (H()) {
			G().hideLoading();
			G().showInterestsRequired();
		}
	}

	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	public void onEvent(InterestsService.ErrorEvent event) {
		if (H()) {
			G().hideLoading();
			G().showError(event.error);
		}
	}

	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	public void onEvent(InterestsService.TokenExpiredEvent event) {
		if (H())
			G().showConfirmation();
		profileNavigator.run();
	}

	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	public void onEvent(InterestsManager.InterestsLoadedEvent event) {
		if (H())
			G().showInterests(event.interests);
	}

	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	public void onEvent(InterestsManager.SelectedInterestsEvent event) {
		if (H()) {
			G().hideLoading();
			G().navigateNext();
			G().showSelectedInterests(event.interests);
		}
	}

	@Override
	public void saveInterests(List<Interest> interests) {
		if (H()) {
			profileRepository.saveInterests(new ProfileInterests(Interest.toApiNameList(interests)));
			G().showLoading();
		}
	}
}
