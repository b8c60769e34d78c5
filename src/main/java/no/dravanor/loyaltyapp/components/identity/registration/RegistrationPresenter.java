/*
 * Presenter contract for a selection list: load data, submit chosen entries under an id, and push
 * the selected and available lists to a RegistrationView.
 */
package no.dravanor.loyaltyapp.components.identity.registration;

import java.util.List;

import app.mvp.base.PresenterContract;
import no.dravanor.loyaltyapp.components.identity.profile.selection.SelectionEntry;

public interface RegistrationPresenter
    extends PresenterContract<RegistrationView> {

    public void loadData();

    /**
     * SelectionFragment calls this with its argument name and the adapter's checked items, only
     * when that name is set.
     */
    public void submit(String id, List<SelectionEntry> entries);

    public void showSelected(List<SelectionEntry> selected);

    public void showAvailable(List<SelectionEntry> selected);
}
