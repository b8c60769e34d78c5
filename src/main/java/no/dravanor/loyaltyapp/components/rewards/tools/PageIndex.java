/*
 * Names page positions 0 to 3; getIndex returns the int stored for each constant.
 */
package no.dravanor.loyaltyapp.components.rewards.tools;

public enum PageIndex {
    ZERO(0),
    FIRST(1),
    SECOND(2),
    THIRD(3);

    private final int index;

    public final int getIndex() {
        return this.index;
    }

    private PageIndex(int i) {
        this.index = i;
    }
}
