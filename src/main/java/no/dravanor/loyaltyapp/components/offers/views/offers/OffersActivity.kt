/*
 * Drives the offers screen, a staggered grid of offer cards with endless paging plus a horizontal
 * strip of collections, and forwards every user action to an injected OffersPresenter2. The
 * presenter calls back through the OffersView methods to replace or append offers, switch the
 * grid's column count, mark likes and collections, or show toasts and dialogs. onCreate must
 * inject dependencies first, then build the lists and listeners, then attach the view and hand any
 * deep link to the presenter. onResume asks the presenter to reload each time the screen is shown.
 */
package no.dravanor.loyaltyapp.components.offers.views.offers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import android.widget.ViewFlipper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.util.ToastUtils
import app.ui.util.navigation.NavigationDelegate
import javax.inject.Inject
import no.dravanor.loyaltyapp.components.identity.session.SessionController
import no.dravanor.loyaltyapp.components.offers.api.rro.OfferRRO
import no.dravanor.loyaltyapp.components.offers.api.rro.OffersCollectionRRO
import no.dravanor.loyaltyapp.components.offers.tools.FiltersDialogLauncher
import no.dravanor.loyaltyapp.components.offers.tools.GridSpacingDecoration
import no.dravanor.loyaltyapp.components.offers.tools.LoadMoreScrollListener
import no.dravanor.loyaltyapp.components.offers.tools.display.OfferCardFactory
import no.dravanor.loyaltyapp.components.offers.tools.customViews.FilterButton
import no.dravanor.loyaltyapp.components.offers.tools.deeplink.DeepLinkParser
import no.dravanor.loyaltyapp.components.offers.views.offerDetails.OfferDetailsActivity
import no.dravanor.loyaltyapp.components.offers.views.offers.collections.CollectionAdapter
import offers.AppConfig
import offers.OffersTheme
import com.zenronix.loyaltyapp.app.R
import offers.di.OffersInitializer
import offers.di.component.DaggerOffersScreenComponent
import offers.di.component.OffersScreenInjector
import app.di.factory.ActivityModule
import app.common.AppSettings

class OffersActivity : AppCompatActivity(), OffersView {

    @Inject
    lateinit var navigationDelegate: NavigationDelegate

    @Inject
    lateinit var presenter: OffersPresenter2

    @Inject
    lateinit var sessionProvider: SessionController

    @Inject
    lateinit var config: AppConfig

    @Inject
    lateinit var rightOptionsMenuHandler: AppSettings

    /**
     * Built once in initDependencies and kept so the same screen-level graph stays reachable after
     * injection.
     */
    lateinit var component: OffersScreenInjector

    lateinit var collectionsAdapter: CollectionAdapter

    lateinit var offersAdapter: OffersAdapter

    /**
     * Created during field initialisation, but its callback only reads offersAdapter and presenter
     * once a scroll happens, which is after onCreate has set them.
     */
    private val endlessScroll = LoadMoreScrollListener(this::onCouponsEndReached)

    /**
     * The card image from the most recent click. showOfferLikedState uses it as the shared element
     * for the transition.
     */
    private var transitionImage: ImageView? = null

    /**
     * Starts at two columns, matching the layout manager built in setupLists. Only
     * showActivatedSeconds changes it.
     */
    private var gridSize = GridSize.SIZE_2

    /**
     * Read and cleared by showOffers after a list arrives. A collection id takes precedence over
     * an offer id.
     */
    private var pendingOfferId: String? = null

    private var pendingCollectionId: String? = null

    /**
     * Tapping the size that is already active does nothing. Otherwise only the span count is
     * passed to the presenter, and the grid itself changes only when showActivatedSeconds is
     * called.
     */
    private fun applyGridSize(size: GridSize) {
        if (size == this.gridSize) {
            return
        }

        this.presenter.setSortOption(size.spanSize)
    }

    /**
     * Sends the inverse of the button's current selected state and leaves the button untouched.
     * For example, an unselected button requests favourites on.
     */
    private fun toggleFavoriteFilter(v: View) {
        val isSelected = !findViewById<ImageButton>(R.id.offers_favourites).isSelected
        presenter.setShowFavourites(isSelected)
    }

    /**
     * Must run before anything reads config, navigationDelegate, presenter or the session, because
     * reading these lateinit fields uninjected throws.
     */
    private fun initDependencies() {
        component = DaggerOffersScreenComponent.builder()
                .offersAppComponent(OffersInitializer.instance
                        .getOrCreateComponent(application))
                .activityModule(ActivityModule(this))
                .build()
        component.injectOffersActivity(this)
    }

    /**
     * Any non-null session counts as logged in.
     */
    private fun isLoggedIn(): Boolean {
        return sessionProvider.getSession() != null
    }

    /**
     * Marks the adapter as loading until showAppendedOffers clears the flag.
     */
    private fun onCouponsEndReached() {
        offersAdapter.isLoading = true
        presenter.loadNextPage()
    }

    private fun setupLists() {

        val factory = OfferCardFactory()

        // Login state is captured here only once. onResume refreshes the like button when the user
        // returns.
        offersAdapter = OffersAdapter(this, isLoggedIn(), config, factory,
                { offerId, imageView ->
                    this.transitionImage = imageView
                    // Passing true distinguishes a card tap from the deep-link path in showOffers,
                    // which passes false.
                    presenter.onOfferClicked(offerId, true)
                }, { offerId, isLiked -> presenter.toggleLike(offerId, isLiked) })
        offersAdapter.setHasStableIds(true)

        findViewById<RecyclerView>(R.id.offers_list)
                .apply {
                    // Uses gridSize's span count, which is two columns on first creation.
                    layoutManager = StaggeredGridLayoutManager(gridSize.spanSize, StaggeredGridLayoutManager.VERTICAL)
                    adapter = offersAdapter
                    addItemDecoration(GridSpacingDecoration(this@OffersActivity, R.dimen.spacing_card_short))
                    addOnScrollListener(endlessScroll)
                }

        // The callback passes the collection id to the presenter and scrolls the strip to the
        // tapped position.
        collectionsAdapter = CollectionAdapter(this, config.deselectable) { position, id ->
            presenter.selectCategory(id, true)
            findViewById<RecyclerView>(R.id.offers_collections).smoothScrollToPosition(position)
        }

        findViewById<RecyclerView>(R.id.offers_collections)
                .apply {
                    layoutManager = LinearLayoutManager(this@OffersActivity, RecyclerView.HORIZONTAL, false)
                    adapter = collectionsAdapter
                    // Snaps the horizontal strip so one collection settles aligned after a fling.
                    LinearSnapHelper().attachToRecyclerView(this)
                }

        findViewById<SwipeRefreshLayout>(R.id.offers_swipe_refresh)
                .setOnRefreshListener {
                    // The spinner is hidden at once, so no refresh indicator is shown while the
                    // presenter reloads.
                    findViewById<SwipeRefreshLayout>(R.id.offers_swipe_refresh).isRefreshing = false
                    presenter.onPullToRefresh()
                }
    }

    /**
     * The left button stands for one column and the right button for two. Exactly one of them is
     * selected.
     */
    private fun updateSizeButtons() {
        when (gridSize) {

            GridSize.SIZE_1 -> {
                findViewById<ImageButton>(R.id.offers_size_left).isSelected = true
                findViewById<ImageButton>(R.id.offers_size_right).isSelected = false
            }

            GridSize.SIZE_2 -> {
                findViewById<ImageButton>(R.id.offers_size_left).isSelected = false
                findViewById<ImageButton>(R.id.offers_size_right).isSelected = true
            }
        }
    }

    private fun setupListeners() {

        // Tapping the retry area repeats the same request that onResume makes.
        findViewById<FrameLayout>(R.id.offers_retry_layout).setOnClickListener { presenter.onViewShown() }

        findViewById<TextView>(R.id.offers_clear_his_filters).setOnClickListener { presenter.resetFavouritesAndReload(true) }

        findViewById<ImageButton>(R.id.offers_favourites).setOnClickListener { toggleFavoriteFilter(it) }

        findViewById<ImageButton>(R.id.offers_size_left).setOnClickListener { applyGridSize(GridSize.SIZE_1) }

        findViewById<ImageButton>(R.id.offers_size_right).setOnClickListener { applyGridSize(GridSize.SIZE_2) }

        // Syncs the buttons with the default gridSize before the presenter reports anything.
        updateSizeButtons()

        findViewById<FilterButton>(R.id.offers_filters_button)
                .setOnFilterClick { presenter.openFilterScreen() }

        findViewById<FilterButton>(R.id.offers_filters_button)
                .setOnRemoveFiltersClick { presenter.clearFilters(true) }
    }

    override fun setLoading(loading: Boolean) {
        findViewById<ImageButton>(R.id.offers_favourites).isSelected = loading
    }

    /**
     * The enum's ordinal picks the flipper child, so the order of OffersViewState constants must
     * match the order of the flipper's children.
     */
    override fun showError(view: OffersViewState) {
        findViewById<ViewFlipper>(R.id.offers_view_flipper).displayedChild = view.ordinal
    }

    override fun showActivatedSeconds(spanSize: Int) {
        // Accepts only 1 or 2. Any other value makes first throw NoSuchElementException.
        gridSize = GridSize.values().first { it.spanSize == spanSize }
        updateSizeButtons()
        val offersList = findViewById<RecyclerView>(R.id.offers_list)
        offersAdapter.setLayoutMode(gridSize.spanSize)
        // A fresh layout manager is needed because the span count is fixed when the manager is
        // constructed.
        offersList.layoutManager = StaggeredGridLayoutManager(gridSize.spanSize, StaggeredGridLayoutManager.VERTICAL)
    }

    override fun showOffers(offers: List<OfferRRO>, canLoadMore: Boolean) {
        // Replaces the whole list, while showAppendedOffers adds to the end.
        offersAdapter.clearItems()
        offersAdapter.setItems(offers)
        if (canLoadMore) {
            endlessScroll.expectLoadMore()
        }
        // Pending ids are parsed with toInt, which throws NumberFormatException on non-numeric
        // text. At most one pending action runs per call.
        if (pendingCollectionId != null) {
            presenter.selectCategory(pendingCollectionId!!.toInt(), true)
            pendingCollectionId = null
        } else if (pendingOfferId != null) {
            presenter.onOfferClicked(pendingOfferId!!.toInt(), false)
            pendingOfferId = null
        }
    }

    override fun showAppendedOffers(offers: List<OfferRRO>, canLoadMore: Boolean) {
        // Clears the flag set in onCouponsEndReached. Paging is re-armed only when canLoadMore is
        // true, so the last page stops further loads.
        offersAdapter.isLoading = false
        offersAdapter.appendItems(offers)
        if (canLoadMore) {
            endlessScroll.expectLoadMore()
        }
    }

    override fun showCollections(collections: List<OffersCollectionRRO>) {
        collectionsAdapter.setItems(collections)
    }

    override fun updateOfferLiked(offerId: Int, isLiked: Boolean) {
        offersAdapter.setLiked(offerId, isLiked)
    }

    override fun showOfferRemoved(offerId: Int) {
        collectionsAdapter.setPendingSelection(offerId)
    }

    override fun showOfferSelected(offerId: Int?) {
        collectionsAdapter.selectById(offerId)
    }

    override fun showEmpty() {
        ToastUtils.showToastRes(this, R.string.offers_empty, Toast.LENGTH_SHORT)
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(io.github.inflationx.viewpump.ViewPumpContextWrapper.Companion.wrap(newBase))
    }

    /**
     * Opens the details screen with the id in the "OFFER_ID" extra. When isFavourite is true, the
     * transition name is the id as text, for example 42 becomes "42".
     */
    override fun showOfferLikedState(offerId: Int, isFavourite: Boolean) {
        val intent = Intent(this, OfferDetailsActivity::class.java)
        intent.putExtra("OFFER_ID", offerId)

        if (isFavourite) {
            // transitionImage must have been set by a card click, or the non-null assertion
            // throws.
            val compat = ActivityOptionsCompat.makeSceneTransitionAnimation(this, transitionImage!!, offerId.toString())
            startActivity(intent, compat.toBundle())
        } else {
            startActivity(intent)
        }
    }


    override fun showProgress(show: Boolean) {
        findViewById<FilterButton>(R.id.offers_filters_button).isSelected = show
    }

    override fun showRetry() {
        FiltersDialogLauncher.INSTANCE.showFiltersDialog(this)
    }

    override fun hideAll() {
        ToastUtils.showToastRes(this, R.string.offers_error, Toast.LENGTH_LONG)
    }

    /**
     * Each constant carries its column count: SIZE_1 has 1 and SIZE_2 has 2.
     */
    private enum class GridSize {

        SIZE_1(1), SIZE_2(2);

        val spanSize: Int
            get

        constructor(spanSize: Int) {
            this.spanSize = spanSize
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that OffersTheme.apply and navigationDelegate
        // have their dependencies.
        initDependencies()
        super.onCreate(savedInstanceState)
        OffersTheme.apply(this, config)
        navigationDelegate.setContentLayout(R.layout.activity_offers_offers)
        navigationDelegate.setToolbarId(R.id.offers_toolbar)

        setupLists()
        setupListeners()

        // The view is attached before the deep link is handled, so the presenter can answer
        // straight away.
        presenter.attachView(this)
        val data = intent.data
        if (data != null) {
            // Passing false marks this as the launch intent, in contrast to onNewIntent.
            presenter.handleDeepLink(DeepLinkParser.parse(data), false)
        }

        val actionBar = supportActionBar
        actionBar?.setTitle(R.string.offers_offers)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Menu creation is handed to the injected AppSettings using the activity's inflater.
        return rightOptionsMenuHandler.createOptionsMenu(menu, super.getMenuInflater())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching after super.onDestroy stops the presenter from calling back into a finished
        // activity.
        presenter.detachView()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that later reads of intent return this one rather than the
        // launch intent.
        setIntent(intent)
        val data = intent.data
        if (data != null) {
            presenter.handleDeepLink(DeepLinkParser.parse(data), true)
        }
        val actionBar = supportActionBar
        actionBar?.setTitle(R.string.offers_offers)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Short-circuits in order: settings handler first, then navigation, then the framework,
        // and stops at the first one that handles the item.
        return rightOptionsMenuHandler.handleOptionsItem(item, this) || navigationDelegate.handleMenuItem(item) || super.onOptionsItemSelected(item)

    }

    override fun onResume() {
        super.onResume()
        navigationDelegate.onResume()
        // Runs on every resume, including the first one right after onCreate.
        presenter.onViewShown()
        offersAdapter.setShowLikeButton(isLoggedIn())
    }
}
