/*
 * View contract for ConsentsPresenter2. It adds to the base state, view and loading contracts the
 * calls that show the consent form, success, a missing consent, progress and messages.
 */
package no.dravanor.loyaltyapp.components.identity.consents;

import app.mvp.base.BaseView;
import app.mvp.base.LoadingView;

import no.dravanor.loyaltyapp.components.identity.FormDefinition;
import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;

import app.mvp.base.StateView;

public interface ConsentsScreen extends StateView, BaseView, LoadingView {
    void showMemberDetails(FormDefinition<ProfilePersonalDetails> details);

    void showSuccess();

    void showConsentNotFound();

    void hideProgress();

    void showProgress();

    void showMessage(String message);

    void showErrorResource(int messageId);

    /**
     * Receives the field name and string resource id of a FIELD_ERROR message from the presenter's
     * showFieldErrors.
     */
    void showFieldError(String fieldName, int errorId);
}
