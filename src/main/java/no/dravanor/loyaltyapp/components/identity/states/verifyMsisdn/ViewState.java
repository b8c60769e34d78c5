/*
 * Screen states VerifyMsisdnPresenter switches between: LOADING while requests run, CONTENT when
 * input is possible, ERROR when loading fails.
 */
package no.dravanor.loyaltyapp.components.identity.states.verifyMsisdn;

public enum ViewState {
    LOADING,
    CONTENT,
    ERROR
}
