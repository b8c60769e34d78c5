/*
 * Presenter for a consents screen: loadConsent checks for a view and a session, stores an optional
 * consent id and starts the profile load, whose results come back as EventBus events on the main
 * thread. A loaded profile event can narrow the member schema's consents to the one requested
 * entry, stores the schema and the user's consents, and builds the form the view shows. Saving
 * validates the form controller first, then sends the form's model map to the details updater,
 * whose outcome returns as validation-error, error, saved or token-expired events. The bus
 * subscription lasts from attachView to detachView, and saving relies on consentsSaver and
 * userConsents having been set by an earlier loaded profile event.
 */
package no.dravanor.loyaltyapp.components.identity.consents;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import app.analytics.AnalyticsTracker;
import app.mvp.base.BasePresenter;

import no.dravanor.loyaltyapp.components.identity.FieldView;
import no.dravanor.loyaltyapp.components.identity.FormController;
import no.dravanor.loyaltyapp.components.identity.FormDefinition;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;
import no.dravanor.loyaltyapp.components.identity.api.rro.UserConsentsRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.MemberSchemaRRO;
import no.dravanor.loyaltyapp.components.identity.errors.AuthInterceptor2;
import no.dravanor.loyaltyapp.components.identity.errors.ValidationMessage;
import no.dravanor.loyaltyapp.components.identity.errors.ValidationError;
import no.dravanor.loyaltyapp.components.identity.fields.ProfileFormLoader;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileTask;
import no.dravanor.loyaltyapp.components.identity.profile.update.PersonalDetailsView;
import no.dravanor.loyaltyapp.components.identity.profile.update.ProfileLoadView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class ConsentsPresenter2 extends BasePresenter<ConsentsScreen> {

    private AnalyticsTracker consentsUseCase;
    private ProfileLoadView profileUseCase;
    private EventBus eventBus;
    /**
     * Set by loadConsent; null means every consent in the schema is shown, otherwise the loaded
     * profile handler keeps only this key.
     */
    private String consentId;

    /**
     * Form built from the member schema; stays null until a loaded profile event has built it, and
     * both toFormMap and saveConsents read it.
     */
    FormDefinition<ProfilePersonalDetails> consentsSaver;
    private MemberSchemaRRO memberSchema;
    private UserConsentsRRO userConsents;
    private IdentityManager consentRepository;
    private ProfileFormLoader schemaRepository;
    private PersonalDetailsView navigator;
    private ProfileTask profileListener;
    private AuthInterceptor2 errorHandler;

    public ConsentsPresenter2(
            AnalyticsTracker consentsUseCase,
            ProfileLoadView profileUseCase,
            EventBus eventBus,
            ProfileTask profileListener,
            IdentityManager consentRepository,
            ProfileFormLoader schemaRepository,
            PersonalDetailsView navigator,
            AuthInterceptor2 errorHandler) {

        this.consentsUseCase = consentsUseCase;
        this.profileUseCase = profileUseCase;
        this.eventBus = eventBus;
        this.profileListener = profileListener;
        this.consentRepository = consentRepository;
        this.schemaRepository = schemaRepository;
        this.navigator = navigator;
        this.errorHandler = errorHandler;
    }

    /**
     * The previous form is cleared first; if loading throws IOException or JSONException, or
     * returns null, nothing new is shown.
     */
    private void loadMemberSchema(MemberSchemaRRO memberSchemaRRO) {
        schemaRepository.clearForm();
        try {
            consentsSaver = schemaRepository.loadConsents(memberSchemaRRO);
            if(consentsSaver != null) {
                getView().showMemberDetails(consentsSaver);
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
        // Runs on every path, including after a caught exception, so the loading indicator is
        // always hidden once a load ends.
        getView().hideLoading();
    }

    private HashMap<String, Object> toFormMap(FormController formController) {
        return consentsSaver.loadModelMap(formController);
    }

    /**
     * Returns a new map holding only the entry whose key equals consentId, or null when no key
     * matches. For keys a, b, c and id b the result is {b=value}; for id d it is null, which the
     * caller treats as consent not found.
     */
    private LinkedHashMap<String, Object> filterConsent(LinkedHashMap<String, Object> consents, String consentId) {
        LinkedHashMap<String, Object> filtered = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : consents.entrySet()) {
            if (entry.getKey().equals(consentId)) {
                filtered.put(entry.getKey(), entry.getValue());
                return filtered;
            }
        }
        return null;
    }

    /**
     * Errors are turned into messages by the error handler; field errors go to the named field,
     * all others are shown as a general message resource. Nothing is shown when no view is
     * attached.
     */
    private void showFieldErrors(Set<ValidationError> errorList) {
        if (isViewAttached()) {
            for (ValidationMessage errorItem : errorHandler.toMessages(errorList)) {
                if (errorItem.type == ValidationMessage.DisplayType.FIELD_ERROR) {
                    getView().showFieldError(errorItem.fieldName, errorItem.messageRes);
                } else {
                    getView().showErrorResource(errorItem.messageRes);
                }
            }
        }
    }

    @Override
    public void attachView(ConsentsScreen newView) {
        super.attachView(newView);
        // The check avoids registering twice when the view is attached again, which EventBus
        // rejects.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
    }

    @Override
    public void detachView() {
        // Unregistering before the view is detached keeps events from reaching this presenter once
        // it has no view.
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
        super.detachView();
    }

    public void loadConsent(String consentId) {
        if (!isViewAttached()) {
            return;
        }

        // With no session the empty state is shown, and neither the consent id nor a load is
        // started.
        if (consentRepository.getSession() == null) {
            getView().showEmpty();
            return;
        }

        getView().showLoading(false);

        // Stored before the load starts so the loaded profile handler sees the requested id.
        this.consentId = consentId;

        profileUseCase.onLoadComplete();
    }

    public void onRetry() {
        getView().showProgress();
    }

    public void onSaveResult(FormController controller) {
        // Runs reset and then validateFields, so isValid and getInvalidField report this
        // validation pass.
        controller.reset();
        controller.validateFields();

        if (controller.isValid()) {
            getView().showLoading(false);
            // The outcome of the update comes back through the PersonalDetailsView events handled
            // below.
            navigator.updatePersonalDetails(null, toFormMap(controller));
        } else if (isViewAttached()) {
            FieldView invalidField = controller.getInvalidField();
            getView().hideLoading();
            // Only the first invalid field reported by the controller is named in the message.
            getView().showMessage(invalidField.getFieldName());
        }
    }

    // event receivers

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PersonalDetailsView.ValidationErrorEvent event) {
        if (!isViewAttached()) {
            return;
        }
        getView().hideLoading();
        showFieldErrors(event.errors);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PersonalDetailsView.ErrorEvent event) {
        if (!isViewAttached()) {
            return;
        }
        getView().showError(event.error, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PersonalDetailsView.DetailsSavedEvent event) {
        if (!isViewAttached()) {
            return;
        }
        consentsUseCase.trackUpdateSuccess();
        getView().showSuccess();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PersonalDetailsView.TokenExpiredEvent event) {
        if (isViewAttached()) {
            getView().hideProgress();
        }
        // Runs even when no view is attached; an empty profile event leads to the same call.
        profileListener.run();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProfileLoadView.LoadError event) {
        if (isViewAttached()) {
            getView().showError(event.error, false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProfileLoadView.LoadedProfileEvent event) {
        if (!isViewAttached()) {
            return;
        }

        ProfilePersonalDetails details = event.user.getProfile().getPersonalDetails();

        // With no requested id the schema's consents are used as they are.
        if (consentId != null) {
            LinkedHashMap<String, Object> filteredMap =
                    filterConsent(event.memberSchema.getConsents(), consentId);

            if (filteredMap == null) {
                getView().showConsentNotFound();
                return;
            }

            // The event's schema is changed in place, so loadMemberSchema and the stored
            // memberSchema hold only the requested consent.
            event.memberSchema.setConsents(filteredMap);
        }

        memberSchema = event.memberSchema;
        // Kept for saveConsents, which sends it along with the form.
        userConsents = event.user.getConsents();

        loadMemberSchema(memberSchema);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProfileLoadView.EmptyEvent event) {
        if (isViewAttached()) {
            getView().hideProgress();
        }
        profileListener.run();
    }

    public void saveConsents(FormController formController) {
        // Uses the consents from the most recent loaded profile event.
        consentsSaver.saveConsents(formController, userConsents);
    }
}
