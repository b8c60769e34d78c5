package offers;

import com.zenronix.loyaltyapp.app.R;

/** Integer resources of the offers screens. */
public final class ResourceIntegers {
    public static final int expandDuration = R.integer.offers_expand_duration;

    private ResourceIntegers() {
    }
}
