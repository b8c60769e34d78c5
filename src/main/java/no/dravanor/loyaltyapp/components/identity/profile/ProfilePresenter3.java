/*
 * Drives the profile-editing form. It receives the sticky MemberAndUser posted by
 * ProfileSettingsPresenter, keeps the user's details, consents and member schema, and builds the
 * form definition from that schema. Picker and field events open pickers or show saved selections
 * again. saveProfile validates the form, checks marketing consents against the contact fields, and
 * hands the result to the PersonalDetailsView interactor. Replies from the interactor, the
 * custom-fields view and the terms contract arrive as further events and become view calls. List
 * selections live in pendingProperties, which is read back into pickers and passed to profile
 * validation, so it outlives each save.
 */
package no.dravanor.loyaltyapp.components.identity.profile;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import app.analytics.AnalyticsTracker;
import app.common.LocaleProvider;
import app.mvp.base.BasePresenter;

import no.dravanor.loyaltyapp.components.identity.FieldView;
import no.dravanor.loyaltyapp.components.identity.FormController;
import no.dravanor.loyaltyapp.components.identity.FormDefinition;
import no.dravanor.loyaltyapp.components.identity.StringIds;
import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;
import no.dravanor.loyaltyapp.components.identity.api.rro.UserConsentsRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.MemberSchemaRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.ProfileParent;
import no.dravanor.loyaltyapp.components.identity.errors.AuthInterceptor2;
import no.dravanor.loyaltyapp.components.identity.errors.ValidationError;
import no.dravanor.loyaltyapp.components.identity.errors.ValidationMessage;
import no.dravanor.loyaltyapp.components.identity.fields.ProfileFormLoader;
import no.dravanor.loyaltyapp.components.identity.pickers.GeofencingField;
import no.dravanor.loyaltyapp.components.identity.pickers.LogoutClickListener;
import no.dravanor.loyaltyapp.components.identity.pickers.PickerItemHolder;
import no.dravanor.loyaltyapp.components.identity.pickers.PickerMarker;
import no.dravanor.loyaltyapp.components.identity.pickers.RewardsStatusField;
import no.dravanor.loyaltyapp.components.identity.pickers.SelectionEvent;
import no.dravanor.loyaltyapp.components.identity.pickers.TermsAndConditionsField;
import no.dravanor.loyaltyapp.components.identity.profile.selection.SelectionEntry;
import no.dravanor.loyaltyapp.components.identity.profile.selection.SelectionFilter;
import no.dravanor.loyaltyapp.components.identity.profile.update.CustomFieldsView;
import no.dravanor.loyaltyapp.components.identity.profile.update.PersonalDetailsView;
import no.dravanor.loyaltyapp.components.identity.profile.update.TermsContract;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * Every subscription here is sticky and runs on the main thread, so registering in attachView also
 * delivers the latest sticky event of each subscribed type, such as MemberAndUser and
 * PersonalDetailsHolder.
 */
public class ProfilePresenter3
        extends BasePresenter<ProfileView2>
        implements ProfilePresenter2 {
    private final PersonalDetailsView profileInteractor;
    private final ProfileViewBinder profileSyncer;
    private final EventBus eventBus;
    private final AnalyticsTracker analytics;
    private final AuthInterceptor2 errorMapper;
    private final ProfileFormLoader profileRepository;
    private final ProfileTask navigator;
    private final TermsContract marketingUpdater;
    private final LocaleProvider languageSupport;

    private MemberSchemaRRO memberSchema;
    /**
     * Null until a MemberAndUser event has been handled. The PersonalDetailsHolder handler and
     * mapListProperty read it, so they rely on that event arriving first.
     */
    private ProfilePersonalDetails personalDetails;
    /**
     * Created once in the constructor and never replaced. It collects list selections from
     * MemberAndUser and FieldsSavedEvent by property key, and a later value for a key overwrites
     * the earlier one.
     */
    private ProfilePersonalDetails pendingProperties;
    private UserConsentsRRO consents;
    /**
     * Built by loadMemberSchema and null before the first successful load. onFieldShown and the
     * two model loaders below go through it, so they need that load to have happened.
     */
    FormDefinition<ProfilePersonalDetails> profileStore;

    public ProfilePresenter3(PersonalDetailsView profileInteractor,
                             ProfileViewBinder profileSyncer,
                             EventBus eventBus,
                             AnalyticsTracker analytics,
                             AuthInterceptor2 errorMapper,
                             ProfileFormLoader profileRepository,
                             ProfileTask navigator,
                             TermsContract marketingUpdater,
                             LocaleProvider languageSupport
    ) {
        this.pendingProperties = new ProfilePersonalDetails();
        this.profileInteractor = profileInteractor;
        this.profileSyncer = profileSyncer;
        this.eventBus = eventBus;
        this.analytics = analytics;
        this.errorMapper = errorMapper;
        this.profileRepository = profileRepository;
        this.navigator = navigator;
        this.marketingUpdater = marketingUpdater;
        this.languageSupport = languageSupport;
    }

    /**
     * True only when the map holds an "email_marketing" entry that is a HashMap whose "status" is
     * Boolean true. A missing entry gives false. The casts and unboxing assume that shape.
     */
    private boolean hasEmailMarketing(final HashMap<String, Object> propertyMap) {
        return propertyMap.get("email_marketing") != null && (Boolean) ((HashMap) propertyMap.get("email_marketing")).get("status");
    }

    /**
     * Missing means the "email" key is present with a null or empty value. Without the key the
     * result is false, so the consent check passes. For example, {"email": ""} gives true and {}
     * gives false.
     */
    private boolean isEmailMissing(ProfilePersonalDetails personalDetails) {
        return personalDetails.getProperties().containsKey("email") && (personalDetails.getProperties().get("email") == null || personalDetails.getProperties().get("email").toString().isEmpty());
    }

    private HashMap<String, Object> loadPropertyMap(FormController form) {
        return profileStore.loadModelMap(form);
    }

    private ProfilePersonalDetails loadPersonalDetails(FormController form) {
        return profileStore.loadModel(form);
    }

    /**
     * Prefers pendingProperties over the loaded personalDetails and passes the chosen raw list
     * through a SelectionFilter built from the offered items. If the pending value fails to cast
     * or filter, the result is null rather than a fall back to personalDetails; the
     * personalDetails path has no catch. Null means no selection.
     */
    private List<SelectionEntry> mapListProperty(final String key, final List<SelectionEntry> items) {
        final SelectionFilter filter = new SelectionFilter(items);
        if (pendingProperties.get(key) != null) {
            try {
                return filter.filter((List<Object>) pendingProperties.get(key));
            } catch (Exception e) {
                return null;
            }
        }
        if (personalDetails.get(key) != null) {
            return filter.filter((List<Object>) personalDetails.get(key));
        }
        return null;
    }

    /**
     * Same rule as hasEmailMarketing, applied to the "sms_marketing" entry.
     */
    private boolean hasSmsMarketing(final HashMap<String, Object> propertyMap) {
        return propertyMap.get("sms_marketing") != null && (Boolean) ((HashMap) propertyMap.get("sms_marketing")).get("status");
    }

    /**
     * Same rule as isEmailMissing, applied to the "msisdn" key.
     */
    private boolean isMsisdnMissing(ProfilePersonalDetails personalDetails) {
        return personalDetails.getProperties().containsKey("msisdn") && (personalDetails.getProperties().get("msisdn") == null || personalDetails.getProperties().get("msisdn").toString().isEmpty());
    }

    /**
     * Does nothing without a view. Otherwise errorMapper turns the set into messages: FIELD_ERROR
     * messages go to the named field and the rest go to showMessage, in the order the mapper
     * returns them.
     */
    private void showValidationErrors(Set<ValidationError> errors) {
        if (isViewAttached()) {
            List<ValidationMessage> errorItemList = this.errorMapper.toMessages(errors);
            for (ValidationMessage error : errorItemList) {
                if (error.type == ValidationMessage.DisplayType.FIELD_ERROR) {
                    getView().showFieldError(error.fieldName, error.messageRes);
                } else {
                    getView().showMessage(error.messageRes);
                }
            }
        }
    }

    /**
     * Compares only the language part of the default Locale. With a default of "nb" and to "en" it
     * calls changeLanguage("nb", "en"); equal codes do nothing. Unlike onLocaleSelected, it does
     * not consult languageSupport.
     */
    public void updateLanguage(String to) {
        if (isViewAttached()) {
            final String current = Locale.getDefault().getLanguage();
            if (!current.equals(to)) {
                getView().changeLanguage(current, to);
            }
        }
    }

    @Override
    public void attachView(final ProfileView2 view) {
        super.attachView(view);
        // EventBus register fails for a subscriber that is already registered, so the check lets
        // attachView run again safely.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
    }

    @Override
    public void detachView() {
        // Stops event delivery once the view leaves. pendingProperties and the other state stay in
        // place for a later attach.
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
        super.detachView();
    }

    public void loadMemberSchema(MemberSchemaRRO memberSchema) {
        // Clears the repository's form before building a new definition for the PROFILE parent, so
        // each MemberAndUser rebuilds the form from scratch.
        profileRepository.clearForm();
        try {
            profileStore = profileRepository.load(memberSchema, ProfileParent.PROFILE);
            // These view calls are not guarded by isViewAttached, so an attached view is expected.
            // On an I/O or JSON failure the assignment above never completes and profileStore
            // keeps its previous value.
            profileSyncer.bind(getView());
            getView().showPersonalDetails(profileStore);
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            if (isViewAttached()) {
                getView().showError(e);
            }
        }
    }

    @Override
    public void onLocaleSelected(String to) {
        if (isViewAttached()) {
            final String current = Locale.getDefault().getLanguage();
            // Shows the language prompt only when the chosen code differs from the current default
            // language and languageSupport accepts it. Unsupported or unchanged codes are ignored
            // silently.
            if (!current.equals(to)) {
                if (languageSupport.isSupported(to)) {
                    getView().showLanguageChanged(to);
                }
            }
        }
    }

    @Override
    public void saveProfile(FormController form) {
        // Order matters: reset clears earlier results, validateFields checks each field, and
        // validateWithProfile checks against the pending list selections. Only after that are the
        // models read from the form.
        form.reset();
        form.validateFields();
        form.validateWithProfile(pendingProperties);

        final ProfilePersonalDetails personalDetails = loadPersonalDetails(form);
        final HashMap<String, Object> propertyMap = loadPropertyMap(form);

        // Marketing consent requires the matching contact field to be filled in
        if (hasEmailMarketing(propertyMap) && isEmailMissing(personalDetails)) {
            getView().clearErrors();
            getView().showFieldError("email", StringIds.error_email_required);
        } else if (hasSmsMarketing(propertyMap) && isMsisdnMissing(personalDetails)) {
            getView().clearErrors();
            getView().showFieldError("msisdn", StringIds.error_msisdn_required);
        } else if (form.isValid()) {
            // Only a valid form with satisfied consents reaches the interactor. Loading is not
            // hidden here; in this class only the token-expired handlers call hideLoading.
            getView().showLoading();

            profileInteractor.updatePersonalDetails(personalDetails, propertyMap);
        } else if (isViewAttached()) {
            // Uses only the first invalid field the form reports. After the error list is cleared,
            // its name goes to clearFieldError.
            final FieldView firstInvalid = form.getInvalidField();
            getView().clearErrors();
            getView().clearFieldError(firstInvalid.getFieldName());
        }
    }

    @org.greenrobot.eventbus.Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(RewardsStatusField.RewardsStatusEvent event) {
        if (isViewAttached()) {
            // Each picker-field event maps to one view screen; this one opens the calendar.
            getView().openCalendar();
        }
    }

    @org.greenrobot.eventbus.Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(TermsAndConditionsField.TermsAndConditionsEvent event) {
        if (isViewAttached()) {
            // Besides opening the nationality picker, it asks marketingUpdater to load. The
            // TermsLoaded and TermsFailure handlers below update the view.
            getView().openNationalityPicker();
            marketingUpdater.load();
        }
    }

    @org.greenrobot.eventbus.Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(GeofencingField.GeofencingEvent event) {
        if (isViewAttached()) {
            getView().openCountryPicker();
        }
    }
    @org.greenrobot.eventbus.Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(PickerMarker marker) {
        if (isViewAttached()) {
            // Opening the date picker is also reported to analytics, and both happen only when a
            // view is attached.
            getView().openDatePicker();
            analytics.trackDatePickerOpened();
        }
    }

    @org.greenrobot.eventbus.Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(PickerItemHolder holder) {
        if (isViewAttached()) {
            // The picked item's language goes through updateLanguage, which skips the change if it
            // matches the current default.
            updateLanguage(holder.getItem().getLanguage());
        }
    }

    @org.greenrobot.eventbus.Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(LogoutClickListener.LogoutEvent event) {
        // Runs navigator without a view check, so it proceeds even when no view is attached.
        navigator.run();
    }

    @org.greenrobot.eventbus.Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(SelectionEvent event) {
        if (isViewAttached()) {
            // event.label also serves as the property key. A null result becomes an empty list, so
            // the view always receives a selection list.
            List<SelectionEntry> selectedItems = mapListProperty(event.label, event.options);
            getView().showPickerItems(event.label, event.options, selectedItems != null? selectedItems:new ArrayList<SelectionEntry>());
        }
    }

    @org.greenrobot.eventbus.Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(PersonalDetailsView.ValidationErrorEvent event) {
        if (isViewAttached()) {
            // Old errors are cleared before the new set is shown, so only the latest validation
            // result is visible.
            getView().clearErrors();
            showValidationErrors(event.errors);
        }
    }

    @org.greenrobot.eventbus.Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(PersonalDetailsView.NoErrorsEvent event) {
        if (isViewAttached()) {
            // Clears errors and field values, then the msisdn field error specifically.
            getView().clearErrors();
            getView().clearFields();
            getView().clearFieldError("msisdn");
        }
    }

    @org.greenrobot.eventbus.Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(PersonalDetailsView.ErrorEvent event) {
        if (isViewAttached()) {
            getView().clearErrors();
            getView().showError(event.error);
        }
    }

    @org.greenrobot.eventbus.Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(PersonalDetailsView.DetailsSavedEvent event) {
        // Re-posted sticky before the view check. This presenter is registered, so its own
        // PersonalDetailsHolder handler merges the saved details into personalDetails, and later
        // sticky subscribers receive them when they register.
        eventBus.postSticky(new PersonalDetailsHolder(event.details));
        if (isViewAttached()) {
            analytics.trackProfileSaved();
            getView().clearErrors();
            getView().onProfileSaved();
        }
    }

    @org.greenrobot.eventbus.Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(PersonalDetailsView.TokenExpiredEvent event) {
        if (isViewAttached()) {
            // Loading is hidden first, then navigator runs whether or not a view is attached.
            getView().hideLoading();
        }
        navigator.run();
    }

    @org.greenrobot.eventbus.Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(CustomFieldsView.FieldsSavedEvent event) {
        // Keeps only each entry's value string and replaces any earlier list for event.key;
        // entries with values "a" and "b" become ["a", "b"]. These lists are what mapListProperty
        // shows back and what saveProfile validates against.
        List<String> values = new ArrayList<>();
        for (SelectionEntry entry : event.values) {
            values.add(entry.getValue());
        }
        pendingProperties.set(event.key, values);
    }

    @org.greenrobot.eventbus.Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(CustomFieldsView.TokenExpiredEvent event) {
        if (isViewAttached()) {
            getView().hideLoading();
        }
        navigator.run();
    }

    @org.greenrobot.eventbus.Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(TermsContract.TermsFailure event) {
        if (isViewAttached()) {
            // Sets the saving state before showing the error.
            getView().showSaving();
            getView().showError(event.error);
        }
    }

    @org.greenrobot.eventbus.Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(TermsContract.TermsLoaded event) {
        if (isViewAttached()) {
            // Reports to analytics, sets the saving state, then hands the loaded terms text to
            // showInvalidField.
            analytics.trackTermsLoaded();
            getView().showSaving();
            getView().showInvalidField(event.terms);
        }
    }

    @org.greenrobot.eventbus.Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(PersonalDetailsHolder holder) {
        // Merges into the existing object rather than replacing it, so MemberAndUser must have set
        // personalDetails first.
        personalDetails.merge(holder.getPersonalDetails());
    }

    @org.greenrobot.eventbus.Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(MemberAndUser holder) {
        // Replaces details, consents and schema, then rebuilds the form. pendingProperties is not
        // cleared, so keys absent from the new profile keep earlier selections.
        personalDetails = holder.user.getProfile().getPersonalDetails();
        consents = holder.user.getConsents();
        memberSchema = holder.memberSchema;
        // List-valued properties are kept as the current selections
        for (Map.Entry<String, Object> entry : personalDetails.getProperties().entrySet()) {
            // Only values whose runtime class is ArrayList are copied. For {"interests": ["x"],
            // "name": "A"}, only interests is added.
            if (entry.getValue() instanceof ArrayList) {
                pendingProperties.set(entry.getKey(), (ArrayList<String>) entry.getValue());
            }
        }
        loadMemberSchema(memberSchema);
    }

    @Override
    public void onFieldShown(FormController form) {
        // Fills the form from personalDetails and consents through profileStore, so it must follow
        // a successful loadMemberSchema.
        profileStore.saveModel(form, personalDetails);
        profileStore.saveConsents(form, consents);
    }
}
