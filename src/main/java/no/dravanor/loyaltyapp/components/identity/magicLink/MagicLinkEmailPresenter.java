/*
 * Presenter for the email step of the magic-link flow. sendLink shows loading and asks the
 * MagicLinkContract to submit the email, and the result comes back as one of three EventBus events
 * handled on the main thread. NotFound and Failure hide loading and show an error. Sent stores the
 * email in MagicLinkStorage and posts a PageChangedEvent for the Third page, which
 * MagicLinkPagerPresenter listens for. Results reach these handlers only between registerForEvents
 * and onPause.
 */
package no.dravanor.loyaltyapp.components.identity.magicLink;

import java.util.Objects;

import app.mvp.base.MvpPresenter;

import no.dravanor.loyaltyapp.components.identity.login.magiclink.MagicLinkContract;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class MagicLinkEmailPresenter extends MvpPresenter<MagicLinkEmailView> {
   private final EventBus eventBus;
   private final MagicLinkContract interactor;
   private final MagicLinkStorage enqueuedMagicLinkStorage;

   public MagicLinkEmailPresenter(EventBus eventBus, MagicLinkContract interactor, MagicLinkStorage enqueuedMagicLinkStorage) {
      super();
      this.eventBus = eventBus;
      this.interactor = interactor;
      this.enqueuedMagicLinkStorage = enqueuedMagicLinkStorage;
   }

   /**
    * Loading is hidden on every registration, so the view never starts out showing a spinner. The
    * isRegistered check matters because EventBus throws when the same subscriber registers twice.
    */
   public final void registerForEvents() {
      MagicLinkEmailView view = (MagicLinkEmailView)this.getView();
      if (view != null) {
         view.hideLoading();
      }

      if (!this.eventBus.isRegistered(this)) {
         this.eventBus.register(this);
      }

   }

   public final void sendLink(String email) {
      MagicLinkEmailView view = (MagicLinkEmailView)this.getView();
      if (view != null) {
         view.showLoading();
      }

      this.interactor.submitEmail(email);
   }

   /**
    * NotFound carries no error, so a bare Throwable goes to the view, and the text shown depends
    * on how the view's resolver describes it.
    */
   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public final void onEvent(MagicLinkContract.NotFound event) {
      MagicLinkEmailView view = (MagicLinkEmailView)this.getView();
      if (view != null) {
         view.hideLoading();
      }

      view = (MagicLinkEmailView)this.getView();
      if (view != null) {
         view.showError(new Throwable());
      }

   }

   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public final void onEvent(MagicLinkContract.Failure event) {
      MagicLinkEmailView view = (MagicLinkEmailView)this.getView();
      if (view != null) {
         view.hideLoading();
      }

      view = (MagicLinkEmailView)this.getView();
      if (view != null) {
         view.showError(event.getError());
      }

   }

   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public final void onEvent(MagicLinkContract.Sent event) {
      MagicLinkEmailView view = (MagicLinkEmailView)this.getView();
      if (view != null) {
         view.hideLoading();
      }

      // The email stored is the one carried by the Sent event, not the argument given to sendLink.
      // A null email throws at requireNonNull, before storage is written or the page change is
      // posted.
      MagicLinkStorage storage = this.enqueuedMagicLinkStorage;
      String email = event.getEmail();
      Objects.requireNonNull(email);
      storage.setEnqueuedEmail(email);
      // The page change goes out on the same bus, and MagicLinkPagerPresenter's PageChangedEvent
      // handler turns it into a pager position.
      this.eventBus.post(new PageChangedEvent(MagicLinkPage.Third.INSTANCE));
   }

   public final void onPause() {
      this.eventBus.unregister(this);
   }
}
