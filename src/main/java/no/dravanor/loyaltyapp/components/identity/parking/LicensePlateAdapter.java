/*
 * Shows a RecyclerView list of license plates with three row kinds: saved plates with a delete
 * icon, blank plate inputs, and an add button. The adapter maps each entry's class to a view type,
 * and onCreateViewHolder and onBindViewHolder pick the holder by that same number. Clicks, edits
 * and add presses go to the PlateListener; the adapter never changes its list itself and only
 * shows what setLicensePlates hands it. PlateDiffCallback compares old and new lists so
 * RecyclerView animates only the rows that changed.
 */
package no.dravanor.loyaltyapp.components.identity.parking;

import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

import no.dravanor.loyaltyapp.components.identity.LayoutIds;
import no.dravanor.loyaltyapp.components.identity.ViewIds;

public final class LicensePlateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final PlateListener listener;
    /**
     * Starts empty, so getItemCount is zero until the first setLicensePlates call.
     */
    private List<LicensePlateEntry> licensePlates;

    public LicensePlateAdapter(PlateListener listener) {
        super();
        this.listener = listener;
        this.licensePlates = Collections.emptyList();
    }

    public final List<LicensePlateEntry> getLicensePlates() {
        return licensePlates;
    }

    public final PlateListener getListener() {
        return listener;
    }

    // every new list is diffed against the old one and the changes are dispatched to this adapter
    public final void setLicensePlates(List<? extends LicensePlateEntry> list) {
        List<LicensePlateEntry> old = licensePlates;
        // Keeps the caller's list object itself, so changing that list later bypasses the diff and
        // leaves the rows out of step.
        licensePlates = (List<LicensePlateEntry>) list;
        DiffUtil.calculateDiff(new PlateDiffCallback(old, licensePlates)).dispatchUpdatesTo(this);
    }

    // item count
    @Override
    public int getItemCount() {
        return getLicensePlates().size();
    }

    // item view type
    @Override
    public int getItemViewType(int position) {
        // View types: 2 for a saved plate, 1 for a blank input, 0 for the add button;
        // ParkingDividerDecoration relies on these same numbers.
        LicensePlateEntry entry = getLicensePlates().get(position);
        int viewType;
        if (entry instanceof RegisteredLicensePlate) {
            viewType = 2;
        } else if (entry instanceof BlankLicensePlate) {
            viewType = 1;
        } else {
            // The add entry is matched by equality with its singleton; any other entry class
            // throws.
            if (!Objects.equals(entry, AddLicensePlateItem.INSTANCE)) {
                throw new NoWhenBranchMatchedException();
            }
            viewType = 0;
        }
        return viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's own view type, so each cast matches the holder class that
        // onCreateViewHolder built for that type.
        int viewType = holder.getItemViewType();
        if (viewType != 0) {
            if (viewType != 1) {
                if (viewType == 2) {
                    ((PlateItemHolder) holder).bind(position);
                }
            } else {
                ((PlateInputHolder) holder).bind();
            }
        } else {
            ((AddPlateHolder) holder).bind();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType != 0) {
            if (viewType != 1) {
                if (viewType != 2) {
                    // Only reached if getItemViewType gives a number that no branch here handles.
                    throw new IllegalStateException("Please add view type for type: " + viewType);
                }
                // REGISTERED PLATE
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(LayoutIds.view_identity_license_plate_item, parent, false);
                holder = new PlateItemHolder(view);
            } else {
                // EMPTY TEXT FIELD
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(LayoutIds.view_identity_license_plate_input_item, parent, false);
                holder = new PlateInputHolder(view);
            }
        } else {
            // + BUTTON
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(LayoutIds.view_identity_license_plate_next_item, parent, false);
            holder = new AddPlateHolder(view);
        }
        return holder;
    }

    public final class PlateItemHolder extends RecyclerView.ViewHolder {
        private final View view;

        public PlateItemHolder(View view) {
            super(view);
            this.view = view;
        }

        /**
         * The delete click reports getAdapterPosition at click time, not the bound position, so
         * the index stays right after rows above it are added or removed without a rebind.
         */
        public final void bind(int position) {
            ((ImageView) view.findViewById(ViewIds.image_identity_license_plate_delete))
                    .setOnClickListener(clicked -> getListener().onItemClicked(getAdapterPosition()));
            ((TextView) view.findViewById(ViewIds.text_identity_license_plate))
                    .setText(getLicensePlates().get(position).getValue());
        }
    }

    public final class PlateInputHolder extends RecyclerView.ViewHolder {
        private View view;

        public PlateInputHolder(View view) {
            super(view);
            this.view = view;
        }

        // keeps the input only if it is not empty and every character is a letter or digit
        private static CharSequence filterLetterOrDigit(CharSequence source, int start, int end,
                                                        Spanned dest, int dstart, int dend) {
            // Checks the whole source, not just start to end, and rejects the whole insertion if
            // any character fails: pasting "ab 12" becomes "AB 12" after AllCaps, the space fails,
            // and "" is returned, so nothing is inserted. Returning null keeps the source
            // unchanged.
            if (source.length() > 0) {
                boolean allLetterOrDigit = true;
                for (int i = 0; i < source.length(); i++) {
                    if (!Character.isLetterOrDigit(source.charAt(i))) {
                        allLetterOrDigit = false;
                        break;
                    }
                }
                if (allLetterOrDigit) {
                    return null;
                }
            }
            return "";
        }

        public final void bind() {
            ((ImageView) view.findViewById(ViewIds.image_identity_license_plate_remove))
                    .setOnClickListener(clicked -> getListener().onItemClicked(getAdapterPosition()));
            // The view may be recycled from another blank row, so the text is cleared before this
            // row's filters and watcher are set.
            EditText input = (EditText) view.findViewById(ViewIds.edit_identity_license_plate_text_input);
            input.setText("");
            // Filters run in array order, so upper-casing happens before the letter-or-digit check
            // sees the text.
            input.setFilters(new InputFilter[]{
                    new InputFilter.AllCaps(),
                    PlateInputHolder::filterLetterOrDigit
            });
            input.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Reports the full current text, not just the change, along with the row's
                    // position at the time of the edit.
                    getListener().onPlateChanged(getAdapterPosition(), String.valueOf(s));
                }
            });
        }
    }

    public final class AddPlateHolder extends RecyclerView.ViewHolder {
        private final View view;

        public AddPlateHolder(View view) {
            super(view);
            this.view = view;
        }

        /**
         * The whole row layout takes the click, not just an icon inside it.
         */
        public final void bind() {
            ((LinearLayout) view.findViewById(ViewIds.layout_identity_license_plate_next_item))
                    .setOnClickListener(clicked -> getListener().onAddPressed());
        }
    }

    public final class PlateDiffCallback extends DiffUtil.Callback {
        private final List<LicensePlateEntry> oldList;
        private final List<LicensePlateEntry> newList;

        public PlateDiffCallback(List<? extends LicensePlateEntry> oldList, List<? extends LicensePlateEntry> newList) {
            super();
            this.oldList = (List<LicensePlateEntry>) oldList;
            this.newList = (List<LicensePlateEntry>) newList;
        }

        // same item: same instance
        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // Identity, not equality: an equal plate in a new object counts as a removal plus an
            // insertion, so passing copies of the same plates redraws every row.
            return oldList.get(oldItemPosition) == newList.get(newItemPosition);
        }

        // same contents: equal entries
        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            // Only asked after areItemsTheSame is true, which means the same object, so this is
            // normally true unless the entry's fields were changed in place.
            return Objects.equals(oldList.get(oldItemPosition), newList.get(newItemPosition));
        }

        // new list size
        @Override
        public int getNewListSize() {
            return newList.size();
        }

        // old list size
        @Override
        public int getOldListSize() {
            return oldList.size();
        }
    }
}
