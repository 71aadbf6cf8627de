/*
 * Holds the nullable fields that ReturnAccountUseCase passes to repository.returnAccount in
 * declaration order; as a plain class it has no data-class equality.
 */
package com.ca.jalvabex.customer.app.p_order.services.usecase

import ca.jalvabex.common.base.request.BaseRequest

class ReturnAccountRequest(
    val orderSn: String?,
    val orderRefundPhase: String?,
    val refundNo: String?,
    val businessType: Int?,
) : BaseRequest()
