/*
 * ViewPager that never claims touch input, so pages change only through programmatic selection.
 */
package no.dravanor.loyaltyapp.components.rewards.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public final class DisabledSwipeViewPager extends ViewPager {
    /**
     * Two-argument constructor used when the pager is inflated from a layout.
     */
    public DisabledSwipeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // touch events are never handled, so pages cannot be swiped
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
