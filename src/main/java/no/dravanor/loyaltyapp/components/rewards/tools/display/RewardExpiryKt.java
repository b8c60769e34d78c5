/*
 * Works out how long a purchased reward stays usable from its usage active_until timestamp.
 */
package no.dravanor.loyaltyapp.components.rewards.tools.display;

import kotlin.jvm.internal.Intrinsics;

import no.dravanor.loyaltyapp.components.rewards.api.rro.PurchasedRewardRRO;

import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.temporal.ChronoUnit;

public final class RewardExpiryKt {
    public static final long getSecondsUntilExpiry(PurchasedRewardRRO reward) {
        // Both times are taken as wall-clock values in the default zone, dropping the offset on
        // each side. Whole seconds are counted with truncation and go negative after expiry;
        // active_until must be non-null and parsable.
        ZonedDateTime expiryDateZoned = ZonedDateTime.of(OffsetDateTime.parse(reward.getUsage().getActive_until()).toLocalDateTime(), ZoneId.systemDefault());
        ZonedDateTime nowZoned = ZonedDateTime.of(OffsetDateTime.now().toLocalDateTime(), ZoneId.systemDefault());
        return ChronoUnit.SECONDS.between(nowZoned, expiryDateZoned);
    }

    public static final boolean isExpired(PurchasedRewardRRO reward) {
        if (reward.getUsage().getActive_until() != null) {
            CharSequence active_until = reward.getUsage().getActive_until();
            Intrinsics.checkNotNull(active_until);
            // Anything under one full second left counts as expired, as does a null or empty
            // active_until, which is checked before parsing.
            if (!(active_until.length() == 0) && getSecondsUntilExpiry(reward) >= 1) {
                return false;
            }
        }
        return true;
    }
}
