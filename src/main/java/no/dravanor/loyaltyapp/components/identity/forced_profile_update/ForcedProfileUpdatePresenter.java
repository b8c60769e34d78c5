/*
 * Drives a flow that makes a signed-in member fill in missing profile fields, one page group at a
 * time. loadProfileFields subscribes the presenter to the event bus and starts a profile load. The
 * LoadedProfileEvent handler builds pendingGroups from empty required fields and, when the
 * scheduler says an update is due, from absent optional fields, then hands them to the view.
 * Request, skip and submit events move currentGroupIndex through those groups, and submit first
 * sends the changed values through the profile updater. Load errors, empty loads or running past
 * the last group end the flow. onPause unsubscribes, so events stop arriving until
 * loadProfileFields runs again.
 */
package no.dravanor.loyaltyapp.components.identity.forced_profile_update;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.analytics.AnalyticsTracker;
import app.mvp.base.BasePresenter;

import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.ProfileProperty;
import no.dravanor.loyaltyapp.components.identity.errors.AuthInterceptor2;
import no.dravanor.loyaltyapp.components.identity.errors.ValidationMessage;
import no.dravanor.loyaltyapp.components.identity.errors.ValidationError;
import no.dravanor.loyaltyapp.components.identity.profile.selection.SelectionEntry;
import no.dravanor.loyaltyapp.components.identity.profile.update.ProfileLoadView;
import no.dravanor.loyaltyapp.components.identity.profile.update.ProfileUpdateView;
import no.dravanor.loyaltyapp.components.identity.session.SessionController;
import no.dravanor.loyaltyapp.components.identity.session.Task;
import no.dravanor.loyaltyapp.components.identity.delegate.Delegate;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ForcedProfileUpdatePresenter extends BasePresenter<ForcedProfileUpdateView> {

    /**
     * Page groups in display order: the mandatory non-array group, then mandatory array pages,
     * then the optional group, then optional array pages. It is replaced with a new list on every
     * loadProfileFields call.
     */
    ArrayList<ProfileUpdatePageModel> pendingGroups = new ArrayList<>();
    /**
     * One-based position of the shown group. A request event sets it to 1, and each advance only
     * happens while it is below the group count. With 3 groups it goes 1, 2, 3, and the next
     * advance finishes the flow instead.
     */
    private int currentGroupIndex = 0;

    /**
     * Decides whether optional fields are offered in this load, and records when that check
     * happened.
     */
    private ProfileUpdateCheckScheduler pendingChanges;
    private AuthInterceptor2 errorMapper;
    private ProfileUpdateView profileUpdater;

    private AnalyticsTracker tokenRefresher;
    private ProfileLoadView profileManager;
    private SessionController sessionManager;
    /**
     * Run when the update call reports an expired token, whether or not a view is attached.
     */
    private Task tokenExpiredAction;
    private EventBus eventBus;
    private Delegate translator;

    public ForcedProfileUpdatePresenter(EventBus eventBus, ProfileLoadView profileManager, SessionController sessionManager,
                                        Delegate translator, AuthInterceptor2 errorHandler, ProfileUpdateView updateView,
                                        ProfileUpdateCheckScheduler pendingChanges, Task tokenExpiredAction,
                                        AnalyticsTracker tokenRefresher, Config config) {
        this.eventBus = eventBus;
        this.profileManager = profileManager;
        this.sessionManager = sessionManager;
        this.translator = translator;
        this.profileUpdater = updateView;
        this.tokenRefresher = tokenRefresher;
        this.pendingChanges = pendingChanges;
        this.tokenExpiredAction = tokenExpiredAction;
        this.errorMapper = errorHandler;
    }

    /**
     * Compares keys without regard to case, and the first matching key decides the result. A null
     * value or a value whose text is empty counts as empty. A key that is missing also counts as
     * empty. For example, {"Email": ""} with name "email" gives true, {"email": "a@b"} gives
     * false, and an absent key gives true.
     */
    private boolean isFieldEmpty(String name, com.google.gson.internal.LinkedTreeMap<String, Object> allProfileFields) {
        for (Map.Entry<String, Object> stringObjectEntry : allProfileFields.entrySet()) {
            if (stringObjectEntry.getKey().equalsIgnoreCase(name)) {
                if (stringObjectEntry.getValue() == null || stringObjectEntry.getValue().toString().isEmpty()) {
                    return true;
                }
                return false;
            }
        }
        return true;
    }

    /**
     * Does nothing when no view is attached. Otherwise errorMapper turns the error set into
     * display messages, and each message is routed to the view by its display type.
     */
    private void showErrors(Set<ValidationError> errors) {
        if (isViewAttached()) {
            List<ValidationMessage> allErrors = errorMapper.toMessages(errors);


            timber.log.Timber.d("showErrors size:" + allErrors.size() + " property error: " + errors.size());

            for (ValidationMessage e : allErrors) {
                timber.log.Timber.d("showErrors: " + e.fieldName + " error: " + e.messageRes + " type: " + e.type);

                // Only FIELD_ERROR goes to a named field. Every other type is shown as a general
                // error.
                if (e.type == ValidationMessage.DisplayType.FIELD_ERROR) {
                    getView().showFieldError(e.fieldName, e.messageRes);
                }
                else {
                    getView().showGeneralError(e.messageRes);
                }
            }
        }
    }

    /**
     * True when the property is an array whose sub type is not "dynamic".
     */
    boolean isDynamicArray(ProfileProperty p) {

        String propertyType = p.getType();
        String legacyType = p.getSubType();
        // For example, type "array" with a null subtype gives true, type "array" with subtype
        // "dynamic" gives false, and type "string" gives false. A true result gives the field its
        // own selection page instead of a slot in a shared group.
        return propertyType.equals("array") && (legacyType == null || !legacyType.equals("dynamic"));
    }

    /**
     * Loads the required schemas and profiles, and evaluates which fields might need to be updated.
     */
    public void loadProfileFields() {
        // Without a session there is no profile to load, so the flow ends at once.
        if (sessionManager.getSession() == null) {
            getView().finishFlow();
            return;
        }

        // Registering an object that is already registered makes EventBus throw, so repeated calls
        // go through this guard.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }

        // Starting from a new list keeps a reload from appending to the groups of an earlier load.
        pendingGroups = new ArrayList<>();

        if (isViewAttached()) {
            getView().showLoading();
        }
        // The result comes back as a LoadedProfileEvent, a LoadError or an EmptyEvent, each
        // handled below on the main thread.
        profileManager.onLoadComplete();
    }

    /**
     * Advances like the skip event. Once the index reaches the group count, or the view is
     * detached, the flow finishes.
     */
    void showNextGroup() {
        if (isViewAttached() && currentGroupIndex < pendingGroups.size()) {
            currentGroupIndex = currentGroupIndex + 1;
            getView().showGroupAt(currentGroupIndex);
        }
        else {
            getView().finishFlow();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProfileUpdateRequestEvent event) {
        if (isViewAttached()) {
            // Showing always restarts from the first group, because the index is one-based.
            currentGroupIndex = 1; // Start at first group
            getView().showGroupAt(currentGroupIndex);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final ProfileUpdateSubmitEvent event) {
        // Only the names listed in changedFields are copied, so unchanged values are not sent with
        // the update.
        HashMap<String, Object> personalDetails = new HashMap<>();

        for (String t : event.changedFields) {
            personalDetails.put(t, event.personalDetails.get(t));
        }

        getView().showLoading();

        profileUpdater.updateProfile(personalDetails, new ProfileUpdateView.UpdateCallback() {
            @Override
            public void success() {
                // On success with groups left, the view is told to advance before the new index is
                // shown. After the last group, or with no view, the flow ends.
                if (isViewAttached() && currentGroupIndex < pendingGroups.size()) {
                    getView().hideLoading();
                    currentGroupIndex = currentGroupIndex + 1;
                    getView().advanceGroup();
                    getView().showGroupAt(currentGroupIndex);
                }
                else {
                    getView().finishFlow();
                }
            }


            @Override
            public void onInvalid() {
                if (isViewAttached()) {
                    getView().hideLoading();
                    // An invalid result is presented as a missing phone number, and the field
                    // keyed "msisdn" is highlighted.
                    getView().showPhoneRequired();
                    getView().highlightField("msisdn");
                    getView().showSaveError();
                }
            }

            @Override
            public void onError() {
                if (isViewAttached()) {
                    getView().hideLoading();
                    getView().showSaveError();
                }
            }

            @Override
            public void onValidationErrors(Set<ValidationError> errors) {
                if (isViewAttached()) {
                    getView().hideLoading();
                    showErrors(errors);
                }
            }

            @Override
            public void tokenExpired() {
                tokenExpiredAction.execute();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProfileUpdateSkipEvent event) {
        // Skipping moves on without saving anything in the current group.
        if (isViewAttached() && currentGroupIndex < pendingGroups.size()) {
            currentGroupIndex = currentGroupIndex + 1;
            getView().showGroupAt(currentGroupIndex);
        }
        else {
            getView().finishFlow();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProfileLoadView.LoadError event) {
        if (isViewAttached()) {
            getView().finishFlow();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProfileLoadView.LoadedProfileEvent event) {
        // Results that arrive after the view is gone are dropped, and pendingGroups stays empty.
        if (!isViewAttached()) {
            return;
        }
        List<String> mandatoryFields = event.memberSchema.getRequired();
        com.google.gson.internal.LinkedTreeMap<String, ProfileProperty> allProfileFields;
        allProfileFields = event.memberSchema.getProfileProperties().getProperties();

        // The member's current values. Both empty checks below read this map.
        com.google.gson.internal.LinkedTreeMap<String, Object> stringObjectMap = event.user.getProfile().getProperties();

        // Non-array fields are collected into one shared group per kind (required or optional).
        // Array fields each become their own page in modals.
        Map<String, ProfileProperty> requiredFields = new HashMap<>();
        List<ProfileUpdatePageModel> modals = new LinkedList<>();
        Map<String, ProfileProperty> nonMandatoryFields = new HashMap<>();


        for (String fieldName : mandatoryFields) {
            // Required fields use the case-insensitive empty check, so a present but blank value
            // still counts as missing.
            if (isFieldEmpty(fieldName, stringObjectMap)) {
                timber.log.Timber.d("Required empty field: " + fieldName);

                if (isDynamicArray(event.memberSchema.getProfileProperties().get(fieldName))) {


                    // The items type becomes the id of every selection entry on this page.
                    String id = event.memberSchema.getProfileProperties().get(fieldName).getItems().getType();
                    List<SelectionEntry> options = new ArrayList<>();
                    if (event.memberSchema.getProfileProperties().get(fieldName).getItems().getOptions() != null) {
                        for (String option : event.memberSchema.getProfileProperties().get(fieldName).getItems().getOptions()) {

                            // The label is looked up under the key "field.option" and falls back
                            // to the raw option. For field "interests" and option "golf", the key
                            // is "interests.golf". If resolve returns null, the label is "golf".
                            String translate = translator.resolve(fieldName + "." + option);

                            options.add(new SelectionEntry(option, translate != null ? translate : option, id));
                        }
                    }

                    modals.add(new ProfileUpdatePageModel(fieldName, options, true));
                }
                else {
                    requiredFields.put(fieldName, event.memberSchema.getProfileProperties().get(fieldName));
                }
            }
        }
        // Show mandatory required fields
        if (requiredFields.size() > 0) {
            // All required non-array fields share one mandatory group, and that group is added
            // first.
            pendingGroups.add(new ProfileUpdatePageModel(requiredFields, true));
        }

        // Show mandatory dynamic arrays
        for (ProfileUpdatePageModel item : modals) {
            if (item.isMandatory) {
                pendingGroups.add(item);
            }
        }

        // Don't continue if an update isn't due
        boolean updateDue = pendingChanges.isUpdateDue();
        if (updateDue) {
            // The time is recorded only when an update is due, so a check that is not due leaves
            // the stored time as it was.
            pendingChanges.recordCheckTime();
        }

        // Consider non required fields for filling
        if (updateDue) {
            for (Map.Entry<String, ProfileProperty> field : allProfileFields.entrySet()) {

                // All fields beyond this point must be not filled out, and not required
                if (!stringObjectMap.containsKey(field.getKey()) &&
                        !mandatoryFields.contains(field.getKey())) {
                    timber.log.Timber.d("Non required empty field: " + field.getKey());

                    if (isDynamicArray(event.memberSchema.getProfileProperties().get(field.getKey()))) {

                        String id = event.memberSchema.getProfileProperties().get(field.getKey()).getItems().getType();
                        List<SelectionEntry> options = new ArrayList<>();
                        if (event.memberSchema.getProfileProperties().get(field.getKey()).getItems().getOptions() != null) {
                            for (String option : event.memberSchema.getProfileProperties().get(field.getKey()).getItems().getOptions()) {

                                String translate = translator.resolve(field.getKey() + "." + option);

                                options.add(new SelectionEntry(option, translate != null ? translate : option, id));
                            }
                        }

                        // Mandatory pages stay in modals as well. The loop below filters on
                        // isMandatory so they are not added twice.
                        modals.add(new ProfileUpdatePageModel(field.getKey(), options, false));
                    }
                    else {
                        nonMandatoryFields.put(field.getKey(), event.memberSchema.getProfileProperties().get(field.getKey()));
                    }
                }
            }
            if (nonMandatoryFields.size() > 0) {
                // Optional non-array fields form a single non-mandatory group, placed after all
                // mandatory pages.
                pendingGroups.add(new ProfileUpdatePageModel(nonMandatoryFields, false));
            }

            // Show optional dynamic arrays
            for (ProfileUpdatePageModel item : modals) {
                if (!item.isMandatory) {
                    pendingGroups.add(item);
                }
            }


        }

        // currentGroupIndex is not reset here. The view shows a group once a
        // ProfileUpdateRequestEvent sets the index to 1.
        if (pendingGroups.size() > 0) {
            getView().showGroups(pendingGroups);
            getView().hideLoading();
        }
        else {
            getView().finishFlow();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProfileLoadView.EmptyEvent event) {
        if (isViewAttached()) {
            getView().finishFlow();
        }
    }

    /**
     * Unsubscribes from every event above. loadProfileFields registers again when the screen comes
     * back.
     */
    public void onPause() {
        eventBus.unregister(this);
    }

}
