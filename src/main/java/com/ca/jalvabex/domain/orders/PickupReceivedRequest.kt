/*
 * Holds the order number, businessType and a source tag for OrderReceivedUseCase. The source
 * defaults to SOURCE_SIMPLE_FINISH_ORDER when not given, and the companion defines three source
 * values.
 */
package com.ca.jalvabex.domain.orders

import ca.jalvabex.common.base.request.BaseRequest

data class PickupReceivedRequest(
    val orderSn: String,
    val businessType: Int,
    val source: String = SOURCE_SIMPLE_FINISH_ORDER
) : BaseRequest() {
    companion object {
        const val SOURCE_SIMPLE_FINISH_ORDER = "singleFinishOrder"
        const val SOURCE_U_DESK_AFTER_SALES_FINISH_ORDER = "UDeskAfterSalesFinishOrder"
        const val SOURCE_ORDER_DETAIL_AFTER_SALES_FINISH_ORDER = "OrderDetailAfterSalesFinishOrder"
    }
}
