/*
 * Lists the transaction kinds. Gson maps each JSON string to a constant through @SerializedName,
 * and getValue returns that same string.
 */
package no.dravanor.loyaltyapp.components.rewards.api.rro;

import com.google.gson.annotations.SerializedName;

public enum  TransactionType{
    @SerializedName("achievement") ACHIEVEMENT("achievement"),
    @SerializedName("reward_purchase") REWARD_PURCHASE("reward_purchase"),
    @SerializedName("expiration") EXPIRATION("expiration"),
    @SerializedName("correction") CORRECTION("correction");

    private final String value;

    TransactionType(String value){
        this.value = value;
    }

    public final String getValue() { return this.value;}


}
