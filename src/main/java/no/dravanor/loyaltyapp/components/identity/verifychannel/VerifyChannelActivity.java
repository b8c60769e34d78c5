/*
 * Reads the msisdn, email and token query parameters from the launching Uri and hands them to the
 * presenter to verify a contact channel. It then routes the user according to the result.
 * initComponent runs before super.onCreate so the component exists and the injected fields are set
 * before anything calls createPresenter or get(). The presenter is registered on the event bus
 * before startVerification, and unregistered in onDestroy. It reports back through the
 * VerifyChannelView methods. Every outcome ends in onVerificationResult, which sets the result and
 * finishes the activity.
 */
package no.dravanor.loyaltyapp.components.identity.verifychannel;

import android.net.Uri;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.TuplesKt;

import java.util.LinkedHashMap;
import java.util.List;

import no.dravanor.loyaltyapp.components.identity.CompletionListener;
import no.dravanor.loyaltyapp.components.identity.LayoutIds;
import no.dravanor.loyaltyapp.components.identity.ToastHelper;
import no.dravanor.loyaltyapp.components.identity.di.IdentityComponentHolder;
import no.dravanor.loyaltyapp.components.identity.di.Provider;
import no.dravanor.loyaltyapp.components.identity.injection.DaggerIdentityComponent2;
import no.dravanor.loyaltyapp.components.identity.injection.LoginComponent;
import no.dravanor.loyaltyapp.components.identity.di2.ActivityModule;
import no.dravanor.loyaltyapp.components.identity.login.setpassword.SetPasswordActivity;

public final class VerifyChannelActivity extends app.mvp.MvpActivity<VerifyChannelView, VerifyChannelPresenter> implements Provider<LoginComponent>, VerifyChannelView {
    /**
     * Public so a members injector can assign it directly. Read only through getLauncherNavigator,
     * which throws while it is still null.
     */
    public CompletionListener launcherNavigator;

    /**
     * Built once by initComponent. Both createPresenter and get() read it, and get() returns null
     * before it is built.
     */
    private LoginComponent component;
    /**
     * Together with token, forwarded to SetPasswordActivity when the verification result requires
     * a password.
     */
    private String email;
    private String msisdn;
    private String token;

    public VerifyChannelActivity() {
        new LinkedHashMap();
    }

    /**
     * Builds the component only on the first call and reuses it afterwards. Injection into this
     * activity still runs on every call.
     */
    private final void initComponent() {
        if (this.component == null) {
            DaggerIdentityComponent2.IdentityComponentBuilder builder = DaggerIdentityComponent2.builder();
            builder.setDependencies(IdentityComponentHolder.getComponent(getApplication()));
            builder.setAppModule(new ActivityModule(this));
            this.component = builder.build();
        }
        LoginComponent loginComponent = this.component;
        Intrinsics.checkNotNull(loginComponent);
        loginComponent.injectVerifyChannel(this);
    }

    @Override // no.dravanor.loyaltyapp.components.identity.verifychannel.VerifyChannelView
    public void onVerificationResult(boolean requiresPassword) {
        if (requiresPassword) {
            startActivity(new android.content.Intent(this, SetPasswordActivity.class).putExtra("email", this.email).putExtra("token", this.token));
        } else {
            getLauncherNavigator().onComplete();
        }
        setResult(-1);
        finish();
    }

    @Override // no.dravanor.loyaltyapp.components.identity.verifychannel.VerifyChannelView
    public void showMessage(String message) {
        app.ui.util.ToastUtils.showToastText(this, message, 1);
    }

    @Override // no.dravanor.loyaltyapp.components.identity.verifychannel.VerifyChannelView
    public void showMessageRes(int messageRes) {
        app.ui.util.ToastUtils.showToastRes(this, messageRes, 1);
    }

    @Override // no.dravanor.loyaltyapp.components.identity.verifychannel.VerifyChannelView
    public void showPasswordSetup() {
        // Only shows a toast. The navigation happens in onVerificationResult, which the presenter
        // calls right after this.
        ToastHelper.showCustomToast(this);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        List<String> queryParameters;
        List<String> queryParameters2;
        List<String> queryParameters3;
        initComponent();
        super.onCreate(bundle);
        setContentView(LayoutIds.activity_verify_channel);
        Uri data = getIntent().getData();
        String str = null;
        // getQueryParameters returns every value for the key, and getOrNull(0) keeps the first
        // one. A missing key gives an empty list, so the field ends up null. For example,
        // "?msisdn=a&msisdn=b" yields "a".
        this.msisdn = (data == null || (queryParameters3 = data.getQueryParameters("msisdn")) == null) ? null : kotlin.collections.CollectionsKt.getOrNull(queryParameters3, 0);
        Uri data2 = getIntent().getData();
        this.email = (data2 == null || (queryParameters2 = data2.getQueryParameters("email")) == null) ? null : kotlin.collections.CollectionsKt.getOrNull(queryParameters2, 0);
        Uri data3 = getIntent().getData();
        if (!(data3 == null || (queryParameters = data3.getQueryParameters("token")) == null)) {
            str = kotlin.collections.CollectionsKt.getOrNull(queryParameters, 0);
        }
        this.token = str;
        // Must come before startVerification, because a missing login posts NotAuthenticated
        // synchronously inside that call. Registering afterwards would drop that event.
        presenter.registerEventBus();
        presenter.startVerification(this.msisdn, this.email, this.token);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.unregisterEventBus();
    }

    @Override
    public VerifyChannelPresenter createPresenter() {
        LoginComponent loginComponent = this.component;
        Intrinsics.checkNotNull(loginComponent);
        VerifyChannelPresenter verifyChannelPresenter = loginComponent.getVerifyChannelPresenter();
        // Throws if the component returned null for the presenter.
        Intrinsics.checkNotNullExpressionValue(verifyChannelPresenter, "component!!.verifyChannelPresenter()");
        return verifyChannelPresenter;
    }

    @Override // no.dravanor.loyaltyapp.components.identity.di.Provider
    public LoginComponent get() {
        return this.component;
    }

    /**
     * Throws UninitializedPropertyAccessException when injection has not set the field.
     */
    public final CompletionListener getLauncherNavigator() {
        CompletionListener completionListener = this.launcherNavigator;
        if (completionListener != null) {
            return completionListener;
        }
        Intrinsics.throwUninitializedPropertyAccessException("launcherNavigator");
        throw null;
    }
}
