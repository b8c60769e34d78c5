/*
 * Holds one fixed int literal and one plurals resource id copied from the app's R.plurals class.
 */
package no.dravanor.loyaltyapp.components.rewards;

import com.zenronix.loyaltyapp.app.R;

public final class StringIds {
    public static final int string_7f0e0000 = 2131623936;

    public static final int rewards_remaining_stock = R.plurals.rewards_remaining_stock;
}
