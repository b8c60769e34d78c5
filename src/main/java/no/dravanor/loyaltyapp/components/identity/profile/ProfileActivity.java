/*
 * Hosts the profile screen, showing personal details, interests, terms and multi-choice selections
 * as fragments through FragmentNavigator. A ProfilePresenter object records which step and display
 * state are on screen, so state restored later can replay the same show calls through apply. Each
 * show method both switches the progress, content and error views and updates that view state.
 * Dialogs confirm logout, ending the membership and profile updates. Ending the membership calls
 * the identity service directly and runs the configured post-logout operation on success. Back
 * from the interests or multi-choice step returns to personal details instead of leaving the
 * screen.
 */
package no.dravanor.loyaltyapp.components.identity.profile;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import app.mvp.base.ViewAnimations;
import app.mvp.base.ActivityViewState;
import app.mvp.base.BaseViewStateActivity;
import app.common.AppSettings;
import app.ui.util.ErrorMessageResolver;
import app.ui.util.KeyboardUtils;
import app.ui.util.ThemeHelper;
import app.ui.util.ToastUtils;
import app.ui.util.navigation.NavigationDelegate;

import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.LayoutIds;
import no.dravanor.loyaltyapp.components.identity.LocaleHelper;
import no.dravanor.loyaltyapp.components.identity.StringIds;
import no.dravanor.loyaltyapp.components.identity.ViewIds;
import no.dravanor.loyaltyapp.components.identity.di.IdentityComponentHolder;
import no.dravanor.loyaltyapp.components.identity.di.Provider;
import no.dravanor.loyaltyapp.components.identity.injection.IdentityComponent;
import no.dravanor.loyaltyapp.components.identity.injection.IdentityComponent2;
import no.dravanor.loyaltyapp.components.identity.injection.ProfileComponent;
import no.dravanor.loyaltyapp.components.identity.di2.ActivityModule;
import no.dravanor.loyaltyapp.components.identity.dynamic_profile.child_birthdate_picker.BirthYearPickerDialog;
import no.dravanor.loyaltyapp.components.identity.dynamic_profile.child_birthdate_picker.ValuePickerListener;
import no.dravanor.loyaltyapp.components.identity.session.IntentHandler;
import no.dravanor.loyaltyapp.components.identity.interests.ProfileInterestsFragment;
import no.dravanor.loyaltyapp.components.identity.pickers.ValuePicker;
import no.dravanor.loyaltyapp.components.identity.profile.selection.SelectionEntry;
import no.dravanor.loyaltyapp.components.identity.profile.selection.SelectionFragment;

public class ProfileActivity
        extends BaseViewStateActivity<ProfileView, ProfileSettingsView, ActivityViewState<ProfileView>>
        implements ProfileView, Provider<ProfileComponent>, ValuePickerListener {

    /**
     * Bound in bindViews at the end of onCreate; null before that.
     */
    View progressView;
    View contentView;
    View guestView;
    TextView errorText;
    TextView guestText;
    Button submitButton;

    /**
     * None of these is assigned in this class; injectDependencies hands the activity to the
     * component before super.onCreate runs.
     */
    IntentHandler         intentHandler;
    NavigationDelegate    navigationDelegate;
    FragmentNavigator     fragmentNavigator;
    ErrorMessageResolver  errorMessageResolver;
    Config                config;
    AppSettings           appSettings;

    /**
     * Built only when null and then reused; get() exposes it to callers through the Provider
     * interface.
     */
    private ProfileComponent      component;

    /**
     * Read from the PROFILE_UPDATE_DIALOG intent extra in onCreate; when true, bindViews shows the
     * update dialog.
     */
    boolean showUpdateOnStart = false;



    private void onSubmitClick(View view) {
        submitProfile();
    }

    private void onLogoutConfirmed(DialogInterface dialog, int which) {
        getPresenter().logout();

    }

    /**
     * createPresenter reads component, so this runs at the very top of onCreate, before
     * super.onCreate.
     */
    protected void injectDependencies() {
        if (component == null) {
            component = IdentityComponent2.builder()
                    .setContextModule(IdentityComponentHolder.getComponent(getApplication()))
                    .setAppModule(new ActivityModule(this))
                    .build();
        }
        component.injectProfileActivity(this);
    }

    @Override
    public void onNewViewStateInstance() {
        //No-op
    }



    /**
     * Pops any fragment above the base one, marks the view state as personal details with content
     * shown, and resets the title. Back presses, onNewIntent and showPersonalDetails on the
     * interests step all use it.
     */
    private void resetToStart() {
        fragmentNavigator.popBackStackIfNotEmpty();
        getViewState().toPersonalDetails();
        getViewState().showContent();
        getSupportActionBar().setTitle(StringIds.profile_title);
    }

    public void submitProfile() {
        getPresenter().submit();
    }

    /**
     * The isFinishing check keeps a dialog from being opened on an activity that is closing.
     */
    public void showProfileUpdateDialog() {
        if (!isFinishing()) {
            showUpdateDialog();
        }
    }

    @Override
    public void showSuccessMessage() {
        ToastUtils.showToastRes(this, StringIds.profile_saved, 1);
    }

    /**
     * ViewPump wraps the base context so view inflation goes through its interceptors.
     */
    @Override protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(io.github.inflationx.viewpump.ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Ignores the tag and always writes the year to the personal details fragment under
     * "child_birth_years"; that fragment must be a ProfileFragment for the cast.
     */
    private void onChildYearPicked(Integer year, String tag) {

        ((ProfileFragment) fragmentNavigator.getPersonalDetailsFragment()).setPickerValue(year, "child_birth_years");

    }

    /**
     * The guest view is hidden here because ViewAnimations only switches progress, content and
     * error. The loading state is recorded, and apply replays nothing for it after a restore.
     */
    @Override
    public void showLoading() {
        guestView.setVisibility(View.GONE);
        ThemeHelper.tintProgressBar((ProgressBar) progressView, this);
        ViewAnimations.showLoading(progressView, contentView, errorText);
        getViewState().showLoading();
    }

    /**
     * The error is stored in the view state so apply can show it again after recreation.
     */
    @Override public void showError(Throwable throwable) {
        guestView.setVisibility(View.GONE);
        errorText.setText(errorMessageResolver.describeError(throwable));
        ViewAnimations.showError(progressView, contentView, errorText);
        getViewState().showError(throwable);
    }

    @Override public void confirmLogout() {
        if (!isFinishing()) {
            showLogoutDialog();
        }
    }



    @Override public void cancelIntent() {
        intentHandler.cancel();
    }

    /**
     * Sets the visibilities directly rather than through ViewAnimations, with only the guest
     * container left visible.
     */
    @Override public void showGuest() {
        errorText.setVisibility(View.GONE);
        contentView.setVisibility(View.GONE);
        progressView.setVisibility(View.GONE);
        guestView.setVisibility(View.VISIBLE);
        guestText.setText(getUpdateMessage());
        getViewState().showGuest();
    }

    @Override
    public void onBackPressed() {
        // Only the interests and multi-choice steps are treated as sub-screens; anywhere else the
        // normal back handling runs.
        if (getViewState().isInterestsStep() || getViewState().isMultiChoiceStep()) {
            resetToStart();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Locale is applied after super.onCreate, using the injected config. navigationDelegate sets
     * the content layout, which bindViews then searches, so bindViews comes last.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        injectDependencies();
        super.onCreate(savedInstanceState);
        LocaleHelper.applyLocale(this, config);
        navigationDelegate.setContentLayout(LayoutIds.activity_profile);
        navigationDelegate.setSelectedItem(ViewIds.navigation_profile);
        if (getIntent() != null) {
            showUpdateOnStart = getIntent().getBooleanExtra("PROFILE_UPDATE_DIALOG", false);
        }
        bindViews();
    }

    private void bindViews(){
        progressView = findViewById(ViewIds.progress);
        contentView = findViewById(ViewIds.content);
        errorText = findViewById(ViewIds.error_text);
        guestView =  findViewById(ViewIds.guest_container);
        guestText = findViewById(ViewIds.guest_text);
        submitButton =  findViewById(ViewIds.submit_button);
        submitButton.setOnClickListener(view -> onSubmitClick(view));
        if (showUpdateOnStart) {
            showProfileUpdateDialog();
        }
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        appSettings.createOptionsMenu(menu, getMenuInflater());
        return true;
    }

    /**
     * setIntent makes later getIntent calls see the new intent; the screen then returns to
     * personal details and consents are reloaded.
     */
    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        resetToStart();
        getPresenter().refreshConsents();
    }

    /**
     * App settings get the first chance at a menu item, then the navigation delegate, then the
     * default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (appSettings.handleOptionsItem(item, this)) {
            return true;
        }
        return navigationDelegate.onItemSelected(item) ||
                super.onOptionsItemSelected(item);
    }

    /**
     * Consents load only on a fresh start; after recreation the restored view state replays what
     * was on screen instead.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getPresenter().refreshConsents();
        }
    }

    @Override public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        return true;
    }

    /**
     * Locale and title are re-applied on every resume, in case they changed while the activity was
     * in the background.
     */
    @Override protected void onResume() {
        super.onResume();
        LocaleHelper.applyLocale(this, config);
        navigationDelegate.refresh();
        getPresenter().onResume();
        getSupportActionBar().setTitle(StringIds.profile_title);
    }

    @Override public void showTermsAndConditions(String html) {
        KeyboardUtils.hideKeyboard(contentView);
        fragmentNavigator.showTermsAndConditionsIfAbsent(TermsFragment.newInstance(html));
    }

    @Override public void showInterests() {
        KeyboardUtils.hideKeyboard(contentView);
        fragmentNavigator.showInterestsIfAbsent(new ProfileInterestsFragment());
        getViewState().toInterests();
    }



    @Override public void showPersonalDetails() {
        if (getViewState().isInterestsStep()) {
            resetToStart();
        } else {
            fragmentNavigator.showPersonalDetailsIfAbsent(new ProfileFragment());
            ViewAnimations.showContent(progressView, contentView, errorText);
            getViewState().showContent();
        }
    }

    /**
     * While restoring, apply calls this with an empty property and empty lists, so only the
     * current fragment is brought forward. Otherwise "license_plate", matched ignoring case, opens
     * the parking activity when that module is enabled. Every other property opens a
     * SelectionFragment with copies of both lists.
     */
    @Override public void showPickerItems(String property,
            List<SelectionEntry> values, List<SelectionEntry> savedValues) {
        if (isRestoringViewState()) {
            fragmentNavigator.bringCurrentFragmentToFront();
        } else {
            KeyboardUtils.hideKeyboard(contentView);

            if (property.equalsIgnoreCase("license_plate") && config.getEnableParkingModule()) {
                startActivity(new Intent(this, config.getParkingModuleActivityClass()));
            } else {
                fragmentNavigator.showMultiChoicePropertyIfAbsent(SelectionFragment.newInstance(
                        new ArrayList<>(values), new ArrayList<>(savedValues), property));
                getViewState().toMultiChoice();
            }
        }
    }

    @Override public ProfileSettingsView createPresenter() {
        return component.getProfilePresenter();
    }


    /**
     * A fresh ProfilePresenter starts at step PERSONAL_DETAILS with state SHOW_LOADING.
     */
    @Override public ActivityViewState<ProfileView> createViewState() {
        return new ProfilePresenter();
    }

    @Override public ProfileComponent get() {
        return component;
    }

    @Override public void showSaveSuccess() {
        showSuccessMessage();
    }

    @Override public void hideLoading() {
        ViewAnimations.showContent(progressView, contentView, errorText);
    }

    /**
     * Both showProfile and showNoSession simply forward to the matching screen method.
     */
    @Override public void showProfile() {
        showPersonalDetails();
    }

    @Override public void showNoSession() {
        showGuest();
    }

    @Override public void showEndMembership() {
        if (!isFinishing()) {
            AlertDialog.Builder endMembership = new AlertDialog.Builder(this);
            endMembership.setMessage(com.zenronix.loyaltyapp.app.R.string.profile_end_membership_message);
            endMembership.setPositiveButton(com.zenronix.loyaltyapp.app.R.string.profile_end_membership_ok, (dialog, which) -> endMembership());
            endMembership.setNegativeButton(com.zenronix.loyaltyapp.app.R.string.profile_end_membership_cancel, (dialog, which) -> dialog.dismiss());
            endMembership.create().show();
        }
    }

    // Deletes the member (DELETE members/me), then leaves as logging out does: the post-logout operation.
    private void endMembership() {
        // Uses the application-wide identity component for the service and the access token.
        IdentityComponent identity = IdentityComponentHolder.getComponent(getApplication());
        showLoading();
        // The request runs on the io scheduler and its result is handled on the main thread, where
        // views may be changed.
        identity.identityService().deleteMember(identity.identityManager().getAccessToken())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Only a 2xx response runs the post-logout operation and finishes the
                    // activity. A non-success response is wrapped in an HttpException for
                    // showError, and failures of the call itself go to showError directly.
                    if (response.isSuccessful()) {
                        config.getPostLogoutOperation().execute();
                        finish();
                    } else {
                        showError(new retrofit2.HttpException(response));
                    }
                }, this::showError);
    }

    public CharSequence getUpdateMessage() {
        return getString(StringIds.guest_message);
    }

    /**
     * createViewState returns a ProfilePresenter, which is what this cast expects.
     */
    @Override
    public ProfilePresenter getViewState() {
        return (ProfilePresenter) super.getViewState();
    }


    /**
     * Opens the birth year dialog for the given range and returns it as the ValuePicker; the
     * picked year is routed through onChildYearPicked.
     */
    @Override
    public ValuePicker<Integer> onPickerRequested(String tag, int[] range) {
        BirthYearPickerDialog birthYearPickerDialog = BirthYearPickerDialog.newInstance(tag, range);
        birthYearPickerDialog.setValueListener((value, test) -> onChildYearPicked(value, test));
        birthYearPickerDialog.show(getSupportFragmentManager(), "test_child");

        return birthYearPickerDialog;
    }



    private void showLogoutDialog() {
        AlertDialog.Builder confirmLogout = new AlertDialog.Builder(this);
        confirmLogout.setMessage(StringIds.logout_message);
        confirmLogout.setPositiveButton(StringIds.logout_confirm, (dialogInterface, which) -> onLogoutConfirmed(dialogInterface, which));
        // A null listener leaves the negative button to just close the dialog.
        confirmLogout.setNegativeButton(StringIds.logout_cancel, null);
        confirmLogout.create().show();
    }

    private void showUpdateDialog() {
        AlertDialog.Builder updateDialog = new AlertDialog.Builder(this);
        updateDialog.setMessage(StringIds.update_message);
        updateDialog.setPositiveButton(StringIds.update_ok, (dialog, which) -> dialog.dismiss());
        updateDialog.create().show();
    }
}
