/*
 * Loads the purchased-stores list page by page through OrderStoresPurchasedUseCase and reports
 * each outcome to the attached view. A first request resets the paging state and shows loading.
 * Each load-more sends the page number and session id that the previous successful response left
 * behind. Both methods share page and sessionId, which change only when a response carries a
 * non-empty list. So a failed or empty load-more can simply be repeated for the same page.
 */
package com.ca.jalvabex.customer.app.p_order.purchased.presenter

import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.ktx.ktxExecute2

import com.ca.jalvabex.customer.app.p_order.purchased.view.OrderStoresPurchasedIView
import com.ca.jalvabex.datasource.orders.repository.OrderApiRepository
import com.ca.jalvabex.domain.orders.OrderStoresPurchasedUseCase
import com.ca.jalvabex.domain.orders.request.OrderStoresPurchasedRequestModel
import com.ca.jalvabex.model.order.purchased.OrderStorePurchasedModel

/**
 * Description:订单相关列表页面
 */
class OrderStoresPurchasedPresenter : BasePresenter<OrderStoresPurchasedIView>(),
    OrderStoresPurchasedIPresenter {

    companion object {
        const val PAGE_NUM = 1
    }

    /**
     * Taken from each successful response and sent back with the next request; a fresh load resets
     * it to an empty string.
     */
    private var sessionId: String? = null
    /**
     * The next page to ask for: 1 before the first load, 2 after it succeeds, and 3 after one
     * successful load-more.
     */
    private var page: Int = PAGE_NUM

    private val repository: OrderApiRepository by lazy { OrderApiRepository() }

    private val orderStoresPurchasedUseCase: OrderStoresPurchasedUseCase by lazy {
        OrderStoresPurchasedUseCase(
            repository = repository,
            owner = lifecycleOwnerCompat
        )
    }

    /**
     * 初始化list
     */
    override fun requestStoresPurchasedList() {
        // Both paging fields are reset so that a refresh starts over instead of continuing from
        // the last page reached.
        page = PAGE_NUM
        sessionId = ""
        val model = OrderStoresPurchasedRequestModel(page, sessionId)
        orderStoresPurchasedUseCase.setShowLoading(true)
        orderStoresPurchasedUseCase.ktxExecute2 {
            request = model
            // Null entries are dropped first, and only a non-empty remainder counts as data. A
            // null model, a null list or a list of only nulls all fall through to showEmptyView.
            onSuccess { data ->
                (data?.data as? OrderStorePurchasedModel)?.restaurantList?.filterNotNull()
                    ?.takeIf {
                        it.isNotEmpty()
                    }?.let {
                        page = page.inc()
                        sessionId = (data.data as? OrderStorePurchasedModel)?.sessionId
                        view?.loadStoresPurchasedListDataComplete(it)
                        // A null hasNext counts as having no further page.
                        view?.loadMoreFinish((data.data as OrderStorePurchasedModel).hasNext == true)
                        return@onSuccess
                    }
                // Reached only when the list branch above did not return.
                view?.showEmptyView()
            }
            businessError { _, _, _ ->
                view?.showEmptyView()
            }
            apiError { _, _, _ ->
                view?.showServiceErrorView()
            }
        }
    }

    /**
     * 加载更多数据逻辑
     */
    override fun loadMoreStoresPurchasedList() {
        // Nothing is reset here; page and sessionId are whatever the last successful response set,
        // so this normally follows a successful requestStoresPurchasedList.
        val model = OrderStoresPurchasedRequestModel(page, sessionId)
        orderStoresPurchasedUseCase.setShowLoading(false)
        orderStoresPurchasedUseCase.ktxExecute2 {
            request = model
            onSuccess { data ->
                (data?.data as? OrderStorePurchasedModel)?.restaurantList?.filterNotNull()
                    ?.takeIf { it.isNotEmpty() }
                    ?.let {
                        page = page.inc()
                        sessionId = (data.data as? OrderStorePurchasedModel)?.sessionId
                        view?.loadMoreStoresPurchasedListDataComplete(it)
                        view?.loadMoreFinish((data.data as OrderStorePurchasedModel).hasNext == true)
                        return@onSuccess
                    }
                // An empty result leaves page unchanged and tells the view no more can load, which
                // ends its load-more state; the error branches below do the same.
                view?.loadMoreFinish(false)
            }
            apiError { _, _, _ ->
                view?.loadMoreFinish(false)
            }
            businessError { _, _, _ ->
                view?.loadMoreFinish(false)
            }
        }
    }


}
