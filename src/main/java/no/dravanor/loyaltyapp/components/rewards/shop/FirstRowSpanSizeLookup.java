package no.dravanor.loyaltyapp.components.rewards.shop;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * The first two positions span the whole row, all following positions span half of it.
 */
public final class FirstRowSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    FirstRowSpanSizeLookup() {}

    @Override
    public int getSpanSize(int position) {
        // Positions 0 and 1 take both spans of the two-span grid, so each fills its own row; every
        // later position takes one span, two to a row.
        return position >= 2 ? 1 : 2;
    }
}
