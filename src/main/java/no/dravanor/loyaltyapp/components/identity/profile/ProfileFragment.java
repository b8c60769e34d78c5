/*
 * Shows a profile form built at runtime and passes user actions to a ProfilePresenter2. onCreate
 * gets a ProfileComponent from the host activity and has it inject this fragment; createPresenter
 * then takes the presenter from that component. When the presenter calls showPersonalDetails, the
 * built form is kept in activeField, which save, field error, picker and lifecycle code use
 * afterwards. Several callbacks forward to the host activity cast to ProfileView, which onAttach
 * checks up front.
 */
package no.dravanor.loyaltyapp.components.identity.profile;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import java.util.List;
import java.util.Locale;

import app.mvp.MvpFragment;
import app.ui.util.ButtonUtils;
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
import no.dravanor.loyaltyapp.components.identity.ToastHelper;
import no.dravanor.loyaltyapp.components.identity.ViewIds;
import no.dravanor.loyaltyapp.components.identity.di.Provider;
import no.dravanor.loyaltyapp.components.identity.injection.ProfileComponent;
import no.dravanor.loyaltyapp.components.identity.dynamic_profile.child_birthdate_picker.InFormPickerView;
import no.dravanor.loyaltyapp.components.identity.profile.selection.SelectionEntry;

public class ProfileFragment extends MvpFragment<ProfileView2, ProfilePresenter2> implements ProfileView2, View.OnClickListener {

    TextView messageView;
    ViewGroup formContainer;
    Button submitButton;

    LinearLayout progressLayout;

    LinearLayout contentLayout;

    ScrollView scrollView;

    /**
     * Set by injection: fieldBinder wires a built form to the submit button, fieldFactory builds
     * forms, errorMapper turns throwables into text, profileState supplies header text, toast
     * style, activity classes and locale provider.
     */
    FormNavigator fieldBinder;
    FormBuilder fieldFactory;
    ErrorMessageResolver errorMapper;
    Config profileState;
    private ProfileComponent component;
    /**
     * Form controller from the latest showPersonalDetails; null until then, which onPause and
     * onResume check before use.
     */
    private FormController activeField;
    private String TAG = "ProfileFragment";

    private void bindViews(View view) {
        messageView = (TextView) view.findViewById(ViewIds.profileHeaderText);
        formContainer = (ViewGroup) view.findViewById(ViewIds.formContainer);
        submitButton = (Button) view.findViewById(ViewIds.saveButton);
        progressLayout = (LinearLayout) view.findViewById(ViewIds.progressLayout);
        contentLayout = (LinearLayout) view.findViewById(ViewIds.contentLayout);
        scrollView = (ScrollView) view.findViewById(ViewIds.scrollView);

        // Clicks reach onClick, which acts only on the save button id.
        submitButton.setOnClickListener(this);
    }

    private void scrollToField(FieldView w1) {
        scrollView.smoothScrollTo(0, w1.getView().getTop());
    }

    private void scrollToFieldWithError(FieldView w1) {
        scrollView.smoothScrollTo(0, w1.getView().getTop());
    }

    private void onLocaleConfirmed(String localeCode, DialogInterface dialog, int which) {
        // The dialog and button index are ignored; only the locale code reaches the presenter.
        getPresenter().onLocaleSelected(localeCode);
    }

    private void onSaveClicked() {
        getPresenter().saveProfile(activeField);
    }

    private void restartActivity(Activity activity) {
        // Restart activity to apply language change
        final Intent intent = activity.getIntent();
        // The intent is read before finishAffinity closes this activity and those below it with
        // the same affinity; starting it again rebuilds the screen under the new configuration.
        activity.finishAffinity();
        startActivity(intent);
    }

    @Override
    public void showPickerItems(String formAction, List<SelectionEntry> entries, List<SelectionEntry> selectedEntries) {
        ((ProfileView) getActivity()).showPickerItems(formAction, entries, selectedEntries);
    }

    @Override
    public void showPersonalDetails(FormDefinition definition) {
        // Builds the form views into formContainer; the new controller replaces any earlier
        // activeField.
        activeField = fieldFactory.build(formContainer, definition);
        fieldBinder.setup(activeField, submitButton);
        submitButton.setVisibility(View.VISIBLE);
        activeField.attachPickers(getActivity().getSupportFragmentManager());

        // The header is hidden when the configured text is null or empty, so no blank label takes
        // space.
        if (profileState.getProfileHeaderLabelText() == null || profileState.getProfileHeaderLabelText().isEmpty()) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(profileState.getProfileHeaderLabelText());
        }

        if (activeField != null) {
            getPresenter().onFieldShown(activeField);
        }
    }

    @Override
    public ProfilePresenter2 createPresenter() {
        System.out.println("Component:" + component.toString());
        // Needs component set by injectComponent, which onCreate runs before super.onCreate.
        return component.getProfileStore();
    }

    @Override
    public void openNationalityPicker() {
        // Shows the progress area and hides the form; showSaving reverses these three visibility
        // changes.
        progressLayout.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
        formContainer.setVisibility(View.GONE);
    }

    @Override
    public void onProfileSaved() {
        // A config flag picks between the custom toast and a long toast with the saved message.
        if (profileState.getShowBigSuccessTick()) {
            ToastHelper.showCustomToast(getActivity());
        } else {
            ToastUtils.showToastRes(getActivity(), StringIds.profileSaved, Toast.LENGTH_LONG);
        }
    }

    protected void injectComponent() {
        // The component is fetched once from the host activity and reused; the activity must
        // implement Provider and return a ProfileComponent, or the casts throw.
        if (component == null) {
            component = (ProfileComponent) ((Provider) getActivity()).get();
        }
        component.injectProfileView(this);
    }

    @Override
    public void openCalendar() {
        // Starts whatever activity class the config returns for rewards status.
        startActivity(new Intent(getActivity(), profileState.getRewardsStatusActivityClass()));
    }

    public void setPickerValue(Integer value, String formAction) {
        FieldView w1 = activeField.getField(formAction);
        // Only in-form picker fields take the value, added as decimal text, so 7 becomes "7".
        if (w1.getView() instanceof InFormPickerView) {
            ((InFormPickerView) w1.getView()).addItem(String.valueOf(value));
        }
    }

    @Override
    public void clearFieldError(String fieldName) {
        FieldView w1 = activeField.getField(fieldName);
        if (w1 != null) {
            w1.startAnimation(AnimationUtils.loadAnimation(getActivity(), ThemeAttrs.attrSecond));
            w1.requestFocus();
            // Posted so the scroll runs after pending layout, when getTop gives the field's
            // laid-out position.
            scrollView.post(() -> scrollToField(w1));
        }
    }

    @Override
    public void showMessage(int stringId) {
        ToastUtils.showToastRes(getActivity(), stringId, Toast.LENGTH_SHORT);
    }

    @Override
    public void showFieldError(String fieldName, int stringId) {
        FieldView w1 = activeField.getField(fieldName);
        if (w1 != null) {
            w1.startAnimation(AnimationUtils.loadAnimation(getActivity(), ThemeAttrs.attrSecond));
            // The same string resource is shown inline on the field and as a short toast below.
            w1.setError2(getString(stringId));
            w1.requestFocus();
            scrollView.post(() -> scrollToFieldWithError(w1));
            ToastUtils.showToastRes(getActivity(), stringId, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Fails early when the host activity does not implement ProfileView
            ProfileView view = (ProfileView) activity;
        } catch (ClassCastException cce) {
            throw new RuntimeException("Activity " + activity + " does not implement ProfileView");
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == ViewIds.saveButton) {
            onSaveClicked();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection precedes super.onCreate so fields and component are set before base fragment
        // code that may create the presenter runs.
        injectComponent();
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.fragmentProfile, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (activeField != null) {
            // Pickers are paused here and reattached in onResume, which also resets the form
            // controller each time.
            activeField.pausePickers();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (activeField != null) {
            activeField.attachPickers(getActivity().getSupportFragmentManager());
            activeField.reset();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Views are bound before super.onViewCreated so base class code running there finds them
        // set.
        bindViews(view);

        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void showInvalidField(String formAction) {
        ((ProfileView) getActivity()).showTermsAndConditions(formAction);
    }

    @Override
    public void openDatePicker() {
        ((ProfileView) getActivity()).showInterests();
    }

    @Override
    public void clearFields() {
        ToastUtils.showToastRes(getActivity(), StringIds.fieldsCleared, Toast.LENGTH_LONG);
    }

    @Override
    public void hideLoading() {
        ToastUtils.showToastRes(getActivity(), StringIds.loadingFinished, Toast.LENGTH_LONG);
    }

    @Override
    public void showLoading() {
        // Loading only disables the submit button; clearErrors re-enables it.
        ButtonUtils.disableButton(submitButton);
    }

    @Override
    public void showError(Throwable cause) {
        // errorMapper turns the throwable into displayable text for a long toast.
        ToastUtils.showToastText(getActivity(), errorMapper.describeError(cause), Toast.LENGTH_LONG);
    }

    @Override
    public void clearErrors() {
        ButtonUtils.enableButton(submitButton);
    }

    @Override
    public void showSaving() {
        progressLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
        formContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void changeLanguage(String key, String locale) {
        // The new locale goes onto a copy of the configuration, leaving the fragment's own
        // resources unchanged at this point.
        Configuration configuration = new Configuration(getResources().getConfiguration());
        configuration.setLocale(new Locale(locale));
        getActivity().createConfigurationContext(configuration);

        DialogInterface.OnClickListener listener = (dialog, which) -> onLocaleConfirmed(locale, dialog, which);
        // The dialog cannot be cancelled and has only a positive button, so it closes only by
        // confirming, which passes locale to the presenter.
        new AlertDialog.Builder(getActivity())
                .setMessage(StringIds.languageChangeMessage)
                .setPositiveButton(StringIds.languageChangeConfirm, listener)
                .setCancelable(false)
                .create()
                .show();
    }

    @Override
    public void showLanguageChanged(String localeCode) {
        Log.d(TAG, "Locale will change to " + localeCode);
        // The code is stored first, then the resource configuration is updated in place, and the
        // restart applies it to newly created views.
        profileState.getAppLocaleProvider().setLanguage(localeCode);
        Resources resources = getResources();
        Configuration config = resources.getConfiguration();
        Locale locale = new Locale(localeCode);
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
        restartActivity(getActivity());
    }

    @Override
    public void openCountryPicker() {
        // Starts whatever activity class the config returns for geofencing status.
        startActivity(new Intent(getActivity(), profileState.getGeofencingStatusActivityClass()));
    }
}
