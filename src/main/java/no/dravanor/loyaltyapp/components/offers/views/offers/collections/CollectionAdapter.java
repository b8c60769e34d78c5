/*
 * Backs a horizontal-free list of offer collections with at most one selected row. setItems wraps
 * each OffersCollectionRRO in a CollectionItem and submits the list. onBindViewHolder draws each
 * row's selected state and routes its clicks into setSelectedPosition. Every selection change
 * passes through setSelectedPosition, which redraws the old and new rows and reports to
 * selectionListener. A selection requested while the list is empty waits in pendingPosition until
 * onDiffsSettled applies it.
 */
package no.dravanor.loyaltyapp.components.offers.views.offers.collections;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import no.dravanor.loyaltyapp.components.offers.api.rro.OffersCollectionRRO;
import no.dravanor.loyaltyapp.components.offers.tools.recycler.DiffAdapter;

import offers.LayoutIds;

import timber.log.Timber;

public final class CollectionAdapter extends DiffAdapter<CollectionItem.CollectionItemViewHolder, CollectionItem> {
    private final Context context;
    /**
     * When false, an unforced tap on the already selected row clears the selection instead of
     * keeping it.
     */
    private final boolean deselectable;
    /**
     * Position queued by setPendingSelection while no items were present; null when nothing waits.
     */
    private Integer pendingPosition;
    private Integer selectedPosition;
    private final Function2<Integer, Integer, Unit> selectionListener;

    public CollectionAdapter(Context context, boolean deselectable, Function2<? super Integer, ? super Integer, Unit> selectionListener) {
        this.context = context;
        this.deselectable = deselectable;
        this.selectionListener = (Function2<Integer, Integer, Unit>) selectionListener;
    }

    @Override
    protected void onDiffsSettled() {
        Integer num = this.pendingPosition;
        // The queued position is applied forced, so it cannot toggle an existing selection off. It
        // is then dropped so a later settle does not apply it again.
        if (num != null) {
            setSelectedPosition(num.intValue(), true);
            this.pendingPosition = null;
        }
    }

    @Override
    public CollectionItem.CollectionItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(this.context);
        int i = LayoutIds.collectionItem;
        View view = layoutInflater.inflate(i, parent, false);
        return new CollectionItem.CollectionItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CollectionItem.CollectionItemViewHolder collectionItemViewHolder, final int position) {
        CollectionItem collectionItem = getItems().get(position);
        Integer num = this.selectedPosition;
        // The row shows as selected only when its position equals selectedPosition; the click
        // callback keeps the position from this bind.
        collectionItemViewHolder.bind(collectionItem, num != null && num.intValue() == position, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                select();
                return Unit.INSTANCE;
            }

            public final void select() {
                selectItem(position);
            }
        });
    }

    private final void selectItem(int listItemPosition) {
        setSelectedPosition(listItemPosition, false);
    }

    /**
     * Positions at or past the item count are logged and ignored, and -1 always clears the
     * selection.
     */
    private final void setSelectedPosition(int selectedPosition, boolean force) {
        if (selectedPosition >= getItems().size()) {
            Timber.e(Intrinsics.stringPlus("No such position on item list (position: ", Integer.valueOf(selectedPosition)) + ", items.size: " + getItems().size(), new Object[0]);
            return;
        }
        Integer previousPosition = this.selectedPosition;
        boolean clearSelection = false;
        // Example: with deselectable false and previous 2, tapping 2 clears the selection and
        // tapping 3 selects 3. When forced or deselectable, repeating 2 keeps it selected.
        boolean togglesOnRepeat = !this.deselectable && !force;
        if (togglesOnRepeat) {
            clearSelection = selectedPosition == -1 || (previousPosition != null && selectedPosition == previousPosition.intValue());
        } else if (selectedPosition == -1) {
            clearSelection = true;
        }
        this.selectedPosition = clearSelection ? null : Integer.valueOf(selectedPosition);
        // Nothing is redrawn or reported when the selection is unchanged, so a forced selectById
        // of the current item stays silent.
        if (!Intrinsics.areEqual(previousPosition, this.selectedPosition)) {
            if (previousPosition != null) {
                notifyItemChanged(previousPosition.intValue());
            }
            Integer newPosition = this.selectedPosition;
            if (newPosition != null) {
                notifyItemChanged(newPosition.intValue());
            }
            if (this.selectedPosition != null) {
                Function2<Integer, Integer, Unit> listener = this.selectionListener;
                Integer position = Integer.valueOf(selectedPosition);
                Integer current = this.selectedPosition;
                // The first argument is the requested position; only the second comes from the
                // item. For example, selecting row 1 of ids [5, 7, 9] reports (1, 7).
                listener.invoke(position, Integer.valueOf(getItems().get(current.intValue()).getItemId()));
                return;
            }
            // On clearing, the requested position still goes out with a null id. An unforced
            // repeat tap on row 2 reports (2, null), and a selectById with no match while a row is
            // selected reports (-1, null).
            this.selectionListener.invoke(Integer.valueOf(selectedPosition), null);
        }
    }

    public final void setItems(List<OffersCollectionRRO> newItems) {
        ArrayList<CollectionItem> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(newItems, 10));
        Iterator<OffersCollectionRRO> it = newItems.iterator();
        while (it.hasNext()) {
            arrayList.add(new CollectionItem(it.next()));
        }
        submitItems(arrayList);
    }

    @Override
    public int getItemCount() {
        return getItems().size();
    }

    /**
     * With items present the position applies at once, forced; otherwise it replaces any earlier
     * pending position.
     */
    public final void setPendingSelection(int selectionPosition) {
        if (getItems().size() != 0) {
            setSelectedPosition(selectionPosition, true);
        } else {
            this.pendingPosition = Integer.valueOf(selectionPosition);
        }
    }

    /**
     * Linear search for the first item with this id; a null id or no match leaves i at -1, which
     * clears the selection. Example: ids [5, 7, 9] and itemId 7 give i = 1.
     */
    public final void selectById(Integer itemId) {
        Iterator<CollectionItem> it = getItems().iterator();
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                i = -1;
                break;
            }
            int currentId = it.next().getItemId();
            if (itemId != null && currentId == itemId.intValue()) {
                break;
            } else {
                i++;
            }
        }
        setSelectedPosition(i, true);
    }
}
