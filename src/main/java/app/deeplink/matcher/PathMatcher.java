package app.deeplink.matcher;

import android.app.Activity;

/**
 * Matches a path to the activity that handles it.
 */
public interface PathMatcher {
    /**
     * Decides from the path alone. getValue names the activity to open on a match.
     */
    boolean matches(String path);

    Class<? extends Activity> getValue();
}
