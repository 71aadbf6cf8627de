/*
 * Request pairing an optional order number with a required business-type string.
 */
package com.ca.jalvabex.domain.orders

import ca.jalvabex.common.base.request.BaseRequest

data class CloseTopUpRedPacketModel(
    val orderSn: String?,
    val businessType: String
) : BaseRequest()
