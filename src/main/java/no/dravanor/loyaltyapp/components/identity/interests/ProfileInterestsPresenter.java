/*
 * Presenter for the profile interests screen. It shows the manager's available interests on
 * attach, reloads the selection on refresh and sends saves to the service. Its bus handlers are
 * sticky, so registering on attach replays the latest event of each type, and a recreated view
 * picks up results posted while it was away. The TokenExpired handler also runs the profile task.
 */
package no.dravanor.loyaltyapp.components.identity.interests;

import java.util.List;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import no.dravanor.loyaltyapp.components.identity.api.rro.ProfileInterests;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProfileInterestsPresenter extends MvpBasePresenter<InterestsView> implements InterestsPresenter {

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
	public void attachView(InterestsView locator) {
		super.attachView(locator);

		getView().showInterests(interestsSource.getAvailableInterests());
		// Registration comes after showInterests, so replayed sticky events find the adapter
		// already built.
		if (!eventBus.isRegistered(this))
			eventBus.register(this);
	}

	@Override
	public void detachView() {
		if (eventBus.isRegistered(this)) {
			eventBus.unregister(this);
		}
		super.detachView();
	}

	@Override
	public void refresh() {
		// The selection is shown only while a view is attached; otherwise the call does nothing.
		if (isViewAttached())
			getView().showSelectedInterests(interestsSource.getSelectedInterests());
	}

	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	public void onEvent(InterestsService.InvalidInterestsEvent event) {
		if (isViewAttached()) {
			getView().hideLoading();
			getView().showInterestsRequired();
		}
	}

	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	public void onEvent(InterestsService.ErrorEvent event) {
		if (isViewAttached()) {
			getView().hideLoading();
			getView().showError(event.error);
		}
	}

	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	public void onEvent(InterestsService.TokenExpiredEvent event) {
		// The confirmation needs a view, but the profile task runs either way.
		if (isViewAttached())
			getView().showConfirmation();
		profileNavigator.run();
	}

	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	public void onEvent(InterestsManager.InterestsLoadedEvent event) {
		if (isViewAttached())
			getView().showInterests(event.interests);
	}

	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	public void onEvent(InterestsManager.SelectedInterestsEvent event) {
		if (isViewAttached()) {
			// Re-enables submit, shows success, then ticks the saved interests in the list.
			getView().hideLoading();
			getView().navigateNext();
			getView().showSelectedInterests(event.interests);
		}
	}

	@Override
	public void saveInterests(List<Interest> interests) {
		if (isViewAttached()) {
			// Sent as API names; submit stays disabled until an invalid, error or selected event
			// arrives.
			profileRepository.saveInterests(new ProfileInterests(Interest.toApiNameList(interests)));
			getView().showLoading();
		}
	}
}
