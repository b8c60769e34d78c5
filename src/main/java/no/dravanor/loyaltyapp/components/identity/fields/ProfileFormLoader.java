/*
 * Turns a member schema into a FormDefinition of profile details. Each schema property, consent
 * and fixed row (terms, logout and so on) is turned into a FieldFactory by PropertyFormBuilder and
 * registered on the shared FormFactory as required or optional; build() then produces the form. In
 * load, the order in which factories are registered is the order of the form: queued factories,
 * schema properties, profile-only rows, terms, consents, then logout and end membership. The
 * schema is kept in a field because isRequired reads it, so load or loadConsents must set it
 * first. The FormFactory keeps what was added across calls until clearForm empties it.
 */
package no.dravanor.loyaltyapp.components.identity.fields;

import com.google.gson.internal.LinkedTreeMap;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;
import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.FormItemsOrder;
import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.MemberSchemaRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.ProfileParent;
import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.ProfileProperties;
import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.ProfileProperty;
import no.dravanor.loyaltyapp.components.identity.FormDefinition;
import no.dravanor.loyaltyapp.components.identity.FormFactory;
import no.dravanor.loyaltyapp.components.identity.FormFactory.FieldFactory;
import no.dravanor.loyaltyapp.components.identity.phone.Country;

import org.json.JSONException;

public class ProfileFormLoader {
    /**
     * Keys that are never turned into property fields. The constructor starts it as the
     * FormFactory's field names, and load may replace it with a copy that has "interests" added;
     * that copy stays in place for later calls on this instance.
     */
    private List<String> excludedKeys = new ArrayList<>();
    private final FormFactory builder;
    private final PropertyFormBuilder formBuilder;
    /**
     * These flags are unboxed in conditions, so they must not be null whenever they are read.
     */
    private final Boolean showPreferences, showPrivacy, hideLicensePlate, showNewsletter,
            showConsentsAtRegistration;
    /**
     * Set by load and loadConsents. isRequired reads it, so a helper that calls isRequired before
     * either of these has run would hit a null schema.
     */
    private MemberSchemaRRO schema;
    /**
     * Must not be null, because load calls isEmpty on it.
     */
    private final List<Country> extraForms;

    public ProfileFormLoader(FormFactory builder, PropertyFormBuilder propertyFormBuilder,
            Boolean showPreferences, Boolean showPrivacy, Boolean hideLicensePlate,
            Boolean showNewsletter, Boolean showConsentsAtRegistration, List<Country> extraForms) {
        this.builder = builder;
        formBuilder = propertyFormBuilder;
        this.showPreferences = showPreferences;
        this.showPrivacy = showPrivacy;
        this.hideLicensePlate = hideLicensePlate;
        this.showNewsletter = showNewsletter;
        this.showConsentsAtRegistration = showConsentsAtRegistration;
        this.extraForms = extraForms;
        this.excludedKeys = builder.getFieldNames();
    }

    /**
     * A null consent map adds nothing. At registration, when showConsentsAtRegistration is set,
     * the accept-all row is added as optional ahead of the individual consents.
     */
    private void addConsents(LinkedHashMap<String, Object> consents, ProfileParent type) {
        if (consents == null)
            return;
        if (type == ProfileParent.REGISTRATION && showConsentsAtRegistration) {
            FieldFactory factory = formBuilder.buildStorePickerForm();
            builder.addOptionalFactory(factory);
        }
        for (Map.Entry<String, Object> entry : consents.entrySet()) {
            // readFlag returns true for a missing flag, so an entry with no flags is shown in both
            // flows and is required. Example: {show_in_profile: true, required: false} in PROFILE
            // passes the second test and is added as optional.
            if ((readFlag(entry.getValue(), "show_at_registration") && type == ProfileParent.REGISTRATION)
                    || (readFlag(entry.getValue(), "show_in_profile") && type == ProfileParent.PROFILE)) {
                // Build the relevant consent form
                FieldFactory factory = formBuilder.buildConsentForm(entry.getKey(),
                        readFlag(entry.getValue(), "required"));
                // A consent that the builder cannot turn into a form is skipped rather than
                // registered.
                if (factory == null)
                    continue;
                if (readFlag(entry.getValue(), "required")) {
                    builder.addRequiredFactory(factory);
                } else {
                    builder.addOptionalFactory(factory);
                }
            }
        }
    }

    private void addEndMembership() {
        FieldFactory pickerFactory = formBuilder.buildMembershipEndForm();
        builder.addOptionalFactory(pickerFactory);
    }

    private void addGeofencing() {
        FieldFactory pickerFactory = formBuilder.buildGeofencingForm();
        builder.addOptionalFactory(pickerFactory);
    }

    /**
     * Walks the properties in the schema map's own iteration order; this is used only when the
     * schema gives no item order.
     */
    private void addProperties(ProfileProperties properties, ProfileParent type) {
        for (Map.Entry<String, ProfileProperty> entry : properties.getProperties().entrySet()) {
            // Skips excluded keys, and skips license_plate (any case) at registration when
            // hideLicensePlate is set. Short-circuiting means hideLicensePlate is unboxed only for
            // that key in that flow.
            if ((excludedKeys != null && excludedKeys.contains(entry.getKey()))
                    || (type == ProfileParent.REGISTRATION
                            && entry.getKey().equalsIgnoreCase("license_plate") && hideLicensePlate)) {
                continue;
            }
            FieldFactory factory = formBuilder.buildForProperty(entry.getKey(), entry.getValue());
            if (factory != null) {
                if (isRequired(entry.getKey(), entry.getValue())) {
                    builder.addRequiredFactory(factory);
                } else {
                    builder.addOptionalFactory(factory);
                }
            }
        }
    }

    /**
     * Adds the properties in the order given by the schema, preferring the Android order
     * 
     * @param properties profile schema
     * @param sorting list of properties to display
     */
    private void addOrderedProperties(ProfileProperties properties, FormItemsOrder sorting,
            ProfileParent type) {
        // The Android-specific order wins; the default order is used only when it is null. At
        // least one of the two must be non-null for the loop to run.
        List<String> ordered = sorting.androidValues;
        if (ordered == null)
            ordered = sorting.defaultValues;
        for (String key : ordered) {
            // A key in the order list with no schema property yields null here; buildForProperty
            // returns null for it, so the key is silently left out.
            ProfileProperty property = properties.get(key);
            // Same exclusion rule as addProperties; && binds tighter than ||, so the grouping
            // gives the same result.
            if ((excludedKeys != null && excludedKeys
                    .contains(key) || (type == ProfileParent.REGISTRATION && key.equalsIgnoreCase("license_plate") && hideLicensePlate)))
                continue;
            FieldFactory factory = formBuilder.buildForProperty(key, property);
            if (factory != null) {
                if (isRequired(key, property)) {
                    builder.addRequiredFactory(factory);
                } else {
                    builder.addOptionalFactory(factory);
                }
            }
        }
    }

    private void addExtraForms() {
        FieldFactory languageFactory = formBuilder.buildConsentListForm(extraForms);
        builder.addOptionalFactory(languageFactory);
    }

    private void addLogout() {
        final FieldFactory logoutFactory = formBuilder.buildLogoutForm();
        builder.addOptionalFactory(logoutFactory);
    }

    /**
     * Re-registers as required every factory the FormFactory already holds, so they come before
     * the schema properties.
     */
    private void addQueuedForms() {
        List<FieldFactory> fieldFactories = builder.fieldFactories;
        if (fieldFactories == null || fieldFactories.isEmpty())
            return;
        for (FieldFactory factory : builder.fieldFactories) {
            builder.addRequiredFactory(factory);
        }
    }

    private void addRewardsStatus() {
        FieldFactory language = formBuilder.buildRewardsStatusForm();
        builder.addOptionalFactory(language);
    }

    private void addTerms() {
        FieldFactory terms = formBuilder.buildTermsForm();
        builder.addOptionalFactory(terms);
    }

    /**
     * Reads a Boolean flag from a Gson map. Any failure, such as a value that is not a
     * LinkedTreeMap or a missing key whose null then fails to unbox, is caught and yields true.
     */
    private boolean readFlag(Object value, String flag) {
        try {
            LinkedTreeMap object = (LinkedTreeMap) value;
            return (Boolean) object.get(flag);
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * Only the schema's required list decides this; the property itself is not consulted.
     */
    private boolean isRequired(String key, ProfileProperty property) {
        return schema.getRequired().contains(key);
    }

    /**
     * Adds only the consents marked for the profile. Factories from earlier calls are still in the
     * FormFactory unless clearForm ran first.
     */
    public FormDefinition<ProfilePersonalDetails> loadConsents(MemberSchemaRRO schemaEntry) throws IOException, JSONException {
        this.schema = schemaEntry;
        addConsents(schema.getConsents(), ProfileParent.PROFILE);
        return builder.build();
    }

    /**
     * Load a complete FormDefinition from a member schema. The order of properties added
     * matters.
     * 
     * @param schemaEntry profile schema fetched from identity provider
     * @return the built FormDefinition
     * @throws IOException Loading Exception
     * @throws JSONException JSON conversion Exception
     */
    public FormDefinition<ProfilePersonalDetails> load(MemberSchemaRRO schemaEntry, ProfileParent type)
            throws IOException, JSONException {
        // Interests are left out at registration unless they are required
        if (!schemaEntry.getRequired().contains("interests") && type == ProfileParent.REGISTRATION) {
            // Copies before adding so the list returned by getFieldNames is not changed.
            List<String> keys = new ArrayList<>(excludedKeys);
            keys.add("interests");
            excludedKeys = keys;
        }
        // Stored before any helper runs, because isRequired reads it during property and consent
        // handling.
        this.schema = schemaEntry;
        ProfileProperties properties = schemaEntry.getProfileProperties();
        LinkedHashMap<String, Object> consents = schemaEntry.getConsents();
        FormItemsOrder itemsOrder = schemaEntry.getItemsOrder();
        // Queued factories go first so they lead the form.
        addQueuedForms();
        if (itemsOrder != null) {
            addOrderedProperties(properties, itemsOrder, type);
        } else {
            addProperties(properties, type);
        }
        // Rewards status, geofencing and the language list appear only on the profile, each behind
        // its own flag.
        if (showPreferences) {
            if (type.equals(ProfileParent.PROFILE))
                addRewardsStatus();
        }
        if (showPrivacy) {
            if (type.equals(ProfileParent.PROFILE))
                addGeofencing();
        }
        if (!this.extraForms.isEmpty()) {
            if (type.equals(ProfileParent.PROFILE))
                addExtraForms();
        }
        // Terms are added in both flows, always before the consents.
        addTerms();
        addConsents(consents, type);
        // Logout is always added on the profile; end membership is added only when showNewsletter
        // is set.
        if (type.equals(ProfileParent.PROFILE)) { // Only display on profile
            addLogout();
            if (showNewsletter) {
                addEndMembership();
            }
        }
        return builder.build();
    }

    /**
     * Load a simple form defintion from profile descriptions
     * 
     * @param formDescription Loaded description for a form
     * @param showOptionals Decides whether the fields are added as required fields
     * @return parsed FormDefinition
     */
    public FormDefinition<ProfilePersonalDetails> loadProperties(Map<String, ProfileProperty> formDescription,
            boolean showOptionals) {
        // Every property the builder supports is added in map order; showOptionals = true
        // registers them as required, false as optional. No exclusion list applies here.
        for (Map.Entry<String, ProfileProperty> entry : formDescription.entrySet()) {
            String key = entry.getKey();
            ProfileProperty property = entry.getValue();
            FieldFactory factory = formBuilder.buildForProperty(key, property);
            if (factory == null)
                continue;
            if (showOptionals) {
                builder.addRequiredFactory(factory);
            } else {
                builder.addOptionalFactory(factory);
            }
        }
        return builder.build();
    }

    /**
     * Clear the form builder
     */
    public void clearForm() {
        // Empties the FormFactory so the next load starts from an empty form.
        builder.clear();
    }
}
