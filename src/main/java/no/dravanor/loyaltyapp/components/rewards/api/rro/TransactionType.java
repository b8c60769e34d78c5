package no.dravanor.loyaltyapp.components.rewards.api.rro;

import f.e.c.x.c_2;

public enum  TransactionType{
    @c_2("achievement") ACHIEVEMENT("achievement"),
    @c_2("reward_purchase") REWARD_PURCHASE("reward_purchase"),
    @c_2("expiration") EXPIRATION("expiration"),
    @c_2("correction") CORRECTION("correction");

    private final String value;

    TransactionType(String value){
        this.value = value;
    }

    public final String getValue() { return this.value;}


}
