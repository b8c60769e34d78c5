/*
 * Adds page-by-page loading to a RecyclerView: setupPaging binds a Paginate controller with a
 * progress footer, and Paginate then polls isLoading and hasLoadedAllItems and calls onLoadMore
 * near the list end. onLoadMore fetches the next page through GetStatusInteractor and passes it to
 * RewardsState.addTransactions. The adapter's tab listener and the page counters decide whether
 * loading is allowed.
 */
package no.dravanor.loyaltyapp.components.rewards.fragments

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import no.dravanor.loyaltyapp.components.rewards.DrawableIds
import no.dravanor.loyaltyapp.components.rewards.RewardColors
import no.dravanor.loyaltyapp.components.rewards.RewardsLayouts
import no.dravanor.loyaltyapp.components.rewards.activities.ActivitiesAdapter
import no.dravanor.loyaltyapp.components.rewards.api.interactors.GetStatusCallback
import no.dravanor.loyaltyapp.components.rewards.api.interactors.GetStatusInteractor
import no.dravanor.loyaltyapp.components.rewards.api.rro.StatusRRO

internal class RewardsPagingPresenter(
    private val statusInteractor: GetStatusInteractor,
    private val repository: RewardsState
) : com.paginate.Paginate.Callbacks {


    /**
     * Rebuilt by each setupPaging call; the previous controller is unbound first by cancelLoading.
     */
    private var pagingController: com.paginate.Paginate? = null

    private var loading = false
    private var pagingEnabled = true
    private var currentPage = 1
    private var totalPages = 1

    // Loads the next page of the status and hides the footer once the last page is reached.
    override fun onLoadMore() {
        loading = true
        // On failure or an expired token currentPage is not advanced, so the next trigger requests
        // the same page again.
        val nextPage = currentPage + 1
        statusInteractor.getStatus(nextPage, object : GetStatusCallback {
            override fun onSuccess(status: StatusRRO) {
                currentPage = nextPage
                // Uses the total from this response, not totalPages; e.g. with 3 total pages,
                // loading page 3 gives 3 <= 3 and turns off both the footer and further loads.
                if (status.pagination_info.total_pages <= currentPage) {
                    pagingEnabled = true
                    pagingController?.setHasMoreDataToLoad(false)
                }
                repository.addTransactions(status)
                loading = false
            }

            override fun onTokenExpired() {
                loading = false
            }

            override fun onFailure() {
                loading = false
            }
        })
    }

    // Whether a page request is in progress.
    override fun isLoading(): Boolean {
        return loading
    }

    // Whether no further pages should be requested.
    override fun hasLoadedAllItems(): Boolean {
        return pagingEnabled
    }

    fun setupPaging(recyclerView: RecyclerView, status: StatusRRO, adapter: ActivitiesAdapter):Unit {
        cancelLoading()
        // Tab 0 always disables loading; tab 1 enables it only while pages remain, e.g. totalPages
        // 3 and currentPage 1 gives pagingEnabled false and the footer shown.
        adapter.setOnTabChangedListener { tabIndex ->
            pagingEnabled = tabIndex == 0 || totalPages <= currentPage

            pagingController?.setHasMoreDataToLoad(tabIndex == 1 && totalPages > currentPage)
        }
        // Starts with page 1 loaded and loading disabled with no footer, so nothing is fetched
        // until the tab listener enables it for tab 1.
        currentPage = 1
        pagingEnabled = true
        totalPages = status.pagination_info.total_pages
        val builder = com.paginate.Paginate.with(recyclerView, this)
        builder.addLoadingListItem(true)
        builder.setLoadingListItemCreator(FooterAdapter())
        // Paginate calls onLoadMore once the last visible item is within 2 items of the list end.
        builder.setLoadingTriggerThreshold(2)
        pagingController = builder.build()
        pagingController?.setHasMoreDataToLoad(false)
    }

    private fun cancelLoading() {
        pagingController?.unbind()
        loading = false
    }


    // Creates and binds the loading row shown below the list.
    private inner class FooterAdapter : com.paginate.recycler.LoadingListItemCreator {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val v = LayoutInflater.from(parent.context).inflate(RewardsLayouts.loadingFooter, parent, false)
            return LoadingViewHolder(v)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as LoadingViewHolder).bindLoadingIndicator()
        }
    }

    class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindLoadingIndicator() {
            val progressBar = itemView.findViewById<ProgressBar>(DrawableIds.loadingProgressBar)
            // MULTIPLY tints the spinner with RewardColors.loadingIndicator.
            progressBar.indeterminateDrawable.setColorFilter(
                androidx.core.content.ContextCompat.getColor(itemView.context, RewardColors.loadingIndicator),
                PorterDuff.Mode.MULTIPLY
            )
        }
    }
}
