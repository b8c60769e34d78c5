package no.dravanor.loyaltyapp.components.offers.tools.recycler;

/** An item of a {@link DiffAdapter}: the same id means the same item, equals() the same content. */
public abstract class DiffItem {
    private final int diffId;

    public DiffItem(int diffId) {
        this.diffId = diffId;
    }

    public int getDiffId() {
        return diffId;
    }
}
