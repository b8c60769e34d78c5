/*
 * Holds one filter group for the filter list: its FilterType, display name, options and whether it
 * is shown expanded. isExpanded is the only mutable field; the expand actions write it and
 * FilterCategoryAdapter's bind reads it back. Equality and hashing include isExpanded, so
 * expanding or collapsing changes both.
 */
package no.dravanor.loyaltyapp.components.offers.views.offers.filters;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FilterCategory {
    private final List<FilterEntity> entities;
    private boolean isExpanded;
    private final String name;
    private final FilterType type;

    public FilterCategory(FilterType type, String name, List<FilterEntity> entities, boolean isExpanded) {
        this.type = type;
        this.name = name;
        this.entities = entities;
        this.isExpanded = isExpanded;
    }

    /**
     * Bit 8 of mask forces isExpanded to false; the other bits change nothing. Example: mask 8
     * with isExpanded true builds a collapsed category.
     */
    public FilterCategory(FilterType type, String name, List entities, boolean isExpanded, int mask, DefaultConstructorMarker marker) {
        this(type, name, entities, (mask & 8) != 0 ? false : isExpanded);
    }

    /**
     * Returns the stored list itself, the same one getItems returns, so entity selections made
     * through it show in this category.
     */
    public final List<FilterEntity> getEntities() {
        return this.entities;
    }

    /** The category's options (as the offers interactor reads them). */
    public final List<FilterEntity> getItems() {
        return this.entities;
    }

    public final String getName() {
        return this.name;
    }

    public final FilterType getType() {
        return this.type;
    }

    public final boolean isExpanded() {
        return this.isExpanded;
    }

    public final void setExpanded(boolean isExpanded) {
        this.isExpanded = isExpanded;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FilterCategory)) {
            return false;
        }
        FilterCategory filterCategory = (FilterCategory) other;
        if (this.type != filterCategory.type) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, filterCategory.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.entities, filterCategory.entities)) {
            return false;
        }
        return this.isExpanded == filterCategory.isExpanded;
    }

    @Override
    public int hashCode() {
        // type and name must be non-null here, since their hashCode is called directly; isExpanded
        // adds 1 or 0.
        int result = ((((this.type.hashCode() * 31) + this.name.hashCode()) * 31) + this.entities.hashCode()) * 31;
        int expandedHash = this.isExpanded ? 1 : 0;
        return result + expandedHash;
    }

    @Override
    public String toString() {
        return "FilterCategory(type=" + this.type + ", name=" + this.name + ", entities=" + this.entities + ", isExpanded=" + this.isExpanded + ')';
    }
}
