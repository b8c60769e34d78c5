/*
 * Holds the available and selected entry lists for a selection view. It writes them to a bundle
 * under "available" and "selected", reads them back, and replays them onto the view: items first,
 * then the selection.
 */
package no.dravanor.loyaltyapp.components.identity.registration;

import android.os.Bundle;

import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState;

import java.util.ArrayList;
import java.util.List;

import app.mvp.base.StateRestorer;
import no.dravanor.loyaltyapp.components.identity.profile.selection.SelectionEntry;

public class SelectionStore implements StateRestorer<RegistrationView>{

    private ArrayList<SelectionEntry> selected = new ArrayList<>();
    private ArrayList<SelectionEntry> available = new ArrayList<>();

    @Override
    public RestorableViewState restoreInstanceState(Bundle savedState) {
        // Restores from the bundle and returns this same object as the view state.
        restoreState(savedState);
        return this;
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        outState.putParcelableArrayList("available", available);
        outState.putParcelableArrayList("selected", selected);
    }

    @Override
    public void apply(RegistrationView component, boolean freshlyCreated) {
        // Items go first because updateSelected marks checks in the adapter that showItems builds.
        component.showItems(available);
        component.updateSelected(selected);
    }

    public StateRestorer<RegistrationView> restoreState(Bundle savedState) {
        // The stored lists are replaced by the bundle's own lists; a missing key leaves the field
        // null.
        available = savedState.getParcelableArrayList("available");
        selected = savedState.getParcelableArrayList("selected");
        return this;
    }

    public void setAvailable(List<SelectionEntry> entries) {
        // clear then addAll copies the contents, so later changes to the caller's list do not
        // reach the store.
        available.clear();
        available.addAll(entries);
    }

    public void setSelected(List<SelectionEntry> entries) {
        selected.clear();
        selected.addAll(entries);
    }
}
