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


    private var pagingController: com.paginate.Paginate? = null

    private var loading = false
    private var pagingEnabled = true
    private var currentPage = 1
    private var totalPages = 1

    // Loads the next page of the status and hides the footer once the last page is reached.
    override fun a() {
        loading = true
        currentPage++
        statusInteractor.getStatus(currentPage, object : GetStatusCallback {
            override fun onSuccess(status: StatusRRO) {
                if (status.pagination_info.total_pages <= currentPage) {
                    pagingEnabled = true
                    pagingController?.a(false)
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
    override fun b(): Boolean {
        return loading
    }

    // Whether no further pages should be requested.
    override fun c(): Boolean {
        return pagingEnabled
    }

    fun setupPaging(recyclerView: RecyclerView, status: StatusRRO, adapter: ActivitiesAdapter):Unit {
        cancelLoading()
        adapter.setOnTabChangedListener { tabIndex ->
            pagingEnabled = tabIndex == 0 || totalPages <= currentPage

            pagingController?.a(tabIndex == 1 && totalPages > currentPage)
        }
        currentPage = 1
        pagingEnabled = true
        totalPages = status.pagination_info.total_pages
        val builder = com.paginate.Paginate.c(recyclerView, this)
        builder.a(true)
        builder.c(FooterAdapter())
        builder.d(2)
        pagingController = builder.b()
        pagingController?.a(false)
    }

    private fun cancelLoading() {
        pagingController?.b()
        loading = false
    }


    // Creates and binds the loading row shown below the list.
    private inner class FooterAdapter : com.paginate.recycler.LoadingListItemCreator {
        override fun a(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val v = LayoutInflater.from(parent.context).inflate(RewardsLayouts.loadingFooter, parent, false)
            return LoadingViewHolder(v)
        }

        override fun b(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as LoadingViewHolder).bindLoadingIndicator()
        }
    }

    class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindLoadingIndicator() {
            val progressBar = itemView.findViewById<ProgressBar>(DrawableIds.loadingProgressBar)
            progressBar.indeterminateDrawable.setColorFilter(
                androidx.core.content.ContextCompat.getColor(itemView.context, RewardColors.loadingIndicator),
                PorterDuff.Mode.MULTIPLY
            )
        }
    }
}
