/*
 * One selectable option in a filter category: a name, which getId also returns, an optional
 * translated name and a mutable isSelected flag. Equality and hashing cover all three fields, so
 * selecting or clearing an option changes both.
 */
package no.dravanor.loyaltyapp.components.offers.views.offers.filters;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FilterEntity {
    /**
     * The only mutable field; FilterCategoryAdapter's bind reads it to tint the category's
     * indicator.
     */
    private boolean isSelected;
    private final String name;
    private final String translatedName;

    public FilterEntity(String name, String translatedName, boolean isSelected) {
        this.name = name;
        this.translatedName = translatedName;
        this.isSelected = isSelected;
    }

    /**
     * Set bits in mask swap in defaults: 2 makes translatedName null and 4 makes isSelected false.
     * Example: mask 6 keeps only the name.
     */
    public FilterEntity(String name, String translatedName, boolean isSelected, int mask, DefaultConstructorMarker marker) {
        this(name, (mask & 2) != 0 ? null : translatedName, (mask & 4) != 0 ? false : isSelected);
    }

    public final String getName() {
        return this.name;
    }

    /** The option's value as the offers API filters by it. */
    public final String getId() {
        return this.name;
    }

    public final String getTranslatedName() {
        return this.translatedName;
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    public final void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FilterEntity)) {
            return false;
        }
        FilterEntity filterEntity = (FilterEntity) other;
        if (!Intrinsics.areEqual(this.name, filterEntity.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.translatedName, filterEntity.translatedName)) {
            return false;
        }
        return this.isSelected == filterEntity.isSelected;
    }

    @Override
    public int hashCode() {
        // name must be non-null, since its hashCode is called directly; a null translatedName adds
        // 0 and isSelected adds 1 or 0.
        int nameHash = this.name.hashCode() * 31;
        String str = this.translatedName;
        int translatedNameHash = (nameHash + (str == null ? 0 : str.hashCode())) * 31;
        int selectedHash = this.isSelected ? 1 : 0;
        return translatedNameHash + selectedHash;
    }

    @Override
    public String toString() {
        return "FilterEntity(name=" + this.name + ", translatedName=" + this.translatedName + ", isSelected=" + this.isSelected + ')';
    }
}
