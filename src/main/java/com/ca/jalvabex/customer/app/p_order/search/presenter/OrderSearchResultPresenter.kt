/*
 * Runs a keyword order search against the orders repository and pushes results, empty states and
 * paging state to the view. A fresh search and load-more both build a request from the shared page
 * counter and run the same use case. The page counter only advances when a response carries at
 * least one non-null order, so it always names the next page to fetch. Both calls report failures
 * through the view instead of throwing.
 */
package com.ca.jalvabex.customer.app.p_order.search.presenter

import ca.jalvabex.lib_net.base.ExtraData
import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.ktx.UseCaseExecuteOption
import ca.jalvabex.common.ktx.ktxExecute2Inner
import com.ca.jalvabex.customer.app.p_order.search.view.OrderSearchResultIView
import com.ca.jalvabex.datasource.orders.repository.OrderApiRepository
import com.ca.jalvabex.domain.orders.OrderSearchResultUseCase
import com.ca.jalvabex.domain.orders.request.OrderSearchResultRequestModel
import com.ca.jalvabex.model.order.list.OrderAllListUIModel

/**
 * 搜索结果列表
 */
class OrderSearchResultPresenter : BasePresenter<OrderSearchResultIView>(), OrderSearchResultIPresenter {

    /**
     * Next page to request, shared by both methods; stays unchanged on empty or failed responses,
     * so retrying asks for the same page.
     */
    private var page = PAGE_NUM

    private val repository by lazy {
        OrderApiRepository()
    }

    private val orderSearchResultUseCase: OrderSearchResultUseCase by lazy {
        OrderSearchResultUseCase(lifecycleOwnerCompat, repository)
    }

    /**
     * 搜索结果接口
     */
    override fun requestOrderSearchResultList(keyword: String) {
        // A new search restarts paging, so a previous keyword's page count never leaks into this
        // request.
        page = PAGE_NUM
        val model = OrderSearchResultRequestModel(page, keyword)
        view?.showLoading()
        orderSearchResultUseCase.ktxExecute2Inner(UseCaseExecuteOption<OrderSearchResultRequestModel, OrderAllListUIModel, ExtraData>().apply {
            request = model

            onSuccess = {
                view?.dismissLoading()

                val orderList = it?.data?.orderList?.filterNotNull()?.takeIf { i ->
                    i.isNotEmpty()
                }

                //列表不为空
                if (orderList != null) {
                    // Example: the first search sends page 1; if it returns orders, page becomes 2
                    // for the next load-more.
                    page++
                    view?.loadSearchResultListDataComplete(orderList.toMutableList(), keyword)
                    // A null or missing hasNext counts as no more pages.
                    view?.loadMoreFinish(it?.data?.hasNext == true)
                } else {
                    view?.loadSearchResultListDataComplete(arrayListOf(), keyword)
                    view?.showEmptyView()
                }
            }

            //业务错误
            businessError = { _, _, _ ->
                view?.dismissLoading()
                view?.loadSearchResultListDataComplete(arrayListOf(), keyword)
                view?.showEmptyView()
            }

            apiError = { _, _, _ ->

                view?.dismissLoading()
                view?.loadSearchResultListDataComplete(arrayListOf(), keyword)
                view?.showServiceErrorView()
            }
        })
    }

    /**
     * 搜索结果接口加载更多
     */
    override fun loadMoreOrderSearchResultList(keyword: String) {

        // Page is not reset here; without a prior search this requests page 1.
        val model = OrderSearchResultRequestModel(page, keyword)
        orderSearchResultUseCase.ktxExecute2Inner(UseCaseExecuteOption<OrderSearchResultRequestModel, OrderAllListUIModel, ExtraData>().apply {
            request = model

            onSuccess = {
                //加载数据
                val orderList = it?.data?.orderList?.filterNotNull()?.takeIf { i ->
                    i.isNotEmpty()
                }

                if (orderList != null) {

                    page++
                    view?.loadMoreSearchResultListDataComplete(orderList.toMutableList())
                    view?.loadMoreFinish(it.data?.hasNext == true)
                } else {
                    // An empty page ends paging without advancing the counter.
                    view?.loadMoreFinish(false)
                }
            }

            //接口错误
            apiError = { _, _, _ ->
                view?.loadMoreFailed()
            }

            //业务错误
            businessError = { _, _, _ ->
                view?.loadMoreFailed()
            }

        })
    }

    companion object {
        const val PAGE_NUM = 1
    }

}
