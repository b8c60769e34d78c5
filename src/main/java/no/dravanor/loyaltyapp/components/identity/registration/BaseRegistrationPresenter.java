/*
 * Drives the registration form screen. On initialize it takes the member schema cached in
 * schemaHolder, or fetches one through the submitter, then resets interests, builds a registration
 * form from the schema and hands the form to the view. While a view is attached the presenter is
 * registered on the event bus and reacts to profile-loaded and accept-all-consents events.
 * Subclasses use buildParams and buildPersonalDetails to turn the form controller and
 * selectionsByKey into request data, and showErrors to send validation errors to fields or to
 * general messages. form is null until submitProfile succeeds, so refreshProfile and buildParams
 * need initialize to have completed first.
 */
package no.dravanor.loyaltyapp.components.identity.registration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.analytics.AnalyticsTracker;
import app.common.LocaleProvider;
import app.mvp.base.MvpPresenter;

import no.dravanor.loyaltyapp.components.identity.FieldDefinition;
import no.dravanor.loyaltyapp.components.identity.FormController;
import no.dravanor.loyaltyapp.components.identity.FormDefinition;
import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;
import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.MemberSchemaRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.ProfileParent;
import no.dravanor.loyaltyapp.components.identity.errors.AuthInterceptor2;
import no.dravanor.loyaltyapp.components.identity.errors.ValidationMessage;
import no.dravanor.loyaltyapp.components.identity.errors.ValidationError;
import no.dravanor.loyaltyapp.components.identity.fields.ProfileFormLoader;
import no.dravanor.loyaltyapp.components.identity.fields.RefreshableOptions;
import no.dravanor.loyaltyapp.components.identity.interests.InterestsManager;
import no.dravanor.loyaltyapp.components.identity.login.flow.LoginFlow;
import no.dravanor.loyaltyapp.components.identity.pickers.ConsentsAcceptAllField;
import no.dravanor.loyaltyapp.components.identity.profile.selection.SelectionEntry;
import no.dravanor.loyaltyapp.components.identity.profile.update.TermsContract;
import no.dravanor.loyaltyapp.components.identity.registration.requests.RegistrationEvents;
import no.dravanor.loyaltyapp.components.identity.registration.requests.RegistrationSubmitter;
import no.dravanor.loyaltyapp.components.identity.schema.MemberSchemaHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public abstract class BaseRegistrationPresenter extends MvpPresenter<RegistrationView2> implements RegistrationPresenterView {

    protected final RegistrationEvents events;
    protected final RegistrationSubmitter submitter;
    protected final EventBus eventBus;
    protected final LocaleProvider localeProvider;
    protected final InterestsManager interestsManager;
    protected final RegistrationListener listener;
    /**
     * Chosen entries per profile key; buildPersonalDetails writes each key into the profile in
     * this map's iteration order.
     */
    protected Map<String, List<SelectionEntry>> selectionsByKey;
    /**
     * Null until submitProfile loads it from a schema; replaced on each successful load.
     */
    protected FormDefinition<ProfilePersonalDetails> form;
    protected final boolean enabled;
    protected final AnalyticsTracker analytics;
    protected final AuthInterceptor2 errorMapper;
    protected final ProfileFormLoader formLoader;
    protected final MemberSchemaHolder schemaHolder;
    protected final TermsContract termsContract;

    public BaseRegistrationPresenter(final RegistrationEvents events,
                                     final RegistrationSubmitter submitter, final InterestsManager interests,
                                     final RegistrationListener listener,
                                     final LocaleProvider localeProvider, boolean enabled, final EventBus eventBus,
                                     final AnalyticsTracker analytics, final AuthInterceptor2 errorMapper,
                                     final ProfileFormLoader formLoader, final MemberSchemaHolder schemaHolder,
                                     final TermsContract termsContract) {
        this.events = events;
        this.submitter = submitter;
        this.interestsManager = interests;
        this.listener = listener;
        this.localeProvider = localeProvider;
        this.enabled = enabled;
        this.eventBus = eventBus;
        this.analytics = analytics;
        this.errorMapper = errorMapper;
        this.formLoader = formLoader;
        this.schemaHolder = schemaHolder;
        this.termsContract = termsContract;
        // Gson's LinkedTreeMap iterates in insertion order, so keys reach the profile in the order
        // they were first put.
        selectionsByKey = new com.google.gson.internal.LinkedTreeMap<>();

    }

    @Override
    public void attachView(final RegistrationView2 view) {
        super.attachView(view);
        // Guarded because EventBus throws when the same subscriber is registered twice, which
        // would happen if attachView ran again without a detach.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
    }

    @Override
    public void detachView() {
        // Unregistering before the base detach keeps events from reaching handlers after the view
        // reference is released.
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
        super.detachView();
    }

    @Override
    public void initialize() {
        // A cached schema skips the network fetch, and the form is built at once.
        if (schemaHolder.getSchema() != null) {
            submitProfile(schemaHolder.getSchema());
        } else {
            submitter.fetchMemberSchema(new RegistrationSubmitter.SubmitCallback() {

                @Override
                public void onSuccess(final MemberSchemaRRO rro) {
                    // The fetch can finish after the view is gone; the result is dropped in that
                    // case, and initialize must run again to retry.
                    if (isViewAttached()) {
                        submitProfile(rro);
                    }
                }

                @Override
                public void error(final Throwable e) {
                    if (isViewAttached()) {
                        getView().showError(e);
                        getView().hideProgress();
                    }
                }
            });
        }
    }

    protected void submitProfile(final MemberSchemaRRO schema) {
        try {
            // Resets the chosen interests to an empty list against the full available set, so each
            // registration starts with nothing picked.
            interestsManager.setInterests(interestsManager.getAvailableInterests(),
                    new ArrayList<>());
            // load can throw IOException or JSONException; on failure form keeps its previous
            // value (null on a first load) and the view shows the error instead of the picker
            // screen.
            form = formLoader.load(schema, ProfileParent.REGISTRATION);
            getView().showPickerScreen(form);
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            if (isViewAttached()) {
                getView().showError(e);
            }
        }
    }

    /**
     * The map comes entirely from the loaded form and the values held in the controller; form must
     * be loaded first.
     */
    protected HashMap<String, Object> buildParams(FormController controller) {
        return form.loadModelMap(controller);
    }

    /**
     * Profile data is built from the current language plus one list per selection key. An entry of
     * type "integer" is parsed, so values "2015" and "2018" become [2015, 2018]; a type of
     * "string" is kept as text; any other type is left out. A non-numeric value under "integer"
     * makes Integer.valueOf throw NumberFormatException. A key with only skipped entries is still
     * set, to an empty list.
     */
    protected ProfilePersonalDetails buildPersonalDetails() {
        ProfilePersonalDetails profile = new ProfilePersonalDetails();
        profile.set("language", localeProvider.getLanguage());
        for (final Map.Entry<String, List<SelectionEntry>> selection : selectionsByKey
                .entrySet()) {
            List<Object> replaced = new ArrayList<>();
            final String key = selection.getKey();
            for (final SelectionEntry entry : selection.getValue()) {
                if (entry.getType().equals("string")) {
                    replaced.add(entry.getValue());
                } else if (entry.getType().equals("integer")) {
                    replaced.add(Integer.valueOf(entry.getValue()));
                }
            }
            profile.set(key, replaced);
        }
        return profile;
    }

    /**
     * Only fields whose options are RefreshableOptions are reloaded; the rest keep their options
     * as they were.
     */
    public void refreshProfile() {
        for (FieldDefinition<?> definition : form.getFields()) {
            if (definition.getOptions() instanceof RefreshableOptions) {
                ((RefreshableOptions) definition.getOptions()).refresh();
            }
        }
    }

    protected void showErrors(Set<ValidationError> errors) {
        if(isViewAttached()){
            // errorMapper turns the error set into display messages. FIELD_ERROR goes to the named
            // field; every other display type becomes a general message.
            for(ValidationMessage error : errorMapper.toMessages(errors)){
                if(error.type == ValidationMessage.DisplayType.FIELD_ERROR){
                    getView().showFieldError(error.fieldName, error.messageRes);
                } else {
                    getView().showMessageRes(error.messageRes);
                }
            }
        }
    }

    /**
     * Delivered on the main thread. Tracks the analytics event and tells the listener that
     * registration started, only while a view is attached.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final LoginFlow.ProfileLoaded event) {
        if (isViewAttached()) {
            analytics.track();
            listener.onRegistrationStarted(getView());
        }
    }

    @Override
    public void fillEmail(final FormController controller) {

    }

    /**
     * Accepting all consents changes field state, so refreshable option lists are reloaded to
     * match.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ConsentsAcceptAllField.ConsentsAcceptAllEvent event) {
        if (isViewAttached()) {
            refreshProfile();
        }
    }
}
