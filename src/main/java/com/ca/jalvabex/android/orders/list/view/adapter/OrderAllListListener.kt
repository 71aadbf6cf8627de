package com.ca.jalvabex.android.orders.list.view.adapter

import com.ca.jalvabex.model.order.common.StatusOptButton
import com.ca.jalvabex.model.order.list.OrderListLocalLifeModel
import com.ca.jalvabex.model.order.list.OrderListTakeOutModel

interface OrderAllListListener {

    /** Take out order button callback: exposure/evaluation/receipt information/re-purchase/check details */
    fun onOrderTakeOutButtonsClick(
        orderType: Int,
        bean: OrderListTakeOutModel,
        buttonBean: StatusOptButton
    )

    /** Take out item callback */
    fun onOrderItemClick(bean: OrderListTakeOutModel, orderType: Int)

    /** takeaway restaurant component callback */
    fun onRestaurantItemClick(bean: OrderListTakeOutModel, orderType: Int)

    /** Local life order button callback: details/re-purchase */
    fun onOrderLocalLifeButtonsClick(
        orderType: Int,
        bean: OrderListLocalLifeModel,
        buttonBean: StatusOptButton
    )

    /** Display the exact location of the parking lot */
    fun onDisplaySlotGuide(
        address: String?,
        photos: List<String>,
        openGuideImageUrl: String?
    )

    /**
     * position is the adapter position of the row to remove.
     */
    fun onItemDelete(position: Int, orderSn: String?, businessType: Int)

    /** skip link */
    fun onSkipLink(link: String)

}
