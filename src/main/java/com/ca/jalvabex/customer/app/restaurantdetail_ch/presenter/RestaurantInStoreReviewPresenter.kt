/*
 * Loads a restaurant's in-store reviews page by page, plus the tag filters for them, and passes
 * the results to the attached view. Both list methods share `pageNum`: `getReviewList` resets it
 * to 1 for a fresh list, and `loadMoreReviewList` advances it before each request, so load-more
 * only continues correctly after an initial load. A failed first load shows the error view, while
 * a failed load-more only turns off further loading. `getReviewFilter` works on its own, and the
 * view is called only when a filter payload arrives.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.presenter

import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.ktx.ktxSilentExecute2

import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.ChRestaurantInStoreReviewFilterBean
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.ChRestaurantInStoreReviewModel
import com.ca.jalvabex.customer.app.restaurantdetail_ch.usecase.ChRestaurantInStoreReviewFilterRequest
import com.ca.jalvabex.customer.app.restaurantdetail_ch.usecase.ChRestaurantInStoreReviewFilterUseCase
import com.ca.jalvabex.customer.app.restaurantdetail_ch.usecase.ChRestaurantInStoreReviewListRequest
import com.ca.jalvabex.customer.app.restaurantdetail_ch.usecase.ChRestaurantInStoreReviewListUseCase
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.fragment.RestaurantInStoreReviewContact

/**
 * Description: 点评Presenter
 */
class RestaurantInStoreReviewPresenter : BasePresenter<RestaurantInStoreReviewContact.View>(),
    RestaurantInStoreReviewContact.Presenter {
    /**
     * Both use cases are built lazily, so the lifecycle owner is read on first use rather than
     * when the presenter is constructed.
     */
    private val reviewListUseCase by lazy { ChRestaurantInStoreReviewListUseCase(getLifecycleOwnerCompat()) }
    private val reviewFilterUseCase by lazy { ChRestaurantInStoreReviewFilterUseCase(getLifecycleOwnerCompat()) }
    /**
     * Page number of the most recent list request; both list methods read and change it.
     */
    private var pageNum = 1
    override fun loadMoreReviewList(restaurantId: String?, commentTagId: String?) {
        // Incremented before the request is built, so after a first load of page 1 the first
        // load-more asks for page 2.
        pageNum++
        reviewListUseCase.ktxSilentExecute2 {
            this.request = ChRestaurantInStoreReviewListRequest(
                restaurantId = restaurantId,
                commentTagId = commentTagId,
                pageNum = pageNum
            )
            onSuccess {
                // A payload of any other type casts to null and takes the else branch; below, null
                // rows are dropped and a null `hasNext` counts as no more pages.
                val data = (it?.data as? ChRestaurantInStoreReviewModel)?.itemPageInfo
                if (data != null) {
                    view?.loadMoreComplete(
                        data.rows?.filterNotNull(),
                        data.hasNext == true
                    )
                } else {
                    // With no page info there is nothing to append, so the view is told to stop
                    // offering load-more.
                    view?.isCanLoadMore(false)
                }
            }
            businessError { _, _, _ ->
                view?.isCanLoadMore(false)
            }
            apiError { _, _, _ ->
                view?.isCanLoadMore(false)
            }
        }
    }

    override fun getReviewList(restaurantId: String?, commentTagId: String?) {
        // Reset so a refresh or a change of tag starts from the first page; later load-more calls
        // then continue from page 2.
        pageNum = 1
        reviewListUseCase.ktxSilentExecute2 {
            this.request = ChRestaurantInStoreReviewListRequest(
                restaurantId = restaurantId,
                commentTagId = commentTagId,
                pageNum = pageNum
            )
            onSuccess {
                val data = (it?.data as? ChRestaurantInStoreReviewModel)?.itemPageInfo
                if (data != null) {
                    view?.getReviewListComplete(
                        data.rows?.filterNotNull(),
                        data.hasNext == true
                    )
                } else {
                    // Missing page info is shown as an empty list with no further pages, not as an
                    // error.
                    view?.getReviewListComplete(null, false)
                }
            }
            // Errors on the first page replace the list with the error view, unlike load-more,
            // which only disables paging.
            businessError { _, _, _ ->
                view?.showErrorView()
            }
            apiError { _, _, _ ->
                view?.showErrorView()
            }
        }
    }

    override fun getReviewFilter(restaurantId: String?) {
        reviewFilterUseCase.ktxSilentExecute2 {
            this.request = ChRestaurantInStoreReviewFilterRequest(restaurantId)
            onSuccess {
                // A null response or a payload of another type leaves the filter view untouched;
                // no error handlers are set here, so failures also change nothing.
                val res = it ?: return@onSuccess
                (res.data as? ChRestaurantInStoreReviewFilterBean)?.let {
                    view?.showFilterView(it)
                }
            }
        }
    }
}
