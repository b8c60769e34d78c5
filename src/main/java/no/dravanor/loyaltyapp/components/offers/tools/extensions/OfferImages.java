package no.dravanor.loyaltyapp.components.offers.tools.extensions;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import lib.app.module.offers.res.OfferDrawables;
import no.dravanor.loyaltyapp.components.offers.tools.ui.ImageStyler;

/** Loads an offer's image (the large one, the thumbnail while there is none) and greys out a used offer's. */
public class OfferImages extends ImageStyler {

    protected OfferImages() {
    }

    public static void loadImages(ImageView imageView, String thumbnailUrl, String largeUrl, Context context) {
        String url = largeUrl != null ? largeUrl : thumbnailUrl;
        if (url == null) {
            imageView.setImageResource(OfferDrawables.offer_placeholder);
            return;
        }
        Picasso.get().load(url).placeholder(OfferDrawables.offer_placeholder).into(imageView);
    }

    public static void markUsed(ImageView imageView) {
        makeGrayscale(imageView);
    }
}
