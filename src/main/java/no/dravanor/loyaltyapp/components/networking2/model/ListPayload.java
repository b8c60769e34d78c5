/*
 * Gson model for a response whose list sits under the "data" key.
 */
package no.dravanor.loyaltyapp.components.networking2.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ListPayload<T> {

    @Expose
    @SerializedName("data")
    protected List<T> items;

    public List<T> getItems() {
        // A missing key leaves items null, so an empty list is created once and kept.
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }
}
