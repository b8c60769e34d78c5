/*
 * Draws twelve spokes around the centre of the bounds. The paint's alpha scales down with each
 * spoke's distance behind the leading spoke. While the drawable is running, run advances the
 * leading spoke every 80 ms and schedules itself again, so a full turn takes 960 ms. start and
 * stop add and remove that scheduled callback.
 */
package app.ui.util.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

/**
 * Indeterminate progress spinner in one color, for the platform versions whose progress bars
 * cannot be tinted: a circle of spokes, fading out behind the leading one, that turns one spoke
 * a frame.
 */
public class TintedSpinnerDrawable extends Drawable implements Animatable, Runnable {

    private static final int SPOKES = 12;
    private static final long FRAME_DURATION = 80L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float spokeHeight;
    private int leadingSpoke = 0;
    private boolean running = false;

    public TintedSpinnerDrawable(int color, float spokeHeight) {
        this.spokeHeight = spokeHeight;
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // The spokes fit inside the smaller side of the bounds.
        float radius = Math.min(bounds.width(), bounds.height()) / 2f;
        float spokeWidth = spokeHeight / 2f;
        paint.setStrokeWidth(spokeWidth);
        // Keeps the alpha that was set, because the loop overwrites it for each spoke.
        int alpha = paint.getAlpha();
        canvas.save();
        canvas.translate(bounds.exactCenterX(), bounds.exactCenterY());
        for (int i = 0; i < SPOKES; i++) {
            // The age is the number of steps the spoke trails the leading one. For example,
            // leadingSpoke 2 and i 5 give (2 - 5 + 12) % 12 = 9.
            int age = (leadingSpoke - i + SPOKES) % SPOKES;
            // Age 0 keeps the full alpha and age 11 gets a twelfth of it. With alpha 255 and age
            // 3, the spoke gets 255 * 9 / 12 = 191.
            paint.setAlpha(alpha * (SPOKES - age) / SPOKES);
            // The spoke starts one stroke width in from the edge, so its round cap stays inside
            // the bounds.
            canvas.drawLine(0f, -radius + spokeWidth, 0f, -radius + spokeWidth + spokeHeight, paint);
            canvas.rotate(360f / SPOKES);
        }
        canvas.restore();
        // Restoring the alpha keeps the next frame's scaling based on the alpha that was set, not
        // on the last spoke's.
        paint.setAlpha(alpha);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void start() {
        // The guard keeps repeated start calls from queuing more than one callback, which would
        // speed the turn up.
        if (!running) {
            running = true;
            scheduleSelf(this, SystemClock.uptimeMillis() + FRAME_DURATION);
        }
    }

    @Override
    public void stop() {
        running = false;
        unscheduleSelf(this);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void run() {
        // The leading spoke wraps from 11 back to 0.
        leadingSpoke = (leadingSpoke + 1) % SPOKES;
        invalidateSelf();
        // After stop, the spoke advances once more but is not rescheduled.
        if (running) {
            scheduleSelf(this, SystemClock.uptimeMillis() + FRAME_DURATION);
        }
    }
}
