/*
 * Handles submission and event-driven feedback for the email registration form. submitForm checks
 * the FormController step by step, and on success it sends a LoginIdentifier and the merged
 * profile through events.submit. Results come back as EventBus events, handled on the main thread.
 * The handlers update the view when it is attached, record analytics, store magic-link emails and
 * save selection results in selectionsByKey, which SelectionEvent later reads to preselect
 * entries. enabled, form, events, analytics, termsContract and selectionsByKey are inherited from
 * BaseRegistrationPresenter.
 */
package no.dravanor.loyaltyapp.components.identity.registration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.analytics.AnalyticsTracker;
import app.common.LocaleProvider;

import no.dravanor.loyaltyapp.components.identity.FieldView;
import no.dravanor.loyaltyapp.components.identity.FormController;
import no.dravanor.loyaltyapp.components.identity.StringIds;
import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;
import no.dravanor.loyaltyapp.components.identity.errors.AuthInterceptor2;
import no.dravanor.loyaltyapp.components.identity.fields.ProfileFormLoader;
import no.dravanor.loyaltyapp.components.identity.interests.InterestsManager;
import no.dravanor.loyaltyapp.components.identity.login.flow.LoginFlow;
import no.dravanor.loyaltyapp.components.identity.login.magiclink.MagicLinkContract;
import no.dravanor.loyaltyapp.components.identity.lookup.LoginIdentifier;
import no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkStorage;
import no.dravanor.loyaltyapp.components.identity.pickers.PickerMarker;
import no.dravanor.loyaltyapp.components.identity.pickers.SelectionEvent;
import no.dravanor.loyaltyapp.components.identity.pickers.TermsAndConditionsField;
import no.dravanor.loyaltyapp.components.identity.profile.selection.SelectionEntry;
import no.dravanor.loyaltyapp.components.identity.profile.update.CustomFieldsView;
import no.dravanor.loyaltyapp.components.identity.profile.update.TermsContract;
import no.dravanor.loyaltyapp.components.identity.registration.requests.RegistrationEvents;
import no.dravanor.loyaltyapp.components.identity.registration.requests.RegistrationSubmitter;
import no.dravanor.loyaltyapp.components.identity.schema.MemberSchemaHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegistrationPresenter2 extends BaseRegistrationPresenter {
    /**
     * Records the email reported by each MagicLinkContract.Sent event.
     */
    private final MagicLinkStorage magicLinkManager;
    /**
     * The email is set by setLoginIdentifier and copied into the form by fillEmail, and it stays
     * null until then.
     */
    private String email;

    private boolean isSmsMarketingEnabled(HashMap<String, Object> customProperties) {
        // Returns true only when sms_marketing exists and its status is Boolean true. When the
        // entry is present it must be a HashMap with a non-null Boolean status.
        return customProperties.get("sms_marketing") != null && (Boolean) ((HashMap) customProperties.get("sms_marketing")).get("status");
    }

    private boolean isMsisdnMissing(ProfilePersonalDetails profile) {
        // Returns true when the msisdn key is present with a null or empty value, while an absent
        // key counts as not missing. For example {msisdn: ""} gives true and {} gives false.
        return profile.getProperties().containsKey("msisdn") && (profile.getProperties().get("msisdn") == null || profile.getProperties().get("msisdn").toString().isEmpty());
    }

    private boolean fieldsMatch(FormController form, String fieldName, String confirmFieldName) {
        String fieldValue = form.getFieldValue(fieldName);
        String confirmedFieldValue = form.getFieldValue(confirmFieldName);
        // Both values must be non-null and equal, so two null values count as a mismatch.
        return (fieldValue == null || confirmedFieldValue == null || !fieldValue.equals(confirmedFieldValue)) ? false : true;
    }

    /**
     * The email pair is always removed, and the password pair only when enabled is false, which
     * matches submitForm reading a password only in that case.
     */
    private void removeCredentialFields(ProfilePersonalDetails profile) {
        profile.remove("registrationEmail");
        profile.remove("registrationEmailConfirm");
        if (!enabled) {
            profile.remove("registrationPassword");
            profile.remove("registrationPasswordConfirm");
        }
    }

    public RegistrationPresenter2(RegistrationEvents events, RegistrationSubmitter submitter, InterestsManager interestsManager, RegistrationListener listener, LocaleProvider localeProvider, boolean allowEmail, MagicLinkStorage magicLinkManager, EventBus eventBus, AnalyticsTracker analyticsTracker, AuthInterceptor2 authInterceptor, ProfileFormLoader profileFormLoader, MemberSchemaHolder memberSchemaHolder, TermsContract contract) {
        super(events, submitter, interestsManager, listener, localeProvider, allowEmail, eventBus, analyticsTracker, authInterceptor, profileFormLoader, memberSchemaHolder, contract);
        this.magicLinkManager = magicLinkManager;
    }

    @Override
    public void submitForm(FormController form) {
        if (isViewAttached()) {
            String username = form.getFieldValue("registrationEmail");
            // When enabled is true no password is read and the password confirmation check is
            // skipped.
            String password = enabled ? null : form.getFieldValue("registrationPassword");
            // this.form is an inherited field, separate from the form parameter, and it builds the
            // custom profile model from the field values.
            ProfilePersonalDetails customMap = this.form.loadModel(form);
            ProfilePersonalDetails profile = buildPersonalDetails();
            // customProperties only feeds the SMS check, and events.submit gets a fresh
            // buildParams result.
            HashMap<String, Object> customProperties = buildParams(form);
            form.reset();
            // This validates against the profile from buildPersonalDetails, and isValid and
            // getInvalidField below read the outcome.
            form.validateWithProfile(profile);
            // The msisdn rule comes first: if SMS marketing is on and the msisdn is blank, the
            // submit stops with msisdnRequired even when other fields are invalid. Otherwise the
            // checks run in order: field validity, email confirmation, then password confirmation
            // when enabled is false. Each failure is tracked and shown on one field.
            if (!isSmsMarketingEnabled(customProperties) || !isMsisdnMissing(customMap)) {
                if (form.isValid()) {
                    if (fieldsMatch(form, "registrationEmail", "registrationEmailConfirm")) {
                        if (enabled || fieldsMatch(form, "registrationPassword", "registrationPasswordConfirm")) {
                            // The submit button is disabled before the request, and the failure
                            // handlers below call hideProgress.
                            getView().showProgress();
                            // The credential fields are removed from the profile map, so they
                            // travel only in the LoginIdentifier.
                            removeCredentialFields(customMap);
                            LoginIdentifier identifier = new LoginIdentifier(username, password);
                            events.submit(identifier, customMap.merge(profile), buildParams(form));
                            return;
                        }
                        analytics.trackValidationFailed();
                        getView().showFieldError("registrationPasswordConfirm", StringIds.passwordsDoNotMatch);
                        return;
                    }
                    analytics.trackValidationFailed();
                    getView().showFieldError("registrationEmailConfirm", StringIds.emailsDoNotMatch);
                    return;
                }
                analytics.trackValidationFailed();
                // This is reached only when isValid returned false.
                FieldView invalidField = form.getInvalidField();
                getView().showFieldErrorMessage(invalidField.getFieldName());
                return;
            } else {
                // hideProgress re-enables the submit button, even though showProgress has not run
                // on this path.
                getView().hideProgress();
                getView().showFieldError("msisdn", StringIds.msisdnRequired);
                return;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MagicLinkContract.Failure data) {
        if (isViewAttached()) {
            getView().showError(data.getError());
            getView().hideProgress();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MagicLinkContract.Sent data) {
        // The email is stored before the view check, so it is kept even when no view is attached.
        this.magicLinkManager.setEnqueuedEmail(data.getEmail());
        if (isViewAttached()) {
            // The fragment then finishes its activity with result code 5 and this email.
            getView().showMessage(data.getEmail());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginFlow.LoginStarted data) {
        if (isViewAttached()) {
            getView().navigateToLogin();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginFlow.LoginFailed data) {
        if (isViewAttached()) {
            getView().showError(data.cause);
            getView().hideProgress();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TermsAndConditionsField.TermsAndConditionsEvent data) {
        if (isViewAttached()) {
            // The form is hidden while the terms load, and TermsLoaded or TermsFailure restores it
            // through clearState.
            getView().showHome();
            termsContract.load();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PickerMarker data) {
        if (isViewAttached()) {
            // The fragment decides between opening interests and finishing registration.
            getView().dismissPicker();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelectionEvent data) {
        List<SelectionEntry> selected;
        String label = data.label;
        String headerKey = data.value;
        // Selections saved earlier for this label become the preselected entries, and an unseen
        // label gets an empty list.
        if (selectionsByKey.containsKey(data.label)) {
            selected = selectionsByKey.get(data.label);
        } else {
            selected = new ArrayList();
        }
        List<SelectionEntry> allItems = data.options;
        if (isViewAttached()) {
            ((RegistrationView2) getView()).showSelection(label, data.options, selected);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CustomFieldsView.FieldsSavedEvent data) {
        // The saved entries replace any earlier list under the same key, so reopening that
        // selection shows the latest choice.
        this.selectionsByKey.put(data.key, data.values);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TermsContract.TermsFailure data) {
        if (isViewAttached()) {
            getView().clearState();
            getView().showError(data.error);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TermsContract.TermsLoaded data) {
        if (isViewAttached()) {
            analytics.trackTermsLoaded();
            getView().clearState();
            // The loaded terms text reaches the activity through openScreen.
            getView().openScreen(data.terms);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RegistrationEvents.VerificationSentEvent data) {
        if (isViewAttached()) {
            getView().showConfirmation();
            getView().hideProgress();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RegistrationEvents.ConflictEvent data) {
        if (isViewAttached()) {
            getView().showFieldErrorMessage("registrationPassword");
            getView().hideProgress();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RegistrationEvents.ContactConsentsEvent data) {
        if (isViewAttached()) {
            // ContactConsentsEvent is tracked with trackConflict, and its consents are shown
            // through the inherited showErrors.
            analytics.trackConflict();
            getView().hideProgress();
            showErrors(data.consents);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RegistrationEvents.AlreadyRegisteredEvent data) {
        if (isViewAttached()) {
            getView().hideProgress();
            // clearErrors shows the already-registered toast before the msisdn field is flagged.
            getView().clearErrors();
            getView().showFieldErrorMessage("msisdn");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RegistrationEvents.ErrorEvent data) {
        if (isViewAttached()) {
            getView().showError(data.error);
            getView().hideProgress();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RegistrationEvents.ErrorMessageEvent data) {
        if (isViewAttached()) {
            getView().showTitle(data.message);
        }
    }

    @Override
    public void fillEmail(FormController form) {
        // Writes the stored email into registrationEmail, and it may be null. The fragment calls
        // setLoginIdentifier just before this.
        form.getField("registrationEmail").setValue2(this.email);
    }

    @Override
    public void setLoginIdentifier(Object loginIdentifier) {
        // Expects a String, which the fragment passes as the email argument in email mode.
        this.email = (String) loginIdentifier;
    }
}
