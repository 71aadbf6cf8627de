/*
 * Holds a nullable order number for the reward payment result query.
 */
package com.ca.jalvabex.domain.orders

import ca.jalvabex.common.base.request.BaseRequest

data class QueryRewardPayResultRequest(
    val orderSn: String?
) : BaseRequest()
