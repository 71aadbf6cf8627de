/*
 * Carries the nullable order number that QueryDelivererInfoCase sends to the repository.
 */
package com.ca.jalvabex.domain.orders

import ca.jalvabex.common.base.request.BaseRequest

data class QueryDelivererInfoRequest(
    val orderSn: String?
) : BaseRequest()
