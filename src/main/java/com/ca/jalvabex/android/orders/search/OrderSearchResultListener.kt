/*
 * Callback for actions in order search results: following links, opening orders or stores,
 * pressing status buttons on take-out and local-life orders, and showing a slot guide.
 */
package com.ca.jalvabex.android.orders.search

import com.ca.jalvabex.model.order.common.StatusOptButton
import com.ca.jalvabex.model.order.list.OrderListLocalLifeModel
import com.ca.jalvabex.model.order.list.OrderListTakeOutModel

/**
 * Take-out and local-life orders have separate button callbacks because they carry different model
 * types; both also receive the order type as an Int.
 */
interface OrderSearchResultListener {
    /**
     * 点击信息跳转
     */
    fun onSkipLink(link: String)

    /**
     * 订单item点击事件
     */
    fun onOrderItemClick(bean: OrderListTakeOutModel, orderType: Int)

    /**
     * 店铺点击事件
     */
    fun onRestaurantItemClick(bean: OrderListTakeOutModel, orderType: Int)

    /**
     * 外卖，自取订单item的点击按钮点击事件
     */
    fun onOrderTakeOutButtonsClick(
        orderType: Int,
        bean: OrderListTakeOutModel,
        buttonBean: StatusOptButton,
    )

    /**
     * 同城 订单item的点击按钮点击事件
     */
    fun onOrderLocalLifeButtonsClick(
        orderType: Int,
        bean: OrderListLocalLifeModel,
        buttonBean: StatusOptButton,
    )

    /**
     * 提示槽位引导
     */
    fun onDisplaySlotGuide(address: String?, photos: List<String>, openGuideImageUrl: String?)
}
