/*
 * Checks that ActivityPathMatcher, built from an activity class and its path aliases, matches a
 * deep-link path containing an alias, with the alias's trailing slash ignored, and returns that
 * class as its value.
 */
package app.deeplink.matcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** a deep link's path picks the activity whose alias it contains, trailing slashes aside. */
@RunWith(RobolectricTestRunner.class)
public class ActivityPathMatcherTest {

    @Test
    public void matchesAliasWithoutItsTrailingSlashButNotAnEmptyPath() {
        ActivityPathMatcher matcher = new ActivityPathMatcher(Activity.class, Arrays.asList("offers/", "deals"));

        assertTrue(matcher.matches("offers"));
        assertTrue(matcher.matches("shop/deals/12"));
        assertFalse(matcher.matches("rewards"));
        // An empty path must not match, although every alias string contains it.
        assertFalse(matcher.matches(""));
        assertEquals(Activity.class, matcher.getValue());
    }
}
