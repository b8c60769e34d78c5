/*
 * Drives the offer details screen: it holds the current offer, reacts to use, like, redeem and
 * share actions, and pushes results to an attached view. Requests go through the like, use and
 * link interactors as Rx streams. Their success and error callbacks update the shared offer, the
 * offers presenter's stored copy and the view. Every view access is null-checked, so results that
 * arrive after detachView change state but show nothing. Call attachView before showOffer so the
 * binding reaches the screen. An unauthorized response closes the screen and runs the post-logout
 * task.
 */
package no.dravanor.loyaltyapp.components.offers.views.offerDetails;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.rxkotlin.SubscribersKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import java.io.IOException;
import retrofit2.HttpException;

import app.common.api.ApiException;
import offers.AppConfig;
import app.dialog.nfc.NfcCallbacks;

import no.dravanor.loyaltyapp.components.identity.session.Task;
import no.dravanor.loyaltyapp.components.offers.api.interactors.GetOfferLinkInteractor;
import no.dravanor.loyaltyapp.components.offers.api.interactors.LikeOfferInteractor;
import no.dravanor.loyaltyapp.components.offers.api.interactors.UseOfferInteractor;
import no.dravanor.loyaltyapp.components.offers.api.rro.OfferRRO;
import no.dravanor.loyaltyapp.components.offers.api.rro.OfferUsageRRO;
import no.dravanor.loyaltyapp.components.offers.tools.ActivationMode;
import no.dravanor.loyaltyapp.components.offers.tools.OfferAnalyticsTracker;
import no.dravanor.loyaltyapp.components.offers.tools.customViews.OfferDetailsProgressView;
import no.dravanor.loyaltyapp.components.offers.tools.display.OfferCardFactory;
import no.dravanor.loyaltyapp.components.offers.tools.usage.OfferUsageChecker;
import no.dravanor.loyaltyapp.components.offers.views.offers.OffersPresenter;

public final class OfferDetailsPresenter {

  private final LikeOfferInteractor likeOfferInteractor;

  private final UseOfferInteractor useOfferInteractor;

  private final GetOfferLinkInteractor getOfferLinkInteractor;

  private final Task postLogoutOperation;

  private final OffersPresenter offersRepository;

  private final OfferAnalyticsTracker analyticsManager;

  private final OfferCardFactory offerDisplayResolver;

  private final AppConfig config;

  /**
   * Null whenever no screen is attached; each method copies it into a local and checks it before
   * use.
   */
  private OfferDetailsView view;
  /**
   * Collects the subscriptions from the use, like and fetch calls so that detachView can cancel
   * them together; clear leaves the container usable for a later attach.
   */
  private final CompositeDisposable disposables;
  /**
   * The offer on screen, set by showOffer or by a successful fetch. It is null until then, which
   * turns the use, redeem and link actions into no-ops.
   */
  private OfferRRO offer;

  public OfferDetailsPresenter(LikeOfferInteractor likeOfferInteractor,
      UseOfferInteractor useOfferInteractor,
      GetOfferLinkInteractor getOffersLinkInteractor,
      Task postLogoutOperation,
      OffersPresenter offersRepository,
      OfferAnalyticsTracker analyticsManager,
      OfferCardFactory offerDisplayResolver,
      AppConfig config) {
    this.likeOfferInteractor = likeOfferInteractor;
    this.useOfferInteractor = useOfferInteractor;
    this.getOfferLinkInteractor = getOffersLinkInteractor;
    this.postLogoutOperation = postLogoutOperation;
    this.offersRepository = offersRepository;
    this.analyticsManager = analyticsManager;
    this.offerDisplayResolver = offerDisplayResolver;
    this.config = config;
    disposables = new CompositeDisposable();
  }

  /**
   * Does not rebind the current offer; call showOffer after attaching to populate the view.
   */
  public final void attachView(OfferDetailsView view) {
    this.view = view;
  }

  /**
   * Flushes pending analytics before dropping the view, then disposes in-flight use, like and
   * fetch results.
   */
  public final void detachView() {
    analyticsManager.flushEvents();
    view = null;
    disposables.clear();
  }

  /**
   * Chooses how to start using the offer. An offer that needs an authorization token opens the
   * scanner, and so does any offer when the activation mode is not IMMEDIATE. Otherwise a
   * confirmation dialog opens: the in-app one when the offer has no external URL, the web-view one
   * when it has one. For example, IMMEDIATE mode with externalUrl "" goes to the in-app dialog,
   * because an empty URL counts as none.
   */
  public final void onUseClicked() {
    if(offer != null) {
      analyticsManager.trackOfferListView(offer.getId());
    }
    if (offer != null && offer.getUsageAuthorizationTokenRequired()) {
      OfferDetailsView view = this.view;
      if (view != null) {
        view.setScanningActive(true);
      }
    } else {
      if(config.getActivationMode() == ActivationMode.IMMEDIATE) {
        // A null offer also lands here, so the dialog title, button text and max uses below fall
        // back to null.
        if(offer == null || offer.getExternalUrl() == null || offer.getExternalUrl().length() == 0) {
          OfferDetailsView view = this.view;
          if (view != null) {
            int activatedSeconds = offersRepository.getActivatedSeconds();
            boolean confirm = config.isConfirmationRequired();
            // Title and button come from the offer's activation texts and stay null if the offer,
            // its display or its texts are missing.
            String title = offer != null && offer.getDisplay() != null &&
                offer.getDisplay().getActivationTexts() != null ?
                offer.getDisplay().getActivationTexts().getModal() : null;
            String confirmButton = offer != null && offer.getDisplay() != null &&
                offer.getDisplay().getActivationTexts() != null ?
                offer.getDisplay().getActivationTexts().getButton() : null;
            Integer maxUses =
                offer != null && offer.getUsage() != null ? offer.getUsage().getMax_uses() : null;
            // mask 4: the code argument takes its default value
            OfferDetailsView.OfferDetailsViewDefaults.showDialogToActivateDefaults(view,
                activatedSeconds, confirm, null, title, confirmButton, maxUses, 4, null);
          }
        } else {
          OfferDetailsView view = this.view;
          if(view != null) {
            boolean confirm = config.isConfirmationRequired();
            String title = offer != null && offer.getDisplay() != null &&
                offer.getDisplay().getActivationTexts() != null ?
                offer.getDisplay().getActivationTexts().getModal() : null;
            String confirmButton = offer != null && offer.getDisplay() != null &&
                offer.getDisplay().getActivationTexts() != null ?
                offer.getDisplay().getActivationTexts().getButton() : null;
            Integer maxUses =
                offer != null && offer.getUsage() != null ? offer.getUsage().getMax_uses() : null;
            // mask 2: the code argument takes its default value
            OfferDetailsView.OfferDetailsViewDefaults.showDialogToActivateInWebViewDefaults(view,
                confirm, null, title, confirmButton, maxUses, 2, null);
          }
        }

      } else {
        OfferDetailsView view = this.view;
        if (view != null) {
          view.setScanningActive(true);
        }
      }
    }
  }

  /**
   * Sends the code to the use interactor for the current offer and shows loading meanwhile. On
   * success, the returned usage gets its active-until from the activated seconds and replaces the
   * offer's usage. It is then written back to the offers presenter before the view refreshes, and
   * finally either the timer starts or the external URL opens. Errors go to handleRequestError.
   */
  public final void useOfferWithCode(final String code) {
    // Captured in a local, so the callback below updates the offer the request was made for even
    // if this.offer changes meanwhile.
    OfferRRO offer = this.offer;
    if(offer != null) {
      analyticsManager.trackOfferClick(offer.getId());
    }
    if (offer != null) {
      OfferDetailsView view = this.view;
      if(view != null) {
        view.setLoading(true);
      }
      io.reactivex.rxkotlin.DisposableKt.plusAssign(disposables, SubscribersKt.subscribeBy(useOfferInteractor.useOffer(offer.getId(), code), errors -> {
        handleRequestError(errors);
        return Unit.INSTANCE;
      }, it -> {
        analyticsManager.trackOfferImpression(offer.getId());
        it.updateActiveUntil(offersRepository.getActivatedSeconds());
        offer.setUsage(it);
        // Must follow setUsage, so that the stored copy carries the new usage.
        offersRepository.updateOffer(offer);
        OfferDetailsView view1 = this.view;
        if (view1 != null) {
          view1.updateOffer(offer, false);
        }
        // An empty URL is treated the same as null.
        boolean showCode = offer.getExternalUrl() == null || offer.getExternalUrl().length() == 0;
        if (showCode) {
          OfferDetailsView view2 = this.view;
          if (view2 != null) {
            view2.startOfferTimer(offer);
          }
        } else {
          OfferDetailsView view2 = this.view;
          if (view2 != null) {
            view2.openExternalUrl(offer.getExternalUrl());
          }
        }
        OfferDetailsView view3 = this.view;
        if(view3 != null) {
          view3.setLoading(false);
        }
        return Unit.INSTANCE;
      }));
    }
  }

  // Uses null as the code when bit 0 of mask is set.
  public static void showUsageDialogDefaults(OfferDetailsPresenter presenter, String code, int mask,
      Object marker) {
    // For example, mask 1 or 3 drops the given code, while mask 0 or 2 passes it through; marker
    // is ignored.
    presenter.showUsageDialog((mask & 1) != 0 ? null : code);
  }

  /**
   * Makes the same dialog choice as the IMMEDIATE branch of onUseClicked, but passes the given
   * code through. Afterwards it disables the use button, whichever dialog was chosen.
   */
  public final void showUsageDialog(String code) {
    if(offer == null || offer.getExternalUrl() == null || offer.getExternalUrl().length() == 0) {
      OfferDetailsView view = this.view;
      if (view != null) {
        int activatedSeconds = offersRepository.getActivatedSeconds();
        boolean confirm = config.isConfirmationRequired();
        String title = offer != null && offer.getDisplay() != null &&
            offer.getDisplay().getActivationTexts() != null ?
            offer.getDisplay().getActivationTexts().getModal() : null;
        String confirmButton = offer != null && offer.getDisplay() != null &&
            offer.getDisplay().getActivationTexts() != null ?
            offer.getDisplay().getActivationTexts().getButton() : null;
        Integer maxUses =
            offer != null && offer.getUsage() != null ? offer.getUsage().getMax_uses() : null;
        view.showDialogToActivate(activatedSeconds, confirm, code, title, confirmButton,
            maxUses);
      }
    } else {
      OfferDetailsView view = this.view;
      if(view != null) {
        boolean confirm = config.isConfirmationRequired();
        String title = offer != null && offer.getDisplay() != null &&
            offer.getDisplay().getActivationTexts() != null ?
            offer.getDisplay().getActivationTexts().getModal() : null;
        String confirmButton = offer != null && offer.getDisplay() != null &&
            offer.getDisplay().getActivationTexts() != null ?
            offer.getDisplay().getActivationTexts().getButton() : null;
        Integer maxUses =
            offer != null && offer.getUsage() != null ? offer.getUsage().getMax_uses() : null;
        view.showDialogToActivateInWebView(confirm, code, title, confirmButton,
            maxUses);
      }
    }
    OfferDetailsView view = this.view;
    if(view != null) {
      view.setUseButtonEnabled(false);
    }
  }

  /**
   * Optimistic update: the view shows the new like state at once. On error it is reverted to
   * !liked and a generic error shows. Only on completion does LikeToggleAction record analytics
   * and store the liked flag in the offers presenter.
   */
  public final void toggleLike(final int offerId, final boolean liked) {
    OfferDetailsView view = this.view;
    if (view != null) {
      view.setLiked(liked);
    }
    io.reactivex.rxkotlin.DisposableKt.plusAssign(disposables, SubscribersKt.subscribeBy(likeOfferInteractor.toggleLikeState(offerId,
        liked), it -> {
      OfferDetailsView view1 = this.view;
      if (view1 != null) {
        view1.setLiked(!liked);
      }
      OfferDetailsView view2 = this.view;
      if (view2 != null) {
        view2.showGenericError();
      }
      return Unit.INSTANCE;
    }, new LikeToggleAction(liked, this, offerId)));
  }

  /**
   * NFC path: sends the same use request as useOfferWithCode, but also reports the tag read or the
   * error to the listener. Does nothing without a current offer.
   */
  public final void redeemOffer(String code, NfcCallbacks listener) {
    if (offer != null) {
      analyticsManager.trackOfferClick(offer.getId());
      io.reactivex.rxkotlin.DisposableKt.plusAssign(disposables, SubscribersKt.subscribeBy(useOfferInteractor.useOffer(offer.getId(), code), new UseCodeErrorHandler(listener, this), new UseCodeSuccessHandler(listener, this, offer)));
    }
  }


  /**
   * Fetches a share link for the current offer. Success hands it to the view's share action and
   * logs a detail-view event; failure logs and shows a generic error.
   */
  public final void loadOfferLink() {
    OfferRRO offer = this.offer;
    if(offer != null) {
      SubscribersKt.subscribeBy(getOfferLinkInteractor.getLink(offer.getId()), new OfferLinkErrorHandler(),
          new OfferLinkSuccessHandler(offer));
    }
  }

  /**
   * Shared error path for useOfferWithCode and redeemOffer. Unauthorized errors close the screen
   * first and then run the post-logout task, leaving the loading state as it was. Every other
   * error turns loading off before the message is chosen.
   */
  private void handleRequestError(Throwable error) {
    if (error instanceof ApiException.Unauthorized) {
      OfferDetailsView view = this.view;
      if (view != null) {
        view.close();
      }
      postLogoutOperation.execute();
    } else {
      OfferDetailsView view = this.view;
      if (view != null) {
        view.setLoading(false);
      }

      OfferDetailsView view1 = this.view;
      if(view1 != null) {
        // a refused code (422), no connection, anything else: as CarbonPresenter maps the same use call
        if (error instanceof HttpException && ((HttpException) error).code() == 422) {
          view1.showInvalidCodeError();
        } else if (error instanceof IOException) {
          view1.showNetworkError();
        } else {
          view1.showGenericError();
        }
      }
    }
  }

  /**
   * Loads the offer container on the io scheduler and delivers it on the main thread, because both
   * callbacks touch the view. Failure logs, shows a generic error and closes the screen, since no
   * offer exists to show.
   */
  private void fetchOffer(final int offerId) {
    io.reactivex.rxkotlin.DisposableKt.plusAssign(disposables, SubscribersKt.subscribeBy(offersRepository.getOfferContainer(offerId)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()), it -> {
      timber.log.Timber.d(it.getMessage());
      OfferDetailsView view = this.view;
      if (view != null) {
        view.showGenericError();
      }
      OfferDetailsView view1 = this.view;
      if(view1 != null) {
        view1.close();
      }
      return Unit.INSTANCE;
    }, it -> {
      timber.log.Timber.d("Offer SUCCESS");
      // Stored before binding, so that use, like and share act on this offer as soon as the view
      // shows it.
      offer = it.getOffer();
      OfferDetailsView view = this.view;
      if (view != null) {
        view.bindOffer(it.getOffer(), offerDisplayResolver.resolve(it.getOffer()), offersRepository.getActivatedSeconds());
      }
      updateProgressState(it.getOffer());
      return Unit.INSTANCE;
    }));
  }

  /**
   * Picks the progress view state. An offer that needs no activation and has no external URL goes
   * straight to the timer. Otherwise, zero uses left or a false usable flag gives NOT_USABLE, and
   * anything else gives USABLE. For example, uses_left 0 with usable true is still NOT_USABLE,
   * because the count is checked first; a null uses_left falls through to the usable flag.
   */
  private void updateProgressState(OfferRRO offerRRO) {
    if(!OfferUsageChecker.requiresActivation(offerRRO)
        && (offerRRO.getExternalUrl() == null || offerRRO.getExternalUrl().length() == 0)) {
      OfferDetailsView view = this.view;
      if (view != null) {
        view.startOfferTimer(offerRRO);
      }
      return;
    }
    // The offer and its usage must be non-null from here on, since both are dereferenced without a
    // check.
    Integer usesLeft = offerRRO.getUsage().getUses_left();
    if (usesLeft != null && usesLeft.intValue() == 0) {
      OfferDetailsView view = this.view;
      if (view != null) {
        view.setProgressState(OfferDetailsProgressView.ViewState.NOT_USABLE);
      }
      return;
    }
    boolean canUse = offerRRO.getUsage().getUsable();
    if (!canUse) {
      OfferDetailsView view = this.view;
      if (view != null) {
        view.setProgressState(OfferDetailsProgressView.ViewState.NOT_USABLE);
      }
    } else {
      OfferDetailsView view = this.view;
      if (view != null) {
        view.setProgressState(OfferDetailsProgressView.ViewState.USABLE);
      }
    }
  }


  /**
   * Completion callback for toggleLike. It holds the liked value and the offer id from the call,
   * records a like or an unlike event for that state, then stores the state in the offers
   * presenter.
   */
  private class LikeToggleAction extends Lambda implements kotlin.jvm.functions.Function0 {

    final boolean liked;
    final OfferDetailsPresenter presenter;
    final int offerId;

    LikeToggleAction(boolean $liked, OfferDetailsPresenter $receiver, int $offerId) {
      super(0);
      liked = $liked;
      presenter = $receiver;
      offerId = $offerId;
    }

    public final void applyLikeToggle() {
        if(!liked) {
          presenter.analyticsManager.trackOfferUnlike(offerId);
        } else {
          presenter.analyticsManager.trackOfferLike(offerId);
        }
        presenter.offersRepository.setOfferLiked(offerId, liked);
    }

    /**
     * The entry point subscribeBy calls; it returns Unit as a Kotlin function type requires.
     */
    @Override
    public Object invoke() {
      applyLikeToggle();
      return Unit.INSTANCE;
    }
  }

  /**
   * Error callback for redeemOffer: it notifies the NFC listener first, then applies the shared
   * error handling.
   */
  private class UseCodeErrorHandler extends Lambda implements Function1 {

    final NfcCallbacks listener;
    final OfferDetailsPresenter presenter;

    UseCodeErrorHandler(NfcCallbacks $listener, OfferDetailsPresenter $receiver) {
      super(1);
      listener = $listener;
      presenter = $receiver;
    }

    /**
     * Generic entry point; subscribeBy only passes Throwables here, so the cast holds.
     */
    @Override
    public Object invoke(Object o) {
      invoke((Throwable) o);
      return Unit.INSTANCE;
    }

    public final void invoke(Throwable it) {
      listener.onNfcError();
      presenter.handleRequestError(it);
    }
  }

  /**
   * Success callback for redeemOffer, holding the offer captured when the request started.
   */
  private class UseCodeSuccessHandler extends Lambda implements Function1 {

    final NfcCallbacks listener;
    final OfferDetailsPresenter presenter;
    final OfferRRO offer;

    UseCodeSuccessHandler(NfcCallbacks $listener, OfferDetailsPresenter $receiver, OfferRRO $offer) {
      super(1);
      listener = $listener;
      presenter = $receiver;
      offer = $offer;
    }

    @Override
    public Object invoke(Object o) {
      onUseSuccess((OfferUsageRRO) o);
      return Unit.INSTANCE;
    }

    /**
     * Follows the same update order as the success branch of useOfferWithCode: set active-until,
     * attach the usage, write it back, refresh the view. It also reports the tag read first and
     * hides the scanning sheet before the timer starts or the URL opens. It does not change the
     * loading state.
     */
    public final void onUseSuccess(OfferUsageRRO usage) {
      listener.onTagRead();
      presenter.analyticsManager.trackOfferImpression(offer.getId());
      usage.updateActiveUntil(presenter.offersRepository.getActivatedSeconds());
      offer.setUsage(usage);
      presenter.offersRepository.updateOffer(offer);
      OfferDetailsView view = presenter.view;
      if (view != null) {
        view.updateOffer(offer, false);
      }
      OfferDetailsView view1 = presenter.view;
      if (view1 != null) {
        view1.hideScanningSheet();
        if (offer.getExternalUrl() == null || offer.getExternalUrl().length() == 0) {
          view1.startOfferTimer(offer);
        } else {
          view1.openExternalUrl(offer.getExternalUrl());
        }
      }


    }
  }

  /**
   * Failure callback for loadOfferLink. It reads the enclosing presenter's view at call time, so
   * nothing shows once that view is detached.
   */
  private class OfferLinkErrorHandler extends Lambda implements Function1 {

    OfferLinkErrorHandler() {
      super(1);
    }

    @Override
    public Object invoke(Object o) {
      invoke((Throwable) o);
      return Unit.INSTANCE;
    }

    public final void invoke(Throwable it) {
      timber.log.Timber.e(it, "Error while getting offer link");
      OfferDetailsView view = OfferDetailsPresenter.this.view;
      if (view != null) {
        view.showGenericError();
      }
    }
  }

  /**
   * Success callback for loadOfferLink. It keeps the offer the link was requested for, so the
   * analytics event names that offer.
   */
  private class OfferLinkSuccessHandler extends Lambda implements Function1 {

    private final OfferRRO offer;

    OfferLinkSuccessHandler(OfferRRO offer) {
      super(1);
      this.offer = offer;
    }

    @Override
    public Object invoke(Object o) {
      onLinkLoaded((String) o);
      return Unit.INSTANCE;
    }

    public final void onLinkLoaded(String it) {
      OfferDetailsView view = OfferDetailsPresenter.this.view;
      if (view != null) {
        view.shareUrl(it);
      }
      // The id is sent as a string, and the event is logged even when no view is attached.
      analyticsManager.trackOfferDetailView(String.valueOf(offer.getId()));
    }
  }

  /**
   * Recomputes the progress state and redraws the view from the current offer. showOffer or a
   * fetch must have set the offer first, because updateProgressState dereferences it.
   */
  public final void refreshOffer() {
    updateProgressState(offer);
    OfferDetailsView view = this.view;
    if(view != null) {
      // mask 2: the boolean argument takes its default value
      OfferDetailsView.OfferDetailsViewDefaults.updateOfferDefaults(view, offer, false, 2, null);
    }
  }

  /**
   * Uses the offers presenter's stored copy when one exists and binds it at once. Otherwise
   * fetchOffer loads it asynchronously, and this.offer stays unchanged until that succeeds.
   */
  public final void showOffer(int offerId) {
    OfferRRO offer = offersRepository.findOffer(offerId);
    if (offer != null) {
      this.offer = offer;
      OfferDetailsView view = this.view;
      if (view != null) {
        view.bindOffer(offer, offerDisplayResolver.resolve(offer), offersRepository.getActivatedSeconds());
      }
      updateProgressState(offer);
    } else {
      fetchOffer(offerId);
    }
  }

}
