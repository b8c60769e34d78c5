// Stand-in for RoundCornerProgressBar (com.akexorcist): a view holding max, progress and progress colour, drawn as a plain bar.
package com.akexorcist.roundcornerprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class RoundCornerProgressBar extends View {
    private float max = 100f;
    private float progress;
    private int progressColor;
    private final Paint paint = new Paint();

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

    /** A bar 8dp high, as wide as it is given. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = Math.round(8 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /** The track, and over it the progress in its colour. */
    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(0xFFE0E0E0);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        paint.setColor(progressColor);
        canvas.drawRect(0, 0, max > 0 ? getWidth() * progress / max : 0, getHeight(), paint);
    }

    public int getProgressColor() { return progressColor; }

    public void setProgressColor(int color) {
        progressColor = color;
        invalidate();
    }
}
