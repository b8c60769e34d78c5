// Stand-in for SlideUp (com.mancj): shows and hides a panel view (no sliding animation).
package com.mancj.slideup;

import android.view.View;

/**
 * Toggles panel visibility at once; hide() equals hideImmediately(), unlike SlideUp's sliding
 * hide().
 */
public class SlideUp {
    public enum State { HIDDEN, SHOWED }

    private final View sliderView;
    private State state;

    SlideUp(View sliderView, State startState) {
        this.sliderView = sliderView;
        setState(startState);
    }

    private void setState(State state) {
        this.state = state;
        sliderView.setVisibility(state == State.SHOWED ? View.VISIBLE : View.GONE);
    }

    public void show() { setState(State.SHOWED); }

    public void hide() { setState(State.HIDDEN); }

    public void hideImmediately() { setState(State.HIDDEN); }

    public boolean isVisible() { return state == State.SHOWED; }
}
