/*
 * Two sort orders: by highest reward price or by maximum points field.
 */
package no.dravanor.loyaltyapp.components.rewards.tools;

public enum SortOption {
    BY_HIGHEST_REWARD_PRICE,
    BY_MAXIMUM_POINTS_FIELD
}
