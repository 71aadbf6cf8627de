/*
 * Declares the callbacks through which the all-orders list view receives results: a full list load
 * with a refresh flag and paging state, appended pages, load-more status, empty and error states,
 * banner, share and notification updates, and order removal by order number.
 */
package com.ca.jalvabex.customer.app.p_order.list.view

import ca.jalvabex.common.base.iml.IView
import com.ca.jalvabex.model.order.list.OrderBannerModel
import com.ca.jalvabex.model.order.list.OrderBannerShareBean
import com.ca.jalvabex.model.order.list.OrderListUIModel

interface OrderAllListIView : IView {
    /**
     * 设置数据
     */
    fun loadOrderListDataComplete(orderList: List<OrderListUIModel>, isForceRefresh: Boolean? = false, hasNext: Boolean)

    /**
     * 刷新之后的状态
     */
    fun refreshFinish()

    /**
     * 刚开始加载失败页面
     */
    fun showServiceErrorView()

    /**
     * 空页面
     */
    fun showEmptyView()

    /**
     * 顶部通知消息控件
     */
    fun updateTopNotificationView()


    /**
     * Takes a nullable banner model, so implementations must handle a missing banner.
     */
    fun updateBannerData(bannerData: OrderBannerModel?)

    /**
     * 更新分享信息
     */
    fun shareInfo(orderBannerShareBean: OrderBannerShareBean)

    /**
     * 删除订单
     */
    fun deleteOrder(orderSn: String?)

    /**
     * Gets only the paging flag for a load-more; the appended rows arrive separately through
     * loadMoreOrderListDataComplete.
     */
    fun loadMoreFinish(hasNext: Boolean)

    fun loadMoreOrderListDataComplete(orderList: List<OrderListUIModel>)

}
