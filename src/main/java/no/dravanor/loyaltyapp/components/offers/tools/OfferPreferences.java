/*
 * Stores offers-screen settings in a private SharedPreferences file: the liked-only filter, the
 * grid size, and a list of clicked offer events kept as one Gson-encoded JSON string. Writes go
 * through apply, so they are asynchronous and report no failure.
 */
package no.dravanor.loyaltyapp.components.offers.tools;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import no.dravanor.loyaltyapp.components.offers.api.rro.OfferEventRRO;

public final class OfferPreferences {
    private final SharedPreferences preferences;

    public OfferPreferences(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        this.preferences = context.getSharedPreferences("no.dravanor.loyaltyapp.offers", Context.MODE_PRIVATE);
    }

    public final boolean getLikedFilter() {
        // Defaults to false when the flag has never been stored.
        return preferences.getBoolean("liked_filter", false);
    }

    public final void setLikedFilter(boolean active) {
        preferences.edit().putBoolean("liked_filter", active).apply();
    }

    public final int getGridSize() {
        // Defaults to 2 when nothing has been saved yet. setGridSize stores any value as given,
        // with no range check.
        return preferences.getInt("grid_size", 2);
    }

    public final void setGridSize(int size) {
        preferences.edit().putInt("grid_size", size).apply();
    }

    public final void addClickedOffer(OfferEventRRO clickedOfferEventRRO) {
        Intrinsics.checkNotNullParameter(clickedOfferEventRRO, "clickedOfferEventRRO");

        // Appending rewrites the whole list: the stored list is decoded, copied into a mutable
        // list, extended and re-encoded. Duplicate events are not filtered out.
        List<OfferEventRRO> clickedOffers = CollectionsKt.toMutableList(getClickedOffers());
        clickedOffers.add(clickedOfferEventRRO);
        saveOfferEvents(clickedOffers, "clicked_offers");
    }

    public final List<OfferEventRRO> getClickedOffers() {
        return loadOfferEvents("clicked_offers");
    }

    public final void clearClickedOffers() {
        // Removes the key, so the next read returns an empty list.
        preferences.edit().remove("clicked_offers").apply();
    }

    private final List<OfferEventRRO> loadOfferEvents(String key) {
        String json = preferences.getString(key, null);
        // A missing key yields an empty list. Otherwise the string is parsed with the list type
        // token, using a new Gson instance on each call.
        return (json == null) ? CollectionsKt.emptyList() :
                new Gson().fromJson(json, new OfferEventListTypeToken().getType());
    }

    private void saveOfferEvents(List<OfferEventRRO> offerEventRROs, String key) {
        preferences.edit().putString(key, new Gson().toJson(offerEventRROs)).apply();
    }
}
