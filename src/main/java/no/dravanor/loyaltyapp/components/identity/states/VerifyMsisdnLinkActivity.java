/*
 * Handles the phone-number verification link: the screen reads msisdn and token from the link's
 * query, hands them to its presenter, and reacts to the presenter's three outcomes. On success it
 * starts the post-authentication intent if one is carried, or the launcher step when nothing else
 * is in the task. An expired session also runs the launcher step; an error shows a toast and
 * closes. The screen only ever shows a progress bar.
 */
package no.dravanor.loyaltyapp.components.identity.states;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ProgressBar;

import app.mvp.MvpActivity;
import app.ui.util.ToastUtils;

import com.zenronix.loyaltyapp.app.R;

import no.dravanor.loyaltyapp.components.identity.CompletionListener;
import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.IntentProcessor;
import no.dravanor.loyaltyapp.components.identity.di.IdentityComponentHolder;
import no.dravanor.loyaltyapp.components.identity.di.Provider;
import no.dravanor.loyaltyapp.components.identity.di2.ActivityModule;
import no.dravanor.loyaltyapp.components.identity.injection.DaggerIdentityComponent2;
import no.dravanor.loyaltyapp.components.identity.injection.LoginComponent;

/**
 * Opened from the link of the verification SMS ({@code ?msisdn=...&token=...}): verifies the
 * member's phone number, then goes on like the end of the log-in.
 */
public class VerifyMsisdnLinkActivity extends MvpActivity<StatesNavigator.View, StatesNavigator>
        implements Provider<LoginComponent>, StatesNavigator.View {

    /**
     * Set by injectDependencies through the component, together with the two fields below, before
     * any of them is read.
     */
    public CompletionListener launcherNavigator;
    public IntentProcessor postAuthenticationIntentInterceptor;
    public Config config;

    private static final String EXTRA_POST_AUTHENTICATION_INTENT = "no.dravanor.loyaltyapp.post_authentication_intent";

    private LoginComponent component;

    /**
     * Builds the component at most once per activity instance; injection itself runs on every
     * call.
     */
    private void injectDependencies() {
        if (component == null) {
            component = DaggerIdentityComponent2.builder()
                    .setDependencies(IdentityComponentHolder.getComponent(getApplication()))
                    .setAppModule(new ActivityModule(this))
                    .build();
        }
        component.injectVerifyMsisdnLink(this);
    }

    @Override
    public StatesNavigator createPresenter() {
        return component.getStatesNavigator();
    }

    @Override
    public LoginComponent get() {
        return component;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the component and injected fields exist before the base
        // class and createPresenter use them.
        injectDependencies();
        super.onCreate(savedInstanceState);
        setContentView(new ProgressBar(this));
        Uri data = getIntent().getData();
        String msisdn = data == null ? null : data.getQueryParameter("msisdn");
        String token = data == null ? null : data.getQueryParameter("token");
        // A link missing either parameter closes the screen without sending any request.
        if (msisdn == null || token == null) {
            finish();
            return;
        }
        presenter.verifyMsisdn(msisdn, token);
    }

    /**
     * Left empty because the content view is already a progress bar.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void showMsisdnVerified() {
        ToastUtils.showToastRes(this, R.string.msisdn_verified, 1);
        // The interceptor decides which intent, if any, follows the verification, starting from
        // the one passed in the extra.
        Intent postAuthenticationIntent = postAuthenticationIntentInterceptor.process(
                getIntent().getParcelableExtra(EXTRA_POST_AUTHENTICATION_INTENT));
        if (postAuthenticationIntent != null) {
            startActivity(postAuthenticationIntent);
        } else if (isTaskRoot()) {
            launcherNavigator.onComplete();
        }
        setResult(2);
        finish();
    }

    @Override
    public void showError(Throwable error) {
        ToastUtils.showToastRes(this, R.string.update_error, 1);
        finish();
    }

    @Override
    public void showSessionExpired() {
        launcherNavigator.onComplete();
        finish();
    }
}
