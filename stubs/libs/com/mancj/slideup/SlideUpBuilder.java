// Stand-in for SlideUp (com.mancj:SlideUp-Android), not served here: the builder members the app calls only.
package com.mancj.slideup;

import android.animation.TimeInterpolator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

public class SlideUpBuilder {

    final View sliderView;
    SlideUp.State startState = SlideUp.State.HIDDEN;
    TimeInterpolator interpolator = new DecelerateInterpolator();
    int startGravity;
    boolean gesturesEnabled;

    public SlideUpBuilder(View sliderView) {
        this.sliderView = sliderView;
    }

    public SlideUpBuilder withStartState(SlideUp.State startState) {
        this.startState = startState;
        return this;
    }

    public SlideUpBuilder withStartGravity(int gravity) {
        this.startGravity = gravity;
        return this;
    }

    public SlideUpBuilder withGesturesEnabled(boolean enabled) {
        this.gesturesEnabled = enabled;
        return this;
    }

    public SlideUpBuilder withInterpolator(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    public SlideUp build() {
        return new SlideUp(this);
    }
}
