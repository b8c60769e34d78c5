/*
 * Persists one boolean under MAXIMUM_POINTS_REACHED in its own private preferences file; setFlag
 * stores true, resetFlag stores false.
 */
package no.dravanor.loyaltyapp.components.rewards.tools;

import android.content.Context;

public final class MaximumPointsPreferences extends PreferencesStore {
    private final String maximumPointsKey;

    @Override
    public String getPreferencesName() {
        return "no.dravanor.loyaltyapp.components.rewards.maximum_points";
    }

    // clears the stored flag
    public final void resetFlag() {
        this.writeFlag(false, this.maximumPointsKey);
    }

    // stores the flag
    public final void setFlag() {
        this.writeFlag(true, this.maximumPointsKey);
    }

    // pending until the flag has been stored
    public final boolean isPending() {
        // An unset key reads as false, so a fresh install is pending, and resetFlag makes it
        // pending again.
        return !this.readFlag(this.maximumPointsKey);
    }

    public MaximumPointsPreferences(Context context) {
        super(context);
        maximumPointsKey = "MAXIMUM_POINTS_REACHED";
    }
}
