/*
 * Persists one boolean under ONBOARDING_PASSED in its own private preferences file; setFlag stores
 * true, resetFlag stores false.
 */
package no.dravanor.loyaltyapp.components.rewards.tools;

import android.content.Context;

public final class OnboardingPreferences extends PreferencesStore {
    private final String onboardingKey;

    @Override
    public String getPreferencesName() {
        return "no.dravanor.loyaltyapp.components.rewards.onboarding";
    }

    // clears the stored flag
    public final void resetFlag() {
        this.writeFlag(false, this.onboardingKey);
    }

    // stores the flag
    public final void setFlag() {
        this.writeFlag(true, this.onboardingKey);
    }

    // pending until the flag has been stored
    public final boolean isPending() {
        // A missing key reads as false, so isPending is true until setFlag runs, and again after
        // resetFlag.
        return !this.readFlag(this.onboardingKey);
    }

    public OnboardingPreferences(Context context) {
        super(context);
        onboardingKey = "ONBOARDING_PASSED";
    }
}
