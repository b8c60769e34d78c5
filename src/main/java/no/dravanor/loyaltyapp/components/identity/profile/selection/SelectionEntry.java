/*
 * Holds one choice of a selection list as a label, a value and a type string, and travels between
 * components as a Parcelable. writeToParcel and the Parcel constructor must use the same field
 * order. Equality and hashing cover all three fields, so two entries match only when label, value
 * and type all agree, with null counted as equal to null.
 */
package no.dravanor.loyaltyapp.components.identity.profile.selection;

import android.os.Parcel;
import android.os.Parcelable;

public class SelectionEntry implements Parcelable {

    /**
     * Lets Bundle.getParcelableArrayList rebuild entries stored by newInstance in the selection
     * fragments.
     */
    public static final Creator<SelectionEntry> CREATOR = new Creator<SelectionEntry>() {
        @Override
        public SelectionEntry createFromParcel(Parcel in) {
            return new SelectionEntry(in);
        }

        @Override
        public SelectionEntry[] newArray(int size) {
            return new SelectionEntry[size];
        }
    };

    String label;
    String value;
    String type;

    /**
     * Reads label, value and type in the order writeToParcel writes them; changing one order
     * without the other swaps the fields.
     */
    protected SelectionEntry(Parcel in) {
        label = in.readString();
        value = in.readString();
        type = in.readString();
    }

    /**
     * Note the argument order is value, label, type, which differs from the field and parcel
     * order.
     */
    public SelectionEntry(String value, String label, String type) {
        this.value = value;
        this.label = label;
        this.type = type;
    }

    public String getLabel() {
        return label;
    }

    public String getType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getValue() {
        return value;
    }

    /**
     * Uses an exact class check, so a subclass instance never equals a SelectionEntry.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || SelectionEntry.class != o.getClass()) return false;

        SelectionEntry that = (SelectionEntry) o;

        if (label != null ? !label.equals(that.label) : that.label != null) return false;
        if (value != null ? !value.equals(that.value) : that.value != null) return false;
        return type != null ? type.equals(that.type) : that.type == null;

    }

    @Override
    public int hashCode() {
        int result = label != null ? label.hashCode() : 0;
        result = 31 * result + (value != null ? value.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeString(value);
        dest.writeString(type);
    }
}
