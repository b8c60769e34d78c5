/*
 * Carries one interest as a display name plus an API name, and can be passed through Android
 * Parcels. Static helpers turn interest lists into API-name or display-name string lists and pick
 * out the interests whose API names appear in a name list.
 */
package no.dravanor.loyaltyapp.components.identity.interests;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * An interest a user can select, identified by its API name and shown by its display name.
 */

public class Interest implements Parcelable{
    private String displayName;
    private String apiName;

    /**
     * Reads the fields in the same order that writeToParcel writes them, display name first and
     * then API name; changing either side alone would swap the two values.
     */
    protected Interest(Parcel in) {
        displayName = in.readString();
        apiName = in.readString();
    }

    public static final Creator<Interest> CREATOR = new Creator<Interest>() {
        @Override
        public Interest createFromParcel(Parcel in) {
            return new Interest(in);
        }

        @Override
        public Interest[] newArray(int size) {
            return new Interest[size];
        }
    };

    public Interest(String displayName, String apiName) {
        this.displayName = displayName;
        this.apiName = apiName;
    }

    /**
     * The result follows the order of available, not of names, and keeps any duplicates in
     * available. Example: available [Golf(api "golf"), Wine(api "wine")] with names ["wine",
     * "ski"] gives [Wine]. Either argument being null gives an empty list.
     */
    public static List<Interest> findMatchingApiName(List<Interest> available, List<String> names) {
        List<Interest> selected = new ArrayList<>();
        if(available == null || names == null) return selected;
        for (Interest interest : available) {
            if(names.contains(interest.getApiName())){
                selected.add(interest);
            }
        }
        return selected;
    }

    /**
     * Output keeps the input order; a null list throws NullPointerException in the loop.
     */
    public static List<String> toApiNameList(List<Interest> interests) {
        List<String> apiNames = new ArrayList<>();
        for (Interest interest : interests) {
            apiNames.add(interest.apiName);
        }
        return apiNames;
    }

    public static List<String> toDisplayNameList(List<Interest> interests) {
        List<String> displayNames = new ArrayList<>();
        for (Interest interest : interests) {
            displayNames.add(interest.displayName);
        }
        return displayNames;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(displayName);
        parcel.writeString(apiName);
    }

    public String getApiName() {
        return apiName;
    }

    public String getDisplayName() {
        return displayName;
    }
}
