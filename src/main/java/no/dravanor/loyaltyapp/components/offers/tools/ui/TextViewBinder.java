package no.dravanor.loyaltyapp.components.offers.tools.ui;

import android.view.View;
import android.widget.TextView;

/** Shows a text, or hides the view when there is no text. */
public class TextViewBinder {

    protected TextViewBinder() {
    }

    /** Shows the text; without one the view gets {@code visibilityWhenEmpty}. */
    public static void bindText(TextView view, CharSequence text, int visibilityWhenEmpty) {
        if (text == null || text.length() == 0) {
            view.setText(null);
            view.setVisibility(visibilityWhenEmpty);
        } else {
            view.setText(text);
            view.setVisibility(View.VISIBLE);
        }
    }

    /** Default-argument bridge: bit 1 of the mask hides an empty view (GONE). */
    public static void bindText(TextView view, CharSequence text, int visibilityWhenEmpty, int mask, Object marker) {
        bindText(view, text, (mask & 2) != 0 ? View.GONE : visibilityWhenEmpty);
    }
}
