/*
 * Turns clicks on a restaurant-and-goods card into calls on the provider's OrderEvaluateListener.
 * The listener is read from the provider on every call, so one set after binding is still used.
 * Each instance belongs to one bound row's take-out model and order type. Order, restaurant and
 * button actions do nothing when the take-out model is null. Link and slot-guide events are
 * forwarded either way.
 */
package com.ca.jalvabex.android.orders.list.view.adapter.provider.evaluate

import com.ca.jalvabex.android.orders.list.view.adapter.OrderEvaluateListener
import com.ca.jalvabex.android.orders.list.view.widgets.card.OrderListCardRestaurantAndGoodsListener
import com.ca.jalvabex.model.order.common.StatusOptButton
import com.ca.jalvabex.model.order.list.OrderListTakeOutModel

class OrderEvaluateRestaurantAndGoodsCardListener(private val orderTakeOutModel: OrderListTakeOutModel?, private val provider: OrderEvaluateRestaurantAndGoodsProvider, private val orderType: Int) : OrderListCardRestaurantAndGoodsListener {

    /**
     * Long clicks are ignored.
     */
    override fun onLongClick() {
    }

    override fun goToOrderDetailActivity() {
        orderTakeOutModel?.let {
            provider.listener?.onOrderItemClick(it, orderType)
        }
    }

    override fun goToRestaurantDetailActivity() {
        orderTakeOutModel?.let {
            provider.listener?.onRestaurantItemClick(it, orderType)
        }
    }

    override fun onOrderButtonsClick(buttonBean: StatusOptButton) {
        orderTakeOutModel?.let {
            provider.listener?.onOrderTakeOutButtonsClick(orderType = orderType, bean = it, buttonBean = buttonBean)
        }
    }

    override fun skipToLink(link: String?) {
        // A null link is sent on as an empty string rather than dropped.
        provider.listener?.onSkipLink(link?:"")
    }

    override fun onDisplaySlotGuide(address: String?, photos: MutableList<String>, openGuideImageUrl: String?) {
        provider.listener?.onDisplaySlotGuide(address, photos, openGuideImageUrl)
    }
}
