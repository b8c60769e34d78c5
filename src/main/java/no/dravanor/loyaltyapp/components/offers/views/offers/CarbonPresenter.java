/*
 * Keeps the loaded offer in a field that every action reads, and mirrors it into the offers
 * presenter that serves as its store. RxJava callbacks drive the attached details view. attachView
 * should come before loadOffer so that results reach a view. detachView disposes of all pending
 * subscriptions and drops the view, and each callback that touches the view checks it for null.
 * The three check-in entry points all go through checkIn, whose result replaces the offer's usage
 * and recomputes the progress state.
 */
package no.dravanor.loyaltyapp.components.offers.views.offers;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import app.common.api.ApiException;
import app.dialog.nfc.NfcCallbacks;
import offers.AppConfig;

import no.dravanor.loyaltyapp.components.identity.session.Task;
import no.dravanor.loyaltyapp.components.offers.api.interactors.GetOfferLinkInteractor;
import no.dravanor.loyaltyapp.components.offers.api.interactors.LikeOfferInteractor;
import no.dravanor.loyaltyapp.components.offers.api.interactors.UseOfferInteractor;
import no.dravanor.loyaltyapp.components.offers.api.rro.OfferActivationTextsRRO;
import no.dravanor.loyaltyapp.components.offers.api.rro.OfferRRO;
import no.dravanor.loyaltyapp.components.offers.api.rro.OfferUsageRRO;
import no.dravanor.loyaltyapp.components.offers.tools.ActivationMode;
import no.dravanor.loyaltyapp.components.offers.tools.OfferAnalyticsTracker;
import no.dravanor.loyaltyapp.components.offers.tools.customViews.OfferDetailsProgressView;
import no.dravanor.loyaltyapp.components.offers.tools.display.OfferCardFactory;
import no.dravanor.loyaltyapp.components.offers.views.offerDetails.OfferDetailsState;
import no.dravanor.loyaltyapp.components.offers.views.offerDetails.OfferDetailsView;

import retrofit2.HttpException;

/**
 * The carbon-offset screen: loads the club's carbon-offset offer (GET v1/members/me/carbon_offset),
 * checks the member in with it (POST v1/members/me/carbon_offset/checkin: at once, after a
 * confirmation, or with the code scanned from the shop), likes and shares it.
 */
public final class CarbonPresenter {

    /**
     * A 422 reply to a check-in is shown as an invalid-code error, while other HTTP codes get the
     * generic error.
     */
    private static final int INVALID = 422;

    private final LikeOfferInteractor likeOfferInteractor;
    private final UseOfferInteractor useOfferInteractor;
    private final GetOfferLinkInteractor getOfferLinkInteractor;
    private final Task postLogoutOperation;
    /**
     * Serves as the store of the carbon offer and of its activated seconds, not as a presenter of
     * this screen.
     */
    private final OffersPresenter offersRepository;
    private final OfferAnalyticsTracker analyticsManager;
    private final OfferCardFactory offerDisplayResolver;
    private final AppConfig config;
    /**
     * Holds every request so that detachView can dispose of them together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private OfferDetailsView view;
    /**
     * This stays null until the first load succeeds, and sharing, the use button and check-in do
     * nothing until then.
     */
    private OfferRRO offer;

    public CarbonPresenter(LikeOfferInteractor likeOfferInteractor, UseOfferInteractor useOfferInteractor,
                           GetOfferLinkInteractor getOfferLinkInteractor, Task postLogoutOperation,
                           OffersPresenter offersRepository, OfferAnalyticsTracker analyticsManager,
                           OfferCardFactory offerDisplayResolver, AppConfig config) {
        this.likeOfferInteractor = likeOfferInteractor;
        this.useOfferInteractor = useOfferInteractor;
        this.getOfferLinkInteractor = getOfferLinkInteractor;
        this.postLogoutOperation = postLogoutOperation;
        this.offersRepository = offersRepository;
        this.analyticsManager = analyticsManager;
        this.offerDisplayResolver = offerDisplayResolver;
        this.config = config;
    }

    public void attachView(OfferDetailsView view) {
        this.view = view;
    }

    public void detachView() {
        // Analytics are flushed first, and then the pending requests are disposed so that no
        // callback runs against a view that has gone.
        analyticsManager.flushEvents();
        disposables.clear();
        view = null;
    }

    public void loadOffer() {
        if (view != null) view.showState(OfferDetailsState.LOADING);
        disposables.add(offersRepository.getCarbonOffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loaded -> {
                    offer = loaded;
                    offersRepository.setCarbonOffer(loaded);
                    if (view != null) {
                        // The view gets the offer, its resolved display texts and the repository's
                        // activated seconds in one call.
                        view.bindOffer(loaded, offerDisplayResolver.resolve(loaded), offersRepository.getActivatedSeconds());
                        view.showState(OfferDetailsState.LOADED);
                    }
                    updateProgressState();
                }, error -> {
                    timber.log.Timber.e(error, "Failed to load the carbon offset offer");
                    // An expired session logs the member out and closes the screen instead of
                    // showing an error.
                    if (error instanceof ApiException.Unauthorized) {
                        postLogoutOperation.execute();
                        if (view != null) view.close();
                    } else if (view != null) {
                        view.showState(OfferDetailsState.ERROR);
                    }
                }));
    }

    /** Back on the screen: the activation may have run out meanwhile. */
    public void onResume2() {
        // Before the first load there is nothing to refresh, and this redraw passes false where a
        // fresh check-in passes true.
        if (offer != null) {
            updateProgressState();
            if (view != null) view.updateOffer(offer, false);
        }
    }

    public void toggleLike(int offerId, boolean liked) {
        // The like is optimistic: the button changes at once, and it is turned back with an error
        // if the request fails.
        if (view != null) view.setLiked(liked);
        disposables.add(likeOfferInteractor.toggleLikeState(offerId, liked).subscribe(() -> {
            if (liked) analyticsManager.trackOfferLike(offerId); else analyticsManager.trackOfferUnlike(offerId);
            // The cached offer follows only after the server confirms, so a failed toggle leaves
            // it as it was.
            if (offer != null) offer.setLiked(liked);
        }, error -> {
            if (view != null) {
                view.setLiked(!liked);
                view.showGenericError();
            }
        }));
    }

    /** Shares the offer's link. */
    public void fetchOfferLink() {
        if (offer == null) return;
        // The id is read before the request, so the tracked id stays that of this offer even if a
        // reload replaces the field.
        int offerId = offer.getId();
        disposables.add(getOfferLinkInteractor.getLink(offerId).subscribe(url -> {
            analyticsManager.trackOfferShare(offerId);
            if (view != null) view.shareUrl(url);
        }, error -> {
            timber.log.Timber.e(error, "Error while getting offer link");
            if (view != null) view.showGenericError();
        }));
    }

    /** The use button: check in at once (after a confirmation if the club wants one), or scan the shop's code. */
    public void onClose() {
        if (offer == null || view == null) return;
        // The press is tracked before branching, whichever path follows.
        analyticsManager.trackOfferListView(offer.getId());
        if (config.getActivationMode() == ActivationMode.IMMEDIATE) {
            if (config.isConfirmationRequired()) {
                // Activation texts may be absent, and then the dialog gets null for its modal
                // text.
                OfferActivationTextsRRO texts = offer.getDisplay().getActivationTexts();
                view.showDialogToActivate(offersRepository.getActivatedSeconds(), true, null,
                        texts == null ? null : texts.getModal(), null, offer.getUsage().getMax_uses());
            } else {
                // When no confirmation is wanted, the check-in runs straight away without a code.
                useOffer(null);
            }
        } else {
            // Any other activation mode needs a scanned code, so camera permission is asked first.
            view.requestCameraPermission();
        }
    }

    /** Checks in with the code (null when none is needed). */
    public void useOffer(String code) {
        checkIn(code, null);
    }

    /** Checks in with a code read from an NFC tag. */
    public void useOfferByCode(String code) {
        checkIn(code, null);
    }

    /** Checks in with a code from the scanning sheet, telling the sheet how it went. */
    public void redeemOffer(String code, NfcCallbacks listener) {
        checkIn(code, listener);
    }

    private void checkIn(String code, NfcCallbacks listener) {
        if (offer == null) return;
        // The offer is captured so that the callbacks update the offer this check-in was made for,
        // even if loadOffer swaps the field meanwhile.
        OfferRRO current = offer;
        analyticsManager.trackOfferClick(current.getId());
        if (view != null) view.setLoading(true);
        Single<OfferUsageRRO> request = useOfferInteractor.useCarbonOffer(code);
        disposables.add(request.subscribe(usage -> {
            analyticsManager.trackOfferImpression(current.getId());
            // The new usage gets its activation end from the repository's activated seconds before
            // it replaces the offer's usage.
            usage.updateActiveUntil(offersRepository.getActivatedSeconds());
            current.setUsage(usage);
            // The offer is saved back so that the repository holds the checked-in offer.
            offersRepository.setCarbonOffer(current);
            // The scanning sheet is told first, and then the view stops loading, closes the sheet
            // and redraws the offer.
            if (listener != null) listener.onTagRead();
            if (view != null) {
                view.setLoading(false);
                view.hideScanningSheet();
                view.updateOffer(current, true);
            }
            updateProgressState();
        }, error -> {
            // The sheet hears of every failure, whatever its cause, before the view is updated.
            if (listener != null) listener.onNfcError();
            if (view != null) view.setLoading(false);
            if (error instanceof ApiException.Unauthorized) {
                postLogoutOperation.execute();
                if (view != null) view.close();
            } else if (view != null) {
                // For example, a 422 reply shows the invalid-code error, a dropped connection
                // (IOException) shows the network error, and anything else shows the generic one.
                if (error instanceof HttpException && ((HttpException) error).code() == INVALID) {
                    view.showInvalidCodeError();
                } else if (error instanceof IOException) {
                    view.showNetworkError();
                } else {
                    view.showGenericError();
                }
            }
        }));
    }

    /**
     * Order matters here: a usable offer shows USABLE even if it also has an active_until, and
     * only an unusable one with active_until is IN_USE.
     */
    private void updateProgressState() {
        if (view == null || offer == null) return;
        if (offer.getUsage().getUsable()) {
            view.setProgressState(OfferDetailsProgressView.ViewState.USABLE);
        } else if (offer.getUsage().getActive_until() != null) {
            view.setProgressState(OfferDetailsProgressView.ViewState.IN_USE);
        } else {
            view.setProgressState(OfferDetailsProgressView.ViewState.NOT_USABLE);
        }
    }
}
