/*
 * Drives the similar-merchant list by turning view calls into SimilarMerchantRequest calls on
 * ChSimilarMerchantUseCase and routing the results back to the view. The two query methods share
 * pageNum and sessionId. A first query resets them, each non-empty success advances pageNum and
 * stores the returned sessionId, and load-more reuses them to ask for the next page. Failures and
 * empty results leave that state unchanged, so a retry asks for the same page again.
 */
package com.ca.jalvabex.customer.app.p_restaurant.similarmerchant.ch.presenter

import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.ktx.UseCaseExecuteOption
import ca.jalvabex.common.ktx.ktxExecute2Inner
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.p_restaurant.similarmerchant.ch.model.ChSimilarMerchantUIModuleBean
import com.ca.jalvabex.customer.app.p_restaurant.similarmerchant.ch.usecase.ChSimilarMerchantUseCase
import com.ca.jalvabex.customer.app.p_restaurant.similarmerchant.ch.view.ChSimilarMerchantIView
import com.ca.jalvabex.customer.app.p_restaurant.similarmerchant.common.usecase.SimilarMerchantRequest

class ChSimilarMerchantPresenter: BasePresenter<ChSimilarMerchantIView>(), ChSimilarMerchantIPresenter {
    //默认第一页
    companion object {
        private const val REQUEST_PAGE_NUM = 1
    }
    /**
     * Page to request next; it starts at 1 and only grows after a non-empty success.
     */
    private var pageNum: Int = REQUEST_PAGE_NUM
    private var sessionId: String? = null
    /**
     * Built on first use, so it binds to lifecycleOwnerCompat lazily.
     */
    private val similarMerchantUseCase by lazy { ChSimilarMerchantUseCase(lifecycleOwnerCompat) }

    override fun queryChSimilarMerchantList(restaurantId: String?,
                                   shippingType: Int?,
                                   isAd:Boolean?,
                                            pageSource: String?) {
        // Must run before the request is built, because getSimilarMerchantRequest reads pageNum
        // and sessionId.
        refresh()
        similarMerchantUseCase.setShowLoading(true)
        similarMerchantUseCase.ktxExecute2Inner(UseCaseExecuteOption<SimilarMerchantRequest, ChSimilarMerchantUIModuleBean, ExtraData>().apply {
            request = getSimilarMerchantRequest(restaurantId, shippingType, isAd, pageSource)
            onSuccess = {
                if (it?.data?.similarMerchantList?.isNullOrEmpty() == false) {
                    // For example, after a first-page success pageNum is 2, so the next load-more
                    // requests page 2.
                    pageNum++
                    sessionId = it.data?.sessionId
                    view?.loadSimilarMerchantListDataComplete(it.data?.similarMerchantList.orEmpty())
                    view?.loadMoreFinish(it.data?.hasNext ?: false)
                } else {
                    view?.showEmptyView()
                }

            }

            // On the first page any error is shown as the empty view rather than as a separate
            // error state.
            apiError = { _, _, _ -> view?.showEmptyView() }
            businessError = { _, _, _ -> view?.showEmptyView() }
        })
    }

    private fun refresh() {
        pageNum = REQUEST_PAGE_NUM
        sessionId=""
    }

    override fun loadMoreChSimilarMerchantList(restaurantId: String?,
                                              shippingType: Int?,
                                              isAd:Boolean?,
                                               pageSource: String?) {
        similarMerchantUseCase.setShowLoading(false)
        similarMerchantUseCase.ktxExecute2Inner(UseCaseExecuteOption<SimilarMerchantRequest, ChSimilarMerchantUIModuleBean, ExtraData>().apply {
            request = getSimilarMerchantRequest(restaurantId, shippingType, isAd, pageSource)
            onSuccess = {
                if (it?.data?.similarMerchantList?.isNullOrEmpty() == false) {
                    pageNum++
                    sessionId = it.data?.sessionId
                    view?.loadMoreSimilarMerchantListDataComplete(it.data?.similarMerchantList.orEmpty())
                    view?.loadMoreFinish(it.data?.hasNext ?: false)
                } else {
                    // An empty page or an error ends paging without touching the list already
                    // shown.
                    view?.loadMoreFinish(false)
                }
            }

            apiError = { _, _, _ -> view?.loadMoreFinish(false)  }
            businessError = { _, _, _ -> view?.loadMoreFinish(false) }
        })
    }

    private fun getSimilarMerchantRequest(restaurantId: String?,
                                          shippingType: Int?,
                                          isAd: Boolean?,
                                          pageSource: String?): SimilarMerchantRequest {
       return SimilarMerchantRequest(restaurantId,
            shippingType ?: 1,
            sessionId,
            pageNum,
            isAd,
            pageSource)
    }
}
