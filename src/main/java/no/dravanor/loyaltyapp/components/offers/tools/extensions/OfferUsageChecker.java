package no.dravanor.loyaltyapp.components.offers.tools.extensions;

import android.content.Context;

import com.zenronix.loyaltyapp.app.R;

import org.threeten.bp.Duration;
import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.FormatStyle;

import no.dravanor.loyaltyapp.components.offers.api.rro.OfferRRO;

/** The usage texts of an offer (uses left, last day) and the time its activation still runs. */
public class OfferUsageChecker extends no.dravanor.loyaltyapp.components.offers.tools.usage.OfferUsageChecker {

    protected OfferUsageChecker() {
    }

    /** How many more times the offer can be used; null when its uses aren't limited. */
    public static String getUsageText(OfferRRO offer, Context context) {
        Integer usesLeft = offer.getUsage().getUses_left();
        if (!isUsageLimited(offer) || usesLeft == null) {
            return null;
        }
        return context.getResources().getQuantityString(R.plurals.offers_uses_left, usesLeft, usesLeft);
    }

    /** The offer's last day; null when it doesn't end. */
    public static String getExpirationText(OfferRRO offer, Context context) {
        String until = offer.getUsableUntil();
        if (until == null) {
            return null;
        }
        String date = OffsetDateTime.parse(until).toLocalDate().format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM));
        return context.getString(R.string.offers_valid_until, date);
    }

    /** Seconds the offer's activation still runs (0 when it isn't active). */
    public static long getTimerSeconds(OfferRRO offer) {
        String activeUntil = offer.getUsage().getActive_until();
        if (activeUntil == null) {
            return 0;
        }
        long seconds = Duration.between(OffsetDateTime.now(), OffsetDateTime.parse(activeUntil)).getSeconds();
        return Math.max(0, seconds);
    }
}
