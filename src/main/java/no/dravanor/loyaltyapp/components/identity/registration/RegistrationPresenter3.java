/*
 * Presenter for a registration form: it validates input, submits it through the inherited events
 * object and reacts to EventBus events on the main thread. submitForm merges the form model with
 * directly built details and a marketing map. It blocks submission when email marketing is on and
 * no email is given, and otherwise submits or reports the invalid field. The Subscribe handlers
 * turn login, terms, picker, selection and submission outcomes into view calls. Selections saved
 * by FieldsSavedEvent are kept in the inherited selectionsByKey map and offered again as previous
 * values when a SelectionEvent opens a picker.
 */
package no.dravanor.loyaltyapp.components.identity.registration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.analytics.AnalyticsTracker;
import app.common.LocaleProvider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import no.dravanor.loyaltyapp.components.identity.FieldView;
import no.dravanor.loyaltyapp.components.identity.FormController;
import no.dravanor.loyaltyapp.components.identity.StringIds;
import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;
import no.dravanor.loyaltyapp.components.identity.errors.AuthInterceptor2;
import no.dravanor.loyaltyapp.components.identity.fields.ProfileFormLoader;
import no.dravanor.loyaltyapp.components.identity.interests.InterestsManager;
import no.dravanor.loyaltyapp.components.identity.login.flow.LoginFlow;
import no.dravanor.loyaltyapp.components.identity.lookup.LoginIdentifier;
import no.dravanor.loyaltyapp.components.identity.pickers.PickerMarker;
import no.dravanor.loyaltyapp.components.identity.pickers.SelectionEvent;
import no.dravanor.loyaltyapp.components.identity.pickers.TermsAndConditionsField;
import no.dravanor.loyaltyapp.components.identity.profile.selection.SelectionEntry;
import no.dravanor.loyaltyapp.components.identity.profile.update.CustomFieldsView;
import no.dravanor.loyaltyapp.components.identity.profile.update.TermsContract;
import no.dravanor.loyaltyapp.components.identity.registration.requests.RegistrationEvents;
import no.dravanor.loyaltyapp.components.identity.registration.requests.RegistrationSubmitter;
import no.dravanor.loyaltyapp.components.identity.schema.MemberSchemaHolder;
import no.dravanor.loyaltyapp.components.identity.session.LoginCredentials;

public class RegistrationPresenter3 extends BaseRegistrationPresenter {
    /**
     * Set by setLoginIdentifier and wrapped into the LoginIdentifier of the next submission; it is
     * null if setLoginIdentifier was never called.
     */
    private LoginCredentials loginCredentials;

    public RegistrationPresenter3(RegistrationEvents events, RegistrationSubmitter submitter, InterestsManager interestsManager, RegistrationListener registrationFlow,
                                  LocaleProvider localeProvider, EventBus eventBus, AnalyticsTracker analyticsTracker, AuthInterceptor2 profileCache, ProfileFormLoader formLoader,
                                  MemberSchemaHolder schemaHolder, TermsContract termsContract) {
        // All dependencies go to BaseRegistrationPresenter unchanged, together with a fixed false
        // flag.
        super(events, submitter, interestsManager, registrationFlow, localeProvider, false, eventBus, analyticsTracker, profileCache,
                formLoader, schemaHolder, termsContract);
    }

    /**
     * True only when marketing has an email_marketing entry that is a map whose status is Boolean
     * true; for example {email_marketing: {status: true}} gives true, and a map without
     * email_marketing gives false.
     */
    private boolean isEmailMarketingEnabled(HashMap<String, Object> marketing) {
        return marketing.get("email_marketing") != null &&
                ((Boolean) ((HashMap<String, Object>) marketing.get("email_marketing")).get("status"));
    }

    /**
     * True only when the properties contain the email key with a null or empty value. For example,
     * an email of "" gives true, while a profile with no email key gives false, so the email check
     * then never blocks.
     */
    private boolean isEmailMissing(ProfilePersonalDetails profileDetails) {
        return profileDetails.getProperties().containsKey("email") &&
                (profileDetails.getProperties().get("email") == null || profileDetails.getProperties().get("email").toString().isEmpty());
    }

    @Override
    public void submitForm(FormController controller) {
        if (isViewAttached()) {
            // The password, form model, direct details and marketing map are all read before
            // controller.reset() and validation run.
            String password = controller.getFieldValue("password");
            ProfilePersonalDetails details = form.loadModel(controller);
            ProfilePersonalDetails directDetails = buildPersonalDetails();
            HashMap<String, Object> marketing = buildParams(controller);
            controller.reset();
            controller.validateWithProfile(directDetails);
            // The missing-email check comes before controller.isValid(), so it blocks even an
            // otherwise valid form; progress is hidden and only the email field error is shown.
            if (isEmailMarketingEnabled(marketing) && isEmailMissing(details)) {
                getView().hideProgress();
                getView().showFieldError("email", StringIds.emailRequiredError);
            } else if (controller.isValid()) {
                getView().showProgress();
                // Progress is shown here and hidden again by the ConflictEvent,
                // ContactConsentsEvent, ErrorEvent and LoginFailed handlers below; the stored
                // credentials are paired with the password, and the form details are merged with
                // the direct details.
                events.submit(new LoginIdentifier(loginCredentials, password), details.merge(directDetails), marketing);
            } else {
                analytics.trackValidationFailed();
                // Only the single field returned by getInvalidField gets an error message.
                FieldView view = controller.getInvalidField();
                getView().showFieldErrorMessage(view.getFieldName());
            }
        }
    }

    /**
     * EventBus delivers these handlers on the main thread, and only while the presenter is
     * registered with the bus; every handler that touches the view checks isViewAttached first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginFlow.LoginStarted event) {
        if (isViewAttached()) {
            getView().navigateToLogin();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginFlow.LoginFailed event) {
        if (isViewAttached()) {
            getView().showError(event.cause);
            getView().hideProgress();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TermsAndConditionsField.TermsAndConditionsEvent event) {
        if (isViewAttached()) {
            getView().showHome();
            // Home is shown before terms start loading; the TermsLoaded and TermsFailure handlers
            // below each clear view state before showing their result.
            termsContract.load();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PickerMarker event) {
        if (isViewAttached()) {
            getView().dismissPicker();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelectionEvent event) {
        String title = event.label;
        String key = event.value;
        // Previous values are looked up by the event's label, while FieldsSavedEvent stores them
        // under its key, so earlier choices only reappear when the two strings match; otherwise an
        // empty list is passed.
        List<SelectionEntry> oldValues = selectionsByKey.containsKey(title) ? selectionsByKey.get(event.label) : new ArrayList<SelectionEntry>();
        List<SelectionEntry> selectableValues = event.options;
        if (isViewAttached()) {
            getView().showSelection(title, event.options, oldValues);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CustomFieldsView.FieldsSavedEvent event) {
        // Stored even when no view is attached; a later save for the same key replaces the earlier
        // list.
        selectionsByKey.put(event.key, event.values);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TermsContract.TermsFailure event) {
        if (isViewAttached()) {
            getView().clearState();
            getView().showError(event.error);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TermsContract.TermsLoaded event) {
        if (isViewAttached()) {
            analytics.trackTermsLoaded();
            getView().clearState();
            getView().openScreen(event.terms);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RegistrationEvents.ConflictEvent event) {
        if (isViewAttached()) {
            // A submission conflict is shown as an error on the password field.
            getView().showFieldErrorMessage("password");
            getView().hideProgress();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RegistrationEvents.ContactConsentsEvent event) {
        if (isViewAttached()) {
            analytics.trackConflict();
            getView().hideProgress();
            // The validation errors carried as consents are shown through the inherited showErrors
            // after progress is hidden.
            showErrors(event.consents);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RegistrationEvents.ErrorEvent event) {
        if (isViewAttached()) {
            getView().showError(event.error);
            getView().hideProgress();
        }
    }

    @Override
    public void setLoginIdentifier(Object identifier) {
        // The cast throws ClassCastException for anything that is not LoginCredentials; a null
        // identifier is accepted and stored.
        loginCredentials = (LoginCredentials) identifier;
    }
}
