/*
 * Immutable value pairing the welcome pages with the tracker that reports on them, with equality,
 * hash and text built from both fields.
 */
package no.dravanor.loyaltyapp.components.welcome;

import java.util.List;
import java.util.Objects;

import app.analytics.api.WelcomePagesTrackerApi;

public final class PageConfig {

    private final List<PageModel> pages;

    private final WelcomePagesTrackerApi analytics;

    public final WelcomePagesTrackerApi getAnalytics() {
        return this.analytics;
    }

    public final List<PageModel> getPages() {
        return this.pages;
    }

    public PageConfig(List<PageModel> pages, WelcomePagesTrackerApi analytics) {
        this.pages = pages;
        this.analytics = analytics;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof PageConfig) {
                PageConfig other = (PageConfig) o;
                // Lists compare element by element, so two configs with equal PageModel lists and
                // equal trackers are equal even as separate objects.
                if (Objects.equals(pages, other.pages) && Objects.equals(analytics, other.analytics)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null field counts as 0: pages hashing to 2 with a null tracker gives 2 * 31 + 0 = 62.
        int result = (pages != null ? pages.hashCode() : 0) * 31;
        return result + (analytics != null ? analytics.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Config(pages=" + pages + ", analytics=" + analytics + ")";
    }

}
