package com.ca.jalvabex.android.orders.list.view.widgets.card

import com.ca.jalvabex.model.order.common.StatusOptButton

/**
 * Callbacks from the restaurant-and-goods order card.
 */
interface OrderListCardRestaurantAndGoodsListener {
    //去餐厅页面
    fun goToRestaurantDetailActivity()

    fun onLongClick()

    //去订单详情
    fun goToOrderDetailActivity()

    //订单底部按钮
    fun onOrderButtonsClick(buttonBean: StatusOptButton)

    /**
     * The link may be null; the receiver decides what to do then.
     */
    fun skipToLink(link: String?)

    /**
     * Address and image URL may each be null.
     */
    fun onDisplaySlotGuide(address: String?, photos: MutableList<String>, openGuideImageUrl: String?)
}
