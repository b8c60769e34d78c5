/*
 * Presenter that completes a magic-link login. It holds an email and a token, hands both to
 * LoginFlow.startLogin, and reacts to the login flow's EventBus events on the main thread.
 * loginWithToken fills both fields and submits. retryLogin resubmits with the values already held.
 * The event handlers touch the view only while it is attached, and registerForEvents and onPause
 * bracket the period in which those events arrive.
 */
package no.dravanor.loyaltyapp.components.identity.magicLink;

import java.util.Objects;

import app.analytics.AnalyticsTracker;
import app.mvp.base.MvpPresenter;

import no.dravanor.loyaltyapp.components.identity.lookup.LoginIdentifier;
import no.dravanor.loyaltyapp.components.identity.login.flow.LoginFlow;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class MagicLinkLoginPresenter extends MvpPresenter<MagicLinkLoginView> {

   private final LoginFlow loginInteractor;

   private final AnalyticsTracker analytics;

   private final MagicLinkStorage enqueuedMagicLinkStorage;

   private final EventBus eventBus;

   /**
    * Both fields stay null until loginWithToken runs, and submitLogin checks both before building
    * a LoginIdentifier.
    */
   private String email;

   private String token;

   public MagicLinkLoginPresenter(LoginFlow loginInteractor, AnalyticsTracker analytics, MagicLinkStorage enqueuedMagicLinkStorage, EventBus eventBus) {
      super();
      this.loginInteractor = loginInteractor;
      this.analytics = analytics;
      this.enqueuedMagicLinkStorage = enqueuedMagicLinkStorage;
      this.eventBus = eventBus;
   }

   /**
    * If either value is null, no login starts. The view is told about missing data and then about
    * an expired link, in that order.
    */
   private final void submitLogin() {
      String email = this.email;
      if (email != null && this.token != null) {
         MagicLinkLoginView view = (MagicLinkLoginView)this.getView();
         if (view != null) {
            view.showProgress();
         }

         // The identifier is built with the token first and the email second. The meaning of the
         // false flag is defined by LoginFlow.
         this.loginInteractor.startLogin(new LoginIdentifier(this.token, email), false);
      } else {
         MagicLinkLoginView view = (MagicLinkLoginView)this.getView();
         if (view != null) {
            view.showMissingData();
         }

         view = (MagicLinkLoginView)this.getView();
         if (view != null) {
            view.showLinkExpired();
         }
      }

   }

   /**
    * The token field is read from enqueuedMagicLinkStorage.getEnqueuedEmail, the value
    * MagicLinkEmailPresenter stores after a successful send. If that returns null, submitLogin
    * takes the missing-data branch.
    */
   public final void loginWithToken(String email) {
      this.email = email;
      this.token = this.enqueuedMagicLinkStorage.getEnqueuedEmail();
      this.submitLogin();
   }

   public final void registerForEvents() {
      if (!this.eventBus.isRegistered(this)) {
         this.eventBus.register(this);
      }

   }

   /**
    * Reuses the email and token from the last loginWithToken call. Before that call both are null,
    * so only the missing-data path runs.
    */
   public final void retryLogin() {
      this.submitLogin();
   }

   /**
    * Analytics are recorded only while a view is attached, so a LoginStarted event that arrives
    * after detach is neither tracked nor shown.
    */
   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public final void onEvent(LoginFlow.LoginStarted event) {
      if (this.isViewAttached()) {
         this.analytics.trackLoginStarted();
         MagicLinkLoginView view = (MagicLinkLoginView)this.getView();
         Objects.requireNonNull(view);
         view.showLinkExpired();
      }

   }

   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public final void onEvent(LoginFlow.LoginFailed event) {
      if (this.isViewAttached()) {
         MagicLinkLoginView view = (MagicLinkLoginView)this.getView();
         Objects.requireNonNull(view);
         view.showError(event.cause);
      }

   }

   /**
    * Unlike the other handlers, this one records analytics even with no view attached; only the
    * view update is gated.
    */
   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public final void onEvent(LoginFlow.ProfileLoaded event) {
      this.analytics.trackProfileLoaded();
      if (this.isViewAttached()) {
         MagicLinkLoginView view = (MagicLinkLoginView)this.getView();
         Objects.requireNonNull(view);
         view.showSessionError();
      }

   }

   public final void onPause() {
      this.eventBus.unregister(this);
   }
}
