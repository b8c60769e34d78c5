/*
 * Builds an OfferRRO from one offer JSON object for Gson. Required fields are read directly, while
 * optional ones go through getOrNull, so a missing key and an explicit JSON null are treated
 * alike. Nested lists and objects are handed back to the Gson context, so FileRRO, OfferUsageRRO
 * and OfferDisplayRRO use whatever adapters that Gson instance has registered. The whole object is
 * then decoded a second time into a Map and passed on as the raw offer JSON.
 */
package no.dravanor.loyaltyapp.components.offers.api.serializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import no.dravanor.loyaltyapp.components.offers.api.rro.FileRRO;
import no.dravanor.loyaltyapp.components.offers.api.rro.OfferDisplayRRO;
import no.dravanor.loyaltyapp.components.offers.api.rro.OfferRRO;
import no.dravanor.loyaltyapp.components.offers.api.rro.OfferUsageRRO;

public final class OfferRRODeserializer implements JsonDeserializer<OfferRRO> {
    @Override
    public OfferRRO deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(context, "context");
        JsonObject offerObject = json.getAsJsonObject();
        // The id, liked and usage_authorization_token_required fields are required: if the key is
        // absent, get returns null and the getAs call throws, which fails the whole offer.
        int id = offerObject.get("id").getAsInt();
        Intrinsics.checkNotNullExpressionValue(offerObject, "offerObject");
        JsonElement externalUrlElement = getOrNull(offerObject, "external_url");
        // These optional strings stay null when the key is absent or JSON null, and the
        // usable_since and usable_until values are kept as raw text with no date parsing.
        String externalUrl = externalUrlElement == null ? null : externalUrlElement.getAsString();
        JsonElement usableSinceElement = getOrNull(offerObject, "usable_since");
        String usableSince = usableSinceElement == null ? null : usableSinceElement.getAsString();
        JsonElement usableUntilElement = getOrNull(offerObject, "usable_until");
        String usableUntil = usableUntilElement == null ? null : usableUntilElement.getAsString();
        JsonElement collectionIdsElement = getOrNull(offerObject, "collection_ids");
        // TypeToken.getParameterized passes the full List of Integer type, so the context builds
        // Integer elements rather than untyped values.
        List<Integer> collectionIds = collectionIdsElement == null ? null : (List) context.deserialize(collectionIdsElement, TypeToken.getParameterized(List.class, Integer.class).getType());
        // A missing or null list becomes an empty list, so collectionIds, tags, shops and files
        // are never null in the result.
        collectionIds = collectionIds == null ? CollectionsKt.emptyList() : collectionIds;
        JsonElement tagsElement = getOrNull(offerObject, "tags");
        List<String> tags = tagsElement == null ? null : (List) context.deserialize(tagsElement, TypeToken.getParameterized(List.class, String.class).getType());
        tags = tags == null ? CollectionsKt.emptyList() : tags;
        JsonElement shopsElement = getOrNull(offerObject, "shops");
        List<String> shops = shopsElement == null ? null : (List) context.deserialize(shopsElement, TypeToken.getParameterized(List.class, String.class).getType());
        shops = shops == null ? CollectionsKt.emptyList() : shops;
        JsonElement filesElement = getOrNull(offerObject, "files");
        List<FileRRO> files = filesElement == null ? null : (List) context.deserialize(filesElement, TypeToken.getParameterized(List.class, FileRRO.class).getType());
        files = files == null ? CollectionsKt.emptyList() : files;
        boolean liked = offerObject.get("liked").getAsBoolean();
        boolean usageAuthorizationTokenRequired = offerObject.get("usage_authorization_token_required").getAsBoolean();
        // The usage and display fields are required: the null check right after each call throws
        // if the context returns null for them.
        Object usageValue = context.deserialize(offerObject.get("usage"), OfferUsageRRO.class);
        Intrinsics.checkNotNullExpressionValue(usageValue, "context.deserialize(offe…fferUsageRRO::class.java)");
        OfferUsageRRO usage = (OfferUsageRRO) usageValue;
        Object displayValue = context.deserialize(offerObject.get("display"), OfferDisplayRRO.class);
        Intrinsics.checkNotNullExpressionValue(displayValue, "context.deserialize(offe…erDisplayRRO::class.java)");
        OfferDisplayRRO display = (OfferDisplayRRO) displayValue;
        // The same element is decoded again as an untyped Map, so every field, including ones not
        // mapped above, is kept in rawOfferJson.
        Object rawValue = context.deserialize(json, Map.class);
        Intrinsics.checkNotNullExpressionValue(rawValue, "context.deserialize(json, Map::class.java)");
        Map<String, Object> rawOfferJson = (Map<String, Object>) rawValue;
        return new OfferRRO(id, externalUrl, usableSince, usableUntil, collectionIds, tags, shops, files, liked, usageAuthorizationTokenRequired, usage, display, rawOfferJson);
    }

    /**
     * Returns the member, or null both when the key is absent and when its value is JSON null, so
     * callers test a single condition.
     */
    private final JsonElement getOrNull(JsonObject jsonObject, String memberName) {
        JsonElement element = jsonObject.get(memberName);
        if (element == null || element.isJsonNull()) {
            return null;
        }
        return element;
    }

    // Reified helper; its real body only exists where it is inlined.
    private final <T> List<T> deserializeList(JsonObject jsonObject, String memberName, JsonDeserializationContext context) {
        if (getOrNull(jsonObject, memberName) != null) {
            Intrinsics.reifiedOperationMarker(4, "T");
            throw null;
        }
        return CollectionsKt.emptyList();
    }
}
