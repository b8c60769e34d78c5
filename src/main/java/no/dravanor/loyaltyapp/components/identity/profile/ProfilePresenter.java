/*
 * Records which step of the profile flow and which display state the activity is in. It saves both
 * to a Bundle by enum ordinal and replays them onto a ProfileView through apply after recreation.
 * The activity updates it through the to... and show... methods as it switches screens.
 */
package no.dravanor.loyaltyapp.components.identity.profile;

import android.os.Bundle;

import java.util.ArrayList;

import app.mvp.base.BundleViewState;

public class ProfilePresenter implements BundleViewState<ProfileView> {

    /**
     * Only ordinals are saved, so reordering these constants would make previously saved state
     * restore as a different value.
     */
    private enum Step {PERSONAL_DETAILS, INTERESTS, MULTI_CHOICE_PROPERTY}
    private enum State {SHOW_LOADING, SHOW_ERROR, SHOW_CONTENT, SHOW_GUEST}

    private Step step = Step.PERSONAL_DETAILS;
    private State state = State.SHOW_LOADING;
    private Throwable error;

    @Override
    public com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState restoreInstanceState(Bundle savedInstanceState) {
        restoreState(savedInstanceState);
        return this;
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        outState.putInt("step", step.ordinal());
        outState.putInt("state", state.ordinal());
        // The error is stored only when one was recorded; Throwable is Serializable, so it fits
        // the Bundle.
        if (error != null) {
            outState.putSerializable("error", error);
        }
    }

    @Override
    public void apply(ProfileView view, boolean create) {
        // SHOW_LOADING replays nothing. The multi-choice step replays with an empty property and
        // empty lists, which the activity treats as a restore.
        if (state == State.SHOW_CONTENT) {
            if (step == Step.PERSONAL_DETAILS) {
                view.showPersonalDetails();
            } else if (step == Step.INTERESTS) {
                view.showInterests();
            } else if (step == Step.MULTI_CHOICE_PROPERTY) {
                view.showPickerItems("", new ArrayList<>(), new ArrayList<>());
            }
        } else if (state == State.SHOW_ERROR) {
            view.showError(error);
        } else if (state == State.SHOW_GUEST) {
            view.showGuest();
        }
    }

    public boolean isInterestsStep() {
        return step == Step.INTERESTS;
    }

    public boolean isMultiChoiceStep() {
        return step == Step.MULTI_CHOICE_PROPERTY;
    }

    public BundleViewState<ProfileView> restoreState(Bundle savedInstanceState) {
        // Missing keys read as 0, so a Bundle without them restores PERSONAL_DETAILS and
        // SHOW_LOADING.
        step = Step.values()[savedInstanceState.getInt("step")];
        state = State.values()[savedInstanceState.getInt("state")];
        // Without a saved error the previous error field is kept.
        if (savedInstanceState.containsKey("error")) {
            error = (Throwable) savedInstanceState.getSerializable("error");
        }
        return this;
    }

    public void toInterests() {
        step = Step.INTERESTS;
    }

    public void toMultiChoice() {
        step = Step.MULTI_CHOICE_PROPERTY;
    }

    public void toPersonalDetails() {
        step = Step.PERSONAL_DETAILS;
    }

    public void showContent() {
        state = State.SHOW_CONTENT;
    }

    public void showError(Throwable error) {
        this.error = error;
        state = State.SHOW_ERROR;
    }

    public void showGuest() {
        state = State.SHOW_GUEST;
    }

    public void showLoading() {
        state = State.SHOW_LOADING;
    }

}
