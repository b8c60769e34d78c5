/*
 * The two article kinds, news and events, each with the lowercase string it filters by.
 */
package no.dravanor.loyaltyapp.components.articles.categories;

public enum CategoryFilter {
    NEWS_FILTER("news"),
    EVENTS_FILTER("events");

    private final String filter;

    CategoryFilter(String filter) {
        this.filter = filter;
    }

    public String getFilter() {
        return filter;
    }
}
