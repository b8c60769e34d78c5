package unnamed;

import android.content.Context;

/**
 * Wraps an activity's base context in the push configuration's language (see LocaleContext.kt).
 */
public final class BaseContextWrapper {

    private BaseContextWrapper() {
    }

    public static Context wrap(Context base) {
        return LocaleContextKt.withForcedLocale(base);
    }
}
