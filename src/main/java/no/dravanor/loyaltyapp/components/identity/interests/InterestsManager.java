/*
 * Contract for the component that owns the available and selected interest lists, with the two
 * events it posts when either list is published. The loaders build options from a member schema
 * and translations, while selectFromProfile and setInterests update the state directly.
 */
package no.dravanor.loyaltyapp.components.identity.interests;

import java.util.ArrayList;
import java.util.List;

import no.dravanor.loyaltyapp.components.identity.api.rro.ProfileInterests;
import no.dravanor.loyaltyapp.components.identity.api.rro.UserProfileRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.MemberSchemaRRO;
import no.dravanor.loyaltyapp.components.identity.parsers.Translations;

/**
 * Abstraction that indicates a Components ability to manage a users interests
 */

public interface InterestsManager {
    List<Interest> getAvailableInterests();
    List<Interest> getSelectedInterests();
    void refreshSelected(MemberSchemaRRO memberSchema, Translations translationMap);
    void loadInterests(MemberSchemaRRO memberSchema, UserProfileRRO profile, Translations translationMap);
    void setInterests(List<Interest> available, List<Interest> selected);

    void selectFromProfile(ProfileInterests profile);

    class InterestsLoadedEvent{
        /**
         * Holds the published list itself, not a copy.
         */
        public List<Interest> interests;

        public InterestsLoadedEvent(List<Interest> interests) {
            this.interests = interests;
        }
    }

    class SelectedInterestsEvent {
        /**
         * Copies the selection when the event is built, so later changes to the source list do not
         * alter an event already posted.
         */
        public final List<Interest> interests = new ArrayList<>();
        public SelectedInterestsEvent(List<Interest> selected) {
            interests.addAll(selected);
        }
    }
}
