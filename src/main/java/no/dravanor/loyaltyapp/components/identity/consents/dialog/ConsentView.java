/*
 * Callbacks the consent presenter drives: loading, success and error.
 */
package no.dravanor.loyaltyapp.components.identity.consents.dialog;

public interface ConsentView {
    void showLoading();
    void onSuccess();
    void showError();
}
