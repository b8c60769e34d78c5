/*
 * Sends a phone-number verification request using the session access token and reports the result
 * through a TokenRefreshCallback instead of events. verifyMsisdn runs the request on the io
 * scheduler and observes on the Android main thread. handleResponse maps success to success(),
 * status 460 to a retry registered with the refresh delegate, and everything else to error(). A
 * successful refresh calls verifyMsisdn again with the same msisdn and token, so the login check
 * runs again too.
 */
package no.dravanor.loyaltyapp.components.identity.profile.update;

import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.api.IdentityService;
import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;

import rx.android.schedulers.AndroidSchedulers;

import retrofit2.HttpException;
import retrofit2.Response;

public final class MsisdnVerifier {
    private final IdentityService identityManager;
    private final IdentityManager authenticator;
    private final CallbackHost refreshTokenDelegate;

    public MsisdnVerifier(IdentityService identityManager, IdentityManager authenticator, CallbackHost refreshTokenDelegate) {
        this.identityManager = identityManager;
        this.authenticator = authenticator;
        this.refreshTokenDelegate = refreshTokenDelegate;
    }

    /**
     * Only registers the callback on the delegate. Each of the delegate's three outcomes maps
     * directly onto the matching method of the caller's callback.
     */
    private void retryRefresh(final String msisdn, final String token, TokenRefreshCallback callback) {
        refreshTokenDelegate.setCallback(new CallbackHost.Callback2() {
            @Override
            public void success() {
                MsisdnVerifier.this.verifyMsisdn(msisdn, token, callback);
            }

            @Override
            public void error(Throwable e) {
                notifyError(e, callback);
            }

            @Override
            public void tokenExpired() {
                callback.tokenExpired();
            }
        });
    }

    private void notifyError(Throwable e, TokenRefreshCallback callback) {
        callback.error(e);
    }

    private void handleResponse(Response<Void> success, String msisdn, String token, TokenRefreshCallback callback) {
        if (success.isSuccessful()) {
            callback.success();
        } else if (success.code() == 460) {
            // 460: the token has to be refreshed before the request is retried
            retryRefresh(msisdn, token, callback);
        } else {
            // Any status other than 2xx and 460, such as 400 or 422, is reported as an
            // HttpException built from the response.
            notifyError(new HttpException(success), callback);
        }
    }

    /**
     * Static helpers that forward the lambda results to instance methods. The Response parameter
     * is raw, so its type argument is unchecked here.
     */
    private static void onTokenResponse(MsisdnVerifier verifier, String msisdn, String token, TokenRefreshCallback callback, Response success) {
        verifier.handleResponse(success, msisdn, token, callback);
    }

    private static void onTokenError(MsisdnVerifier verifier, TokenRefreshCallback callback, Throwable error) {
        verifier.notifyError(error, callback);
    }

    public final void verifyMsisdn(String msisdn, String token, TokenRefreshCallback callback) {
        // When no user is logged in, no request is made and the callback receives no call at all.
        if (authenticator.isLoggedIn()) {
            identityManager.verifyMsisdn(authenticator.getAccessToken(), msisdn, token).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> onTokenResponse(this, msisdn, token, callback, response),
                            error -> onTokenError(this, callback, error));
        }
    }
}
