/*
 * Forwards login requests to a LoginAuthenticator and relays its EventBus results to the attached
 * LoginView on the main thread. attach stores the view and registers with the bus once; detach
 * unregisters and drops the view. Results that arrive while no view is attached are dropped, not
 * queued.
 */
package no.dravanor.loyaltyapp.components.identity.login.presentation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginPresenterImpl implements LoginPresenter {

				private final EventBus eventBus;
				private final LoginAuthenticator authenticator;
				private LoginView view;

				public LoginPresenterImpl(LoginAuthenticator authenticator, EventBus eventBus) {
								this.authenticator = authenticator;
								this.eventBus = eventBus;
				}

				private boolean hasView() {
								return view != null;
				}

				@Override
				public void authenticate(String email) {
								authenticator.authenticate(email);
				}

				@Override
				public void detach() {
								// Unregistering before clearing the view stops further deliveries,
								// so a result posted after detach is lost rather than replayed on
								// the next attach.
								eventBus.unregister(this);
								this.view = null;
				}

				@Override
				public void attach(LoginView view) {
								this.view = view;
								// The isRegistered guard lets attach be called more than once
								// without EventBus rejecting a duplicate registration of the same
								// subscriber.
								if (!eventBus.isRegistered(this)) {
												eventBus.register(this);
								}
				}

				@Subscribe(threadMode = ThreadMode.MAIN)
				public void onEvent(LoginAuthenticator.InvalidEmail event) {
								// The hasView check covers the case where an event was already
								// queued for main-thread delivery when detach ran.
								if (hasView()) view.showInvalidEmail();
				}

				@Subscribe(threadMode = ThreadMode.MAIN)
				public void onEvent(LoginAuthenticator.UnknownAccount event) {
								if (hasView()) view.showUnknownAccount();
				}

				@Subscribe(threadMode = ThreadMode.MAIN)
				public void onEvent(LoginAuthenticator.LoginFailed event) {
								if (hasView()) view.showError(event.error);
				}

				@Subscribe(threadMode = ThreadMode.MAIN)
				public void onEvent(LoginAuthenticator.LoginSucceeded event) {
								if (hasView()) view.showLoginSucceeded();
				}

}
