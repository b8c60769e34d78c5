/*
 * Matches only a slug-free path of length zero and reports the activity class supplied at
 * construction as its target. Any non-empty path, even a single slash, does not match.
 */
package app.deeplink.matcher;

import android.app.Activity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Matches the empty path and routes it to the given activity class.
 */
public final class EmptyPathMatcher implements PathMatcher {
    private final Class<? extends Activity> activityClass;

    public EmptyPathMatcher(Class<? extends Activity> value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.activityClass = value;
    }

    @Override
    public boolean matches(String sluglessPath) {
        Intrinsics.checkNotNullParameter(sluglessPath, "sluglessPath");
        return sluglessPath.length() == 0;
    }

    @Override
    public Class<? extends Activity> getValue() {
        return this.activityClass;
    }

}
