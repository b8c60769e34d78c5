/*
 * Keeps a scale matrix that onBoundsChange recomputes and draw reuses. By default the bitmap is
 * scaled to cover its bounds, and the overflow is split by alignment fractions that applyGravity
 * parses from a gravity string. When fitToBounds is set, the whole image is centred inside the
 * bounds instead.
 */
package no.dravanor.loyaltyapp.components.identity.login;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;

/**
 * This is a BitmapDrawable that overrides the draw() method
 * to shift the align point while staying scaled to fill.
 */
public class GravityBitmapDrawable  extends BitmapDrawable {

    private Matrix matrix = new Matrix();
    // For the update of the drawable:
    private int lastBoundsHeight;

    /**
     * Fraction of the overflow shifted off-screen before the image: 0 aligns left or top, 0.5
     * centres, and 1 aligns right or bottom.
     */
    private float verticalAlignment = 0.5f;
    private float horizontalAlignment = 0.5f;

    /**
     * When true, the bounds-fit branch ignores both alignment fractions.
     */
    boolean fitToBounds = false; // Gravity.FILL

    /**
     * Create drawable from Bitmap and resource,
     */
    public GravityBitmapDrawable(Resources res, Bitmap bitmap) {
        super(res, bitmap);
    }

    public void applyGravity(String gravity) {
        // Tokens are split on "|". Unknown tokens are ignored, and later tokens override earlier
        // ones. For example, "top|right" gives horizontal 1 and vertical 0, while "center|left"
        // gives horizontal 0 and vertical 0.5.
        String[] items = gravity.split("\\|");

        for (int i = 0; i < items.length; i++) {
            if ("left".equals(items[i])) {
                horizontalAlignment = 0f;
            }

            if ("center_horizontal".equals(items[i])) {
                horizontalAlignment = 0.5f;
            }

            if ("center_vertical".equals(items[i])) {
                verticalAlignment = 0.5f;
            }

            if ("center".equals(items[i])) {
                horizontalAlignment = 0.5f;
                verticalAlignment = 0.5f;
            }

            if ("right".equals(items[i])) {
                horizontalAlignment = 1f;
            }

            if ("top".equals(items[i])) {
                verticalAlignment = 0f;
            }

            if ("bottom".equals(items[i])) {
                verticalAlignment = 1f;
            }
        }

    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawColor(0x00000000);
        canvas.drawBitmap(getBitmap(), matrix, null);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {

        // Refit the image only when the bounds grow taller
        if (bounds.height() > lastBoundsHeight) {
            lastBoundsHeight = bounds.height();

            Bitmap b = getBitmap();

            RectF imageBounds = new RectF(0, 0, b.getWidth(), b.getHeight());

            if (fitToBounds) {
                RectF testBounds = new RectF(bounds);
                matrix.setRectToRect(imageBounds, testBounds, Matrix.ScaleToFit.CENTER);
            }
            else {
                float scale = 0;
                float dx = 0;
                float dy = 0;

                float iWidth = imageBounds.width();
                float iHeight = imageBounds.height();
                float rWidth = bounds.width();
                float rHeight = bounds.height();

                // Cross-multiplying compares the aspect ratios without dividing. For a 100x50
                // bitmap in 200x200 bounds, 20000 > 10000, so the scale is 200/50 = 4 and the
                // scaled width is 400. dx is then (200-400)*0.5 = -100 when centred, 0 for left
                // and -200 for right.
                if (iWidth * rHeight > rWidth * iHeight) {
                    scale = (float) rHeight / (float) iHeight;
                    dx = (rWidth - iWidth * scale) * horizontalAlignment;
                }
                else {
                    scale = (float) rWidth / (float) iWidth;
                    dy = (rHeight - iHeight * scale) * verticalAlignment;
                }

                matrix.setScale(scale, scale);
                matrix.postTranslate(dx, dy);
            }

        }

    }

}
