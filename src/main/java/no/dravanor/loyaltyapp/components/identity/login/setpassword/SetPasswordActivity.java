/*
 * Screen where a user sets a new password, using an email and a token taken from the launching
 * intent's data URI query or from its extras. onCreate injects dependencies before super so the
 * presenter can be built from the component, then binds listeners and registers the presenter on
 * the event bus, which onDestroy undoes. Submitting hands both password fields, the email and the
 * token to the presenter, which answers through the view methods here. After a successful save the
 * activity may first ask for notification permission. It then finishes with RESULT_OK, or with
 * RESULT_CANCELED on cancel, and notifies the launcher navigator in both cases.
 */
package no.dravanor.loyaltyapp.components.identity.login.setpassword;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;

import app.mvp.MvpActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.ui.util.ButtonUtils;
import app.deeplink.matcher.UriKt;

import no.dravanor.loyaltyapp.components.identity.ColorIds;
import no.dravanor.loyaltyapp.components.identity.CompletionListener;
import no.dravanor.loyaltyapp.components.identity.LayoutIds;
import no.dravanor.loyaltyapp.components.identity.NotificationPermissionHelper;
import no.dravanor.loyaltyapp.components.identity.StringIds;
import no.dravanor.loyaltyapp.components.identity.ToastHelper;
import no.dravanor.loyaltyapp.components.identity.ViewIds;
import no.dravanor.loyaltyapp.components.identity.di.IdentityComponentHolder;
import no.dravanor.loyaltyapp.components.identity.di.Provider;
import no.dravanor.loyaltyapp.components.identity.injection.DaggerIdentityComponent2;
import no.dravanor.loyaltyapp.components.identity.injection.LoginComponent;
import no.dravanor.loyaltyapp.components.identity.di2.ActivityModule;

public final class SetPasswordActivity extends MvpActivity<SetPasswordView, SetPasswordPresenter> implements Provider<LoginComponent>, SetPasswordView {
    /**
     * Built once in injectDependencies and then reused; get() also exposes it as this activity's
     * Provider<LoginComponent>.
     */
    private LoginComponent component;
    /**
     * Set by SetPasswordActivityInjector; reading it through getLauncherNavigator before injection
     * throws.
     */
    public CompletionListener launcherNavigator;
    /**
     * View lookups keyed by id, filled lazily by findCachedView.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();

    /**
     * Does nothing when no view has focus or the input method service is unavailable; otherwise
     * closes the soft keyboard for the focused view's window.
     */
    private final void hideKeyboard() {
        View currentFocus = getCurrentFocus();
        if (currentFocus != null) {
            Object systemService = getSystemService("input_method");
            InputMethodManager inputMethodManager = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }
        }
    }

    /**
     * Dims the screen with the overlay colour as the container's foreground while the permission
     * dialog shows; the activity finishes once the permission result arrives.
     */
    private final void showOverlay() {
        findViewById(ViewIds.container).setForeground(new ColorDrawable(androidx.core.content.ContextCompat.getColor(this, ColorIds.overlay)));
    }

    private final void submitForm() {
        Map<String, List<String>> map;
        Map<String, List<String>> map2;
        List<String> list;
        List<String> list2;
        Uri data = getIntent().getData();
        // Takes only the first "email" query value; if there is no URI or no such key, the result
        // is null.
        String str2 = (data == null || (map = UriKt.toQueryParameterMap(data)) == null || (list = map.get("email")) == null) ? null : list.get(0);
        Uri data2 = getIntent().getData();
        String str3 = (data2 == null || (map2 = UriKt.toQueryParameterMap(data2)) == null || (list2 = map2.get("token")) == null) ? null : list2.get(0);
        // A URI value wins over the extra of the same name, and with neither an empty string is
        // passed, which makes the presenter cancel the screen. Example: a URI with token=abc plus
        // an extra email=x gives token "abc" and email "x".
        if (str3 == null) {
            str3 = getIntent().getStringExtra("token");
            if (str3 == null) {
                str3 = "";
            }
        }
        if (str2 == null) {
            str2 = getIntent().getStringExtra("email");
            if (str2 == null) {
                str2 = "";
            }
        }
        this.presenter.submit(String.valueOf(((TextInputEditText) findCachedView(ViewIds.password)).getText()), String.valueOf(((TextInputEditText) findCachedView(ViewIds.repeatPassword)).getText()), str2, str3);
    }

    /**
     * Shared end of the success path, reached directly from onPasswordSaved or after the
     * permission result; -1 is RESULT_OK.
     */
    private final void finishWithResult() {
        getLauncherNavigator().onComplete();
        setResult(-1);
        finish();
    }

    /**
     * Wires the submit and cancel buttons and masks both password fields; it needs setContentView
     * done first, or the lookups return null.
     */
    private final void bindListeners() {
        ((Button) findCachedView(ViewIds.submitButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SetPasswordActivity.onSubmitClicked(SetPasswordActivity.this, view);
            }
        });
        ((TextView) findCachedView(ViewIds.cancelButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SetPasswordActivity.onCancelClicked(SetPasswordActivity.this, view);
            }
        });
        TextInputEditText textInputEditText = (TextInputEditText) findCachedView(ViewIds.password);
        Intrinsics.checkNotNullExpressionValue(textInputEditText, "password");
        maskPasswordField(textInputEditText);
        TextInputEditText textInputEditText2 = (TextInputEditText) findCachedView(ViewIds.repeatPassword);
        Intrinsics.checkNotNullExpressionValue(textInputEditText2, "repeatPassword");
        maskPasswordField(textInputEditText2);
    }

    private static final void onSubmitClicked(SetPasswordActivity setPasswordActivity, View view) {
        Intrinsics.checkNotNullParameter(setPasswordActivity, "this$0");
        setPasswordActivity.submitForm();
    }

    private static final void onCancelClicked(SetPasswordActivity setPasswordActivity, View view) {
        Intrinsics.checkNotNullParameter(setPasswordActivity, "this$0");
        setPasswordActivity.presenter.onCancel();
    }

    /**
     * Changing the input type to a password variation can swap the font to monospace, so the
     * original typeface is read first and put back afterwards.
     */
    private final void maskPasswordField(TextInputEditText textInputEditText) {
        Typeface typeface = textInputEditText.getTypeface();
        textInputEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        textInputEditText.setTransformationMethod(new PasswordTransformationMethod());
        textInputEditText.setTypeface(typeface);
    }

    /**
     * Builds the component from the application-wide identity component plus an ActivityModule for
     * this activity, then injects fields. It runs before super.onCreate because createPresenter
     * fails its null check without the component.
     */
    private final void injectDependencies() {
        if (this.component == null) {
            this.component = DaggerIdentityComponent2.builder().setDependencies(IdentityComponentHolder.getComponent(getApplication())).setAppModule(new ActivityModule(this)).build();
        }
        LoginComponent loginComponent = this.component;
        Intrinsics.checkNotNull(loginComponent);
        loginComponent.injectSetPassword(this);
    }

    /**
     * Called once the profile has loaded after the change. If notification permission still needs
     * requesting, it hides the keyboard, dims the screen and asks, leaving finishWithResult to
     * onRequestPermissionsResult; otherwise it finishes at once.
     */
    @Override
    public void onPasswordSaved() {
        NotificationPermissionHelper notificationPermissionHelper = NotificationPermissionHelper.INSTANCE;
        if (notificationPermissionHelper.needsPermissionRequest(this)) {
            hideKeyboard();
            showOverlay();
            notificationPermissionHelper.requestNotificationPermission(this);
            return;
        }
        finishWithResult();
    }

    @Override
    protected void attachBaseContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "newBase");
        super.attachBaseContext(io.github.inflationx.viewpump.ViewPumpContextWrapper.Companion.wrap(context));
    }

    /**
     * Loading only disables the submit button, and hideLoading re-enables it.
     */
    @Override
    public void showLoading() {
        ButtonUtils.disableButton((Button) findCachedView(ViewIds.submitButton));
    }

    /**
     * Cancellation also notifies the launcher navigator, then finishes with RESULT_CANCELED (0).
     */
    @Override
    public void cancel() {
        getLauncherNavigator().onComplete();
        setResult(0);
        finish();
    }

    @Override
    public void hideLoading() {
        ButtonUtils.enableButton((Button) findCachedView(ViewIds.submitButton));
    }

    @Override
    public void openNextScreen() {
        ToastHelper.showCustomToast(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        injectDependencies();
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activitySetPassword);
        bindListeners();
        this.presenter.registerEventBus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.presenter.unregisterEventBus();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 23 ends the screen, and it does so whether or not the permission was
        // granted, since grantResults are not inspected.
        if (requestCode == 23) {
            finishWithResult();
        }
    }

    @Override
    public void showPasswordMismatch() {
        Snackbar.make((ScrollView) findCachedView(ViewIds.container), StringIds.passwordMismatch, 0).show();
    }

    /**
     * A view that is found gets cached; a missing one returns null and is not cached, so the next
     * call looks it up again.
     */
    public View findCachedView(int i2) {
        Map<Integer, View> viewCache = this.viewCache;
        View view = viewCache.get(Integer.valueOf(i2));
        if (view == null && (view = findViewById(i2)) != null) {
            viewCache.put(Integer.valueOf(i2), view);
        }
        return view;
    }

    @Override
    public void showError(String str) {
        // An exception without a message yields null here, and then nothing is shown.
        if (str == null) {
            return;
        }
        Snackbar.make((ScrollView) findCachedView(ViewIds.container), str, 0).show();
    }

    @Override
    public void showPasswordTooShort() {
        Snackbar.make((ScrollView) findCachedView(ViewIds.container), StringIds.passwordTooShort, 0).show();
    }

    @Override
    public SetPasswordPresenter createPresenter() {
        LoginComponent loginComponent = this.component;
        Intrinsics.checkNotNull(loginComponent);
        SetPasswordPresenter setPasswordPresenter = loginComponent.getSetPasswordPresenter();
        Intrinsics.checkNotNullExpressionValue(setPasswordPresenter, "component!!.setPasswordPresenter()");
        return setPasswordPresenter;
    }

    @Override
    public LoginComponent get() {
        return this.component;
    }

    /**
     * Throws UninitializedPropertyAccessException if the injector has not set the field yet; the
     * trailing throw is never reached.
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
