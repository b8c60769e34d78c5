/*
 * Drives the interest selection screen. On attach it shows the manager's available interests
 * together with any selection the view's adapter already holds, and it skips straight to the next
 * step when there are no options. Saving turns the chosen interests into API names and hands them
 * to InterestsService, then waits on the EventBus. An invalid-interests or error event hides
 * loading and shows a message, while a SelectedInterestsEvent hides loading and navigates on. The
 * presenter stays subscribed only from an attach with options until detach.
 */
package no.dravanor.loyaltyapp.components.identity.interests;

import java.util.ArrayList;
import java.util.List;

import app.mvp.base.BasePresenter;

import no.dravanor.loyaltyapp.components.identity.api.rro.ProfileInterests;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Default Implementation of a user interest Presenter
 */

public class InterestsPresenter2 extends BasePresenter<InterestsView> implements InterestsPresenter{
    public InterestsPresenter2(InterestsManager manager, InterestsService service, EventBus eventBus) {
        this.manager = manager;
        this.service = service;
        this.eventBus = eventBus;
    }

    private EventBus eventBus;
    private InterestsService service;
    private InterestsManager manager;

    @Override
    public void refresh() {

    }

    @Override
    public void attachView(InterestsView view) {
        super.attachView(view);
        List<Interest> selected = new ArrayList<>();
        // Requires the view to be a RegistrationInterestsFragment. The adapter's existing
        // selection is reused, so a view that is attached again keeps the choices already made.
        InterestsAdapter adapter = ((RegistrationInterestsFragment) view).adapter;
        if (adapter != null && ((RegistrationInterestsFragment) view).adapter.getSelectedItems() != null){
            selected = ((RegistrationInterestsFragment) view).adapter.getSelectedItems();
        }
        ((InterestsView)getView()).showInterests(manager.getAvailableInterests());
        ((InterestsView)getView()).showSelectedInterests(selected);
        // With no options there is nothing to pick, so the screen is skipped and no subscription
        // is made.
        if(manager.getAvailableInterests().isEmpty()){
            getView().navigateNext();
        }else {
            // Guarded because greenrobot EventBus throws if the same subscriber registers twice.
            if (!eventBus.isRegistered(this)) eventBus.register(this);
        }
    }

    @Override
    public void detachView() {
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
        super.detachView();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InterestsService.InvalidInterestsEvent event) {
        if(!isViewAttached()){
            return;
        }
        getView().hideLoading();
        getView().showInterestsRequired();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InterestsService.ErrorEvent event){
        if(!isViewAttached()){
            return;
        }

        getView().hideLoading();
        getView().showError(event.error);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InterestsManager.SelectedInterestsEvent event){
        if(!isViewAttached()){
            return;
        }
        getView().hideLoading();
        getView().navigateNext();
    }

    @Override
    public void saveInterests(List<Interest> interests) {
        // Without an attached view the save is dropped entirely.
        if(!isViewAttached()){
            return;
        }

        service.saveInterests(new ProfileInterests(Interest.toApiNameList(interests)));
        getView().showLoading();
    }
}
