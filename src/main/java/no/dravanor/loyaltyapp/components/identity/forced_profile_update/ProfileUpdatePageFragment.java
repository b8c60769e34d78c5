/*
 * Shows one page of plain profile properties. It builds a form from the page model's property map,
 * validates it on Next and posts a submit event with the details and property keys over EventBus,
 * or posts a skip event. createPage picks which fragment class handles a given model. onCreate
 * injects dependencies and reads the model, onCreateView binds views, and every onResume builds
 * the form again. The hosting activity calls setBirthYear, shakeField and showFieldErrorMessage on
 * the page currently shown.
 */
package no.dravanor.loyaltyapp.components.identity.forced_profile_update;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import app.ui.util.ErrorMessageResolver;
import app.ui.util.ToastUtils;
import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.FieldView;
import no.dravanor.loyaltyapp.components.identity.FormBuilder;
import no.dravanor.loyaltyapp.components.identity.FormController;
import no.dravanor.loyaltyapp.components.identity.FormDefinition;
import no.dravanor.loyaltyapp.components.identity.FormNavigator;
import no.dravanor.loyaltyapp.components.identity.LayoutIds;
import no.dravanor.loyaltyapp.components.identity.StringIds;
import no.dravanor.loyaltyapp.components.identity.ThemeAttrs;
import no.dravanor.loyaltyapp.components.identity.ViewIds;
import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;
import no.dravanor.loyaltyapp.components.identity.di.IdentityComponentHolder;
import no.dravanor.loyaltyapp.components.identity.di.Provider;
import no.dravanor.loyaltyapp.components.identity.injection.IdentityComponent2;
import no.dravanor.loyaltyapp.components.identity.injection.ProfileComponent;
import no.dravanor.loyaltyapp.components.identity.di2.ActivityModule;
import no.dravanor.loyaltyapp.components.identity.dynamic_profile.child_birthdate_picker.InFormPickerView;
import no.dravanor.loyaltyapp.components.identity.fields.ProfileFormLoader;
import no.dravanor.loyaltyapp.components.identity.interests.ForcedInterestsFragment;
import no.dravanor.loyaltyapp.components.identity.profile.selection.RequiredSelectionFragment;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class ProfileUpdatePageFragment extends Fragment implements Provider<ProfileComponent> {

    Button nextButton;
    /**
     * eventBus and the five fields after formController are set by
     * ProfileUpdatePageFragmentMembersInjector during injectDependencies; being package-private
     * lets that injector in the same package write them.
     */
    EventBus eventBus;

    /**
     * Built by setupForm on each resume; null before the first onResume.
     */
    FormController formController;
    FormNavigator profileRepository;
    FormBuilder formFactory;
    ErrorMessageResolver navigator;
    Config pageConfig;
    ProfileFormLoader formBuilder;
    ViewGroup container;
    TextView subtitleView;
    TextView skipView;
    /**
     * Definition loaded from the page's properties; it turns the controller's field values into a
     * ProfilePersonalDetails.
     */
    FormDefinition<ProfilePersonalDetails> personalDetailsForm;

    /**
     * Read from the arguments in onCreate, so it is set before bindViews and setupForm use it.
     */
    private ProfileUpdatePageModel pageModel;
    private ProfileComponent component;

    /**
     * Mandatory pages hide the skip control, leaving Next as the way forward; optional pages show
     * it.
     */
    private void bindViews(View view) {
        container = view.findViewById(ViewIds.fields_container);
        nextButton = view.findViewById(ViewIds.next_button);
        skipView = view.findViewById(ViewIds.skip_button);
        subtitleView = (TextView) view.findViewById(ViewIds.subtitle_text);
        if (pageModel.isMandatory) {
            subtitleView.setText(getString(StringIds.profile_update_mandatory_subtitle));
            skipView.setVisibility(View.GONE);
        } else {
            subtitleView.setText(getString(StringIds.profile_update_optional_subtitle));
            skipView.setVisibility(View.VISIBLE);
        }

        nextButton.setOnClickListener(v -> onNextClicked(v));
        skipView.setOnClickListener(v -> onSkipClicked(v));
    }

    /**
     * Property pages (isFormPage false) get this class, with the model in its arguments so it can
     * be read back after recreation. The group named "interests" gets ForcedInterestsFragment with
     * no arguments. Any other group gets RequiredSelectionFragment with a copy of its items and an
     * empty second list. groupName must be non-null for group pages.
     */
    public static Fragment createPage(ProfileUpdatePageModel model, int index) {
        Fragment fragment;

        if (!model.isFormPage) {
            fragment = new ProfileUpdatePageFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("profile_update_page_model", model);
            fragment.setArguments(bundle);
        } else {
            if (model.groupName.equals("interests")) {
                Timber.d("Interest show");
                fragment = new ForcedInterestsFragment();
            } else {
                fragment = RequiredSelectionFragment.newInstance(
                        new ArrayList<>(model.groupItems),
                        new ArrayList<>(),
                        model.groupName,
                        model.isMandatory);
            }
        }

        return fragment;

    }

    private ProfilePersonalDetails getPersonalDetails(FormController formController) {
        return personalDetailsForm.loadModel(formController);

    }

    /**
     * reset clears earlier validation state before validateFields runs. When the form is valid,
     * every key of the page's property map is sent as the changed fields, edited or not; otherwise
     * the field returned by getInvalidField is shaken.
     */
    private void onNextClicked(View view) {

        formController.reset();

        formController.validateFields();

        if (formController.isValid()) {
            ArrayList<String> keys = new ArrayList(pageModel.propertyMap.keySet());
            eventBus.post(new ProfileUpdateSubmitEvent(getPersonalDetails(formController), keys));
        } else {
            shakeField(formController.getInvalidField().getFieldName());
        }
    }

    private void onSkipClicked(View view) {
        eventBus.post(new ProfileUpdateSkipEvent());
    }

    /**
     * Needs pageModel, the injected formBuilder and the container from bindViews; pickers are
     * attached to the activity's fragment manager.
     */
    public void setupForm() {
        personalDetailsForm = formBuilder.loadProperties(pageModel.propertyMap, pageModel.isMandatory);
        formController = formFactory.build(container, personalDetailsForm);
        formController.attachPickers(getActivity().getSupportFragmentManager());
    }

    @Override
    public ProfileComponent get() {
        return component;
    }

    /**
     * Needs an attached activity; the component is built once per fragment instance, and injection
     * fills the package-private fields.
     */
    protected void injectDependencies() {
        if (component == null) {
            IdentityComponent2.Builder builder = IdentityComponent2.builder();
            builder.setContextModule(IdentityComponentHolder.getComponent(getActivity().getApplication()));
            builder.setAppModule(new ActivityModule(getActivity()));
            component = builder.build();
        }

        component.injectForcedUpdateFragment(this);
    }

    /**
     * The year is appended as text only when the field's view is an InFormPickerView; other views
     * are left unchanged.
     */
    public void setBirthYear(Integer newValue, String id) {

        FieldView fieldView = formController.getField(id);
        View view = fieldView.getView();

        if (view instanceof InFormPickerView) {
            ((InFormPickerView) view).addItem(String.valueOf(newValue));
        }
    }

    /**
     * Unknown field names are ignored; otherwise the field plays the animation loaded from
     * ThemeAttrs.attrSecond and takes focus.
     */
    public void shakeField(String fieldName) {
        FieldView field = formController.getField(fieldName);
        if (field != null) {
            Animation shake = AnimationUtils.loadAnimation(getActivity(), ThemeAttrs.attrSecond);
            field.startAnimation(shake);
            field.requestFocus();
        }
    }

    /**
     * Besides shaking and focusing, sets the message as the field's error and also shows it as a
     * toast; for an unknown field only the log line is written.
     */
    public void showFieldErrorMessage(String fieldName, int messageId) {
        FieldView field = formController.getField(fieldName);
        Timber.d("showFieldErrorWithMessage: " + fieldName + " error: " + messageId);
        if (field != null) {
            Animation shake = AnimationUtils.loadAnimation(getActivity(), ThemeAttrs.attrSecond);
            field.startAnimation(shake);
            field.setError2(getString(messageId));
            field.requestFocus();
            ToastUtils.showToastRes(getActivity(), messageId, Toast.LENGTH_SHORT);
        }
    }

    /**
     * Injection comes before super.onCreate, and clearForm empties the loader before onResume
     * loads this page's properties.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        injectDependencies();
        super.onCreate(savedInstanceState);
        pageModel = (ProfileUpdatePageModel) getArguments().getSerializable("profile_update_page_model");
        formBuilder.clearForm();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragment_profile_update_page, container, false);
        bindViews(view);
        return view;
    }

    /**
     * pausePickers pairs with attachPickers in onResume; the null check covers a pause when no
     * form has been built.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (formController != null) {
            formController.pausePickers();
        }
    }

    /**
     * On later resumes the previous controller is reattached and reset, then setupForm replaces it
     * with a new controller built over the same container.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (formController != null) {
            formController.attachPickers(getActivity().getSupportFragmentManager());
            formController.reset();
        }
        setupForm();
    }
}
