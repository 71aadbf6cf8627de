/*
 * Drives a paged order list shown together with a marketing banner, turning view requests into
 * use-case runs and their results into view calls. A refresh resets paging and fetches page one
 * and the banner in one combined call. Later pages go through a separate list-only use case that
 * reuses the page counter and session id stored by the last successful load, so loadMoreOrderList
 * depends on an earlier refresh. Sharing the banner, closing the banner and deleting an order are
 * independent single calls. A refresh can also send an analytics event with the previous paging
 * depth and a bucketed dismissTime.
 */
package com.ca.jalvabex.customer.app.p_order.list.presenter

import ca.jalvabex.android.analytics.AnalyticsManager
import ca.jalvabex.android.analytics.kt.AnalyticsEvent
import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.ktx.UseCaseExecuteOption
import ca.jalvabex.common.ktx.ktxExecute2Inner
import ca.jalvabex.common.ui.marketingads.enums.MarketingAdsViewType
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.p_order.list.usecase.QueryBannerCloseUseCase
import com.ca.jalvabex.customer.app.p_order.list.usecase.QueryBannerShareUseCase
import com.ca.jalvabex.customer.app.p_order.list.view.OrderAllListIView
import com.ca.jalvabex.datasource.orders.repository.OrderApiRepository
import com.ca.jalvabex.domain.orders.DeleteHistoryOrderUseCase
import com.ca.jalvabex.domain.orders.OrderAllListUseCase
import com.ca.jalvabex.domain.orders.ZipOrderListAndBannerUseCase
import com.ca.jalvabex.domain.orders.request.DeleteHistoryOrderRequestModel
import com.ca.jalvabex.domain.orders.request.OrderListRequestModel
import com.ca.jalvabex.model.order.list.OrderAllListUIModel
import com.ca.jalvabex.model.order.list.OrderBannerShareBean
import com.ca.jalvabex.model.order.list.OrderListAndBannerUIModel

class OrderAllListPresenter : BasePresenter<OrderAllListIView>(), OrderAllListIPresenter {

    /**
     * Next page number to request: set to PAGE_NUM on refresh and raised by one after each load
     * that returns a non-empty list, so after a successful load it is one past the last page
     * shown.
     */
    private var page = 1
    /**
     * Value of page captured just before a refresh resets it, passed to the analytics report.
     */
    private var lastPage = 1
    /**
     * Session id returned by the last successful load and sent with the next loadMore request;
     * cleared on refresh so page one is requested with an empty one.
     */
    private var sessionId = ""

    /**
     * One repository instance shared by the three order use cases below; each use case is built on
     * first use with lifecycleOwnerCompat.
     */
    private val repository by lazy { OrderApiRepository() }
    private val orderAllListUseCase by lazy {
        OrderAllListUseCase(
            lifecycleOwnerCompat,
            repository
        )
    }

    private val zipOrderListAndBannerUseCase by lazy {
        ZipOrderListAndBannerUseCase(
            lifecycleOwnerCompat,
            repository
        )
    }

    private val orderBannerShareUseCase by lazy {
        QueryBannerShareUseCase(
            lifecycleOwnerCompat
        )
    }

    private val deleteHistoryOrderUseCase by lazy {
        DeleteHistoryOrderUseCase(
            lifecycleOwnerCompat,
            repository
        )
    }

    private val orderBannerCloseUseCase by lazy {
        QueryBannerCloseUseCase(
            lifecycleOwnerCompat
        )
    }

    override fun requestOrderAndBannerList(isShowLoading: Boolean?, dismissTime: Long?, isForceRefresh: Boolean) {
        // Saved before the reset so the report sees how far paging had gone before this refresh.
        lastPage = page
        page = PAGE_NUM
        sessionId = ""
        val requestModel = OrderListRequestModel(PAGE_NUM, "", MarketingAdsViewType.ORDER_LIST_BANNER.type)

        // Disposes any previous run of the combined use case before a new one is started on it.
        zipOrderListAndBannerUseCase.dispose()
        // A null isShowLoading means the indicator is shown.
        zipOrderListAndBannerUseCase.setShowLoading(isShowLoading ?: true)
        val option = UseCaseExecuteOption<OrderListRequestModel, OrderListAndBannerUIModel, ExtraData>().apply {
            request = requestModel
            onSuccess = { orderListAndBanner ->
                dismissTime?.let {
                    reportOrderListGio(orderListAndBanner?.data, lastPage, it)
                }
                if (orderListAndBanner?.data?.isHaveEmptyData() == true) {
                    view?.showEmptyView()
                } else {
                    val orderList = orderListAndBanner?.data?.orderList?.takeIf { it.isNotEmpty() }
                    // If data is present but the list is null or empty, paging ends via
                    // loadMoreFinish(false), yet the banner is still updated.
                    if (orderListAndBanner?.data == null || orderList == null) {
                        view?.loadMoreFinish(false)
                    } else {
                        // Page one has loaded, so page becomes 2 for the next loadMore call.
                        page++
                        sessionId = orderListAndBanner.data?.sessionId ?: ""
                        view?.loadOrderListDataComplete(orderList, isForceRefresh, orderListAndBanner.data?.hasNext ?: false)
                    }

                    view?.updateTopNotificationView()
                    view?.updateBannerData(orderListAndBanner?.data?.bannerData)
                }

                view?.refreshFinish()
            }
            // Both error paths end the refresh, as onSuccess does on every branch; business errors
            // show the empty view, API errors the service error view.
            businessError = { _, _, _ ->
                view?.showEmptyView()
                view?.refreshFinish()
            }
            apiError = { _, _, _ ->
                view?.showServiceErrorView()
                view?.refreshFinish()
            }
        }
        zipOrderListAndBannerUseCase.ktxExecute2Inner(option)
    }

    override fun loadMoreOrderList() {
        // Continues from the page and sessionId left by the last successful load; before any
        // refresh that is page 1 with an empty session.
        val requestModel = OrderListRequestModel(page, sessionId, MarketingAdsViewType.ORDER_LIST_BANNER.type)
        orderAllListUseCase.setShowLoading(false)
        val option = UseCaseExecuteOption<OrderListRequestModel, OrderAllListUIModel, ExtraData>().apply {
            request = requestModel
            onSuccess = { orderList ->
                val list = orderList?.data?.orderList?.takeIf { it.isNotEmpty() }
                if (list == null) {
                    // An empty or missing list ends paging without advancing page, so a later call
                    // asks for the same page again.
                    view?.loadMoreFinish(false)
                } else {
                    // For example, after a refresh left page at 2, this load fetches page 2 and
                    // leaves page at 3.
                    page++
                    sessionId = orderList.data?.sessionId ?: ""
                    view?.loadMoreOrderListDataComplete(list)
                    view?.loadMoreFinish(orderList.data?.hasNext ?: false)
                }
            }
            // Failures only stop the load-more indicator; page and sessionId stay as they were, so
            // a retry repeats the same request.
            apiError = { _, _, _ ->
                view?.loadMoreFinish(false)
            }
            businessError = { _, _, _ ->
                view?.loadMoreFinish(false)
            }
        }
        orderAllListUseCase.ktxExecute2Inner(option)
    }

    override fun queryOrderBannerShare(sourceLink: String) {
        val option = UseCaseExecuteOption<QueryBannerShareUseCase.BannerShareRequest, OrderBannerShareBean, ExtraData>().apply {

            request = QueryBannerShareUseCase.BannerShareRequest(sourceLink)
            // Missing share data is ignored silently, and no error callbacks are set here.
            onSuccess = {
                it?.data?.let { data ->
                    view?.shareInfo(data)
                }
            }
        }
        orderBannerShareUseCase.ktxExecute2Inner(option)
    }

    override fun deleteOrderItem(orderSn: String, businessType: Int) {
        val option = UseCaseExecuteOption<DeleteHistoryOrderRequestModel, Void, ExtraData>().apply {
            request = DeleteHistoryOrderRequestModel(orderSn, businessType)
            // The view removes the order by orderSn only after the deletion succeeds.
            onSuccess = {
                view?.deleteOrder(orderSn)
            }
        }
        deleteHistoryOrderUseCase.ktxExecute2Inner(option)
    }

    override fun queryOrderBannerClose() {
        // Sends no request body, turns off login handling and error toasts, and passes nothing
        // back to the view, so failures stay invisible to the user.
        val option = UseCaseExecuteOption<Void, Void, ExtraData>().apply {
            request = null
            supportLogin = false
            apiErrorAutoToast = false
            supportLogin = false
            bizCommonToast = { false }
            errorToast = { false }
        }
        orderBannerCloseUseCase.ktxExecute2Inner(option)
    }

    private fun reportOrderListGio(data: OrderListAndBannerUIModel?, page: Int, time: Long) {

        // page holds the next page to request, so subtracting one gives the last page loaded:
        // lastPage 3 reports "2", while lastPage 1 reports "1".
        var currentPage: String = if (page == 1) {
            page.toString()
        } else {
            (page - 1).toString()
        }

        var dismissTime = "0"

        // Buckets time into ranges with inclusive upper bounds: 0 gives "0", 3 gives "0-3", 5
        // gives "3-6" and 301 gives "300+".
        dismissTime = if (time == 0L) {
            "0"
        } else {

            when {
                time.toDouble() <= 3 -> {
                    "0-3"
                }
                time.toDouble() <= 6 -> {
                    "3-6"
                }
                time.toDouble() <= 9 -> {
                    "6-9"
                }
                time.toDouble() <= 15 -> {
                    "9-15"
                }
                time.toDouble() <= 30 -> {
                    "15-30"
                }
                time.toDouble() <= 60 -> {
                    "30-60"
                }
                time.toDouble() <= 90 -> {
                    "60-90"
                }
                time.toDouble() <= 120 -> {
                    "90-120"
                }
                time.toDouble() <= 300 -> {
                    "120-300"
                }
                else -> {
                    "300+"
                }
            }
        }

        // "1" when a full page with more to load still ends in a non-history order
        var arrowOrderCount = "0"
        if (data != null) {
            val list = data.orderList
            if (list != null) {
                if (data.hasNext == true) {
                    if (list.size >= 10) {
                        if (!list.last().isHistoryOrder()) {
                            arrowOrderCount = "1"
                        }
                    }
                }
            }
        }

        // Sends one event carrying the page, the dismissTime bucket and the arrowOrderCount flag.
        AnalyticsManager.getGrowingIOServer().event(
            AnalyticsEvent.create(
                "OrderListViewWillApperRequest",
                mutableMapOf(Pair("currentPageNum", currentPage), Pair("dismissTime", dismissTime), Pair("progerssOrderCount", arrowOrderCount))
            )
        )
    }

    companion object {
        /**
         * First page number; every refresh request asks for this page.
         */
        const val PAGE_NUM = 1
    }
}
