/*
 * Groups a nullable order number, remark code and reward amount, the amount kept as a string.
 */
package com.ca.jalvabex.domain.orders

import ca.jalvabex.common.base.request.BaseRequest

data class RewardDelivererRequest(
    val orderSn: String?,
    val rewardAmount: String?,
    val remarkCode: String?
) : BaseRequest()
