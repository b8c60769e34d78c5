/*
 * Mediates between a selection view and a store that saves custom fields, with results coming back
 * as EventBus events. attachView registers for events and detachView unregisters, so callbacks
 * reach only an attached view. showAvailable and showSelected cache lists, loadData pushes the
 * cached selection, and submit starts a save whose outcome arrives as BadRequestEvent, ErrorEvent
 * or FieldsSavedEvent.
 */
package no.dravanor.loyaltyapp.components.identity.profile.selection;

import java.util.List;

import app.mvp.base.BasePresenter;

import no.dravanor.loyaltyapp.components.identity.profile.update.CustomFieldsView;
import no.dravanor.loyaltyapp.components.identity.registration.RegistrationPresenter;
import no.dravanor.loyaltyapp.components.identity.registration.RegistrationView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectionPresenter extends BasePresenter<RegistrationView> implements RegistrationPresenter {

    private CustomFieldsView selectionRepo;
    private EventBus eventBus;
    private List<SelectionEntry> entries;

    /**
     * Null until showSelected runs, so loadData before that passes null to the view.
     */
    private List<SelectionEntry> selection;

    public SelectionPresenter(CustomFieldsView selectionRepo, EventBus eventBus) {
        this.selectionRepo = selectionRepo;
        this.eventBus = eventBus;
    }

    /**
     * The isRegistered guard avoids registering twice, which EventBus rejects with an exception
     * when attachView runs again.
     */
    @Override
    public void attachView(RegistrationView view) {
        super.attachView(view);
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
    }

    /**
     * Unregisters before the base detach.
     */
    @Override
    public void detachView() {
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
        super.detachView();
    }

    @Override
    public void loadData() {
        if (isViewAttached()) {
            getView().updateSelected(selection);
        }
    }

    @Override
    public void showSelected(List<SelectionEntry> selection) {
        this.selection = selection;
    }

    @Override
    public void showAvailable(List<SelectionEntry> availableEntries) {
        this.entries = availableEntries;
        if (isViewAttached()) {
            getView().showItems(entries);
        }
    }

    /**
     * Nothing is saved while no view is attached; otherwise the save starts and progress is shown
     * until one of the events below arrives.
     */
    @Override
    public void submit(String name, List<SelectionEntry> selection) {
        if (isViewAttached()) {
            selectionRepo.saveFields(name, selection);
            getView().showProgress();
        }
    }


    /**
     * Sticky subscriptions also receive the last such event posted with postSticky at registration
     * time, so a result can reach a view attached after the save finished.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(CustomFieldsView.BadRequestEvent event) {
        if (isViewAttached()) {
            getView().hideProgress();
            getView().showWelcomeToast();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(CustomFieldsView.ErrorEvent event) {
        if (isViewAttached()) {
            getView().hideProgress();
            getView().showError(event.error);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(CustomFieldsView.FieldsSavedEvent event) {
        if (isViewAttached()) {
            getView().hideProgress();
            getView().showEmpty();
        }
    }
}
