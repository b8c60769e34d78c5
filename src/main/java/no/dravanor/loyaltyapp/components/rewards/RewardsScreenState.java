/*
 * Names the four states a rewards screen can show. Declaration order fixes each value's ordinal,
 * so reordering changes ordinal() and compareTo results.
 */
package no.dravanor.loyaltyapp.components.rewards;

public enum RewardsScreenState {
    TERMS_ACCEPTANCE,
    CONTENT,
    LOADING,
    ERROR
}
