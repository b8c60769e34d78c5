/*
 * Immutable value saying whether consents are rechecked, the interval in milliseconds, the
 * targeted user group and the consents group that applies. equals, hashCode and toString all use
 * these four fields.
 */
package no.dravanor.loyaltyapp.components.identity;

import java.util.Objects;

public final class ConsentsRecheckConfig {
    private final boolean enabled;
    private final long intervalDurationInMillis;
    private final ConsentTargetGroup targetGroup;
    private final ConsentsGroup consentsGroup;

    public ConsentsRecheckConfig() {
        // Defaults: recheck disabled, interval set to Long.MAX_VALUE, the largest long, target
        // None and consents Unset.
        this(false, Long.MAX_VALUE, ConsentTargetGroup.None, ConsentsGroup.Unset.INSTANCE);
    }

    public ConsentsRecheckConfig(boolean enabled, long intervalDurationInMillis, ConsentTargetGroup targetGroup,
            ConsentsGroup consentsGroup) {
        this.enabled = enabled;
        this.intervalDurationInMillis = intervalDurationInMillis;
        this.targetGroup = targetGroup;
        this.consentsGroup = consentsGroup;
    }

    public final ConsentsGroup getConsentsGroup() {
        return consentsGroup;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final long getIntervalDurationInMillis() {
        return intervalDurationInMillis;
    }

    public final ConsentTargetGroup getTargetGroup() {
        return targetGroup;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ConsentsRecheckConfig)) {
            return false;
        }
        ConsentsRecheckConfig other = (ConsentsRecheckConfig) o;
        if (enabled != other.enabled) {
            return false;
        }
        if (intervalDurationInMillis != other.intervalDurationInMillis) {
            return false;
        }
        // targetGroup is an enum, so comparing references is enough.
        if (targetGroup != other.targetGroup) {
            return false;
        }
        return Objects.equals(consentsGroup, other.consentsGroup);
    }

    @Override
    public int hashCode() {
        int result = enabled ? 1 : 0;
        // Folds the fields in declaration order with multiplier 31, the same fields equals
        // compares. Long.hashCode XORs the interval's upper and lower halves, so Long.MAX_VALUE
        // contributes Integer.MIN_VALUE. targetGroup and consentsGroup must be non-null here, or
        // this throws NullPointerException.
        return ((result * 31 + Long.hashCode(intervalDurationInMillis)) * 31 + targetGroup.hashCode()) * 31
                + consentsGroup.hashCode();
    }

    @Override
    public String toString() {
        return "ConsentsRecheckConfig(enabled=" + enabled + ", intervalDurationInMillis=" + intervalDurationInMillis
                + ", targetGroup=" + targetGroup + ", consentsGroup=" + consentsGroup + ")";
    }
}
