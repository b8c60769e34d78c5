/*
 * Dialog fragment whose dialog holds only a progress bar while LoginPresenter authenticates the
 * e-mail from the arguments. The presenter reports back through the LoginView methods, and each of
 * them shows a toast and then dismisses the dialog. Injection comes from the host activity's
 * LoginComponent, so the host must implement ComponentProvider of that component.
 */
package no.dravanor.loyaltyapp.components.identity.login.presentation;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

import javax.inject.Inject;

import com.zenronix.loyaltyapp.app.R;

import app.ui.util.ErrorMessageResolver;
import app.ui.util.ThemedDialogFragment;
import app.ui.util.ToastUtils;

import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.StringIds;
import no.dravanor.loyaltyapp.components.identity.StyleIds;
import no.dravanor.loyaltyapp.components.identity.ToastHelper;
import no.dravanor.loyaltyapp.components.identity.di.ComponentProvider;
import no.dravanor.loyaltyapp.components.identity.injection.LoginComponent;

/**
 * Sends the log-in link for the given e-mail address (see {@link LoginAuthenticator}) while it
 * shows a progress dialog, then tells the member how it went and closes.
 */
public class LoginFragment extends ThemedDialogFragment implements LoginView {

    private static final String ARG_EMAIL = "email";
    private static final String TAG = "login_fragment";

    @Inject
    Config config;

    @Inject
    LoginPresenter presenter;

    @Inject
    ErrorMessageResolver errorMessageResolver;

    /**
     * Use this to create the fragment; onCreate reads the e-mail with requireArguments, which
     * throws when no arguments were set.
     */
    public static LoginFragment newInstance(String email) {
        LoginFragment fragment = new LoginFragment();
        Bundle args = new Bundle();
        args.putString(ARG_EMAIL, email);
        fragment.setArguments(args);
        return fragment;
    }

    public void show(FragmentActivity activity) {
        show(activity.getSupportFragmentManager(), TAG);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        // The injection that follows casts the host activity, and the cast throws
        // ClassCastException when the host is not a ComponentProvider.
        super.onCreate(savedInstanceState);
        ((ComponentProvider<LoginComponent>) requireActivity()).get().injectLoginFragment(this);
        presenter.attach(this);
        // Runs only on first creation, so recreation from saved state does not send the request
        // again.
        if (savedInstanceState == null) {
            presenter.authenticate(requireArguments().getString(ARG_EMAIL));
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog dialog = new AlertDialog.Builder(getActivity(), StyleIds.dialog_theme)
                .setView(new ProgressBar(getActivity()))
                .create();
        return applyDividerColorOnShow(dialog);
    }

    @Override
    public void onDestroy() {
        // Pairs with the attach call in onCreate.
        presenter.detach();
        super.onDestroy();
    }

    @Override
    public void showInvalidEmail() {
        // Duration 0 is Toast.LENGTH_SHORT, and dismissAllowingStateLoss still dismisses after the
        // state was saved.
        ToastUtils.showToastRes(requireContext(), StringIds.errorInvalidEmail, 0);
        dismissAllowingStateLoss();
    }

    @Override
    public void showUnknownAccount() {
        ToastUtils.showToastRes(requireContext(), R.string.login_unknown_account, 0);
        dismissAllowingStateLoss();
    }

    @Override
    public void showError(Throwable error) {
        // The resolver turns the Throwable into the toast text.
        ToastUtils.showToastText(requireContext(), errorMessageResolver.describeError(error), 0);
        dismissAllowingStateLoss();
    }

    @Override
    public void showLoginSucceeded() {
        // The config flag picks the custom success toast instead of the plain verification-sent
        // message.
        if (config.getShowBigSuccessTick()) {
            ToastHelper.showCustomToast(requireContext());
        } else {
            ToastUtils.showToastRes(requireContext(), StringIds.verificationSent, 0);
        }
        dismissAllowingStateLoss();
    }
}
