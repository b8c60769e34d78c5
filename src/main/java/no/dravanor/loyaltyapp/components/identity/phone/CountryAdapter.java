/*
 * Android list adapter that backs a country picker with PhonePattern entries but returns each
 * entry's Country as the item. The closed view shows the flag with the "+NN" calling code, and the
 * drop-down rows show the flag with the full display name. Each row is bound through a view holder
 * stored as the row's tag. A separately set selected pattern is turned back into a position by an
 * equality search over the entries.
 */
package no.dravanor.loyaltyapp.components.identity.phone;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import no.dravanor.loyaltyapp.components.identity.LayoutIds;
import no.dravanor.loyaltyapp.components.identity.ViewIds;

public final class CountryAdapter extends BaseAdapter {

    /**
     * The list instance itself never changes; setItems clears it and fills it again in place.
     */
    public final List<PhonePattern> items;
    private final LayoutInflater inflater;

    /**
     * Does not have to be one of the items; getSelectedPosition falls back to 0 when it is null or
     * not found.
     */
    private PhonePattern selected;

    public CountryAdapter(LayoutInflater inflater) {
        this.inflater = inflater;
        this.items = new ArrayList<>();
    }

    private void bindDropDownItem(int position, CountryViewHolder holder) {
        Country country = getItem(position);
        holder.label.setText(country.getDisplayName());
        holder.flag.setImageResource(country.getFlagResId());
    }

    private void bindItem(int position, CountryViewHolder holder) {
        Country item = getItem(position);
        holder.label.setText(item.getCallingCodeWithPlus());
        holder.flag.setImageResource(item.getFlagResId());
    }

    /**
     * A recycled row already carries its holder as its tag, so only new rows are inflated and have
     * their child views looked up.
     */
    private CountryViewHolder obtainHolder(View inflated, ViewGroup parent, int layoutResId) {
        CountryViewHolder holder;
        if (inflated != null) {
            holder = (CountryViewHolder)inflated.getTag();
        } else {
            inflated = inflater.inflate(layoutResId, parent, false);
            holder = new CountryViewHolder(inflated);
            inflated.setTag(holder);
        }

        return holder;
    }

    public int getSelectedPosition() {
        if (selected == null) {
            return 0;
        }

        for (int i = 0; i < items.size(); i++) {
            // PhonePattern equality compares countries only, so any pattern for the same country
            // counts as the selection.
            if (items.get(i).equals(selected)) {
                return i;
            }
        }

        return 0;
    }

    @Override
    public Country getItem(int i) {
        // Unwraps the Country, so the pattern is never returned through getItem.
        return items.get(i).getCountry();
    }

    public void setSelected(PhonePattern selected) {
        this.selected = selected;
    }

    public void setItems(List<PhonePattern> phonePatterns) {
        // Copies the entries into the adapter's own list, so later changes to the caller's list do
        // not affect the adapter.
        this.items.clear();
        this.items.addAll(phonePatterns);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View getDropDownView(int position, View reusable, ViewGroup parent) {
        CountryViewHolder holder = obtainHolder(reusable,parent, LayoutIds.country_dropdown_item);
        bindDropDownItem(position, holder);
        return holder.root;
    }

    @Override
    public long getItemId(int i) {
        // Derived from the Country hash, so the same country gets the same id each time the items
        // are refilled.
        return items.get(i).getCountry().hashCode();
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {
        CountryViewHolder holder = obtainHolder(view,parent,LayoutIds.country_item);
        bindItem(i, holder);
        return holder.root;
    }

    private static class CountryViewHolder {
        private final View root;
        private final TextView label;
        private final ImageView flag;

        private CountryViewHolder(View root) {
            this.root = root;
            this.label = (TextView) root.findViewById(ViewIds.country_label);
            this.flag = (ImageView) root.findViewById(ViewIds.country_flag);

        }
    }
}
