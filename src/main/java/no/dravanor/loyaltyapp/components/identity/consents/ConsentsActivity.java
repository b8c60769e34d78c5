/*
 * Shows the consents as a form built at runtime and serves as ConsentsScreen for
 * ConsentsPresenter2. onCreate asks the presenter for the consent named by the extra, and the
 * presenter answers with showMemberDetails, which builds a FormController; later Save taps hand
 * that controller back to the presenter. Loading, success and error states switch among
 * progressView, contentView and errorText through ViewAnimations, and field errors go to the
 * matching form field. showEmpty hands the intent to IntentHandler and closes the screen.
 */
package no.dravanor.loyaltyapp.components.identity.consents;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import app.common.AppSettings;
import app.mvp.MvpActivity;
import app.mvp.base.ViewAnimations;
import app.ui.util.ToastUtils;
import app.ui.util.navigation.NavigationDelegate;

import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.FieldView;
import no.dravanor.loyaltyapp.components.identity.FormBuilder;
import no.dravanor.loyaltyapp.components.identity.FormController;
import no.dravanor.loyaltyapp.components.identity.FormDefinition;
import no.dravanor.loyaltyapp.components.identity.LayoutIds;
import no.dravanor.loyaltyapp.components.identity.StringIds;
import no.dravanor.loyaltyapp.components.identity.ViewIds;
import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;
import no.dravanor.loyaltyapp.components.identity.di.IdentityComponentHolder;
import no.dravanor.loyaltyapp.components.identity.di2.ActivityModule;
import no.dravanor.loyaltyapp.components.identity.injection.ConsentsComponent;
import no.dravanor.loyaltyapp.components.identity.injection.DaggerIdentityComponent;
import no.dravanor.loyaltyapp.components.identity.session.IntentHandler;

/**
 * The member's consents as a form in the app's navigation (ConsentsPresenter2): all consents, or only the one
 * named by the "consent_id" extra; the member changes the answers and saves them.
 */
public class ConsentsActivity extends MvpActivity<ConsentsScreen, ConsentsPresenter2>
        implements ConsentsScreen {

    public static final String EXTRA_CONSENT_ID = "consent_id";

    /**
     * Not assigned in this class. eventComponent supplies the layout, the resume hook and item
     * handling, router builds the form, and menuHelper fills and handles the options menu.
     */
    IntentHandler consentsComponent;
    NavigationDelegate eventComponent;
    FormBuilder router;
    Config session;
    AppSettings menuHelper;

    View progressView;
    View contentView;
    TextView errorText;
    ViewGroup formContainer;

    private ConsentsComponent component;
    /**
     * Stays null until showMemberDetails runs; Save taps and field errors check for that.
     */
    private FormController formController;

    /**
     * Builds the component only once, but injects this activity on each call. createPresenter
     * reads component, so this runs before super.onCreate.
     */
    private void initComponent() {
        if (component == null) {
            component = DaggerIdentityComponent.builder()
                    .setParentComponent(IdentityComponentHolder.getComponent(getApplication()))
                    .setAppModule(new ActivityModule(this))
                    .build();
        }
        component.injectConsentsActivity(this);
    }

    @Override
    public ConsentsPresenter2 createPresenter() {
        return component.getConsentsViewModel();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(io.github.inflationx.viewpump.ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initComponent();
        super.onCreate(savedInstanceState);
        // The layout is set through eventComponent rather than setContentView, and the views below
        // are looked up only after it is set.
        eventComponent.setContentLayout(LayoutIds.consents_activity);
        progressView = findViewById(ViewIds.progress);
        contentView = findViewById(ViewIds.content);
        errorText = findViewById(ViewIds.error_text);
        formContainer = findViewById(ViewIds.formContainer);
        findViewById(ViewIds.submit_button).setOnClickListener(this::onSaveClicked);
        // getStringExtra gives null when the extra is absent, and the presenter receives that null
        // as is.
        getPresenter().loadConsent(getIntent().getStringExtra(EXTRA_CONSENT_ID));
    }

    @Override
    protected void onResume() {
        super.onResume();
        eventComponent.onResume();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menuHelper.createOptionsMenu(menu, getMenuInflater());
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // menuHelper gets the first chance at the item, then eventComponent, then the platform
        // default.
        if (menuHelper.handleOptionsItem(item, this)) {
            return true;
        }
        return eventComponent.onItemSelected(item) || super.onOptionsItemSelected(item);
    }

    private void onSaveClicked(View view) {
        // Taps before the form is built do nothing.
        if (formController != null) {
            getPresenter().onSaveResult(formController);
        }
    }

    // ConsentsScreen

    @Override
    public void showMemberDetails(FormDefinition<ProfilePersonalDetails> details) {
        // Builds the form inside formContainer and keeps its controller for later saves and field
        // errors.
        formController = router.build(formContainer, details);
        formController.attachPickers(getSupportFragmentManager());
        // Once the pickers are attached, the new controller goes straight to the presenter's
        // saveConsents.
        getPresenter().saveConsents(formController);
    }

    @Override
    public void showSuccess() {
        ViewAnimations.showContent(progressView, contentView, errorText);
        ToastUtils.showToastRes(this, StringIds.consents_saved, Toast.LENGTH_SHORT);
    }

    @Override
    public void showConsentNotFound() {
        errorText.setText(StringIds.consents_not_found);
        ViewAnimations.showError(progressView, contentView, errorText);
    }

    @Override
    public void showProgress() {
        // Only the progress view changes here; unlike showLoading, this leaves contentView and
        // errorText as they are.
        progressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressView.setVisibility(View.GONE);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToastText(this, message, Toast.LENGTH_SHORT);
    }

    @Override
    public void showErrorResource(int messageId) {
        // Returns to the content state before the toast, so the form is visible again.
        ViewAnimations.showContent(progressView, contentView, errorText);
        ToastUtils.showToastRes(this, messageId, Toast.LENGTH_SHORT);
    }

    @Override
    public void showFieldError(String fieldName, int errorId) {
        // Falls back to a toast when no form is built yet or when the name matches no field. For
        // example, an errorId reported for an unknown field name appears only as a toast.
        FieldView field = formController == null ? null : formController.getField(fieldName);
        if (field != null) {
            field.setError2(getString(errorId));
            field.requestFocus();
        } else {
            ToastUtils.showToastRes(this, errorId, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void showEmpty() {
        // a guest: log in first, then come back here
        consentsComponent.handleIntent(getIntent());
        // cancel follows handleIntent on this activity's own intent, and finish then closes the
        // screen.
        consentsComponent.cancel();
        finish();
    }

    @Override
    public void showError(Throwable error, boolean pullToRefresh) {
        // Both the error and pullToRefresh are ignored, so every load failure shows the same
        // generic text.
        errorText.setText(StringIds.GENERIC_ERROR);
        ViewAnimations.showError(progressView, contentView, errorText);
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        ViewAnimations.showLoading(progressView, contentView, errorText);
    }

    @Override
    public void hideLoading() {
        ViewAnimations.showContent(progressView, contentView, errorText);
    }
}
