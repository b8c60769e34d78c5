/*
 * Describes one pager page and travels in a fragment argument Bundle. The constructor chosen sets
 * the page kind, and only that kind's fields are filled. Serialization succeeds only if the map
 * and list contents are serializable too.
 */
package no.dravanor.loyaltyapp.components.identity.forced_profile_update;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.ProfileProperty;
import no.dravanor.loyaltyapp.components.identity.profile.selection.SelectionEntry;

public class ProfileUpdatePageModel implements Serializable {

    public boolean isMandatory;
    /**
     * True for selection groups built from groupName and groupItems, where propertyMap stays null;
     * false for property pages, where the group fields stay null.
     */
    public boolean isFormPage;
    public Map<String, ProfileProperty> propertyMap;
    String groupName;
    List<SelectionEntry> groupItems;

    public ProfileUpdatePageModel(String groupName, List<SelectionEntry> groupItems, boolean isMandatory) {
        this.isMandatory = isMandatory;
        isFormPage = true;
        this.groupName = groupName;
        this.groupItems = groupItems;
    }

    public ProfileUpdatePageModel(Map<String, ProfileProperty> propertyMap, boolean isMandatory) {
        this.propertyMap = propertyMap;
        this.isMandatory = isMandatory;
        isFormPage = false;
    }
}
