package no.dravanor.loyaltyapp.components.offers.tools.ui;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

/** Greys out the image of an offer that can't be used any more, and gives it its colours back. */
public class ImageStyler {

    protected ImageStyler() {
    }

    public static void makeGrayscale(ImageView imageView) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0f);
        imageView.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    public static void makeColored(ImageView imageView) {
        imageView.clearColorFilter();
    }
}
