/*
 * Gives the text-or-hide binding of its base class a second name for the details screen, and each
 * method passes its arguments straight through.
 */
package no.dravanor.loyaltyapp.components.offers.tools.extensions;

import android.widget.TextView;

import no.dravanor.loyaltyapp.components.offers.tools.ui.TextViewBinder;

/** The details screen's name for {@link TextViewBinder}. */
public final class ViewTexts extends TextViewBinder {

    private ViewTexts() {
    }

    public static void setTextOrHide(TextView view, CharSequence text, int visibilityWhenEmpty) {
        bindText(view, text, visibilityWhenEmpty);
    }

    /**
     * A mask with bit value 2 set forces GONE for empty text, whatever visibilityWhenEmpty says.
     */
    public static void setTextOrHide$default(TextView view, CharSequence text, int visibilityWhenEmpty, int mask, Object marker) {
        bindText(view, text, visibilityWhenEmpty, mask, marker);
    }
}
