/*
 * Draws the reward progress graphic by passing the full view bounds, an offset and a level to
 * ProgressRenderer on each draw. setProgressPercentage turns one percentage into both the offset
 * and the level, then requests a redraw.
 */
package no.dravanor.loyaltyapp.components.rewards.tools.customViews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import kotlin.collections.CollectionsKt;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import no.dravanor.loyaltyapp.components.rewards.graphics.ProgressRenderer;

/**
 * Reward progress view.
 */
public final class ProgressView extends View {

    private int level;
    private float progressOffset;

    /**
     * Percentage thresholds; their order in the list decides the level number each one gives.
     */
    private List<java.lang.Integer> levels = CollectionsKt.listOf(new java.lang.Integer[]{0, 34, 50, 67, 85 });

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        invalidate();
        new LinkedHashMap<>();
    }

    public final int getLevel() {
        return this.level;
    }

    public final List<java.lang.Integer> getLevels() {
        return this.levels;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        ProgressRenderer.draw(canvas, getContext(), new RectF(0.0f, 0.0f, getWidth(), getHeight()), ProgressRenderer.ScaleType.AspectFit, this.progressOffset, this.level);
    }

    /**
     * Does not request a redraw, so the new level shows only on the next draw.
     */
    public final void setLevel(int level) {
        this.level = level;
    }

    public final void setLevels(List<java.lang.Integer> levels) {
        this.levels = levels;
    }

    public final void setProgressPercentage(float percentage) {
        // The offset falls linearly as the percentage grows: 0 gives 208, and 50 gives 208 - 118 =
        // 90.
        this.progressOffset = 208 - (2.36f * percentage);
        // The level becomes the number of thresholds the percentage has reached
        Iterator<java.lang.Integer> iterator = this.levels.iterator();
        int i = 0;
        while (iterator.hasNext()) {
            int threshold = iterator.next();
            int i2 = i + 1;
            // The level becomes the position, counted from one, of the last threshold reached.
            // With the default list, 50 reaches 0, 34 and 50, giving level 3. If no threshold is
            // reached, the level keeps its old value.
            if (threshold <= percentage) {
                setLevel(i2);
            }
            i = i2;
        }
        invalidate();
    }
}
