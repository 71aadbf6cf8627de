/*
 * Loads a paged list of orders for evaluation and passes the results to the attached view. A
 * refresh resets the shared page counter and fetches the first page through the zip use case.
 * Load-more fetches the current page through the plain use case. Both use cases advance the
 * counter only after a non-empty page is delivered, so load-more asks for the page after the last
 * one shown.
 */
package com.ca.jalvabex.customer.app.p_order.list.presenter

import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.ktx.ktxExecute2
import ca.jalvabex.common.ui.marketingads.enums.MarketingAdsViewType
import com.ca.jalvabex.customer.app.p_order.list.view.OrderEvaluatedIView
import com.ca.jalvabex.datasource.orders.repository.OrderApiRepository
import com.ca.jalvabex.domain.orders.OrderListEvaluateUseCase
import com.ca.jalvabex.domain.orders.OrderListEvaluateZipUseCase
import com.ca.jalvabex.domain.orders.request.OrderEvaluateRequestModel
import com.ca.jalvabex.domain.orders.request.OrderEvaluateSource

class OrderEvaluatedPresenter : BasePresenter<OrderEvaluatedIView>(), OrderEvaluatedIPresenter {

    companion object {
        const val PAGE_NUM = 1
    }

    private val repository: OrderApiRepository by lazy { OrderApiRepository() }
    private val orderListEvaluateUseCase: OrderListEvaluateUseCase by lazy {
        OrderListEvaluateUseCase(lifecycleOwnerCompat, repository)
    }

    private val orderListEvaluateZipUseCase: OrderListEvaluateZipUseCase by lazy {
        OrderListEvaluateZipUseCase(lifecycleOwnerCompat, repository)
    }
    /**
     * Next page to request; starts at PAGE_NUM and grows by one for each non-empty page received.
     */
    private var page: Int = PAGE_NUM

    override fun requestOrderEvaluateList(isShowLoading: Boolean?) {
        // Reset so a refresh always starts over; e.g. after two pages page is 3, refresh asks for
        // 1 and then sets 2.
        page = PAGE_NUM
        orderListEvaluateZipUseCase.setShowLoading(isShowLoading ?: false)
        orderListEvaluateZipUseCase.ktxExecute2 {
            // Falls back to the un-evaluated source when there is no view or it gives null.
            request = OrderEvaluateRequestModel(
                page,
                view?.source ?: OrderEvaluateSource.UN_EVALUATED.source,
                MarketingAdsViewType.ORDER_LIST_BANNER.type
            )
            onSuccess {
                // A null response or an empty list falls through to the empty view below.
                it?.data?.ordersList?.takeIf {
                    it.isNotEmpty()
                }?.let { data ->
                    page++
                    view?.loadEvaluateListDataComplete(data)
                    // hasNext decides whether further load-more is allowed.
                    view?.loadMoreFinish(it?.data?.hasNext == true)
                    view?.refreshFinish()
                    // Skips the empty-view fallback that follows.
                    return@onSuccess
                }
                view?.showEmptyView()
                view?.refreshFinish()
            }

            businessError { _, _, _ ->
                view?.showEmptyView()
                view?.refreshFinish()
            }
            // API failures show the service error view, while business errors show the empty view.
            apiError { i, s, throwable ->
                view?.showServiceErrorView()
                view?.refreshFinish()
            }
        }
    }

    override fun loadMoreOrderEvaluateList() {
        orderListEvaluateUseCase.setShowLoading(false)
        orderListEvaluateUseCase.ktxExecute2 {
            request = OrderEvaluateRequestModel(
                page,
                view?.source ?: OrderEvaluateSource.UN_EVALUATED.source,
                MarketingAdsViewType.ORDER_LIST_BANNER.type
            )
            // Uses the counter as it stands, without resetting it.
            onSuccess {
                it?.data?.ordersList?.takeIf {
                    it.isNotEmpty()
                }?.let { data ->
                    page++
                    view?.loadMoreEvaluateListDataComplete(data)
                    view?.loadMoreFinish(it?.data?.hasNext == true)
                    return@onSuccess
                }
                // An empty page ends paging and leaves page unchanged.
                view?.loadMoreFinish(false)
            }
            // page is not advanced, so a retry asks for the same page.
            apiError { i, s, throwable ->
                view?.loadMoreFailed()
            }
            businessError { i, s, response ->
                view?.loadMoreFailed()
            }
        }
    }
}
