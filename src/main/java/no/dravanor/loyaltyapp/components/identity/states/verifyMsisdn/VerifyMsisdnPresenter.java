/*
 * Drives the phone-number verification screen. loadProfile fetches the member on an io thread and
 * handles the result on the Android main thread. handleResponse then fills the view, registers a
 * retry for status 460, or shows the error state. When a number is submitted, onMsisdnChanged
 * sends the SMS directly if the number matches the profile's stored one. Otherwise it saves the
 * number as the msisdn profile property first and sends the SMS only after that succeeds.
 * formattedMsisdn is the state shared between loading and submitting.
 */
package no.dravanor.loyaltyapp.components.identity.states.verifyMsisdn;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import app.mvp.base.BasePresenter;

import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.api.IdentityService;
import no.dravanor.loyaltyapp.components.identity.api.rro.UserRRO;
import no.dravanor.loyaltyapp.components.identity.errors.ValidationError;
import no.dravanor.loyaltyapp.components.identity.phone.CountryRepository;
import no.dravanor.loyaltyapp.components.identity.phone.PhonePattern;
import no.dravanor.loyaltyapp.components.identity.profile.update.MsisdnVerifier2;
import no.dravanor.loyaltyapp.components.identity.profile.update.ProfileUpdateView;
import no.dravanor.loyaltyapp.components.identity.profile.update.RefreshCallback;
import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.identity.session.LoginCredentials;
import no.dravanor.loyaltyapp.components.identity.session.Task;

import rx.android.schedulers.AndroidSchedulers;

import retrofit2.Response;

public final class VerifyMsisdnPresenter extends BasePresenter<VerifyMsisdnView> {

    /**
     * Despite the names, identityManager is the IdentityService that fetches the member, and
     * authenticator is the IdentityManager that supplies the access and refresh tokens.
     */
    private final IdentityService identityManager;
    private final IdentityManager authenticator;
    private final CallbackHost tokenRefresher;
    private final Task logoutOperation;
    private final CountryRepository msisdnParser;
    private final MsisdnVerifier2 verifyInteractor;
    private final ProfileUpdateView updateInteractor;
    /**
     * Holds the profile's number as username plus password from the parsed credentials. It is null
     * when the profile has no parsable msisdn. onMsisdnChanged compares against it to decide
     * whether a profile update is needed first.
     */
    private String formattedMsisdn;

    public VerifyMsisdnPresenter(IdentityService identityManager,
                                 IdentityManager authenticator,
                                 CallbackHost refreshTokenDelegate,
                                 Task postLogoutOperation,
                                 CountryRepository msisdnParser,
                                 MsisdnVerifier2 verifyMsisdnVerificationSmsInteractor,
                                 ProfileUpdateView updateProfilePropertyPartiallyInteractor) {
        this.identityManager = identityManager;
        this.authenticator = authenticator;
        this.tokenRefresher = refreshTokenDelegate;
        this.logoutOperation = postLogoutOperation;
        this.msisdnParser = msisdnParser;
        this.verifyInteractor = verifyMsisdnVerificationSmsInteractor;
        this.updateInteractor = updateProfilePropertyPartiallyInteractor;
    }

    public void loadProfile() {
        // Without a refresh token no profile is requested and the view moves straight on.
        if (authenticator.getRefreshToken() == null) {
            getView().navigateNext();
            return;
        }

        if (isViewAttached()) {
            VerifyMsisdnView view = getView();
            if (view != null) {
                view.showState(ViewState.LOADING);
            }
        }

        final VerifyMsisdnPresenter presenter = this;
        // The result arrives on the main thread, so the static handlers can update the view
        // directly. Any failure, including network errors, ends in the error state.
        identityManager.getMember(authenticator.getAccessToken())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        success -> onProfileSuccess(presenter, success),
                        e -> onProfileFailure(presenter, e)
                );
    }

    public void onMsisdnChanged(String login) {
        if (!isViewAttached()) {
            return;
        }

        // getByLanguageCode parses the entered text, and a non-null result counts as a usable
        // number. If the profile gave username "A" and password "B", formattedMsisdn is "AB", and
        // only a parsed getMsisdn() of exactly "AB" skips the profile update. Text that does not
        // parse gives the empty error when its length is 0 and the invalid error otherwise.
        LoginCredentials byMsisdn = msisdnParser.getByLanguageCode(login);
        if (byMsisdn != null) {
            if (Objects.equals(formattedMsisdn, byMsisdn.getMsisdn())) {
                sendVerificationSms(byMsisdn.getMsisdn());
            } else {
                updateMsisdnProperty(byMsisdn.getMsisdn());
            }
        } else if (login.length() == 0) {
            getView().showEmptyMsisdnError();
        } else {
            getView().showInvalidMsisdnError();
        }
    }

    private static void onProfileSuccess(VerifyMsisdnPresenter presenter, Response<UserRRO> response) {
        presenter.handleResponse(response);
    }

    private static void onProfileFailure(VerifyMsisdnPresenter presenter, Throwable it) {
        presenter.showErrorState();
    }


    private void refreshTokenAndRetry() {
        // On refresh success the whole profile load runs again, on error the error state is shown,
        // and on token expiry the logout task runs.
        tokenRefresher.setCallback(new CallbackHost.Callback2() {

            @Override
            public final void error(Throwable e) {
                showErrorState();
            }

            @Override
            public void success() {
                loadProfile();
            }

            @Override
            public void tokenExpired() {
                logoutOperation.execute();
            }
        });
    }

    private void applyProfile(UserRRO userRRO) {
        // The msisdn property is read untyped from the profile map and later cast to String, so a
        // non-String value would fail at that cast.
        Object msisdn = userRRO.getProfile().getProperties().get("msisdn");
        // A verified number makes the view show the verified message and navigate next. The method
        // does not return here, so the content state, formats and number are still pushed
        // afterwards.
        if (msisdn != null && userRRO.hasVerifiedMsisdn() && isViewAttached()) {
            VerifyMsisdnView view = getView();
            if (view != null) {
                view.showMsisdnVerified();
            }
            view = getView();
            if (view != null) {
                view.navigateNext();
            }
        }

        if (isViewAttached()) {
            VerifyMsisdnView view = getView();
            if (view != null) {
                view.showState(ViewState.CONTENT);
            }
        }

        // The remaining steps need a view, so the method stops here when there is none.
        VerifyMsisdnView view = getView();
        if (view == null) {
            return;
        }
        // The supported patterns and the default one are shown before any stored number, whether
        // or not a number exists.
        List<PhonePattern> supportedFormats = msisdnParser.getAll();
        PhonePattern defaultFormat = msisdnParser.getSelected();
        view.showSupportedFormats(supportedFormats, defaultFormat);
        // The stored number is parsed twice, and requireNonNull guards the second result. The view
        // gets the password as the number and the username as the country code, while
        // formattedMsisdn joins them in the order username then password.
        if (msisdn != null && msisdnParser.getByLanguageCode((String) msisdn) != null) {
            LoginCredentials credentials = msisdnParser.getByLanguageCode((String) msisdn);
            Objects.requireNonNull(credentials);
            String username = credentials.getUsername();
            String number = credentials.getPassword();
            this.formattedMsisdn = username + number;
            view = getView();
            if (view != null) {
                view.showFormattedMsisdn(number, username);
            }
        } else {
            // Clearing the value means any later submission goes through updateMsisdnProperty
            // before an SMS is sent.
            this.formattedMsisdn = null;
        }
    }

    private void handleResponse(Response<UserRRO> response) {
        // Only a successful response with a body fills the screen. Status 460 leads to
        // refreshTokenAndRetry, and any other code, or a successful response without a body, shows
        // the error state.
        if (response.isSuccessful() && response.body() != null) {
            UserRRO body = response.body();
            Objects.requireNonNull(body);
            applyProfile(body);
        } else if (response.code() == 460) {
            refreshTokenAndRetry();
        } else {
            showErrorState();
        }
    }

    private void sendVerificationSms(String msisdn) {
        // LOADING is set here and cleared only on the error path. On success the view navigates
        // away instead.
        VerifyMsisdnView view = getView();
        if (view != null) {
            view.showState(ViewState.LOADING);
        }

        MsisdnVerifier2 verifier = this.verifyInteractor;
        String formatted = String.format(msisdn, Arrays.copyOf(new Object[0], 0));
        // Success shows the sent message and then navigates next. Failure shows the SMS error and
        // returns to CONTENT so the user can retry. An expired token runs the logout task.
        verifier.verifyMsisdn(formatted, new RefreshCallback() {

            @Override
            public void tokenExpired() {
                logoutOperation.execute();
            }

            @Override
            public void success() {
                VerifyMsisdnView view = getView();
                if (view != null) {
                    view.showSmsSent();
                }

                view = getView();
                if (view != null) {
                    view.navigateNext();
                }
            }

            @Override
            public void error(Throwable throwable) {
                VerifyMsisdnView view = getView();
                if (view != null) {
                    view.showSmsError();
                }

                view = getView();
                if (view != null) {
                    view.showState(ViewState.CONTENT);
                }
            }
        });
    }

    private void updateMsisdnProperty(String msisdn) {
        // Sends a single-entry map, msisdn to the new number, as a partial profile update.
        HashMap<String, Object> properties = MapsKt.hashMapOf(new Pair<>("msisdn", msisdn));
        this.updateInteractor.updateProfile(properties, new ProfileUpdateView.UpdateCallback() {

            @Override
            public void tokenExpired() {
                logoutOperation.execute();
            }

            @Override
            public void onValidationErrors(Set<ValidationError> errors) {
            }

            @Override
            public void onInvalid() {
                VerifyMsisdnView view = getView();
                if (view != null) {
                    view.showUpdateError();
                }

                view = getView();
                if (view != null) {
                    view.showState(ViewState.CONTENT);
                }
            }

            // An update failure shows the same SMS error message as a failed send, then returns to
            // CONTENT.
            @Override
            public void onError() {
                VerifyMsisdnView view = getView();
                if (view != null) {
                    view.showSmsError();
                }

                view = getView();
                if (view != null) {
                    view.showState(ViewState.CONTENT);
                }
            }

            // The SMS is sent only after the profile holds the new number, using the same string
            // that was saved.
            @Override
            public void success() {
                sendVerificationSms(msisdn);
            }
        });
    }

    /**
     * The error state is shown only while a view is attached. Otherwise the call does nothing.
     */
    private void showErrorState() {
        if (isViewAttached()) {
            VerifyMsisdnView view = getView();
            if (view != null) {
                view.showState(ViewState.ERROR);
            }
        }
    }
}
