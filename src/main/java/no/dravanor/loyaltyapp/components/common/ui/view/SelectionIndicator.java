/*
 * Base view whose subclasses render a selection level between 0 and 1, set by PageIndicatorGroup.
 */
package no.dravanor.loyaltyapp.components.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Base class for indicators used by {@link PageIndicatorGroup}
 */
public abstract class SelectionIndicator extends View {

    public SelectionIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void setSelectionLevel(float level);
}
