/*
 * Posted on the EventBus when the start page's button is tapped.
 */
package no.dravanor.loyaltyapp.components.identity.forced_profile_update;

public class ProfileUpdateRequestEvent {
    public ProfileUpdateRequestEvent() {

    }
}
