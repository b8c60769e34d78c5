// Stand-in for ExpandableLayout (com.github.aakira:expandable-layout), not served here: a layout that expands and
// collapses and tells its listener; members the app calls only.
package com.github.aakira.expandablelayout;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class ExpandableLinearLayout extends LinearLayout {

    private boolean expanded;
    private boolean inRecyclerView;
    private TimeInterpolator interpolator;
    private ExpandableLayoutListener listener;

    public ExpandableLinearLayout(Context context) {
        this(context, null);
    }

    public ExpandableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        setVisibility(expanded ? View.VISIBLE : View.GONE);
    }

    public void setInRecyclerView(boolean inRecyclerView) {
        this.inRecyclerView = inRecyclerView;
    }

    public void setInterpolator(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setListener(ExpandableLayoutListener listener) {
        this.listener = listener;
    }

    /** Expands a collapsed layout and collapses an expanded one, telling the listener each step. */
    public void toggle(long duration, TimeInterpolator interpolator) {
        boolean opening = !expanded;
        if (listener != null) {
            listener.onAnimationStart();
            if (opening) listener.onPreOpen(); else listener.onPreClose();
        }
        setExpanded(opening);
        if (listener != null) {
            if (opening) listener.onOpened(); else listener.onClosed();
            listener.onAnimationEnd();
        }
    }
}
