/*
 * Feeds a RecyclerView of benefits split into two sections, active first, each preceded by a
 * header row. setBenefits splits the array by isActive, keeps input order within each section, and
 * refreshes the whole list. getItemCount, getItemViewType and getItem map each flat position to a
 * header or to an index in one section. onCreateViewHolder inflates by the type's ordinal, and
 * onBindViewHolder writes a header title or binds a benefit and a click that hands that benefit to
 * the listener.
 */
package no.zenronix.loyaltyapp.components.parking.benefits;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import no.zenronix.loyaltyapp.components.parking.ParkingStrings;
import no.zenronix.loyaltyapp.components.parking.colors.Benefit;

public final class BenefitListAdapter extends RecyclerView.Adapter<BenefitListItem.BenefitItemViewHolder> {

        private final Context context;
        /**
         * Called with the benefit of the tapped row.
         */
        private final Function1<Benefit, Unit> onItemClickListener;

        /**
         * Both lists start empty, so the list shows nothing until setBenefits replaces them.
         */
        private List<Benefit> activeBenefits;
        private List<Benefit> inactiveBenefits;

        public BenefitListAdapter(
                Context context,
                Function1<? super Benefit, Unit> onItemClickListener
        ) {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(onItemClickListener, "onItemClickListener");

                this.context = context;
                // The cast narrows the wildcard type; the listener is only ever invoked with
                // Benefit values.
                this.onItemClickListener = (Function1<Benefit, Unit>) onItemClickListener;

                this.activeBenefits = CollectionsKt.emptyList();
                this.inactiveBenefits = CollectionsKt.emptyList();
        }

        /**
         * Return active or inactive benefit item at given position.
         *
         * @param position - position
         */
        private final Benefit getItem(int position) {
                // Returns null for header positions, and onBindViewHolder relies on that to skip
                // benefit binding.
                if (getItemViewType(position) == BenefitListItem.BenefitItemType.ITEM_ACTIVE.ordinal()
                        || getItemViewType(position) == BenefitListItem.BenefitItemType.ITEM_INACTIVE.ordinal()) {

                        // Example with 2 active and 3 inactive benefits: positions 1 and 2 give
                        // active indices 0 and 1, and position 4 gives inactive index 4-2-2 = 0.
                        // With no active benefits, position 1 gives inactive index 0.
                        return (!activeBenefits.isEmpty() && position <= activeBenefits.size())
                                ? activeBenefits.get(position - 1)
                                : (!activeBenefits.isEmpty())
                                ? inactiveBenefits.get(position - activeBenefits.size() - 2)
                                : inactiveBenefits.get(position - 1);

                } else {
                        return null;
                }
        }


        /**
         * Binds a header title or a benefit item to the holder at the given position.
         */
        @Override
        public void onBindViewHolder(BenefitListItem.BenefitItemViewHolder holder, final int position) {
                Intrinsics.checkNotNullParameter(holder, "holder");

                Benefit benefit = getItem(position);

                if (benefit != null) {
                        // The divider is hidden only when this is the same object as the first
                        // active benefit. With three active benefits, rows 2 and 3 get a divider
                        // and row 1 does not.
                        if (getItemViewType(position) == BenefitListItem.BenefitItemType.ITEM_ACTIVE.ordinal()) {
                                ((ActiveBenefitHolders.ActiveBenefitViewHolder) holder).bind(benefit, benefit != activeBenefits.get(0));
                                ((ActiveBenefitHolders.ActiveBenefitViewHolder) holder).itemView.setOnClickListener(view -> onItemClickListener.invoke(benefit));
                        }
                        // The same rule applies to inactive benefits, comparing object identity
                        // with the first inactive benefit.
                        if (getItemViewType(position) == BenefitListItem.BenefitItemType.ITEM_INACTIVE.ordinal()) {
                                ((InactiveBenefitHolders.InactiveBenefitViewHolder) holder).bind(benefit, benefit == inactiveBenefits.get(0) ? false : true);
                                ((InactiveBenefitHolders.InactiveBenefitViewHolder) holder).itemView.setOnClickListener(view -> onItemClickListener.invoke(benefit));
                        }
                }

                // Position 0 gets the active title only when active benefits exist. Otherwise
                // position 0 is the inactive header, and the second header is always inactive.
                if (getItemViewType(position) == BenefitListItem.BenefitItemType.HEADER.ordinal()) {
                        String title = (position == 0 && !activeBenefits.isEmpty())
                                ? context.getString(ParkingStrings.parking_benefits_header_active)
                                : context.getString(ParkingStrings.parking_benefits_header_inactive);

                        ((HeaderHolders.HeaderViewHolder) holder).bindTitle(title);
                }
        }

        /**
         * Call when RecyclerView need a view holder to represent an item.
         *
         * @param parent   - Parent view in which holder will be added
         * @param viewType - To get the item view type
         */
        @Override
        public BenefitListItem.BenefitItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                Intrinsics.checkNotNullParameter(parent, "parent");

                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                // getItemViewType returns enum ordinals, so indexing values() turns the number
                // back into its type.
                BenefitListItem.BenefitItemType itemType = BenefitListItem.BenefitItemType.values()[viewType];

                View itemView = inflater.inflate(
                        itemType.getLayoutResId(),
                        parent,
                        false
                );

                BenefitListItem.BenefitItemViewHolder holder;

                switch (itemType) {
                        case HEADER:
                                // The holders are inner classes, so each one needs a throwaway
                                // enclosing instance.
                                holder = new HeaderHolders().new HeaderViewHolder(itemView);
                                break;
                        case ITEM_ACTIVE:
                                holder = new ActiveBenefitHolders().new ActiveBenefitViewHolder(itemView);
                                break;
                        case ITEM_INACTIVE:
                                holder = new InactiveBenefitHolders().new InactiveBenefitViewHolder(itemView);
                                break;
                        default:
                                // Any type without a case here throws
                                // NoWhenBranchMatchedException.
                                throw new NoWhenBranchMatchedException();

                }

                return holder;
        }

        /**
         * Two passes keep each section in the order of the input array.
         */
        public final void setBenefits(Benefit[] items) {
                Intrinsics.checkNotNullParameter(items, "items");

                ArrayList<Benefit> inactiveBenefits = new ArrayList<>();

                for (Benefit item : items) {
                        if (!item.isActive())
                                inactiveBenefits.add(item);
                }

                ArrayList<Benefit> activeBenefits = new ArrayList<>();

                for (Benefit item : items) {
                        if (item.isActive())
                                activeBenefits.add(item);
                }

                this.activeBenefits = (List<Benefit>) activeBenefits;

                this.inactiveBenefits = (List<Benefit>) inactiveBenefits;

                // Rebinds every row, which also recomputes all header and section positions.
                notifyDataSetChanged();
        }

        /**
         * Return the total number of items (benefits and headers) in the data set held by the adapter.
         */
        @Override
        public int getItemCount() {
                // Adds one header per non-empty section: 0 headers if both are empty, 1 if one is
                // empty, 2 otherwise. For example, 2 active and 3 inactive give 2+3+2 = 7 rows.
                return activeBenefits.size() + inactiveBenefits.size() +
                        (activeBenefits.isEmpty() && inactiveBenefits.isEmpty() ? 0 : activeBenefits.isEmpty() || inactiveBenefits.isEmpty() ? 1 : 2);
        }

        /**
         * Return the view type of the item at the given position for the purposes
         * of view recycling.
         *
         * @param position - position
         */
        @Override
        public int getItemViewType(int position) {
                // The header test runs first, so position 0, and position size+1 when active
                // benefits exist, are always headers. With 2 active benefits, positions 1 and 2
                // are active rows, 3 is a header, and from 4 on the rows are inactive.
                return (position == 0 || !activeBenefits.isEmpty() && position == activeBenefits.size() + 1)
                        ? BenefitListItem.BenefitItemType.HEADER.ordinal()
                        : (position > 0 && !activeBenefits.isEmpty() && position <= activeBenefits.size())
                        ? BenefitListItem.BenefitItemType.ITEM_ACTIVE.ordinal()
                        : BenefitListItem.BenefitItemType.ITEM_INACTIVE.ordinal();

        }

}
