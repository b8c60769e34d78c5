package no.dravanor.loyaltyapp.components.rewards.api.interactors;

import no.dravanor.loyaltyapp.components.rewards.api.rro.StatusRRO;

/**
 * onTokenExpired and onFailure are the only error outcomes this callback can report.
 */
public interface GetStatusCallback {
    void onSuccess(StatusRRO statusObject);
    void onTokenExpired();
    void onFailure();
}
