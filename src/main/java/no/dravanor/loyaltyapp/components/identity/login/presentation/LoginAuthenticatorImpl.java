/*
 * Checks an email locally and, when it is valid, calls the identity service's
 * sendPasswordResetToken on the IO scheduler, then turns the outcome into LoginAuthenticator
 * events posted on the EventBus. Results are observed on the Android main thread, so
 * handleResponse and handleError run there. An invalid address posts InvalidEmail without any
 * network call, and a successful response posts LoginSucceeded. A 404 whose body the validator
 * recognises posts UnknownAccount, and every other response or transport error posts LoginFailed.
 */
package no.dravanor.loyaltyapp.components.identity.login.presentation;

import java.io.IOException;
import java.net.HttpURLConnection;

import okhttp3.ResponseBody;

import no.dravanor.loyaltyapp.components.identity.api.IdentityService;
import no.dravanor.loyaltyapp.components.identity.parsers.ErrorParser;
import no.dravanor.loyaltyapp.components.identity.validation.EmailValidator;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

public class LoginAuthenticatorImpl implements LoginAuthenticator {

				protected final IdentityService apiService;
				protected final EventBus eventBus;
				protected final ErrorParser tokenStore;
				private EmailValidator validator = new EmailValidator();

				public LoginAuthenticatorImpl(IdentityService apiService,
																														 EventBus eventBus,
																														 ErrorParser tokenStore) {
								this.apiService = apiService;
								this.eventBus = eventBus;
								this.tokenStore = tokenStore;
				}

				/**
				 * Every failure ends here as a LoginFailed event: Rx errors, non-404 error codes
				 * and 404s the validator does not recognise.
				 */
				private void handleError(Throwable e) {
								eventBus.post(new LoginFailed(e));
				}

				private void handleResponse(Response<ResponseBody> response) {
								if (response.isSuccessful()) {
												eventBus.post(new LoginSucceeded());
								} else if (response.code() == HttpURLConnection.HTTP_NOT_FOUND) {
												// A 404 is only an unknown account when its body says so
												String body = readErrorBody(response);
												if (validator.isUnknownAccountError(body)) {
																eventBus.post(new UnknownAccount());
												} else {
																handleError(new HttpException(response));
												}
								} else {
												// Any other non-success code, for example 500,
												// becomes an HttpException built from the response.
												handleError(new HttpException(response));
								}
				}

				@Override
				public void authenticate(String email) {
								// Validation runs before any request, so a malformed address never
								// reaches the service.
								if (validator.isValid(email)) {
												apiService.sendPasswordResetToken(email)
																.subscribeOn(rx.schedulers.Schedulers.io())
																.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
																.subscribe(response -> handleResponse(response), error -> handleError(error));
								} else {
												eventBus.post(new InvalidEmail());
								}
				}

				/**
				 * Reads the error body as a string. On IOException it prints the trace and returns
				 * the empty string it started with, and handleResponse passes that on to
				 * isUnknownAccountError.
				 */
				protected String readErrorBody(Response response) {
								String errorBody = "";
								try {
												errorBody = response.errorBody().string().toString();
								} catch (IOException e) {
												e.printStackTrace();
								}
								return errorBody;
				}
}
