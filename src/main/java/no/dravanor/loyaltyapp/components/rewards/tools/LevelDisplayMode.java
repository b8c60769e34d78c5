/*
 * Two display choices: WITH_LEVELS or WITHOUT_LEVELS.
 */
package no.dravanor.loyaltyapp.components.rewards.tools;

public enum LevelDisplayMode {
    WITH_LEVELS,
    WITHOUT_LEVELS,
}
