/*
 * Request pairing an optional order number with a required scene string.
 */
package com.ca.jalvabex.domain.orders

import ca.jalvabex.common.base.request.BaseRequest

data class DoRewardOrderPointsRequestModel(
    val orderSn: String?,
    val scene: String
) : BaseRequest()
