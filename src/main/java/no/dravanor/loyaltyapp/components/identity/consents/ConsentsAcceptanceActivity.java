/*
 * Hosts the consent pages in a ViewPager and serves as the view for ConsentsPresenter, which loads
 * the consents on each resume and decides which page shows, when progress is shown, which dialogs
 * open and what result is set. The component is built once per instance, and this activity is
 * injected on each initComponent call. A confirmed dialog is turned into the same
 * ConsentChangedEvent a page posts, so dialog answers and page answers take the same route through
 * the EventBus.
 */
package no.dravanor.loyaltyapp.components.identity.consents;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

import app.mvp.MvpActivity;
import app.ui.util.ToastUtils;

import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.LayoutIds;
import no.dravanor.loyaltyapp.components.identity.StringIds;
import no.dravanor.loyaltyapp.components.identity.ViewIds;
import no.dravanor.loyaltyapp.components.identity.consents.dialog.ConsentDialogFragment;
import no.dravanor.loyaltyapp.components.identity.consents.dialog.ConsentDialogListener;
import no.dravanor.loyaltyapp.components.identity.di.IdentityComponentHolder;
import no.dravanor.loyaltyapp.components.identity.di2.ActivityModule;
import no.dravanor.loyaltyapp.components.identity.injection.ConsentsComponent;
import no.dravanor.loyaltyapp.components.identity.injection.DaggerIdentityComponent;

import org.greenrobot.eventbus.EventBus;

/**
 * Asks the member for the consents that need an answer (forced consents, periodic re-check), started by the
 * launcher for a result: an intro page, then one page per consent (ConsentsPagerAdapter); the answers go
 * through ConsentsPresenter. E-mail/SMS marketing consents without an e-mail/phone number open ConsentDialogFragment.
 */
public class ConsentsAcceptanceActivity extends MvpActivity<ConsentsView, ConsentsPresenter>
        implements ConsentsView, ConsentDialogListener {

    /**
     * Not assigned in this class; onConfirmed posts to eventBus, so it must be set before a dialog
     * confirms.
     */
    Config session;
    EventBus eventBus;

    ViewPager pager;
    View progressView;
    private ConsentsComponent component;

    /**
     * Builds the component only once, but injects this activity on every call.
     */
    private void initComponent() {
        if (component == null) {
            component = DaggerIdentityComponent.builder()
                    .setParentComponent(IdentityComponentHolder.getComponent(getApplication()))
                    .setAppModule(new ActivityModule(this))
                    .build();
        }
        component.injectConsentsAcceptanceActivity(this);
    }

    @Override
    public ConsentsPresenter createPresenter() {
        // Reads component, so initComponent must already have run; onCreate calls it before
        // super.onCreate.
        return component.getConsentsPresenter();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so that view inflation goes through ViewPump.
        super.attachBaseContext(io.github.inflationx.viewpump.ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initComponent();
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.consents_activity_acceptance);
        pager = (ViewPager) findViewById(ViewIds.consents_pager);
        progressView = findViewById(ViewIds.progress);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the consents are fetched again whenever the member comes back
        // to this screen.
        getPresenter().loadConsents();
    }

    @Override
    protected void onPause() {
        super.onPause();
        getPresenter().onPause();
    }

    @Override
    public void showConsents(List<ConsentItem> consentItem) {
        // A fresh adapter replaces all pages each time the presenter delivers the list.
        pager.setAdapter(new ConsentsPagerAdapter(getSupportFragmentManager(), consentItem));
    }

    @Override
    public void showPage(int page) {
        pager.setCurrentItem(page);
    }

    @Override
    public void showProgress() {
        // Progress and pager are never shown together; hideProgress reverses both changes.
        progressView.setVisibility(View.VISIBLE);
        pager.setVisibility(View.GONE);
    }

    @Override
    public void hideProgress() {
        progressView.setVisibility(View.GONE);
        pager.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDialog(String message, int requestCode) {
        // The activity passes itself as the listener, so the onConfirmed, onCancelled and onClosed
        // callbacks below receive the dialog's outcome.
        ConsentDialogFragment.newInstance(message, requestCode, this)
                .show(getSupportFragmentManager(), ConsentDialogFragment.class.getSimpleName());
    }

    @Override
    public void showSaveError() {
        ToastUtils.showToastRes(this, StringIds.GENERIC_ERROR, Toast.LENGTH_SHORT);
    }

    @Override
    public void onContinue() {
        // Only sets RESULT_OK; the activity stays open until finishWithResult. Finishing without
        // this call leaves Android's default RESULT_CANCELED for the launcher.
        setResult(Activity.RESULT_OK);
    }

    @Override
    public void finishWithResult() {
        finish();
    }

    // ConsentDialogListener: the e-mail / phone number the consent needs is saved, so the consent is accepted now

    @Override
    public void onConfirmed(String consentId, int page) {
        eventBus.post(new ConsentChangedEvent(page, consentId, true));
    }

    @Override
    public void onCancelled() {
        // the member stays on the consent's page and may answer it again
    }

    @Override
    public void onClosed() {
        // Closing the dialog without saving is reported with the generic error toast.
        showSaveError();
    }
}
