/*
 * Declares the callbacks a single-restaurant order card uses to report link, restaurant and
 * order-detail navigation, with take-out and local-life order button clicks reported through
 * separate methods.
 */
package com.ca.jalvabex.android.orders.list.view.widgets.card

import com.ca.jalvabex.model.order.common.StatusOptButton

interface OrderListCardSingleRestaurantListener {
    /**
     * 文案跳转
     */
    fun skipToLink(link: String?)

    /**
     *  跳转店铺
     */
    fun goToRestaurantDetailActivity()

    /**
     *  跳转订单详情
     */
    fun goToOrderDetailActivity()

    /**
     *  外卖订单按钮跳转链接
     */
    fun onOrderTakeOutButtonsClick(buttonBean: StatusOptButton)

    /**
     * 同城订单按钮事件
     */
    fun onOrderLocalLifeButtonsClick(buttonBean: StatusOptButton)
}
