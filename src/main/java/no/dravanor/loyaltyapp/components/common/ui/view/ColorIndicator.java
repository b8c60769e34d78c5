/*
 * Indicator that tints its background between two styled colours, blending in HSV space according
 * to the selection level.
 */
package no.dravanor.loyaltyapp.components.common.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import app.ui.util.StyleableIds;

/**
 * Transitions between colours depending on selection level
 */
public class ColorIndicator extends SelectionIndicator {
    private float[] fromHsv;
    private float[] toHsv;
    private float[] currentHsv;

    public ColorIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.fromHsv = new float[3];
        this.toHsv = new float[3];
        this.currentHsv = new float[3];
        final TypedArray styledAttr = context
                .obtainStyledAttributes(attrs, StyleableIds.styleableCard, defStyleAttr, 0);
        // Both colours are read from the style and converted to HSV once. The literal ints are
        // fallbacks for when the style lacks them.
        Color.colorToHSV(styledAttr.getColor(StyleableIds.modeNone, -16777216), this.fromHsv);
        Color.colorToHSV(styledAttr.getColor(StyleableIds.modeTop, -1), this.toHsv);
        // Applies the start colour right away, so the view needs a background drawable before this
        // point.
        this.setSelectionLevel(0.0F);

        styledAttr.recycle();
    }

    /**
     * Updates color filter value
     *
     * @param level the selection level in range [0, 1]
     */
    @Override
    public void setSelectionLevel(float level) {
        for (int i = 0; i < this.currentHsv.length; i++) {
            // Hue, saturation and value each move linearly: level 0.5 between hues 60 and 180
            // gives 120.
            this.currentHsv[i] = this.fromHsv[i] + (this.toHsv[i] - this.fromHsv[i]) * level;
        }

        this.getBackground().setColorFilter(Color.HSVToColor(this.currentHsv), PorterDuff.Mode.SRC_ATOP);
        this.invalidate();
    }
}
