package no.dravanor.loyaltyapp.components.offers.tools.extensions;

import android.content.Context;

import com.zenronix.loyaltyapp.app.R;

/** The activation dialog's text: how long the offer stays active once used. */
public class OfferMessages {

    protected OfferMessages() {
    }

    public static CharSequence errorMessageFor(int activatedSeconds, Context context) {
        int minutes = Math.max(1, (activatedSeconds + 59) / 60);
        return context.getResources().getQuantityString(R.plurals.offers_activation_dialog_message, minutes, minutes);
    }
}
