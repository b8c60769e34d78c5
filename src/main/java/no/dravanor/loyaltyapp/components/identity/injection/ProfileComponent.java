/*
 * Declares the entry points for profile, forced profile update, interests, selection and parking
 * screens. The inject methods take existing fragments or activities and return nothing. The six
 * getters return presenter and view types, often under names that do not match them, such as
 * getProfileStore returning ProfilePresenter2. Selection has two separate inject methods, one for
 * SelectionFragment and one for RequiredSelectionFragment.
 */
package no.dravanor.loyaltyapp.components.identity.injection;

import no.dravanor.loyaltyapp.components.identity.forced_profile_update.ForcedProfileUpdatePresenter;
import no.dravanor.loyaltyapp.components.identity.forced_profile_update.ProfileUpdateActivity;
import no.dravanor.loyaltyapp.components.identity.forced_profile_update.ProfileUpdatePageFragment;
import no.dravanor.loyaltyapp.components.identity.forced_profile_update.ProfileUpdateStartFragment;
import no.dravanor.loyaltyapp.components.identity.interests.ForcedInterestsFragment;
import no.dravanor.loyaltyapp.components.identity.interests.ForcedInterestsPresenter;
import no.dravanor.loyaltyapp.components.identity.interests.InterestsPresenter;
import no.dravanor.loyaltyapp.components.identity.interests.ProfileInterestsFragment;
import no.dravanor.loyaltyapp.components.identity.parking.ParkingActivity;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileActivity;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileFragment;
import no.dravanor.loyaltyapp.components.identity.profile.ProfilePresenter2;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileSettingsView;
import no.dravanor.loyaltyapp.components.identity.profile.selection.RequiredSelectionFragment;
import no.dravanor.loyaltyapp.components.identity.profile.selection.SelectionFragment;
import no.dravanor.loyaltyapp.components.identity.registration.RegistrationPresenter;

public interface ProfileComponent {
    void injectProfileFragment(RequiredSelectionFragment instance);

    void injectForcedUpdateFragment(ProfileUpdatePageFragment instance);

    void injectProfileActivity(ProfileActivity instance);

    void injectSessionView(ProfileInterestsFragment instance);

    void injectProfileDialog(SelectionFragment instance);

    void injectParking(ParkingActivity instance);

    void injectProfileView(ProfileFragment instance);

    void injectSessionActivity(ForcedInterestsFragment instance);

    void injectForcedUpdateView(ProfileUpdateStartFragment instance);

    void injectProfileUpdate(ProfileUpdateActivity instance);

    /**
     * Returns the same RegistrationPresenter type that RegistrationComponent exposes as
     * getRegistrationRepository, under a different name.
     */
    RegistrationPresenter getRegistrationModel();

    ProfilePresenter2 getProfileStore();

    ProfileSettingsView getProfilePresenter();

    /**
     * Has the same signature as RegistrationComponent.getSessionManager, so a class implementing
     * both interfaces supplies one method that serves both.
     */
    InterestsPresenter getSessionManager();

    ForcedInterestsPresenter getProfileUpdateNavigator();

    ForcedProfileUpdatePresenter getForcedUpdatePresenter();
}
