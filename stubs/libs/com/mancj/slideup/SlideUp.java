// Stand-in for SlideUp (com.mancj:SlideUp-Android), not served here: a panel that shows and hides, members the app calls only.
package com.mancj.slideup;

import android.animation.TimeInterpolator;
import android.view.View;

public class SlideUp {

    public enum State {
        HIDDEN,
        SHOWED
    }

    private final View sliderView;
    private final TimeInterpolator interpolator;
    private State state;

    SlideUp(SlideUpBuilder builder) {
        this.sliderView = builder.sliderView;
        this.interpolator = builder.interpolator;
        this.state = builder.startState;
        sliderView.setVisibility(state == State.SHOWED ? View.VISIBLE : View.GONE);
    }

    public void show() {
        state = State.SHOWED;
        sliderView.setVisibility(View.VISIBLE);
        sliderView.setTranslationY(sliderView.getHeight());
        sliderView.animate().translationY(0).setInterpolator(interpolator).start();
    }

    public void hide() {
        state = State.HIDDEN;
        sliderView.animate().translationY(sliderView.getHeight()).setInterpolator(interpolator)
                .withEndAction(() -> {
                    if (state == State.HIDDEN) sliderView.setVisibility(View.GONE);
                }).start();
    }

    public void hideImmediately() {
        state = State.HIDDEN;
        sliderView.animate().cancel();
        sliderView.setVisibility(View.GONE);
    }

    public boolean isVisible() {
        return state == State.SHOWED;
    }
}
