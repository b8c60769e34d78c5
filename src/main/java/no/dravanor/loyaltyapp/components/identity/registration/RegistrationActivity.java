/*
 * Hosts the registration flow. onCreate injects dependencies, then on a fresh start reads the
 * login mode from the intent and shows a personal-details fragment for either an email address or
 * a phone number. Fragments call back through the listener methods here to open selection lists, a
 * birth-year picker, terms and interests screens, all routed through the injected
 * FragmentNavigator. The back button's effect depends on which of those fragments is present, and
 * finishing registration sets result code 3 before closing.
 */
package no.dravanor.loyaltyapp.components.identity.registration;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import app.ui.util.KeyboardUtils;
import no.dravanor.loyaltyapp.components.identity.LayoutIds;
import no.dravanor.loyaltyapp.components.identity.LoginMethod;
import no.dravanor.loyaltyapp.components.identity.phone.CountryRepository;
import no.dravanor.loyaltyapp.components.identity.di.IdentityComponentHolder;
import no.dravanor.loyaltyapp.components.identity.di.Provider;
import no.dravanor.loyaltyapp.components.identity.injection.DaggerIdentityComponent3;
import no.dravanor.loyaltyapp.components.identity.injection.RegistrationComponent;
import no.dravanor.loyaltyapp.components.identity.di2.ActivityModule;
import no.dravanor.loyaltyapp.components.identity.dynamic_profile.child_birthdate_picker.BirthYearPickerDialog;
import no.dravanor.loyaltyapp.components.identity.dynamic_profile.child_birthdate_picker.ValuePickerListener;
import no.dravanor.loyaltyapp.components.identity.interests.RegistrationInterestsFragment;
import no.dravanor.loyaltyapp.components.identity.pickers.ValueListener;
import no.dravanor.loyaltyapp.components.identity.pickers.ValuePicker;
import no.dravanor.loyaltyapp.components.identity.profile.FragmentNavigator;
import no.dravanor.loyaltyapp.components.identity.profile.TermsFragment;
import no.dravanor.loyaltyapp.components.identity.profile.selection.SelectionEntry;
import no.dravanor.loyaltyapp.components.identity.session.LoginCredentials;

public class RegistrationActivity extends AppCompatActivity
        implements RegistrationListener2,
        Provider<RegistrationComponent>, ValuePickerListener {

    /**
     * Set by RegistrationActivityMembersInjector during injectComponent. Both fields are null
     * before that.
     */
    CountryRepository dataFactory;
    FragmentNavigator presenter;
    /**
     * Taken from the intent's "login_mode" extra on first creation only.
     */
    private LoginMethod loginMode;

    /**
     * Built once per activity instance and handed out through get(), so fragments inject from the
     * same component.
     */
    private RegistrationComponent component;

    private void loadEmailAccount(String email) {
        presenter.showPersonalDetailsIfAbsent(RegistrationFragment.newInstanceWithEmail(email));
    }

    private void loadMsisdnAccount(LoginCredentials credentials) {
        presenter.showPersonalDetailsIfAbsent(RegistrationFragment.newInstanceWithMsisdn(credentials));
    }

    /**
     * Writes the extras that readLoginMode expects: mode Email and the address under "email".
     */
    public static Intent buildEmailIntent(Context context, String email) {
        Intent intent = new Intent(context, RegistrationActivity.class);
        intent.putExtra("login_mode", LoginMethod.Email);
        intent.putExtra("email", email);
        return intent;
    }

    /**
     * Only the msisdn string from the credentials is stored; readLoginMode rebuilds a
     * LoginCredentials from it through dataFactory.
     */
    public static Intent buildMsisdnIntent(Context context, LoginCredentials credentials) {
        Intent intent = new Intent(context, RegistrationActivity.class);
        intent.putExtra("login_mode", LoginMethod.Msisdn);
        intent.putExtra("msisdn", credentials.getMsisdn());
        return intent;
    }

    @Override
    public void showSelection(String id, List<SelectionEntry> selected, List<SelectionEntry> entries) {
        // The lists are copied into ArrayLists for the new fragment, so later changes to the
        // caller's lists do not reach it.
        presenter.showMultiChoicePropertyIfAbsent(RegistrationFragment2.newInstance(
                new ArrayList<>(selected), new ArrayList<>(entries), id));
    }

    @Override
    public ValuePicker<Integer> onPickerRequested(String id, int[] selected) {
        // Whatever id is passed, the chosen value is written to the "child_birth_years" field of
        // the personal-details fragment, which is cast to RegistrationFragment.
        BirthYearPickerDialog picker = BirthYearPickerDialog.newInstance(id, selected);
        picker.setValueListener(new ValueListener<Integer>() {
            @Override
            public void onValueSelected(Integer item, String id) {
                ((RegistrationFragment) presenter.getPersonalDetailsFragment()).setPickerValue(item, "child_birth_years");
            }
        });
        // The picker is shown under the tag "test_child" and returned so the caller can keep a
        // reference to it.
        picker.show(getSupportFragmentManager(), "test_child");
        return picker;
    }

    @Override
    public void openScreen(String type) {
        // The keyboard is hidden before another fragment covers the form.
        KeyboardUtils.hideKeyboard(getWindow().getDecorView().getRootView());
        presenter.showTermsAndConditionsIfAbsent(TermsFragment.newInstance(type));
    }

    @Override
    public void openInterests() {
        KeyboardUtils.hideKeyboard(getWindow().getDecorView().getRootView());
        presenter.showInterestsIfAbsent(new RegistrationInterestsFragment());
    }

    private void cancelSecondary() {
        presenter.popBackStackIfNotEmpty();
    }

    @Override
    public void dismissPicker() {
        cancelSecondary();
    }

    @Override
    public void onBackRequested() {
        onBackPressed();
    }

    /**
     * True while the interests fragment is present; back then ends registration.
     */
    private boolean hasPendingDialog() {
        return presenter.getInterestsFragment() != null;
    }

    private boolean hasOtherDialog() {
        return presenter.getMultiChoicePropertyFragment() != null;
    }

    @Override
    public void finishRegistration() {
        // Result code 3 tells the calling activity that registration finished.
        setResult(3);
        finish();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // ViewPump wraps the base context so its inflation interceptors apply to every view this
        // activity inflates.
        super.attachBaseContext(io.github.inflationx.viewpump.ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onBackPressed() {
        // Interests on screen ends the whole registration; a multi-choice list is popped off the
        // back stack; otherwise the default back behaviour runs.
        if (hasPendingDialog()) {
            finishRegistration();
        } else if (hasOtherDialog()) {
            cancelSecondary();
        } else {
            super.onBackPressed();
        }
    }

    private void readLoginMode() {
        // The intent must carry "login_mode", as the two builders set it; a null mode makes the
        // switch throw NullPointerException.
        loginMode = (LoginMethod) getIntent().getSerializableExtra("login_mode");
        switch (loginMode) {
            case Email:
                loadEmailAccount(getIntent().getStringExtra("email"));
                break;
            case Msisdn:
                loadMsisdnAccount(dataFactory.getByLanguageCode(getIntent().getStringExtra("msisdn")));
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate so presenter and component exist when restored
        // fragments ask for them.
        injectComponent();
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_registration);
        // On recreation the restored fragments are already there, so the initial fragment is added
        // only on a fresh start.
        if (savedInstanceState == null) {
            readLoginMode();
        }
    }

    @Override
    public RegistrationComponent get() {
        return component;
    }

    protected void injectComponent() {
        // The component is built once, but members are injected again on every call.
        if (component == null) {
            component = DaggerIdentityComponent3.builder()
                    .setDependencies(IdentityComponentHolder.getComponent(getApplication()))
                    .setAppModule(new ActivityModule(this))
                    .build();
        }
        component.injectRegistration(this);
    }
}
