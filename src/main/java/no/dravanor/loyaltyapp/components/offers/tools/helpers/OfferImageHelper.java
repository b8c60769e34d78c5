/*
 * Gives the image loading and greying of its base class the names the carbon screen uses, and each
 * method only forwards its arguments.
 */
package no.dravanor.loyaltyapp.components.offers.tools.helpers;

import android.content.Context;
import android.widget.ImageView;

import no.dravanor.loyaltyapp.components.offers.tools.extensions.OfferImages;

/** The carbon screen's name for {@link OfferImages}. */
public final class OfferImageHelper extends OfferImages {

    private OfferImageHelper() {
    }

    public static void loadImage(ImageView imageView, String thumbnailUrl, String largeUrl, Context context) {
        // Both URLs and the context go through unchanged, and loadImages decides which one is
        // shown.
        loadImages(imageView, thumbnailUrl, largeUrl, context);
    }

    public static void applyGrayscale(ImageView imageView) {
        makeGrayscale(imageView);
    }

    public static void removeGrayscale(ImageView imageView) {
        makeColored(imageView);
    }
}
