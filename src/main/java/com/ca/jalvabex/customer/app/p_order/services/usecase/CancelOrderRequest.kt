/*
 * Holds the nullable cancel-order fields that SubmitCancelOrderUseCase forwards, in this order, to
 * doCancelOrder.
 */
package com.ca.jalvabex.customer.app.p_order.services.usecase

import ca.jalvabex.common.base.request.BaseRequest

data class CancelOrderRequest(
    val orderSn: String?,
    val reasonEnum: String?,
    val reasonDetail: String?,
    val orderRefundMode: String?,
    val businessType: Int?,
) : BaseRequest()
