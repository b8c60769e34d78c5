/*
 * Holds the editable plate rows: RegisteredLicensePlate entries from a load, BlankLicensePlate
 * entries the user adds, and AddLicensePlateItem put last on each load. Loads report back through
 * the PlatesCallback methods. A save sends the non-empty values to CustomFieldsView, whose outcome
 * arrives as EventBus events handled on the main thread. The bus registration lasts from
 * attachView to detachView, so a save that finishes after detach goes unseen here.
 */
package no.dravanor.loyaltyapp.components.identity.parking;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.mvp.base.BasePresenter;
import no.dravanor.loyaltyapp.components.identity.parking.plates.LicensePlatesView;
import no.dravanor.loyaltyapp.components.identity.profile.selection.SelectionEntry;
import no.dravanor.loyaltyapp.components.identity.profile.update.CustomFieldsView;
import no.dravanor.loyaltyapp.components.identity.session.Task;

/**
 * Licence plates of the member (profile property "license_plate"): loaded through the
 * {@link LicensePlatesView}, edited in the list and saved with the {@link CustomFieldsView}.
 */
public class LicensePlatesPresenter extends BasePresenter<ParkingView> implements LicensePlatesView.PlatesCallback {
    /**
     * Used as the key both when saving and when matching FieldsSavedEvent, so the two always
     * agree.
     */
    static final String LICENSE_PLATE = "license_plate";

    private final LicensePlatesView platesLoader;
    private final Task postLogoutOperation;
    private final CustomFieldsView fieldsSaver;
    private final EventBus eventBus;
    /**
     * Indexes here match the adapter positions the view passes back.
     */
    private final List<LicensePlateEntry> plates = new ArrayList<>();

    public LicensePlatesPresenter(LicensePlatesView platesLoader, Task postLogoutOperation, CustomFieldsView fieldsSaver, EventBus eventBus) {
        this.platesLoader = platesLoader;
        this.postLogoutOperation = postLogoutOperation;
        this.fieldsSaver = fieldsSaver;
        this.eventBus = eventBus;
    }

    @Override
    public void attachView(ParkingView view) {
        super.attachView(view);
        // EventBus refuses to register the same subscriber twice, so without this check a second
        // attach with no detach in between would throw.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
    }

    @Override
    public void detachView() {
        eventBus.unregister(this);
        super.detachView();
    }

    /**
     * The loader gets this presenter as its callback on each call; results arrive in
     * onPlatesLoaded, onError or onTokenExpired.
     */
    public void loadPlates() {
        if (isViewAttached()) {
            getView().showLoading();
        }
        platesLoader.setCallback(this);
    }

    @Override
    public void onPlatesLoaded(List<String> registered) {
        // A reload replaces the whole list and drops any blanks not yet saved; for example, two
        // loaded plates give three rows, with the add row last.
        plates.clear();
        for (String plate : registered) {
            plates.add(new RegisteredLicensePlate(plate));
        }
        plates.add(AddLicensePlateItem.INSTANCE);
        publish();
    }

    @Override
    public void onTokenExpired() {
        postLogoutOperation.execute();
    }

    @Override
    public void onError() {
        if (isViewAttached()) {
            getView().showError();
        }
    }

    public void addPlate() {
        // Inserts before the last row so the add row stays last: [plate, add] becomes [plate,
        // blank, add]. This expects a loaded list, because on an empty list the index is -1 and
        // add throws IndexOutOfBoundsException.
        plates.add(plates.size() - 1, new BlankLicensePlate());
        publish();
    }

    public void removePlate(int position) {
        plates.remove(position);
        publish();
    }

    public void changePlate(int position, String value) {
        LicensePlateEntry entry = plates.get(position);
        // Only blank rows take edits; edits to a registered row are ignored.
        if (entry instanceof BlankLicensePlate) {
            ((BlankLicensePlate) entry).setValue(value);
        }
    }

    public void save() {
        List<SelectionEntry> values = new ArrayList<>();
        for (LicensePlateEntry entry : plates) {
            // Registered and typed plates are both sent, skipping the add row and empty values.
            // For example, plate AB1, an empty blank, blank XY9 and the add row give AB1 and XY9.
            if (!(entry instanceof AddLicensePlateItem) && !entry.getValue().isEmpty()) {
                values.add(new SelectionEntry(entry.getValue(), entry.getValue(), "string"));
            }
        }
        if (isViewAttached()) {
            getView().showLoading();
        }
        fieldsSaver.saveFields(LICENSE_PLATE, values);
    }

    private void publish() {
        if (isViewAttached()) {
            // The view gets a copy of the list, but the entries in it are the same objects.
            getView().showPlates(new ArrayList<>(plates));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CustomFieldsView.FieldsSavedEvent event) {
        // Saves of other fields are ignored; on a match, the list is reloaded through the loader.
        if (LICENSE_PLATE.equals(event.key) && isViewAttached()) {
            getView().showSaved();
            loadPlates();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CustomFieldsView.ErrorEvent event) {
        // Errors are not filtered by key, unlike saved events.
        onError();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CustomFieldsView.TokenExpiredEvent event) {
        onTokenExpired();
    }
}
