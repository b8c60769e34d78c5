/*
 * Drives a selection list screen over a RegistrationView. The available and selected
 * SelectionEntry lists are handed in through showAvailable and showSelected, and loadData pushes
 * the selected list to the view. submit clears the view and posts a
 * CustomFieldsView.FieldsSavedEvent on the shared EventBus. The presenter is subscribed to the bus
 * only between attachView and detachView, so the BadRequestEvent and ErrorEvent handlers run on
 * the main thread while a view is attached.
 */
package no.dravanor.loyaltyapp.components.identity.registration;

import java.util.ArrayList;
import java.util.List;

import app.mvp.base.BasePresenter;

import no.dravanor.loyaltyapp.components.identity.profile.selection.SelectionEntry;
import no.dravanor.loyaltyapp.components.identity.profile.update.CustomFieldsView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginWithLinkPresenter extends BasePresenter<RegistrationView> implements RegistrationPresenter {
    private EventBus eventBus;

    private List<SelectionEntry> items;
    private List<SelectionEntry> selectedItems;

    public LoginWithLinkPresenter(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    @Override
    public void attachView(RegistrationView view) {
        super.attachView(view);
        // The view starts with an empty list, which is replaced when showAvailable is called with
        // a view attached.
        getView().showItems(new ArrayList<>());
        // The isRegistered check keeps repeated attaches from registering twice, which EventBus
        // rejects with an exception.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
    }

    @Override
    public void detachView() {
        // Unregistering before super.detachView means no bus event reaches the handlers once the
        // view is released, and the guard makes a detach without registration a no-op.
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
        super.detachView();
    }

    @Override
    public void loadData() {
        if (isViewAttached())
            getView().updateSelected(selectedItems);
    }

    @Override
    public void submit(String customHeader, List<SelectionEntry> values) {
        if (!isViewAttached()) {
            return;
        }

        getView().showEmpty();
        // RegistrationPresenter2 subscribes to this event and stores its values under its key in
        // selectionsByKey.
        eventBus.post(new CustomFieldsView.FieldsSavedEvent(customHeader, values));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CustomFieldsView.BadRequestEvent event) {
        if (!isViewAttached()) {
            return;
        }

        getView().hideProgress();
        getView().showEmpty();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CustomFieldsView.ErrorEvent event) {
        if (!isViewAttached()) {
            return;
        }

        getView().hideProgress();
        getView().showError(event.error);
    }

    @Override
    public void showSelected(List<SelectionEntry> items) {
        // The list is only stored here, and the view sees it on the next loadData.
        selectedItems = items;
    }

    @Override
    public void showAvailable(List<SelectionEntry> items) {
        this.items = items;
        if (isViewAttached()) {
            getView().showItems(this.items);
        }
    }
}
