// Stand-in for SlideUp's builder (com.mancj): keeps the options, builds a SlideUp on the panel.
package com.mancj.slideup;

import android.animation.TimeInterpolator;
import android.view.View;

public class SlideUpBuilder {
    private final View sliderView;
    private SlideUp.State startState = SlideUp.State.HIDDEN;
    private int startGravity;
    private boolean gesturesEnabled;
    private TimeInterpolator interpolator;
    private View alsoScrollView;

    public SlideUpBuilder(View sliderView) { this.sliderView = sliderView; }

    public SlideUpBuilder withStartState(SlideUp.State state) { startState = state; return this; }

    public SlideUpBuilder withStartGravity(int gravity) { startGravity = gravity; return this; }

    public SlideUpBuilder withGesturesEnabled(boolean enabled) { gesturesEnabled = enabled; return this; }

    public SlideUpBuilder withInterpolator(TimeInterpolator interpolator) { this.interpolator = interpolator; return this; }

    public SlideUpBuilder withSlideFromOtherView(View view) { alsoScrollView = view; return this; }

    /**
     * Passes only view and start state; the library's SlideUp also applies gravity, gestures,
     * interpolator and other view.
     */
    public SlideUp build() { return new SlideUp(sliderView, startState); }
}
