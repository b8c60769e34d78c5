/*
 * Re-exposes the default-argument form of the base text binding under the name the carbon screen
 * calls.
 */
package no.dravanor.loyaltyapp.components.offers.tools.helpers;

import android.widget.TextView;

/** The carbon screen's name for {@link no.dravanor.loyaltyapp.components.offers.tools.ui.TextViewBinder}. */
public final class TextViewBinder extends no.dravanor.loyaltyapp.components.offers.tools.ui.TextViewBinder {

    private TextViewBinder() {
    }

    public static void bindTextOptional$default(TextView view, CharSequence text, int visibilityWhenEmpty, int mask, Object marker) {
        // A mask with bit value 2 set hides empty text with GONE.
        bindText(view, text, visibilityWhenEmpty, mask, marker);
    }
}
