package no.dravanor.loyaltyapp.components.common.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import app.ui.util.StyleableIds;

/**
 * Fades in and fades out of view depending on selection level
 */
public class FadeIndicator extends SelectionIndicator {
    private float fromAlpha;
    private float toAlpha;

    public FadeIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final TypedArray attr = context
                .obtainStyledAttributes(attrs, StyleableIds.styleableFrame, defStyleAttr, 0);
        // The defaults are half transparent when unselected and fully opaque when selected.
        this.fromAlpha = attr.getFloat(StyleableIds.stateOff, 0.5F);
        this.toAlpha = attr.getFloat(StyleableIds.stateOn, 1.0F);
        this.setSelectionLevel(0.0F);

        attr.recycle();
    }

    /**
     * Updates alpha value
     *
     * @param level the selection level in range [0, 1]
     */
    @Override
    public void setSelectionLevel(float level) {
        // Alpha is interpolated linearly. With the defaults, level 0.25 gives 0.5 + 0.25 × 0.5 =
        // 0.625.
        this.setAlpha(this.fromAlpha + level * (this.toAlpha - this.fromAlpha));
    }
}
