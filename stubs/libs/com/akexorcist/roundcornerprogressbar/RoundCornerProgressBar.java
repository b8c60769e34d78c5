// Stand-in for RoundCornerProgressBar (com.akexorcist): a view holding max, progress and progress colour.
package com.akexorcist.roundcornerprogressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RoundCornerProgressBar extends View {
    private float max = 100f;
    private float progress;
    private int progressColor;

    public RoundCornerProgressBar(Context context) { super(context); }

    public RoundCornerProgressBar(Context context, AttributeSet attrs) { super(context, attrs); }

    public float getMax() { return max; }

    public void setMax(float max) {
        this.max = max;
        invalidate();
    }

    public float getProgress() { return progress; }

    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(progress, max));
        invalidate();
    }

    public int getProgressColor() { return progressColor; }

    public void setProgressColor(int color) {
        progressColor = color;
        invalidate();
    }
}
