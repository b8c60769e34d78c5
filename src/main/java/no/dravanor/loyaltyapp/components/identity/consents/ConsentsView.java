/*
 * View contract for a consents flow that pages through consents, shows dialogs, progress and save
 * errors, and finishes with a result.
 */
package no.dravanor.loyaltyapp.components.identity.consents;

import java.util.List;

import app.mvp.base.BaseView;

public interface ConsentsView extends BaseView {
    void showDialog(String message, int requestCode);

    void showSaveError();

    void showProgress();

    void hideProgress();

    void finishWithResult();

    void showPage(int page);

    void onContinue();

    void showConsents(List<ConsentItem> consentItem);
}
