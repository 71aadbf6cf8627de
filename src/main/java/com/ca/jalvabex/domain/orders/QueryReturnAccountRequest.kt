/*
 * Bundles the order number, refund phase, refund number and business type. Only the phase is
 * non-null, and the class does not extend BaseRequest.
 */
package com.ca.jalvabex.domain.orders

import com.ca.jalvabex.model.order.service.OrderRefundPhaseEnum

data class QueryReturnAccountRequest(
    val orderSn: String?, val orderRefundPhase: OrderRefundPhaseEnum, val refundNo: String?,val businessType: Int?
)
