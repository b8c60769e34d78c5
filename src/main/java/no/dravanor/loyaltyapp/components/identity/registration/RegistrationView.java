/*
 * View contract for a selection list; SelectionFragment implements it, and SelectionStore replays
 * showItems then updateSelected onto it.
 */
package no.dravanor.loyaltyapp.components.identity.registration;

import java.util.List;

import app.mvp.base.ViewContract;
import no.dravanor.loyaltyapp.components.identity.profile.selection.SelectionEntry;

public interface RegistrationView extends ViewContract {

    public void showItems(List<SelectionEntry> entries);

    public void showEmpty();

    public void showWelcomeToast();

    public void updateSelected(List<SelectionEntry> selected);

    /**
     * SelectionFragment disables its confirm button between showProgress and hideProgress.
     */
    public void showProgress();

    public void showError(Throwable e);

    public void hideProgress();
}
