/*
 * Marker event with no data, posted by ConsentsIntroFragment when continue is tapped.
 */
package no.dravanor.loyaltyapp.components.identity.consents;

public class ContinueEvent {
}
