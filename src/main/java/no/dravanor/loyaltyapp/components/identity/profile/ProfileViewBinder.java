/*
 * Contract with one method that binds a given ProfileView2.
 */
package no.dravanor.loyaltyapp.components.identity.profile;

public interface ProfileViewBinder {
    void bind(ProfileView2 profileView);
}
