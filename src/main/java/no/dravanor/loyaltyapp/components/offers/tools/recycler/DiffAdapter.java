/*
 * Holds the current item list and, on each submission, diffs it against the new one by id and by
 * equality, so the RecyclerView gets item-level change events. Subclasses read the list through
 * getItems and may react in onDiffsSettled.
 */
package no.dravanor.loyaltyapp.components.offers.tools.recycler;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** An adapter that replaces its items by dispatching only the differences to the list. */
public abstract class DiffAdapter<VH extends RecyclerView.ViewHolder, T extends DiffItem> extends RecyclerView.Adapter<VH> {

    private List<T> items = new ArrayList<>();

    public List<T> getItems() {
        return Collections.unmodifiableList(items);
    }

    public void submitItems(List<T> newItems) {
        final List<T> oldItems = items;
        // The list is copied so that later changes to the caller's list can't alter what the
        // adapter shows.
        final List<T> updated = new ArrayList<>(newItems);
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldItems.size();
            }

            @Override
            public int getNewListSize() {
                return updated.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                return oldItems.get(oldPosition).getDiffId() == updated.get(newPosition).getDiffId();
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                return oldItems.get(oldPosition).equals(updated.get(newPosition));
            }
        });
        // The new list is swapped in before dispatching, because the dispatched notifications make
        // the view read getItemCount and bind rows from the current list.
        items = updated;
        result.dispatchUpdatesTo(this);
        onDiffsSettled();
    }

    /** Called once the new items are in place. */
    protected void onDiffsSettled() {
    }
}
