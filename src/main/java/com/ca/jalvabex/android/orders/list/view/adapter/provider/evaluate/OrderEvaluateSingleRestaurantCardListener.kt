/*
 * Forwards clicks from a single-restaurant card to the provider's current OrderEvaluateListener,
 * together with the row's order type and its take-out or local-life model. Take-out actions are
 * skipped when the take-out model is null. Local-life button clicks are skipped when the
 * local-life model is null. A null link is dropped here, not turned into an empty string.
 */
package com.ca.jalvabex.android.orders.list.view.adapter.provider.evaluate

import com.ca.jalvabex.android.orders.list.view.adapter.OrderEvaluateListener
import com.ca.jalvabex.android.orders.list.view.widgets.card.OrderListCardSingleRestaurantListener
import com.ca.jalvabex.model.order.common.StatusOptButton
import com.ca.jalvabex.model.order.list.OrderListLocalLifeModel
import com.ca.jalvabex.model.order.list.OrderListTakeOutModel

class OrderEvaluateSingleRestaurantCardListener(
    private val orderTakeOutModel: OrderListTakeOutModel?,
    private val provider: OrderEvaluateSingleRestaurantProvider,
    private val orderType: Int,
    private val orderLocalLifeModel: OrderListLocalLifeModel?
) :
    OrderListCardSingleRestaurantListener {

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

    override fun onOrderTakeOutButtonsClick(buttonBean: StatusOptButton) {
        orderTakeOutModel?.let {
            provider.listener?.onOrderTakeOutButtonsClick(orderType = orderType, bean = it, buttonBean = buttonBean)
        }
    }

    /**
     * The only action that uses the local-life model, so it works for rows that have no take-out
     * model.
     */
    override fun onOrderLocalLifeButtonsClick(buttonBean: StatusOptButton) {
        orderLocalLifeModel?.let {
            provider.listener?.onOrderLocalLifeButtonsClick(orderType, it, buttonBean)
        }
    }

    override fun skipToLink(link: String?) {
        // A null link produces no callback at all.
        link?.let {
            provider.listener?.onSkipLink(it)
        }
    }
}
