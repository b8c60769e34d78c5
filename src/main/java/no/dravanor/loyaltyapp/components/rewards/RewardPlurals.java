package no.dravanor.loyaltyapp.components.rewards;

import com.zenronix.loyaltyapp.app.R;

/** Plurals of the rewards screens. */
public final class RewardPlurals {

    public static final int rewards_remaining_stock = R.plurals.rewards_remaining_stock;
}
