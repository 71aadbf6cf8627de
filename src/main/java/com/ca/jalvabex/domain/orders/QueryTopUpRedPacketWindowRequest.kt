/*
 * Holds the nullable order number and additional type that the window query forwards to the
 * repository.
 */
package com.ca.jalvabex.domain.orders

import ca.jalvabex.common.base.request.BaseRequest

data class QueryTopUpRedPacketWindowRequest(
    val orderSn: String?,
    val additionalType: String?
) : BaseRequest()
