/*
 * Asks the backend to send a verification SMS to a phone number and reports through a
 * RefreshCallback. verifyMsisdn sends only when the user is logged in, using the current access
 * token, on the io scheduler with results on the main thread. A 460 status defers the retry to a
 * callback registered on refreshTokenDelegate.
 */
package no.dravanor.loyaltyapp.components.identity.profile.update;

import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.api.IdentityService;
import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;

import rx.android.schedulers.AndroidSchedulers;

import retrofit2.HttpException;
import retrofit2.Response;

public final class MsisdnVerifier2 {

  private final IdentityService identityManager;
  private final IdentityManager authenticator;
  private final CallbackHost refreshTokenDelegate;

  public MsisdnVerifier2(IdentityService identityManager, IdentityManager authenticator,
                         CallbackHost refreshTokenDelegate) {
    this.identityManager = identityManager;
    this.authenticator = authenticator;
    this.refreshTokenDelegate = refreshTokenDelegate;
  }

  private final void reportError(Throwable e, RefreshCallback callback) {
    callback.error(e);
  }

  /**
   * Only registers the callback; verification resumes only when the host calls success, and a
   * second 460 registers again.
   */
  private final void refreshThenVerify(final String msisdn, final RefreshCallback callback) {
    this.refreshTokenDelegate.setCallback(new CallbackHost.Callback2() {
      public void success() {
        MsisdnVerifier2.this.verifyMsisdn(msisdn, callback);
      }

      public void error(Throwable e) {
        // Goes through the static helper, which forwards to reportError.
        MsisdnVerifier2.notifyFailure(MsisdnVerifier2.this, e, callback);
      }

      public void tokenExpired() {
        callback.tokenExpired();
      }
    });
  }

  /**
   * Example: 204 calls success, 460 waits for a refresh, and 500 reports an HttpException built
   * from the response.
   */
  private final void handleResponse(Response<Void> response, String msisdn, RefreshCallback callback) {
    if (response.isSuccessful()) {
      callback.success();
    } else if (response.code() == 460) {
      // 460: the session has to be refreshed before sending again
      refreshThenVerify(msisdn, callback);
    } else {
      reportError(new HttpException(response), callback);
    }
  }

  public static void notifyFailure(MsisdnVerifier2 $receiver, Throwable e, RefreshCallback callback) {
    $receiver.reportError(e, callback);
  }

  /**
   * When the user is not logged in, the method returns without calling the callback at all.
   */
  public final void verifyMsisdn(final String msisdn, final RefreshCallback callback) {
    if (this.authenticator.isLoggedIn()) {
      this.identityManager.sendVerificationSms(this.authenticator.getAccessToken(), msisdn).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
          .subscribe(response -> handleResponse(response, msisdn, callback), e -> reportError(e, callback));
    }
  }
}
