/*
 * Drives the offers screen. It reacts to user actions and lifecycle calls, loads collections and
 * numbered offer pages through offersRepository, and pushes the results to a view that may or may
 * not be attached. Every Rx subscription is added to one CompositeDisposable, and detachView
 * clears it, so detaching disposes all outstanding requests and the filter subscription that
 * attachView set up. A successful page load records its page number for loadNextPage and then
 * applies any deep link stored by handleDeepLink. Filter state lives in FiltersManager and display
 * preferences in OfferPreferences; actions that need a session call navigator.cancel instead when
 * there is none.
 */
package no.dravanor.loyaltyapp.components.offers.views.offers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.rxkotlin.SubscribersKt;

import kotlin.text.StringsKt;

import java.util.List;

import app.common.api.ApiException;

import no.dravanor.loyaltyapp.components.identity.session.IntentHandler;
import no.dravanor.loyaltyapp.components.identity.session.SessionController;
import no.dravanor.loyaltyapp.components.identity.session.Task;
import no.dravanor.loyaltyapp.components.offers.api.interactors.LikeOfferInteractor;
import no.dravanor.loyaltyapp.components.offers.api.interactors.SendOffersClickedInteractor;
import no.dravanor.loyaltyapp.components.offers.api.rro.OfferRRO;
import no.dravanor.loyaltyapp.components.offers.api.rro.OffersCollectionRRO;
import no.dravanor.loyaltyapp.components.offers.tools.OfferAnalyticsTracker;
import no.dravanor.loyaltyapp.components.offers.tools.OfferPreferences;
import no.dravanor.loyaltyapp.components.offers.tools.deeplink.DeepLinkData;
import no.dravanor.loyaltyapp.components.offers.tools.deeplink.DeepLinkKey;
import no.dravanor.loyaltyapp.components.offers.views.offers.filters.FilterType;
import no.dravanor.loyaltyapp.components.offers.views.offers.filters.FiltersManager;

public final class OffersPresenter2 {
    private final SendOffersClickedInteractor sendOffersClickedInteractor;
    private final OfferPreferences prefsRepository;
    private final Task postLogoutOperation;
    /**
     * Supplies collections, offer pages and single offers, and holds cached collections and liked
     * state; handleRequestError resets it after any non-Unauthorized failure.
     */
    private final OffersPresenter offersRepository;
    private final LikeOfferInteractor likeOfferInteractor;
    private final FiltersManager filtersManager;
    private final SessionController sessionProvider;
    private final IntentHandler navigator;
    private final OfferAnalyticsTracker analyticsManager;
    private final offers.AppConfig config;
    /**
     * Collects every subscription this presenter makes, so detachView can dispose them together.
     */
    private final CompositeDisposable disposables;
    /**
     * Null before attachView and after detachView; every use reads it into a local and null-checks
     * it.
     */
    private OffersView view;
    /**
     * Last page number that loaded successfully, starting at 0. It is set only in the success
     * callback, so a failed loadNextPage asks for the same page again next time.
     */
    private int page;
    /**
     * Deep link waiting to be applied after the next successful page load; handleLinkData clears
     * it.
     */
    private DeepLinkData pendingLinkData;

    public OffersPresenter2(SendOffersClickedInteractor sendOffersClickedInteractor, OfferPreferences prefsRepository, Task postLogoutOperation, OffersPresenter offersRepository, LikeOfferInteractor likeOfferInteractor, FiltersManager filtersManager, SessionController sessionProvider, IntentHandler navigator, OfferAnalyticsTracker analyticsManager, offers.AppConfig config) {
        this.sendOffersClickedInteractor = sendOffersClickedInteractor;
        this.prefsRepository = prefsRepository;
        this.postLogoutOperation = postLogoutOperation;
        this.offersRepository = offersRepository;
        this.likeOfferInteractor = likeOfferInteractor;
        this.filtersManager = filtersManager;
        this.sessionProvider = sessionProvider;
        this.navigator = navigator;
        this.analyticsManager = analyticsManager;
        this.config = config;
        this.disposables = new CompositeDisposable();
    }

    /**
     * Default-argument entry: bit 2 of mask marks reload as omitted, which makes it true. For
     * example, mask 2 with reload false still reloads.
     */
    public static void selectCategory$default(OffersPresenter2 offersPresenter, Integer categoryId, boolean reload, int mask, Object marker) {
        if ((mask & 2) != 0) {
            reload = true;
        }
        offersPresenter.selectCategory(categoryId, reload);
    }

    /**
     * Bit 1 of mask marks reload as omitted, which then defaults to true.
     */
    public static void clearFilters$default(OffersPresenter2 offersPresenter, boolean reload, int mask, Object marker) {
        if ((mask & 1) != 0) {
            reload = true;
        }
        offersPresenter.clearFilters(reload);
    }

    /**
     * Bit 2 of mask marks animate as omitted, which then defaults to true.
     */
    public static void onOfferClicked$default(OffersPresenter2 offersPresenter, int offerId, boolean animate, int mask, Object marker) {
        if ((mask & 2) != 0) {
            animate = true;
        }
        offersPresenter.onOfferClicked(offerId, animate);
    }

    /**
     * Bit 1 of mask marks reload as omitted, which then defaults to true.
     */
    public static void resetFavouritesAndReload$default(OffersPresenter2 offersPresenter, boolean reload, int mask, Object marker) {
        if ((mask & 1) != 0) {
            reload = true;
        }
        offersPresenter.resetFavouritesAndReload(reload);
    }

    // Lets the error callback classes reach the private handler
    public static final void access$handleRequestError(OffersPresenter2 offersPresenter, Throwable error) {
        offersPresenter.handleRequestError(error);
    }

    /**
     * Persists the value before updating the view, so a later attachView can replay it from
     * getGridSize.
     */
    public final void setSortOption(int gridSize) {
        this.prefsRepository.setGridSize(gridSize);
        OffersView offersView = this.view;
        if (offersView != null) {
            offersView.showActivatedSeconds(gridSize);
        }
    }

    /**
     * Selections are cleared before hasActiveFilters is read, so the view sees the cleared state.
     * Passing reload as false lets handleDeepLink add new selections before a single reload.
     */
    public final void clearFilters(boolean reload) {
        this.filtersManager.clearSelections();
        OffersView offersView = this.view;
        if (offersView != null) {
            offersView.showProgress(hasActiveFilters());
        }
        if (reload) {
            loadFirstPage(true);
        }
    }

    /**
     * A null id deselects the category without an analytics event. Reloading always starts again
     * at page 1 with the loading state.
     */
    public final void selectCategory(Integer categoryId, boolean reload) {
        if (categoryId != null) {
            this.analyticsManager.trackOfferView(categoryId.intValue());
        }
        this.filtersManager.setSelectedId(categoryId);
        if (reload) {
            loadFirstPage(true);
        }
    }

    /**
     * Without a session only navigator.cancel runs and the view is untouched; otherwise the view's
     * showRetry is called.
     */
    public final void openFilterScreen() {
        if (this.sessionProvider.getSession() == null) {
            this.navigator.cancel();
            return;
        }
        OffersView offersView = this.view;
        if (offersView != null) {
            offersView.showRetry();
        }
    }

    public final void onOfferClicked(int offerId, boolean animate) {
        // Tracked before the session check, so the event is recorded even when the user is sent to
        // navigator.cancel.
        this.analyticsManager.trackOfferDetailView(String.valueOf(offerId));
        if (this.sessionProvider.getSession() == null) {
            this.navigator.cancel();
            return;
        }
        // Sends the click together with the current category id, tag and shop selections and
        // search query. Failures are only logged and completion does nothing, so the view update
        // below runs at once and never waits for this request.
        io.reactivex.rxkotlin.DisposableKt.plusAssign(this.disposables, SubscribersKt.subscribeBy(this.sendOffersClickedInteractor.addClickedOfferAndSend(offerId, this.filtersManager.getSelectedId(), this.filtersManager.getSelectedValues(FilterType.TAGS), this.filtersManager.getSelectedValues(FilterType.SHOPS), this.filtersManager.getQuery()), OfferClickErrorLogger.INSTANCE, () -> kotlin.Unit.INSTANCE));
        OffersView offersView = this.view;
        if (offersView != null) {
            offersView.showOfferLikedState(offerId, animate);
        }
    }

    /**
     * If collections are cached, it shows them and reloads page 1 without the loading state.
     * Otherwise loadCollections fetches them and decides itself whether to load page 1.
     */
    public final void onViewShown() {
        this.analyticsManager.trackOffersScreenShown();
        if (this.offersRepository.hasCollections()) {
            OffersView offersView = this.view;
            if (offersView != null) {
                offersView.showCollections(this.offersRepository.getCollections());
            }
            loadFirstPage(false);
            return;
        }
        loadCollections();
    }

    public final void onPullToRefresh() {
        loadFirstPage(true);
    }

    /**
     * Optimistic update: the view flips first. On failure it flips back and calls hideAll. On
     * success the repository records the state and page 1 reloads with loading. For example,
     * liking offer 7 shows it liked at once, and shows it unliked again if the request fails.
     */
    public final void toggleLike(int offerId, boolean liked) {
        OffersView offersView = this.view;
        if (offersView != null) {
            offersView.updateOfferLiked(offerId, liked);
        }
        io.reactivex.rxkotlin.DisposableKt.plusAssign(this.disposables, SubscribersKt.subscribeBy(this.likeOfferInteractor.toggleLikeState(offerId, liked), error -> {
            // Roll the optimistic update back
            OffersView currentView = this.view;
            if (currentView != null) {
                currentView.updateOfferLiked(offerId, !liked);
            }
            OffersView errorView = this.view;
            if (errorView != null) {
                errorView.hideAll();
            }
            return kotlin.Unit.INSTANCE;
        }, () -> {
            this.offersRepository.setOfferLiked(offerId, liked);
            loadFirstPage(true);
            return kotlin.Unit.INSTANCE;
        }));
    }

    /**
     * Needs a session. Turning favourites on clears the category selection. Turning them off, with
     * selectFirstCollection on and no category chosen, calls the view's showOfferRemoved(0). Page
     * 1 then reloads either way, and the matching analytics event is tracked after the reload
     * starts.
     */
    public final void setShowFavourites(boolean showFavourites) {
        if (this.sessionProvider.getSession() == null) {
            this.navigator.cancel();
            return;
        }
        this.prefsRepository.setLikedFilter(showFavourites);
        OffersView offersView = this.view;
        if (offersView != null) {
            offersView.setLoading(showFavourites);
        }
        if (showFavourites) {
            this.filtersManager.setSelectedId((Integer) null);
        } else if (this.config.selectFirstCollection() && this.filtersManager.getSelectedId() == null) {
            OffersView offersView2 = this.view;
            if (offersView2 != null) {
                offersView2.showOfferRemoved(0);
            }
        }
        loadFirstPage(true);
        if (showFavourites) {
            this.analyticsManager.trackFavouritesShown();
        } else {
            this.analyticsManager.trackAllOffersShown();
        }
    }

    /**
     * The view is stored before subscribing so the filter callback can reach it. The grid size,
     * filter indicator and liked filter are then replayed from the stored state.
     */
    public final void attachView(OffersView offersView) {
        this.view = offersView;
        // Reload whenever the filter selection changes
        io.reactivex.disposables.Disposable subscription = this.filtersManager.getClearedSubject().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(filters -> {
            reloadFirstPage();
            OffersView currentView = this.view;
            if (currentView != null) {
                currentView.showProgress(hasActiveFilters());
            }
        });
        io.reactivex.rxkotlin.DisposableKt.plusAssign(this.disposables, subscription);
        offersView.showActivatedSeconds(this.prefsRepository.getGridSize());
        offersView.showProgress(hasActiveFilters());
        offersView.setLoading(this.prefsRepository.getLikedFilter());
    }

    /**
     * Turns the liked filter off in both preferences and the view before clearing filters; reload
     * is passed straight to clearFilters.
     */
    public final void resetFavouritesAndReload(boolean reload) {
        this.prefsRepository.setLikedFilter(false);
        OffersView offersView = this.view;
        if (offersView != null) {
            offersView.setLoading(false);
        }
        clearFilters(reload);
    }

    /**
     * clear disposes every pending subscription but leaves the container usable for the next
     * attachView.
     */
    public final void detachView() {
        this.analyticsManager.trackScreenClosed();
        this.disposables.clear();
        this.view = null;
    }

    /**
     * Stores the link first, so the next successful page load can apply its offer or collection
     * id. Favourites and filters are reset without a reload, then the link's shop and tag values
     * are selected. One reload, if requested, then covers the combined state.
     */
    public final void handleDeepLink(DeepLinkData deepLinkData, boolean reload) {
        timber.log.Timber.d("Got linkData: " + deepLinkData, new Object[0]);
        this.pendingLinkData = deepLinkData;
        resetFavouritesAndReload(false);
        String shop = deepLinkData.getValue(DeepLinkKey.Shop);
        if (shop != null) {
            this.filtersManager.selectOption(FilterType.SHOPS, shop);
        }
        String tag = deepLinkData.getValue(DeepLinkKey.Tag);
        if (tag != null) {
            this.filtersManager.selectOption(FilterType.TAGS, tag);
        }
        OffersView offersView = this.view;
        if (offersView != null) {
            offersView.showProgress(hasActiveFilters());
        }
        if (reload) {
            loadFirstPage(true);
        }
    }

    /**
     * Continues after the last successful page without the loading state. For example, after page
     * 3 it requests page 4; before any load, page is 0, so it requests page 1.
     */
    public final void loadNextPage() {
        loadOffersPage(this.page + 1, false);
    }

    private final void reloadFirstPage() {
        loadFirstPage(true);
    }

    /**
     * Signals loading through showError(LOADING) and routes any failure to handleRequestError
     * through LoadErrorRef.
     */
    private final void loadCollections() {
        OffersView offersView = this.view;
        if (offersView != null) {
            offersView.showError(OffersViewState.LOADING);
        }
        io.reactivex.rxkotlin.DisposableKt.plusAssign(this.disposables, SubscribersKt.subscribeBy(OffersPresenter.loadCollectionsDefault(this.offersRepository, false, 1, null), new LoadErrorRef(this), (List<OffersCollectionRRO> collections) -> {
            OffersView collectionsView = this.view;
            if (collectionsView != null) {
                collectionsView.showCollections(collections);
            }
            // With selectFirstCollection on and at least one collection, no page is loaded here;
            // the view gets showOfferRemoved(0) and the CONTENT state. With the option off or an
            // empty list, page 1 loads with loading shown.
            if (this.config.selectFirstCollection() && !collections.isEmpty()) {
                OffersView selectionView = this.view;
                if (selectionView != null) {
                    selectionView.showOfferRemoved(0);
                }
                OffersView contentView = this.view;
                if (contentView != null) {
                    contentView.showError(OffersViewState.CONTENT);
                }
            } else {
                loadFirstPage(true);
            }
            return kotlin.Unit.INSTANCE;
        }));
    }

    /**
     * Bit 1 of mask marks showLoading as omitted, which makes it true, unlike
     * loadOffersPage$default.
     */
    static void loadFirstPage$default(OffersPresenter2 offersPresenter, boolean showLoading, int mask, Object marker) {
        if ((mask & 1) != 0) {
            showLoading = true;
        }
        offersPresenter.loadFirstPage(showLoading);
    }

    private final void loadFirstPage(boolean showLoading) {
        loadOffersPage(1, showLoading);
    }

    /**
     * The loading state is shown only when asked. page changes only on success, then renderOffers
     * chooses between replacing and appending. A pending deep link is applied after any successful
     * page, appended pages included.
     */
    private final void loadOffersPage(int pageNumber, boolean showLoading) {
        if (showLoading) {
            OffersView offersView = this.view;
            if (offersView != null) {
                offersView.showError(OffersViewState.LOADING);
            }
        }
        io.reactivex.rxkotlin.DisposableKt.plusAssign(this.disposables, SubscribersKt.subscribeBy(this.offersRepository.loadOffers(pageNumber), new RequestErrorRef(this), (List<OfferRRO> offers) -> {
            this.page = pageNumber;
            renderOffers(pageNumber, offers);
            DeepLinkData linkData = this.pendingLinkData;
            if (linkData != null) {
                handleLinkData(linkData);
            }
            return kotlin.Unit.INSTANCE;
        }));
    }

    /**
     * Bit 2 of mask marks showLoading as omitted, which makes it false, the opposite of
     * loadFirstPage's default.
     */
    static void loadOffersPage$default(OffersPresenter2 offersPresenter, int pageNumber, boolean showLoading, int mask, Object marker) {
        if ((mask & 2) != 0) {
            showLoading = false;
        }
        offersPresenter.loadOffersPage(pageNumber, showLoading);
    }

    /**
     * Unauthorized shows the empty state and runs postLogoutOperation, keeping the repository. Any
     * other error resets offersRepository and shows ERROR.
     */
    private final void handleRequestError(Throwable error) {
        if (error instanceof ApiException.Unauthorized) {
            OffersView offersView = this.view;
            if (offersView != null) {
                offersView.showEmpty();
            }
            this.postLogoutOperation.execute();
            return;
        }
        this.offersRepository.reset();
        OffersView offersView2 = this.view;
        if (offersView2 != null) {
            offersView2.showError(OffersViewState.ERROR);
        }
    }

    private final boolean hasActiveFilters() {
        // True if any of the three sources is non-empty. For example, with no selections, an empty
        // summary and query "x", the result is true.
        return this.filtersManager.hasActiveFilters() || (this.filtersManager.getSummary().length() > 0) || (this.filtersManager.getQuery().length() > 0);
    }

    private final void renderOffers(int pageNumber, List<OfferRRO> offers) {
        boolean hasMore;
        // A full page means more offers may follow
        if (offers.size() == 32) {
            hasMore = true;
        } else {
            hasMore = false;
        }
        // For page 1 the state is chosen in order: any offers give CONTENT; none with filters give
        // NO_FILTER_RESULTS; none without filters give EMPTY when the liked filter is off and
        // NO_FILTER_RESULTS when it is on.
        if (pageNumber == 1) {
            OffersView offersView = this.view;
            OffersViewState offersViewState = null;
            if (!offers.isEmpty()) {
                if (offersView != null) {
                    Integer selectedId = this.filtersManager.getSelectedId();
                    // Passes -1 when no category is selected.
                    offersView.showOfferSelected(selectedId != null ? selectedId.intValue() : -1);
                }
                OffersView offersView2 = this.view;
                if (offersView2 != null) {
                    offersView2.showOffers(offers, hasMore);
                }
                if (offersView != null) {
                    offersViewState = OffersViewState.CONTENT;
                }
            } else if (hasActiveFilters()) {
                if (offersView != null) {
                    offersViewState = OffersViewState.NO_FILTER_RESULTS;
                }
            } else if (!this.prefsRepository.getLikedFilter()) {
                if (offersView != null) {
                    offersViewState = OffersViewState.EMPTY;
                }
            } else if (offersView != null) {
                offersViewState = OffersViewState.NO_FILTER_RESULTS;
            }
            // The state is applied only if a view was attached when rendering began.
            if (offersView != null) {
                offersView.showError(offersViewState);
                return;
            }
            return;
        }
        // Later pages are appended rather than replacing the list.
        OffersView offersView3 = this.view;
        if (offersView3 != null) {
            offersView3.showAppendedOffers(offers, hasMore);
        }
    }

    private final void handleLinkData(DeepLinkData deepLinkData) {
        Integer offerId;
        // OfferId takes precedence over CollectionId. A value that is not a number parses to null;
        // for example "12a" falls through to the collection branch.
        String offerIdValue = deepLinkData.getValue(DeepLinkKey.OfferId);
        if (offerIdValue == null) {
            offerId = null;
        } else {
            offerId = StringsKt.toIntOrNull(offerIdValue);
        }
        if (offerId != null) {
            // Returns before the final clear, so the link stays pending for the next page load.
            if (this.sessionProvider.getSession() == null) {
                this.navigator.cancel();
                return;
            }
            // On failure it logs and drops the pending link; on success it calls the view's
            // showOfferLikedState with the loaded offer's id and false.
            io.reactivex.rxkotlin.DisposableKt.plusAssign(this.disposables, SubscribersKt.subscribeBy(this.offersRepository.loadOffer(offerId), error -> {
                timber.log.Timber.e(error, "Failed to load offer", new Object[0]);
                this.pendingLinkData = null;
                return kotlin.Unit.INSTANCE;
            }, (OfferRRO offer) -> {
                OffersView offersView = this.view;
                if (offersView != null) {
                    offersView.showOfferLikedState(offer.getId(), false);
                }
                return kotlin.Unit.INSTANCE;
            }));
        } else {
            // A collection id that is missing or not a number is ignored without any view call.
            String collectionIdValue = deepLinkData.getValue(DeepLinkKey.CollectionId);
            if (collectionIdValue != null) {
                Number parsedId = StringsKt.toIntOrNull(collectionIdValue);
                Integer collectionId = parsedId == null ? null : Integer.valueOf(parsedId.intValue());
                if (collectionId != null) {
                    int intValue = collectionId.intValue();
                    OffersView offersView = this.view;
                    if (offersView != null) {
                        offersView.showOfferSelected(intValue);
                    }
                }
            }
        }
        // Cleared once handled, so later page loads do not apply the same link again.
        this.pendingLinkData = null;
    }
}
