package no.dravanor.loyaltyapp.components.rewards.tools;

import android.content.Context;

public final class LevelPreferences extends PreferencesStore {
    private final String levelKey;

    @Override
    public String getPreferencesName() {
        return "no.dravanor.loyaltyapp.components.rewards.rewards_level";
    }

    // stores the level and returns whether it is higher than the last stored one
    public final boolean recordLevel(int level) {
        int lastRecordedLevel = readInt(levelKey);
        // The write happens before the comparison result is returned, so a second call with the
        // same level returns false.
        writeInt(level, levelKey);

        return level > lastRecordedLevel;
    }

    public LevelPreferences(Context context) {
        super(context);
        levelKey = "CURRENT_LEVEL";
    }
}
