/*
 * Drives the interests step of the forced profile update. On attach it shows the available
 * interests, then either skips ahead when there are none or subscribes to the event bus. A save
 * sets a flag and asks the service to store the chosen interests. Bus events for invalid input,
 * errors and changed selections then clear the flag, hide the loading indicator, and either report
 * the problem or move on.
 */
package no.dravanor.loyaltyapp.components.identity.interests;

import java.util.List;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import no.dravanor.loyaltyapp.components.identity.api.rro.ProfileInterests;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class ForcedInterestsPresenter extends MvpBasePresenter<InterestsView> implements InterestsPresenter {

	private InterestsManager interestsSource;
	private InterestsService profileRepository;
	private EventBus eventBus;
	private boolean saving; // a profile reload's interests come as the same event as a save's: only a save moves on

	public ForcedInterestsPresenter(InterestsManager interestsSource, InterestsService profileRepository, EventBus eventBus) {
		this.interestsSource = interestsSource;
		this.profileRepository = profileRepository;
		this.eventBus = eventBus;
	}

	@Override
	public void attachView(InterestsView locator) {
		super.attachView(locator);

		getView().showInterests(interestsSource.getAvailableInterests());
		// With nothing to choose, the step is skipped at once and no subscription is made, so none
		// of the events below reach this presenter.
		if (interestsSource.getAvailableInterests().isEmpty())
			getView().navigateNext();
		else if (!eventBus.isRegistered(this))
			eventBus.register(this);
	}

	@Override
	public void detachView() {
		// Registration is checked first because an empty interest list leaves the presenter
		// unregistered.
		if (eventBus.isRegistered(this)) {
			eventBus.unregister(this);
		}
		super.detachView();
	}

	@Override
	public void refresh() {
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(InterestsService.InvalidInterestsEvent event) {
		// The flag is cleared even when no view is attached, so a later selection event isn't
		// taken as the end of this save.
		saving = false;
		if (isViewAttached()) {
			getView().hideLoading();
			getView().showInterestsRequired();
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(InterestsService.ErrorEvent event) {
		saving = false;
		if (isViewAttached()) {
			getView().hideLoading();
			getView().showError(event.error);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(InterestsManager.SelectedInterestsEvent event) {
		// Only a selection event that follows saveInterests moves on. For example, with saving
		// true and a view attached it calls navigateNext, but with saving false the event is
		// ignored.
		if (isViewAttached() && saving) {
			saving = false;
			getView().hideLoading();
			Timber.d("SelectedInterestsChangedEvent");
			getView().navigateNext();
		}
	}

	@Override
	public void saveInterests(List<Interest> interests) {
		// Without a view the save is dropped and nothing is sent.
		if (isViewAttached()) {
			Timber.d("saveSelectedInterests");
			// The flag is set before the service call, so an answer delivered right away already
			// sees it.
			saving = true;
			profileRepository.saveInterests(new ProfileInterests(Interest.toApiNameList(interests)));
			getView().showLoading();
		}
	}
}
