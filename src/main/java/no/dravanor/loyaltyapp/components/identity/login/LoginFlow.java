/*
 * Keeps track of which of two login steps is current and saves it in a Bundle as the step's
 * ordinal under the key "step". apply() shows authentication on the view when that step is
 * current, and the select methods switch between the steps.
 */
package no.dravanor.loyaltyapp.components.identity.login;

import android.os.Bundle;

import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState;

import app.mvp.base.StatefulFlow;

public class LoginFlow implements StatefulFlow<LoginView2> {
    /**
     * Starts at member existence, so a flow with nothing restored leaves the view unchanged when
     * applied.
     */
    LoginStep step = LoginStep.MEMBER_EXISTENCE;

    private enum LoginStep {
        MEMBER_EXISTENCE,
        AUTHENTICATION
    }

    @Override
    public RestorableViewState restoreInstanceState(Bundle bundle) {
        restoreState(bundle);
        return this;
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        outState.putInt("step", step.ordinal());
    }

    @Override
    public void apply(LoginView2 view, boolean firstBind) {
        if (step == LoginStep.AUTHENTICATION) {
            view.showAuthentication();
        }
    }

    public boolean isMemberExistence() {
        return step == LoginStep.MEMBER_EXISTENCE;
    }

    public StatefulFlow<LoginView2> restoreState(Bundle savedInstanceState) {
        // Reads the ordinal back by position in values(), so reordering the enum would map saved
        // states to the wrong step.
        this.step = LoginStep.values()[savedInstanceState.getInt("step")];
        return this;
    }

    public void selectAuthentication() {
        this.step = LoginStep.AUTHENTICATION;
    }

    public void selectMemberExistence() {
        this.step = LoginStep.MEMBER_EXISTENCE;
    }
}
