/*
 * Drives a paged similar-merchant list by building requests from the caller's arguments plus its
 * own page counter and session id, running them through the use case and passing results or empty
 * and finished states to the view. queryEnSimilarMerchantList resets paging and shows loading,
 * while loadMoreEnSimilarMerchantList reuses the counter and session id left by earlier loads, so
 * it should follow a first query.
 */
package com.ca.jalvabex.customer.app.p_restaurant.similarmerchant.en.presenter

import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.ktx.ktxExecute2

import com.ca.jalvabex.customer.app.p_restaurant.similarmerchant.common.usecase.SimilarMerchantRequest
import com.ca.jalvabex.customer.app.p_restaurant.similarmerchant.en.usecase.EnSimilarMerchantUseCase
import com.ca.jalvabex.customer.app.p_restaurant.similarmerchant.en.view.EnSimilarMerchantIView

class EnSimilarMerchantPresenter : BasePresenter<EnSimilarMerchantIView>(),
    EnSimilarMerchantIPresenter {

    companion object {
        private const val REQUEST_PAGE_NUM = 1
    }

    /**
     * Session id from the last non-empty load, sent back with the next request; refresh sets it to
     * an empty string, and a response without one makes it null.
     */
    private var sessionId: String? = null
    /**
     * Page to request next, for example the first query sends 1 and moves to 2 on success, so the
     * next load-more asks for page 2.
     */
    private var pageNum: Int = REQUEST_PAGE_NUM

    private val similarMerchantUseCase by lazy {
        EnSimilarMerchantUseCase(lifecycleOwnerCompat)
    }

    override fun queryEnSimilarMerchantList(
        restaurantId: String?,
        shippingType: Int?,
        isAd: Boolean?,
        pageSource: String?
    ) {
        // Reset before the request is built so the first page goes out with page 1 and an empty
        // session id.
        refresh()
        similarMerchantUseCase.setShowLoading(true)
        similarMerchantUseCase.ktxExecute2 {
            request = getSimilarMerchantRequest(restaurantId, shippingType, isAd, pageSource)
            onSuccess { response ->
                // An empty list is treated the same as no data
                val similarMerchantList = response?.data?.similarMerchantList?.takeIf { it.isNotEmpty() }
                if (similarMerchantList != null) {
                    // Advances only on a non-empty result, so an empty or failed load-more asks
                    // for the same page next time.
                    pageNum++
                    sessionId = response.data?.sessionId

                    view?.loadSimilarMerchantListDataComplete(similarMerchantList)
                    view?.loadMoreFinish(response.data?.hasNext == true)
                } else {
                    view?.showEmptyView()
                }
            }
            apiError { _, _, _ ->
                view?.showEmptyView()
            }
            businessError { _, _, _ ->
                view?.showEmptyView()
            }
        }
    }

    private fun refresh() {
        pageNum = REQUEST_PAGE_NUM
        sessionId = ""
    }

    override fun loadMoreEnSimilarMerchantList(
        restaurantId: String?,
        shippingType: Int?,
        isAd: Boolean?,
        pageSource: String?
    ) {
        similarMerchantUseCase.setShowLoading(false)
        similarMerchantUseCase.ktxExecute2 {
            request = getSimilarMerchantRequest(restaurantId, shippingType, isAd, pageSource)
            onSuccess { response ->
                // An empty list is treated the same as no data
                val similarMerchantList = response?.data?.similarMerchantList?.takeIf { it.isNotEmpty() }
                if (similarMerchantList != null) {
                    pageNum++
                    sessionId = response.data?.sessionId

                    view?.loadMoreSimilarMerchantListDataComplete(similarMerchantList)
                    view?.loadMoreFinish(response.data?.hasNext == true)
                } else {
                    // Passes false, the same value sent when hasNext is not true.
                    view?.loadMoreFinish(false)
                }
            }
            apiError { _, _, _ ->
                view?.loadMoreFinish(false)
            }
            businessError { _, _, _ ->
                view?.loadMoreFinish(false)
            }
        }
    }

    private fun getSimilarMerchantRequest(
        restaurantId: String?,
        shippingType: Int?,
        isAd: Boolean?,
        pageSource: String?
    ): SimilarMerchantRequest {
        // A missing shipping type defaults to 1, and session id and page are read from the
        // presenter's state when the request is built.
        return SimilarMerchantRequest(
            restaurantId,
            shippingType ?: 1,
            sessionId,
            pageNum,
            isAd,
            pageSource
        )
    }
}
