/*
 * Keeps the interest options a member can pick and the subset they picked, builds both from a
 * member schema and profile, and republishes them whenever they change. loadInterests and
 * refreshSelected resolve the schema's "interests" options through Translations and then call
 * setInterests. setInterests publishes the available list before the selected one. Each publish
 * step writes to the IdentityManager store, updates the in-memory field and posts an event: a
 * sticky InterestsLoadedEvent for the options and a plain SelectedInterestsEvent for the
 * selection. selectFromProfile republishes only the selection, matched against the available list
 * published last.
 */
package no.dravanor.loyaltyapp.components.identity.interests;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.api.rro.ProfileInterests;
import no.dravanor.loyaltyapp.components.identity.api.rro.UserProfileRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.MemberSchemaRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.ProfileProperties;
import no.dravanor.loyaltyapp.components.identity.parsers.Translations;

import org.greenrobot.eventbus.EventBus;

/**
 * Default implementation of a InterestsManager
 */
public class DefaultInterestsManager implements InterestsManager {

    /**
     * Both lists start empty, so the getters return an empty list, not null, before any load.
     */
    private List<Interest> availableInterests = new ArrayList<>();
    private List<Interest> selectedInterests = new ArrayList<>();
    private EventBus eventBus;
    private IdentityManager interestStore;

    public DefaultInterestsManager(EventBus eventBus, IdentityManager interestStore) {
        this.eventBus = eventBus;
        this.interestStore = interestStore;
    }

    /**
     * True only when the schema has profile properties and they include an "interests" entry;
     * otherwise both loaders fall back to empty lists.
     */
    private boolean hasInterestsProperty(MemberSchemaRRO memberSchema) {
        ProfileProperties properties = memberSchema.getProfileProperties();
        return properties != null && properties.get("interests") != null;
    }

    private void publishAvailable(List<Interest> interests) {
        // Sorts the caller's list in place by display name, so the store, the field and the event
        // all hold the same sorted instance.
        Collections.sort(interests, (o1, o2) -> o1.getDisplayName().compareTo(o2.getDisplayName()));
        interestStore.saveAvailableInterests(interests);
        availableInterests = interests;
        // The event is sticky, so a subscriber that registers after the load still receives the
        // latest available list.
        eventBus.postSticky(new InterestsLoadedEvent(interests));
    }

    private void publishSelected(List<Interest> selected) {
        selectedInterests = selected;
        interestStore.saveInterests(selected);
        eventBus.post(new SelectedInterestsEvent(selected));
    }

    @Override
    public void loadInterests(MemberSchemaRRO schema, UserProfileRRO profile, Translations translationMap) {
        List<Interest> available;
        List<Interest> selected;
        if (hasInterestsProperty(schema)) {
            available =  translationMap.resolveInterests(schema.getProfileProperties().get("interests").getItems().getOptions());
            // Assumes the profile keeps the selection as a list of API names; a missing entry
            // gives null, which findMatchingApiName turns into an empty selection.
            List<String> names = (List<String>)profile.getProperties().get("interests");
            selected = Interest.findMatchingApiName(available, names);
        } else {
            available = new ArrayList<>();
            selected = new ArrayList<>();
        }
        setInterests(available, selected);
    }

    @Override
    public void selectFromProfile(ProfileInterests profile) {
        // Matches against the last published available list, so calling this before any load gives
        // an empty selection.
        List<Interest> selected = Interest.findMatchingApiName(availableInterests, profile.getInterests());
        publishSelected(selected);
    }

    @Override
    public List<Interest> getAvailableInterests() {
        return availableInterests;
    }

    @Override
    public List<Interest> getSelectedInterests() {
        return selectedInterests;
    }

    @Override
    public void refreshSelected(MemberSchemaRRO schema, Translations translationMap) {
        List<Interest> available;
        List<Interest> selected;
        if (hasInterestsProperty(schema)) {
            available =  translationMap.resolveInterests(schema.getProfileProperties().get("interests").getItems().getOptions());
            // Keeps the current selection objects as they are instead of matching them again
            // against the newly resolved options.
            selected = getSelectedInterests();
        } else {
            available = new ArrayList<>();
            selected = new ArrayList<>();
        }
        setInterests(available, selected);
    }

    @Override
    public void setInterests(List<Interest> available, List<Interest> selected) {
        publishAvailable(available);
        publishSelected(selected);
    }
}
