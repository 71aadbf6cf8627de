/*
 * Carries the order number and business type that QueryCancelOrderReasonsUseCase sends, each of
 * which may be null.
 */
package com.ca.jalvabex.customer.app.p_order.services.usecase

import ca.jalvabex.common.base.request.BaseRequest

data class CancelOrderReasonsRequest(
    val orderSn: String?,
    val businessType: Int?,
) : BaseRequest()
