package no.dravanor.loyaltyapp.components.offers.views.offers.filters;

import android.content.Context;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import no.dravanor.loyaltyapp.components.offers.api.rro.OffersMetaDataRRO;
import no.dravanor.loyaltyapp.components.offers.api.rro.OffersTranslationsRRO;

/**
 * Holds the offer filters for the whole app: the shop and tag categories offered by the offers
 * metadata with what the member selected in them, the selected collection, and the search text.
 * Tells its listeners (the offers screen) when the filter selection is applied or cleared.
 */
public final class FiltersManager {

    private final Context context;
    private final PublishSubject<List<FilterCategory>> clearedSubject = PublishSubject.create();
    private List<FilterCategory> categories = new ArrayList<>();
    private final Map<FilterType, List<String>> pendingSelections = new java.util.EnumMap<>(FilterType.class);
    private Integer selectedId;
    private String query = "";
    private String summary = "";

    public FiltersManager(Context context) {
        this.context = context;
    }

    /** Builds the categories from the metadata, keeping what was selected in them before. */
    public void populate(OffersMetaDataRRO metadata, OffersTranslationsRRO translations) {
        List<FilterCategory> result = new ArrayList<>();
        result.add(new FilterCategory(FilterType.SHOPS, context.getString(com.zenronix.loyaltyapp.app.R.string.offers_filter_shops),
                entities(FilterType.SHOPS, metadata.getShops(), Collections.emptyMap()), false));
        result.add(new FilterCategory(FilterType.TAGS, context.getString(com.zenronix.loyaltyapp.app.R.string.offers_filter_tags),
                entities(FilterType.TAGS, metadata.getTags(), translations.getTags()), false));
        categories = result;
    }

    private List<FilterEntity> entities(FilterType type, List<String> names, Map<String, String> translated) {
        List<String> selected = getSelectedValues(type);
        List<String> pending = pendingSelections.remove(type);
        if (pending != null) selected.addAll(pending);
        List<FilterEntity> result = new ArrayList<>();
        for (String name : names) {
            result.add(new FilterEntity(name, translated.get(name), containsIgnoreCase(selected, name)));
        }
        return result;
    }

    private static boolean containsIgnoreCase(List<String> values, String name) {
        for (String value : values) {
            if (value.equalsIgnoreCase(name)) return true;
        }
        return false;
    }

    public List<FilterCategory> getCategories() {
        return categories;
    }

    private FilterCategory category(FilterType type) {
        for (FilterCategory category : categories) {
            if (category.getType() == type) return category;
        }
        return null;
    }

    /** Names of the selected options of the category (empty when none). */
    public List<String> getSelectedValues(FilterType type) {
        List<String> result = new ArrayList<>();
        FilterCategory category = category(type);
        if (category != null) {
            for (FilterEntity entity : category.getEntities()) {
                if (entity.isSelected()) result.add(entity.getName());
            }
        }
        return result;
    }

    /**
     * Selects the option with this name (from a deep link); false when the category doesn't offer it.
     * Before the metadata has come the selection waits for it.
     */
    public boolean selectOption(FilterType type, String name) {
        FilterCategory category = category(type);
        if (category == null) {
            List<String> pending = pendingSelections.get(type);
            if (pending == null) {
                pending = new ArrayList<>();
                pendingSelections.put(type, pending);
            }
            pending.add(name);
            return true;
        }
        for (FilterEntity entity : category.getEntities()) {
            if (entity.getName().equalsIgnoreCase(name)) {
                entity.setSelected(true);
                return true;
            }
        }
        return false;
    }

    public boolean hasActiveFilters() {
        return !getSelectedValues(FilterType.SHOPS).isEmpty() || !getSelectedValues(FilterType.TAGS).isEmpty();
    }

    /** Unselects every option and the collection, and clears the search. */
    public void clearSelections() {
        selectedId = null;
        for (FilterCategory category : categories) {
            for (FilterEntity entity : category.getEntities()) {
                entity.setSelected(false);
            }
        }
        pendingSelections.clear();
        query = "";
        summary = "";
    }

    /** The filter screen applied or cleared the selection: the offers are reloaded. */
    public void notifyFiltersChanged() {
        clearedSubject.onNext(categories);
    }

    public PublishSubject<List<FilterCategory>> getClearedSubject() {
        return clearedSubject;
    }

    /** The selected collection, or null for all offers. */
    public Integer getSelectedId() {
        return selectedId;
    }

    public void setSelectedId(Integer selectedId) {
        this.selectedId = selectedId;
    }

    /** Search text (sent as the offers' search). */
    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query == null ? "" : query;
    }

    /** Campaign the offers are narrowed to (sent as campaign_id). */
    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary == null ? "" : summary;
    }
}
