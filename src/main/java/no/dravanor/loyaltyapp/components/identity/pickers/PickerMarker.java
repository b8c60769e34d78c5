/*
 * Declares no members, so it carries no state or behaviour of its own.
 */
package no.dravanor.loyaltyapp.components.identity.pickers;

public class PickerMarker {
}
