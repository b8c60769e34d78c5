/*
 * Hosts the registration form. In onCreate the fragment injects its collaborators from the
 * activity's component before super.onCreate runs, and in onViewCreated it binds its views. In
 * onActivityCreated it hands the login identifier from its arguments to the presenter and calls
 * initialize. The presenter answers through the RegistrationView2 callbacks, and showPickerScreen
 * builds the FormController into the container. Submit clicks, field errors and the picker work in
 * onPause and onResume then act on that form. Several navigation steps go through the host
 * activity cast to RegistrationListener2, and some outcomes finish the activity with a result code
 * and an email extra.
 */
package no.dravanor.loyaltyapp.components.identity.registration;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.List;

import app.mvp.base.BasePresenterFragment;
import app.ui.util.ButtonUtils;
import app.ui.util.ErrorMessageResolver;
import app.ui.util.ToastUtils;

import no.dravanor.loyaltyapp.components.identity.FieldView;
import no.dravanor.loyaltyapp.components.identity.FormBuilder;
import no.dravanor.loyaltyapp.components.identity.FormController;
import no.dravanor.loyaltyapp.components.identity.FormDefinition;
import no.dravanor.loyaltyapp.components.identity.FormNavigator;
import no.dravanor.loyaltyapp.components.identity.LayoutIds;
import no.dravanor.loyaltyapp.components.identity.LoginMethod;
import no.dravanor.loyaltyapp.components.identity.StringIds;
import no.dravanor.loyaltyapp.components.identity.ThemeAttrs;
import no.dravanor.loyaltyapp.components.identity.ViewIds;
import no.dravanor.loyaltyapp.components.identity.di.ComponentProvider;
import no.dravanor.loyaltyapp.components.identity.injection.RegistrationComponent;
import no.dravanor.loyaltyapp.components.identity.dynamic_profile.child_birthdate_picker.InFormPickerView;
import no.dravanor.loyaltyapp.components.identity.phone.CountryRepository;
import no.dravanor.loyaltyapp.components.identity.profile.selection.SelectionEntry;
import no.dravanor.loyaltyapp.components.identity.session.LoginCredentials;

public class RegistrationFragment extends BasePresenterFragment<RegistrationView2, RegistrationPresenterView> implements RegistrationView2, View.OnClickListener {
    /**
     * These are package-private so field injection (see RegistrationFragmentMembersInjector) can
     * assign them when attachToComponent runs.
     */
    FormNavigator formRenderer;
    FormBuilder formFactory;
    CountryRepository msisdnFactory;
    ErrorMessageResolver errorMessageMapper;

    ViewGroup container;
    ScrollView scrollView;
    Button submitButton;
    LinearLayout progressLayout;
    LinearLayout formLayout;
    /**
     * form is null until showPickerScreen builds it, and onPause and onResume check for that
     * before using it.
     */
    private FormController form;

    /**
     * The component is obtained once from the host activity and reused on later calls to
     * attachToComponent.
     */
    private RegistrationComponent registrationComponent;

    private void bindViews(View root) {
        container = (ViewGroup) root.findViewById(ViewIds.registrationContainer);
        submitButton = (Button) root.findViewById(ViewIds.registrationSubmit);
        scrollView = (ScrollView) root.findViewById(ViewIds.registrationScroll);
        progressLayout = (LinearLayout) root.findViewById(ViewIds.registrationProgress);
        formLayout = root.findViewById(ViewIds.registrationForm);
        // The fragment itself is the click listener, and onClick filters clicks by the submit
        // button's id.
        submitButton.setOnClickListener(this);
    }

    private String getEmailArgument() {
        // The key is set only by newInstanceWithEmail, so a fragment built with the msisdn factory
        // gets null here.
        return getArguments().getString("email");
    }

    private Object getLoginIdentifierArgument() {
        // The identifier is picked by the stored login_mode. Msisdn yields a LoginCredentials,
        // Email yields the email String and any other mode yields null, so the return type is
        // Object.
        switch (getLoginMode()) {
            case Msisdn:
                return getMsisdnArgument();
            case Email:
                return getEmailArgument();
            default:
                return null;
        }
    }

    private LoginMethod getLoginMode() {
        // Both factory methods store the mode as a Serializable.
        return (LoginMethod) getArguments().getSerializable("login_mode");
    }

    private LoginCredentials getMsisdnArgument() {
        String msisdn = getArguments().getString("msisdn");
        // The msisdn string saved by newInstanceWithMsisdn is turned back into LoginCredentials
        // through the repository.
        return msisdnFactory.getByLanguageCode(msisdn);
    }

    private void scrollToField(FieldView field) {
        // Scrolls vertically to the field view's getTop offset, which is measured within its
        // parent.
        scrollView.smoothScrollTo(0, field.getView().getTop());
    }

    private void scrollToFieldAfterError(FieldView fieldView) {
        scrollView.smoothScrollTo(0, fieldView.getView().getTop());
    }

    /**
     * The email and mode are stored as arguments, so getLoginIdentifierArgument can read them back
     * even after the fragment is recreated.
     */
    public static RegistrationFragment newInstanceWithEmail(String email) {
        RegistrationFragment fragment = new RegistrationFragment();
        Bundle args = new Bundle();
        args.putSerializable("login_mode", LoginMethod.Email);
        args.putString("email", email);
        fragment.setArguments(args);
        return fragment;
    }

    public static RegistrationFragment newInstanceWithMsisdn(LoginCredentials loginIdentifier) {
        RegistrationFragment fragment = new RegistrationFragment();
        Bundle args = new Bundle();
        args.putSerializable("login_mode", LoginMethod.Msisdn);
        // Only the msisdn string is kept from the credentials, and getMsisdnArgument rebuilds a
        // LoginCredentials from it.
        args.putString("msisdn", loginIdentifier.getMsisdn());
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The presenter reads the values straight from the form and does all validation and
     * submission.
     */
    private void onSubmitClick() {
        ((RegistrationPresenterView) getPresenter()).submitForm(form);
    }

    @Override
    public RegistrationPresenterView createPresenter() {
        // registrationComponent must already be set by attachToComponent, which onCreate calls
        // before the base onCreate.
        return registrationComponent.getRegistrationPresenter();
    }

    @Override
    public void dismissPicker() {
        // If an enabled interests field exists the activity opens the interests step, otherwise
        // registration is finished. A missing field short-circuits before getField() is used on
        // it.
        if (form.getField("interests") != null && form.getField("interests").getField().isEnabled()) {
            ((RegistrationListener2) getActivity()).openInterests();
        } else {
            ((RegistrationListener2) getActivity()).finishRegistration();
        }
    }

    public void setPickerValue(Integer value, String attributeName) {
        // attributeName must name a field of the built form. Only picker-backed fields receive the
        // value, as decimal text, so 2015 becomes "2015".
        FieldView field = form.getField(attributeName);
        if (field.getView() instanceof InFormPickerView) {
            ((InFormPickerView) field.getView()).addItem(String.valueOf(value));
        }
    }

    @Override
    public void clearErrors() {
        // Shows the msisdnAlreadyRegistered string as a toast, and the presenter calls this on
        // AlreadyRegisteredEvent before flagging the msisdn field.
        ToastUtils.showToastRes(getActivity(), StringIds.msisdnAlreadyRegistered, 1);
    }

    @Override
    public void clearState() {
        // Leaves the loading state that showHome set: progress is hidden and the form and
        // container are shown again.
        progressLayout.setVisibility(View.GONE);
        formLayout.setVisibility(View.VISIBLE);
        container.setVisibility(View.VISIBLE);
    }

    @Override
    public void navigateToLogin() {
        ToastUtils.showToastRes(getActivity(), StringIds.registrationCompleted, 0);
        // After the completion toast the host activity is closed.
        getActivity().finish();
    }

    @Override
    public void showSelection(String filterName, List<SelectionEntry> allItems, List<SelectionEntry> selectedItems) {
        ((RegistrationListener2) getActivity()).showSelection(filterName, allItems, selectedItems);
    }

    @Override
    public void showConfirmation() {
        ToastUtils.showToastRes(getActivity(), StringIds.verificationSent, 0);
    }

    @Override
    public void showHome() {
        // This is the loading state used while terms are fetched: the form is hidden and progress
        // is shown until clearState runs.
        progressLayout.setVisibility(View.VISIBLE);
        formLayout.setVisibility(View.GONE);
        container.setVisibility(View.GONE);
    }

    @Override
    public void showMessage(String message) {
        Intent intent = new Intent();
        intent.putExtra("email", message);
        // The presenter calls this once a magic link has been sent, and result code 5 with the
        // email extra reports that to the caller.
        getActivity().setResult(5, intent);
        getActivity().finish();
    }

    protected void attachToComponent() {
        // The host activity must implement ComponentProvider, and the component is fetched only
        // the first time.
        if (registrationComponent == null) {
            registrationComponent = (RegistrationComponent) ((ComponentProvider) getActivity()).get();
        }
        // Injection runs on every call and overwrites the four injected fields.
        registrationComponent.injectRegistrationFragment(this);
    }

    @Override
    public void showProgress() {
        // Progress is shown only by disabling the submit button, which blocks repeat submits until
        // hideProgress runs.
        ButtonUtils.disableButton(submitButton);
    }

    @Override
    public void showError(Throwable error) {
        // The resolver turns the Throwable into the text shown in the toast.
        ToastUtils.showToastText(getActivity(), errorMessageMapper.describeError(error), 0);
    }

    @Override
    public void hideProgress() {
        ButtonUtils.enableButton(submitButton);
    }

    @Override
    public void showTitle(String message) {
        Intent intent = new Intent();
        intent.putExtra("email", message);
        // The presenter calls this for an ErrorMessageEvent, and the message goes back to the
        // caller with result code 4.
        getActivity().setResult(4, intent);
        getActivity().finish();
    }

    @Override
    public void showFieldErrorMessage(String fieldName) {
        FieldView fieldView = form.getField(fieldName);
        // Plays the animation resource referenced by ThemeAttrs.attrSecond, focuses the field and
        // then scrolls to it.
        fieldView.startAnimation(AnimationUtils.loadAnimation(getActivity(), ThemeAttrs.attrSecond));
        fieldView.requestFocus();
        // Posting to the scroll view runs the scroll after the pending layout pass, so getTop
        // reflects the field's laid-out position.
        scrollView.post(() -> scrollToField(fieldView));
    }

    @Override
    public void showMessageRes(int resId) {
        ToastUtils.showToastRes(getActivity(), resId, 0);
    }

    @Override
    public void showFieldError(String fieldName, int resId) {
        FieldView fieldView = form.getField(fieldName);
        fieldView.startAnimation(AnimationUtils.loadAnimation(getActivity(), ThemeAttrs.attrSecond));
        // Unlike showFieldErrorMessage, this also sets the resolved string as the field's error
        // text.
        fieldView.setError2(getString(resId));
        fieldView.requestFocus();
        scrollView.post(() -> scrollToFieldAfterError(fieldView));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // By this point onCreate and onViewCreated have run, and the presenter gets the identifier
        // before initialize is called.
        super.onActivityCreated(savedInstanceState);
        ((RegistrationPresenterView) getPresenter()).setLoginIdentifier(getLoginIdentifierArgument());
        ((RegistrationPresenterView) getPresenter()).initialize();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement the registration listener
        try {
            // The cast is done only to fail early with a clear message, and every later
            // RegistrationListener2 cast of getActivity() relies on it.
            RegistrationListener2 listener = (RegistrationListener2) activity;
        } catch (ClassCastException e) {
            throw new RuntimeException("Activity " + activity + " does not implement RegistrationView");
        }
    }

    @Override
    public void onClick(View view) {
        // The id check keeps views other than the submit button from starting a submit.
        if (view.getId() == ViewIds.registrationSubmit) {
            onSubmitClick();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        attachToComponent();
        // createPresenter depends on registrationComponent, so injection happens before the base
        // onCreate.
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(LayoutIds.fragmentRegistration, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Before showPickerScreen has run there is no form, so pausing does nothing.
        if (form != null) {
            form.pausePickers();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (form != null) {
            // On every resume the pickers are reattached to the current activity's fragment
            // manager and the form is reset.
            form.attachPickers(getActivity().getSupportFragmentManager());
            form.reset();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The views are bound before the base implementation runs, so the fields are already set
        // for anything it triggers.
        bindViews(view);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void openScreen(String text) {
        ((RegistrationListener2) getActivity()).openScreen(text);
    }

    @Override
    public void showPickerScreen(FormDefinition fields) {
        // The form is built into the container from the definition the presenter supplies, and it
        // replaces any earlier form reference.
        form = formFactory.build(container, fields);
        submitButton.setVisibility(View.VISIBLE);
        form.attachPickers(getActivity().getSupportFragmentManager());
        // formRenderer links the form with the submit button. The identifier is then set again and
        // the presenter prefills the email field.
        formRenderer.setup(form, submitButton);
        ((RegistrationPresenterView) getPresenter()).setLoginIdentifier(getLoginIdentifierArgument());
        ((RegistrationPresenterView) getPresenter()).fillEmail(form);
    }
}
