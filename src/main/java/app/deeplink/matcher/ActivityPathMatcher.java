/*
 * Routes a slug-free path to a fixed activity class when the path contains any configured alias as
 * a substring. One trailing slash is stripped from each alias before the check.
 */
package app.deeplink.matcher;

import android.app.Activity;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;

import java.util.Iterator;
import java.util.List;

/**
 * Matches non-empty paths that contain one of the aliases, each taken without a trailing slash.
 */
public final class ActivityPathMatcher implements PathMatcher {
    private final Class<? extends Activity> activityClass;
    private final List<String> aliases;

    public ActivityPathMatcher(Class<? extends Activity> value, List<String> aliases) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(aliases, "aliases");
        this.activityClass = value;
        this.aliases = aliases;
    }

    @Override
    public boolean matches(String sluglessPath) {
        Intrinsics.checkNotNullParameter(sluglessPath, "sluglessPath");
        // The mapping is lazy: aliases are trimmed only as the loop reaches them, and the loop
        // stops at the first hit. Example: alias "offers/" becomes "offers", so "my/offers/12"
        // matches, case-sensitively.
        Sequence<String> normalizedAliases = SequencesKt.map(CollectionsKt.asSequence(this.aliases), SlashSuffixMapper.instance);

        // An empty path never matches, even though an alias reduced to an empty string would
        // otherwise match every non-empty path.
        if (sluglessPath.length() == 0) {
            return false;
        }
        else {
            Iterator<String> aliasIterator = normalizedAliases.iterator();

            while(aliasIterator.hasNext()) {
                String alias = aliasIterator.next();
                if (StringsKt.contains(sluglessPath, alias, false)){
                    return true;
                };

            }

            return false;
        }
    }

    @Override
    public Class<? extends Activity> getValue() {
        return this.activityClass;
    }

}
