/*
 * Holds one routing entry: a short slug, a full slug and the ordered list of path matchers tried
 * for paths under them. It is an immutable value type whose equals, hashCode and toString cover
 * all three fields.
 */
package app.deeplink;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.deeplink.matcher.PathMatcher;

/**
 * Path configuration for deep link routing: a short slug, a full slug and the matchers for the paths.
 */
public final class PathConfig {
    private final String shortSlug;
    private final String slug;
    private final List<PathMatcher> matchers;

    public PathConfig(String shortSlug, String slug, List<? extends PathMatcher> matchers) {
        Intrinsics.checkNotNullParameter(shortSlug, "shortSlug");
        Intrinsics.checkNotNullParameter(slug, "slug");
        Intrinsics.checkNotNullParameter(matchers, "matchers");

        this.shortSlug = shortSlug;
        this.slug = slug;
        // The caller's list is kept by reference, not copied, so later changes to it show through
        // getMatchers. The cast only widens the element type for reading.
        this.matchers = (List<PathMatcher>) matchers;
    }

    public final List<PathMatcher> getMatchers() {
        return matchers;
    }

    public final String getShortSlug() {
        return shortSlug;
    }

    public final String getSlug() {
        return slug;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PathConfig)) return false;

        PathConfig otherConfig = (PathConfig) other;
        
        if (!Intrinsics.areEqual(this.shortSlug, otherConfig.shortSlug)) return false;
        if (!Intrinsics.areEqual(this.slug, otherConfig.slug)) return false;
        // List equality is element-wise and order-sensitive, so the same matchers in a different
        // order make two configs unequal.
        if (!Intrinsics.areEqual(this.matchers, otherConfig.matchers)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // All three fields are non-null after construction, so no null guards are needed here.
        int result = shortSlug.hashCode();
        result = 31 * result + slug.hashCode();
        result = 31 * result + matchers.hashCode();
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PathConfig(");
        sb.append("shortSlug=").append(shortSlug).append(", ");
        sb.append("slug=").append(slug).append(", ");
        sb.append("matchers=").append(matchers);
        sb.append(')');
        return sb.toString();
    }

}
