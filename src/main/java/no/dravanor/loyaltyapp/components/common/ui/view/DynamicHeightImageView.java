package no.dravanor.loyaltyapp.components.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that responds to aspect ratio changes
 */
public class DynamicHeightImageView extends AppCompatImageView {
    private double heightRatio;

    public DynamicHeightImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public double getHeightRatio() {
        return this.heightRatio;
    }

    /**
     * Override onMeasure to take height ratio into account
     *
     * @param widthMeasureSpec  horizontal space requirements as imposed by the parent
     * @param heightMeasureSpec vertical space requirements as imposed by the parent. The requirements are encoded with View.MeasureSpec
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default ratio of 0, or any negative ratio, falls back to normal image measuring.
        if (this.heightRatio > 0.0D) {
            int viewWidth = View.MeasureSpec.getSize(widthMeasureSpec);
            // Height is truncated: width 301 at ratio 0.5 gives 150. Width comes from the spec
            // size whatever its mode.
            int height = (int) ((double) viewWidth * this.heightRatio);
            this.setMeasuredDimension(viewWidth, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Set height ratio for newly measured frame
     *
     * @param s ratio
     */
    public void setHeightRatio(double s) {
        // Layout is requested only on a real change, so repeated equal values cost nothing.
        if (s != this.heightRatio) {
            this.heightRatio = s;
            this.requestLayout();
        }
    }
}
