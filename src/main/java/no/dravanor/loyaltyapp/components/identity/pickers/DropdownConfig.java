/*
 * Describes a dropdown: its key, title, selectable entries, and whether it is single-choice and
 * clearable. Fields are final, but the items list is held as given. It is Parcelable so
 * DropdownDialogFragment can carry it in its arguments. Builder is the only public way to create
 * one, and it has no setters for the two flags.
 */
package no.dravanor.loyaltyapp.components.identity.pickers;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import no.dravanor.loyaltyapp.components.identity.profile.selection.SelectionEntry;

public class DropdownConfig implements Parcelable {
    public static final Creator<DropdownConfig> CREATOR = new Creator<DropdownConfig>() {
        @Override
        public DropdownConfig createFromParcel(Parcel source) {
            return new DropdownConfig(source);
        }

        @Override
        public DropdownConfig[] newArray(int size) {
            return new DropdownConfig[size];
        }
    };
    private final String key;
    private final String title;
    private final List<SelectionEntry> items;
    private final boolean singleChoice;
    private final boolean clearable;

    /**
     * Reads fields in the order writeToParcel writes them: key, title, singleChoice, items,
     * clearable. Changing one side without the other misreads every later field.
     */
    private DropdownConfig(Parcel source) {
        key = source.readString();
        title = source.readString();
        singleChoice = readBool(source);
        items = source.createTypedArrayList(SelectionEntry.CREATOR);
        clearable = readBool(source);
    }

    private DropdownConfig(String key, String title, List<SelectionEntry> items, boolean singleChoice, boolean clearable) {
        this.key = key;
        this.title = title;
        this.items = items;
        this.singleChoice = singleChoice;
        this.clearable = clearable;
    }

    // booleans are stored in the parcel as ints
    private boolean readBool(Parcel source) {
        // writeBool writes 1 or 0, and only 1 reads as true.
        return source.readInt() == 1;
    }

    private void writeBool(Parcel destination, boolean b) {
        destination.writeInt(b ? 1 : 0);
    }

    public List<SelectionEntry> getItems() {
        return items;
    }

    /**
     * Labels come out in item order, so index i here, in getItems and in a dialog's selection
     * array all refer to the same entry.
     */
    public String[] getItemLabels() {
        List<String> value = new ArrayList<>();
        for (SelectionEntry entry : items) {
            value.add(entry.getLabel());
        }

        return value.toArray(new String[items.size()]);
    }

    @Override public int describeContents() {
        return 0;
    }

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    public boolean isClearable() {
        return clearable;
    }

    public boolean isSingleChoice() {
        return singleChoice;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(title);
        writeBool(dest, singleChoice);
        // writeTypedList pairs with createTypedArrayList and SelectionEntry.CREATOR on the read
        // side.
        dest.writeTypedList(items);
        writeBool(dest, clearable);
    }

    public static final class Builder {
        private String key;
        private String title;
        private List<SelectionEntry> items;
        /**
         * No setter changes these defaults, so every built config is single-choice and not
         * clearable.
         */
        private boolean singleChoice = true;
        private boolean clearable = false;

        public DropdownConfig build() {
            return new DropdownConfig(key, title, items, singleChoice, clearable);
        }

        public Builder setItems(List<SelectionEntry> items) {
            this.items = items;
            return this;
        }

        public Builder setKey(String key) {
            this.key = key;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }
    }
}
